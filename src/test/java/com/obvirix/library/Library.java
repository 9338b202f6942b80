package com.obvirix.library;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.device.Device;
import com.obvirix.main.R;
import com.obvirix.ui.activity.NewMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper of the library tests: plays the user who opens a screen from the main screen's
 * drawer, taps rows and reads them, and waits for the screens' loader threads.
 */
final class Library {

    ActivityController<NewMainActivity> mainScreen;
    NewMainActivity main;

    /**
     * Installs the device and starts the app from its launcher intent, as a new process.
     */
    NewMainActivity launch() {
        return launch(new File("stubs/media"));
    }

    /** The same, with the songs of the given folder on the device. */
    NewMainActivity launch(File media) {
        try {
            Device.install(media);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        mainScreen = Robolectric.buildActivity(NewMainActivity.class, launch).setup();
        main = mainScreen.get();
        idle(500);
        await(() -> !text(main.findViewById(R.id.mainLayout), R.id.tvSongName).isEmpty());
        return main;
    }

    /** Starts the app, opens the drawer and taps its entry; returns the screen it opens. */
    Activity fromDrawer(int entry) {
        launch();
        return drawer(entry);
    }

    /** Opens the main screen's drawer and taps its entry; returns the screen it opens. */
    Activity drawer(int entry) {
        main.findViewById(R.id.imageMenu).performClick();
        idle(100);
        row(main.findViewById(R.id.recMenuItem), entry).findViewById(R.id.mainItemLayout).performClick();
        return start(main);
    }

    /** Starts the activity that the given one started last, as the system would. */
    Activity start(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The row view at the position, once the list has laid it out. Loaders may still run and
     * replace the adapter (a screen may load in onCreate and again in onResume), so it retries.
     */
    View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            holder[0] = list.findViewHolderForAdapterPosition(position);
            if (holder[0] == null) {
                list.scrollToPosition(position);
            }
            return holder[0] != null;
        });
        assertNotNull("no row " + position, holder[0]);
        return holder[0].itemView;
    }

    /** The row whose view textId shows the text. */
    View row(RecyclerView list, int textId, String text) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text.equals(text(row, textId))) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts that the rows' view textId shows, in list order. */
    List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), textId));
        }
        return texts;
    }

    /** Titles of the media store's songs that the selection picks, in title order. */
    List<String> stored(String selection, String... args) {
        List<String> titles = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE}, selection, args, MediaStore.Audio.Media.TITLE)) {
            while (c.moveToNext()) {
                titles.add(c.getString(0));
            }
        }
        return titles;
    }

    String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (at most 10 s); loaders run on real threads. */
    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle(50);
        }
    }
}
