package com.obvirix.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obvirix.device.Device;
import com.obvirix.main.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the NewMainActivity tests (test code, not part of the app): the app process
 * started on the device stand-in from the launcher intent, waiting, and a finger on the screen.
 */
final class NowPlaying {

    private NowPlaying() {
    }

    /**
     * Installs the device (a new app process), then the launcher intent opens its activity, which
     * is shown once the service plays its queue.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<NewMainActivity> launch() throws Exception {
        Device.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<NewMainActivity> screen = (Class<NewMainActivity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(screen, launch).setup();
        NewMainActivity activity = controller.get();
        waitFor(() -> !text(activity, R.id.tvSongName).isEmpty());
        return controller;
    }

    /** Lets the app's handlers, the player and the refresh loop run for the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper while the app's own threads work, until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(10);
            idle(50);
        }
    }

    static String text(NewMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses and lifts a finger at the given share of the view's width. */
    static void touch(View view, float share) {
        float x = view.getWidth() * share;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(10);
    }
}
