/*
 * Recreates, on a freshly installed device, what an install of the first version left behind:
 * playlists in the system media store, and a database at version 1 holding only the theme table.
 * It then opens that database with DatabaseHelper and checks what the upgrade did. The upgrade
 * copies playlists on a thread of its own, so each test polls playlists(), which reads through a
 * new DatabaseHelper every time, up to 200 times at 10 ms intervals before it asserts. The first
 * test checks the copied playlists, the recoloured themes and the Utils colours. The second checks
 * that the old media store playlist keeps a member that is not music.
 */
package com.obvirix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.device.Device;
import com.obvirix.main.R;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.model.ThemeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An install of the first database version is opened by this version of the app. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    /**
     * Supplies the content resolver and database path that the tests share with DatabaseHelper.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void versionOneIsRecolouredAndItsPlaylistsCopied() throws Exception {
        Device.install();
        // The old version kept its playlists in the media store.
        List<Long> songs = new ArrayList<>();
        // Sorting by title fixes which id sits at each index: going by the expected result, index
        // 3 is Open Window and index 1 is Last Train Home.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, null, null, MediaStore.Audio.Media.TITLE)) {
            while (cursor.moveToNext()) {
                songs.add(cursor.getLong(0));
            }
        }
        // Road Trip gets its two songs with play orders 0 and 1, and Quiet stays empty.
        oldPlaylist("Road Trip", songs.get(3), songs.get(1));
        oldPlaylist("Quiet");
        // Its database held the theme table alone.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("roar_music_db"), null);
        // The exact theme table of version one, with the file name the helper opens.
        old.execSQL("CREATE TABLE theme(id INTEGER PRIMARY KEY AUTOINCREMENT,themeName TEXT,selected TEXT,"
                + "backgroundColor INTEGER,secondaryColor INTEGER,iconColor INTEGER,textColor INTEGER)");
        // The first three names are the app's built-in theme names from resources; the rest are
        // plain theme names, ending with one of the user's own.
        String[] names = {app.getString(R.string.strLblDefaultTheme), app.getString(R.string.strLblTheme1),
                app.getString(R.string.strLblTheme2), "Theme 3", "Theme 4", "Theme 5", "Theme 6", "Mine"};
        // Every row gets the colours 1, 2, 3, 4, so any other colour in the result must come from
        // the upgrade.
        for (String name : names) {
            old.execSQL("INSERT INTO theme(themeName,selected,backgroundColor,secondaryColor,iconColor,textColor)"
                    + " VALUES (?,'0',1,2,3,4)", new Object[]{name});
        }
        // Version 1 makes DatabaseHelper run its upgrade from that version the next time the
        // database is opened.
        old.setVersion(1);
        old.close();

        // The first open of this version upgrades; it copies the playlists on a thread of its own,
        // so the screens that come later read them through helpers of their own.
        new DatabaseHelper(app).getReadableDatabase();
        // Quiet shows only its name because it is empty; Road Trip lists its songs in their play
        // order.
        String expected = "Quiet:\nRoad Trip: Open Window Last Train Home\n";
        for (int i = 0; i < 200 && !expected.equals(playlists()); i++) {
            Thread.sleep(10);
        }
        // Asserting after the loop reports the actual string if the copy never finished in time.
        assertEquals(expected, playlists());

        DatabaseHelper database = new DatabaseHelper(app);
        StringBuilder themes = new StringBuilder();
        for (ThemeModel theme : database.getAllThemeData()) {
            themes.append(theme.getThemeName()).append(' ').append(theme.getBackgroundColor()).append(' ')
                    .append(theme.getSecondaryColor()).append(' ').append(theme.getIconColor()).append(' ')
                    .append(theme.getTextColor()).append('\n');
        }
        // The three built-in themes come back with new colours, Theme 3 to Theme 6 are gone, and
        // the user's Mine theme keeps 1, 2, 3, 4.
        assertEquals(names[0] + " -15259080 -751757 -1 -1\n"
                + names[1] + " -855310 -13992449 -14013391 -16777216\n"
                + names[2] + " -16777216 -733676 -1118482 -1\n"
                + "Mine 1 2 3 4\n", themes.toString());
        // After the upgrade, these Utils colours equal the default theme's background and
        // secondary colours.
        assertEquals(-15259080, Utils.PRIMARY_COLOR);
        assertEquals(-751757, Utils.SECONDARY_COLOR);
        assertTrue(database.getALlLikedSongs().isEmpty());
    }

    @Test
    public void versionOneUpgradeLeavesOldPlaylistMembersThatAreNotMusic() throws Exception {
        Device.install();
        ContentResolver resolver = app.getContentResolver();
        long song;
        try (Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, null, null, MediaStore.Audio.Media.TITLE)) {
            // The first song by title is the real song placed next to the memo.
            cursor.moveToFirst();
            song = cursor.getLong(0);
        }
        // A voice memo sits in the old playlist next to a song.
        ContentValues memo = new ContentValues();
        memo.put(MediaStore.Audio.Media.DATA, Device.musicDir() + "/memo.wav");
        memo.put(MediaStore.Audio.Media.TITLE, "Memo");
        // IS_MUSIC set to 0 marks the memo as audio that is not music.
        memo.put(MediaStore.Audio.Media.IS_MUSIC, 0);
        // The new row's id is the last segment of the URI that insert returns.
        long memoId = Long.parseLong(resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, memo).getLastPathSegment());
        oldPlaylist("Mixed", song, memoId);
        // A version 1 database with an empty theme table is enough to trigger the upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("roar_music_db"), null);
        old.execSQL("CREATE TABLE theme(id INTEGER PRIMARY KEY AUTOINCREMENT,themeName TEXT,selected TEXT,"
                + "backgroundColor INTEGER,secondaryColor INTEGER,iconColor INTEGER,textColor INTEGER)");
        old.setVersion(1);
        old.close();

        new DatabaseHelper(app).getReadableDatabase();
        // Waits only until Mixed shows up among the copied playlists; its contents are not
        // checked.
        for (int i = 0; i < 200 && !playlists().startsWith("Mixed: "); i++) {
            Thread.sleep(10);
        }
        assertTrue(playlists().startsWith("Mixed: "));

        long playlist;
        // Mixed is the only media store playlist, so the first row is its id.
        try (Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID}, null, null, null)) {
            cursor.moveToFirst();
            playlist = cursor.getLong(0);
        }
        try (Cursor cursor = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlist),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, null)) {
            // Both members remain in the old playlist, the memo included, after the upgrade.
            assertEquals(2, cursor.getCount());
        }
    }

    private String playlists() {
        DatabaseHelper database = new DatabaseHelper(app);
        StringBuilder copied = new StringBuilder();
        for (Playlist playlist : database.getAllPlaylists()) {
            copied.append(playlist.getName()).append(':');
            for (SongsDetailsModel song : database.getSongsForPlaylist(playlist.getId())) {
                copied.append(' ').append(song.getTitle());
            }
            copied.append('\n');
        }
        return copied.toString();
    }

    private void oldPlaylist(String name, long... songs) {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        Uri playlist = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", Long.parseLong(playlist.getLastPathSegment()));
        for (int i = 0; i < songs.length; i++) {
            values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songs[i]);
            values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, i);
            resolver.insert(members, values);
        }
    }
}
