/*
 * Drives one scripted session of the app under Robolectric with native graphics and a 360x640 dp
 * xhdpi screen. It builds the launcher activity, advances the paused main looper's clock and
 * presses play. It then renders the window's decor view into a PNG and prints the player's static
 * state. Last, it walks the view tree depth-first, printing each text a user could see.
 */
package com.obvirix.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command's run on the device stand-in, not part of the app (and no test: surefire does
 * not pick up this name): starts the app from its launcher intent, presses play on the main
 * screen, lets the song play a moment, writes target/main-screen.png and prints the texts the
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceContext.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    @Test
    public void start() throws Exception {
        // Called before the activity is built, so whatever it sets up is in place when the app's
        // onCreate runs.
        Device.install();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent names the activity class, so the run follows the manifest instead of
        // a fixed class; setup() takes it through create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // idleFor moves the looper clock forward 500 ms and runs every task due by then, so
        // startup work the activity posted finishes before play is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.findViewById(R.id.btnSongPlay).performClick();
        // The position printed below reflects these 1500 ms of looper time after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi (2x), for example, 360x640 dp
        // comes to 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // Creates target/ when it is missing so the stream can open; a failure still surfaces from
        // FileOutputStream.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + png.getAbsolutePath());
        System.out.println("Player: " + (MusicPlayer.isPlaying() ? "playing " : "stopped at ")
                + MusicPlayer.getSongName() + " (" + MusicPlayer.getSongCurrentDuration() + " ms)");
        System.out.println("Texts on the screen:");
        printTexts(screen);
    }

    /**
     * Pre-order walk: a view's own text prints before its children's, and a view that is not shown
     * cuts off its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect is false for a view fully clipped or off screen, so rows scrolled
        // out of sight are not printed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
