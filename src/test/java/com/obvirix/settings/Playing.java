package com.obvirix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.device.Device;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.ui.activity.NewMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * Test helper of the settings tests, not part of the app: the app started from its launcher with
 * a song playing, the screens it starts, and the waits for the looper and for the thread on which
 * RoarService builds its audio effects.
 */
final class Playing {

    private Playing() {
    }

    /**
     * Installs the device, starts the launcher, presses play and waits for the effects.
     */
    static NewMainActivity start() throws Exception {
        Device.install();
        Application app = RuntimeEnvironment.getApplication();
        Object effects = RoarService.virtualizer;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, launch).setup().get();
        effects = effectsBuilt(effects);
        Device.awaitSong(main);
        main.findViewById(R.id.btnSongPlay).performClick();
        idle(100);
        effectsBuilt(effects);
        assertTrue(MusicPlayer.isPlaying());
        return main;
    }

    /** Opens the main screen's drawer and taps its entry. */
    static void drawer(NewMainActivity main, int entry) {
        main.findViewById(R.id.imageMenu).performClick();
        RecyclerView menu = main.findViewById(R.id.recMenuItem);
        menu.scrollToPosition(entry);
        idle(100);
        menu.findViewHolderForAdapterPosition(entry).itemView.findViewById(R.id.mainItemLayout).performClick();
    }

    /** Creates and shows the activity that the given one started last, with that intent. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets the main looper run until RoarService has built new effects in place of before on its
     * background thread and that thread has also applied the saved settings (at most 5 s); returns
     * the new ones.
     */
    static Object effectsBuilt(Object before) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            boolean building = Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack).anyMatch(frame ->
                    frame.getClassName().equals(RoarService.class.getName()) && frame.getMethodName().startsWith("setupEqualizer")));
            if (RoarService.virtualizer != before && !building) {
                return RoarService.virtualizer;
            }
            Thread.sleep(20);
            idle(20);
        }
        throw new AssertionError("RoarService did not build its audio effects");
    }
}
