package com.obvirix.songactions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.SongLoader;
import com.obvirix.device.Device;
import com.obvirix.main.R;
import com.obvirix.model.SongsDetailsModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's steps on the device stand-in for the song action and playlist tests: start the app
 * from its launcher, follow the screens it starts, find a row by its text, tap views of a screen
 * or of the dialog on top; and the liked songs and playlists a test starts from.
 */
final class Steps {

    private Steps() {
    }

    /**
     * A fresh device, then the app from its launcher intent, as a new process.
     */
    static Activity start() throws Exception {
        Device.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        wait(500);
        Device.awaitSong(main);
        return main;
    }

    /** Taps the main screen's drawer entry and opens the screen it starts. */
    static Activity drawer(Activity main, int entry) throws Exception {
        tap(holder(main.findViewById(R.id.recMenuItem), entry).itemView.findViewById(R.id.mainItemLayout));
        return follow(main);
    }

    /** Opens the screen that the activity started last. */
    static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        wait(300);
        return next;
    }

    /** The list's row whose view with the given id shows the text. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = holder(list, i).itemView;
            if (text.contentEquals(((TextView) row.findViewById(textId)).getText())) {
                return row;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** The texts of the list's rows, read from the view with the given id, one a line. */
    static String texts(RecyclerView list, int textId) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(((TextView) holder(list, i).itemView.findViewById(textId)).getText()).append('\n');
        }
        return texts.toString();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        wait(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("Row " + position + " is not shown");
        }
        return holder;
    }

    static void tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("Nothing listens to " + view);
        }
        wait(100);
    }

    /** Taps the view with this id in the dialog or sheet on top. */
    static void tapInDialog(int id) {
        tap(dialog().findViewById(id));
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("No dialog shows");
        }
        return dialog;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The device's song with this title, as the app loads it. */
    static SongsDetailsModel song(Context context, String title) {
        for (SongsDetailsModel song : SongLoader.getAllSongs(context)) {
            if (title.equals(song.getTitle())) {
                return song;
            }
        }
        throw new AssertionError("No song " + title);
    }

    static void like(DatabaseHelper db, Context context, String title) {
        SongsDetailsModel song = song(context, title);
        song.setLikeSong(true);
        db.insertValuesSongDetails(song);
    }

    /** A playlist the user made earlier, with these songs; its id. */
    static long playlist(DatabaseHelper db, Context context, String name, String... titles) {
        long id = db.addPlaylist(name, song(context, titles[0]));
        for (String title : titles) {
            db.addSongToPlaylist(id, song(context, title));
        }
        return id;
    }

    static String titles(List<SongsDetailsModel> songs) {
        List<String> titles = new ArrayList<>();
        for (SongsDetailsModel song : songs) {
            titles.add(song.getTitle());
        }
        return titles.toString();
    }
}
