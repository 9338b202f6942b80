/*
 * Drives the All tracks screen as a user would, through the sheet behind each row's dots (delete,
 * add to playlist, share, info, ringtone) and through its selection mode, then checks the result
 * in the media store, the app's database, the player queue and the list shown. Before each test,
 * openAllTracks launches the app on a freshly installed device, opens drawer entry 0 and keeps
 * that screen's list and a DatabaseHelper on it. The private helpers wrap Steps' row lookup and
 * dialog taps. After the in-app confirmation, a delete test answers the system's delete request
 * through Device.answerDeleteRequest, yes or no, before checking what changed. Liked songs and
 * playlists are written straight into the database first, so that their cleanup after a delete can
 * be checked.
 */
package com.obvirix.songactions;

import static com.obvirix.songactions.Steps.tap;
import static com.obvirix.songactions.Steps.tapInDialog;
import static com.obvirix.songactions.Steps.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.database.DatabaseHelper;
import com.obvirix.device.Device;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.model.Playlist;
import com.obvirix.ui.activity.NewAllTrackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The sheet behind a song row's dots in All tracks, and its selection mode. */
@RunWith(RobolectricTestRunner.class)
public class SongActionsTest {

    /**
     * Set again before every test: main is the launcher screen whose shuffle button one test taps,
     * and tracks is the All tracks screen that everything else works on.
     */
    private Activity main;
    private NewAllTrackActivity tracks;
    private RecyclerView list;
    private DatabaseHelper db;

    @Before
    public void openAllTracks() throws Exception {
        main = Steps.start();
        // Entry 0 of the drawer must open All tracks; the cast fails at once if it opens any other
        // screen.
        tracks = (NewAllTrackActivity) Steps.drawer(main, 0);
        list = tracks.findViewById(R.id.recItemALlTrack);
        // Opened on the screen's own context, so it reads the same database the screen writes to.
        db = new DatabaseHelper(tracks);
    }

    @Test
    public void deleteOneSong() {
        // Liking the song and adding it to a playlist first lets the test check that the delete
        // also removes it from both.
        like("Neon Streets");
        like("Lantern Song");
        long road = playlist("Road", "Neon Streets", "Lantern Song");
        File file = new File(Device.musicDir(), "Evening/neon_streets.wav");

        sheet("Neon Streets", R.id.tvDelete);
        tapInDialog(R.id.btnYes);
        // true grants the system's delete request; refusedDeleteKeepsTheSong covers the refusal.
        Device.answerDeleteRequest(tracks, true);

        // The delete must reach every copy: the file on disk, the media store row, the list row,
        // and the liked and playlist rows.
        assertFalse(file.exists());
        assertFalse(inMediaStore("Neon Streets"));
        assertFalse(shown().contains("Neon Streets"));
        assertEquals("[Lantern Song]", titles(db.getALlLikedSongs()));
        assertEquals("[Lantern Song]", titles(db.getSongsForPlaylist(road)));
        // The playlist's art now comes from its first song left.
        assertEquals(lantern(), db.getPlaylistByID(road).getDataPath());
    }

    @Test
    public void aSongDeletedWhileShuffledStaysOutOfTheQueueOnceShuffleIsOff() {
        // The first tap turns shuffle on, so the song is deleted from a shuffled queue.
        tap(main.findViewById(R.id.imgShuffle));
        sheet("Neon Streets", R.id.tvDelete);
        tapInDialog(R.id.btnYes);
        Device.answerDeleteRequest(tracks, true);
        assertFalse(titles(MusicPlayer.getSongsList()).contains("Neon Streets"));

        // The second tap turns shuffle off again, and the queue must still lack the deleted song
        // while keeping the others.
        tap(main.findViewById(R.id.imgShuffle));
        assertFalse(titles(MusicPlayer.getSongsList()).contains("Neon Streets"));
        assertTrue(titles(MusicPlayer.getSongsList()).contains("Lantern Song"));
    }

    @Test
    public void deleteSeveralSongsInSelectionMode() {
        like("Lantern Song");
        long road = playlist("Road", "Last Train Home", "Lantern Song");

        // imgFilter starts selection mode, so tapRow now selects rows instead of playing them.
        tap(tracks.findViewById(R.id.imgFilter));
        tapRow("Sunrise Walk");
        tapRow("Last Train Home");
        // One tap deletes the whole selection, and the single answer below covers it.
        tap(tracks.findViewById(R.id.imgDelete));
        Device.answerDeleteRequest(tracks, true);

        assertFalse(inMediaStore("Sunrise Walk"));
        assertFalse(inMediaStore("Last Train Home"));
        assertFalse(shown().contains("Sunrise Walk"));
        assertFalse(shown().contains("Last Train Home"));
        // Two songs gone from the five the device held leaves three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        // None of the selection was liked: the liked song stays liked.
        assertEquals("[Lantern Song]", titles(db.getALlLikedSongs()));
        assertEquals("[Lantern Song]", titles(db.getSongsForPlaylist(road)));
        // The playlist's art now comes from its first song left.
        assertEquals(lantern(), db.getPlaylistByID(road).getDataPath());
    }

    @Test
    public void addSongsToPlaylists() {
        // Creating a playlist from a song's sheet also puts that song in it.
        sheet("Neon Streets", R.id.tvAddToPlayList);
        createPlaylist("Evening");
        sheet("Lantern Song", R.id.tvAddToPlayList);
        // On the second visit, Evening is a row of the playlists sheet, and tapping it adds the
        // song.
        tap(Steps.row(menu(), R.id.popupText, "Evening"));

        tap(tracks.findViewById(R.id.imgFilter));
        tapRow("Sunrise Walk");
        tapRow("Open Window");
        // In selection mode, imgPlayList opens the same playlists sheet for every selected song at
        // once.
        tap(tracks.findViewById(R.id.imgPlayList));
        createPlaylist("Morning");

        // Songs are listed in the order they were added: the single song first, then the second
        // one.
        assertEquals("[Neon Streets, Lantern Song]", titles(db.getSongsForPlaylist(playlistId("Evening"))));
        assertEquals("[Sunrise Walk, Open Window]", titles(db.getSongsForPlaylist(playlistId("Morning"))));
    }

    @Test
    public void shareSong() {
        sheet("Open Window", R.id.tvShear);

        // Share starts a chooser that wraps the actual ACTION_SEND intent.
        Intent chooser = shadowOf(tracks).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The song is handed over as a content URI from the app's file provider, not as a file
        // path.
        assertEquals("com.obvirix.main.file_provider", stream.getAuthority());
        // The other app finds the song's file behind that URI.
        try (Cursor file = tracks.getContentResolver().query(stream, null, null, null, null)) {
            // The provider must report the name and size of the real file on disk.
            assertTrue(file.moveToFirst());
            assertEquals("open_window.wav", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(Device.musicDir(), "Morning/open_window.wav").length(),
                    file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void songInfo() {
        sheet("Last Train Home", R.id.tvGetInfo);

        assertEquals("Last Train Home", dialogText(R.id.tvSongName));
        assertEquals("The Copper Lines", dialogText(R.id.tvArtistsName));
        assertEquals(new File(Device.musicDir(), "Evening/last_train_home.wav").getAbsolutePath(), dialogText(R.id.tvsongPath));
        // Both values come from the device's song file: duration as minutes and seconds, size in
        // KB to one decimal place.
        assertEquals("00:12", dialogText(R.id.tvTotalDuration));
        assertEquals("93.8 KB", dialogText(R.id.tvSongSize));
    }

    @Test
    public void setAsRingtone() {
        // MODE_ERRORED refuses the app the right to modify system settings, so the app must send
        // the user to the settings screen instead of writing the ringtone.
        writeSettings(AppOpsManager.MODE_ERRORED);
        sheet("Lantern Song", R.id.tvSetAsRingtone);
        // Confirms the dialog that asks the user to grant the permission.
        tapInDialog(R.id.customOkbtn);

        Intent settings = shadowOf(tracks).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:com.obvirix.main", settings.getDataString());
        // While the permission is refused, no ringtone may be written.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(tracks, RingtoneManager.TYPE_RINGTONE));

        // The user allows it in the system's settings and tries again.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        // With the permission allowed, the action sets the ringtone directly, with no dialog to
        // confirm.
        sheet("Lantern Song", R.id.tvSetAsRingtone);

        // The ringtone is stored as the song's media store URI, built from the same id the app's
        // loader gives it.
        assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(Steps.song(tracks, "Lantern Song").getID())),
                RingtoneManager.getActualDefaultRingtoneUri(tracks, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Lantern Song has been set as ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlayingSongIsNotDeleted() {
        // Outside selection mode, tapping a row plays that song.
        tapRow("Open Window");
        assertEquals(Steps.song(tracks, "Open Window").getID(), MusicPlayer.getCurrentAudioId());

        sheet("Open Window", R.id.tvDelete);
        tapInDialog(R.id.btnYes);
        // The playing song is refused with a toast, before any system request is made.
        assertEquals(tracks.getString(R.string.songNotAbleDelete), ShadowToast.getTextOfLatestToast());

        // Clearing the toasts makes sure the next check sees a new toast rather than the one
        // above.
        ShadowToast.reset();
        tap(tracks.findViewById(R.id.imgFilter));
        tapRow("Neon Streets");
        tapRow("Open Window");
        // A selection that includes the playing song is refused as a whole, so Neon Streets is
        // kept as well.
        tap(tracks.findViewById(R.id.imgDelete));
        assertEquals(tracks.getString(R.string.songNotAbleDelete), ShadowToast.getTextOfLatestToast());

        // No system delete request was launched by either attempt.
        assertNull(shadowOf(tracks).getLastIntentSenderRequest());
        assertTrue(inMediaStore("Open Window"));
        assertTrue(inMediaStore("Neon Streets"));
    }

    @Test
    public void refusedDeleteKeepsTheSong() {
        like("Neon Streets");
        long road = playlist("Road", "Neon Streets");

        sheet("Neon Streets", R.id.tvDelete);
        tapInDialog(R.id.btnYes);
        // false refuses the system request, so the song must stay everywhere, including its liked
        // and playlist rows.
        Device.answerDeleteRequest(tracks, false);

        assertTrue(inMediaStore("Neon Streets"));
        assertTrue(shown().contains("Neon Streets"));
        assertEquals("[Neon Streets]", titles(db.getALlLikedSongs()));
        assertEquals("[Neon Streets]", titles(db.getSongsForPlaylist(road)));
    }

    @Test
    public void playlistNamesAreUniqueAndSongsAreNotAddedTwice() {
        sheet("Neon Streets", R.id.tvAddToPlayList);
        createPlaylist("Evening");
        long evening = playlistId("Evening");

        sheet("Lantern Song", R.id.tvAddToPlayList);
        // The lower-case name is still counted as taken, so playlist names are compared without
        // regard to case.
        createPlaylist("evening");
        assertEquals(tracks.getString(R.string.strPlaylistExist), ShadowToast.getTextOfLatestToast());
        sheet("Lantern Song", R.id.tvAddToPlayList);
        // A name made only of a blank space is rejected like an empty one.
        createPlaylist(" ");
        assertEquals("Please enter playlist name", ShadowToast.getTextOfLatestToast());
        // Neither rejected name created a playlist.
        assertEquals(1, db.getAllPlaylists().size());

        sheet("Neon Streets", R.id.tvAddToPlayList);
        tap(Steps.row(menu(), R.id.popupText, "Evening"));
        // A song already in the playlist is refused with a toast rather than added a second time.
        assertEquals(tracks.getString(R.string.strMessSongAlreadyExistsInThePlaylist), ShadowToast.getTextOfLatestToast());

        tap(tracks.findViewById(R.id.imgFilter));
        tapRow("Neon Streets");
        tapRow("Lantern Song");
        tap(tracks.findViewById(R.id.imgPlayList));
        // The selection holds one song already in Evening and one new song; afterwards Neon
        // Streets appears only once.
        tap(Steps.row(menu(), R.id.popupText, "Evening"));

        assertEquals("[Neon Streets, Lantern Song]", titles(db.getSongsForPlaylist(evening)));
    }

    /**
     * The path the playlist art is expected to take once Lantern Song becomes the playlist's first
     * song.
     */
    private static String lantern() {
        return new File(Device.musicDir(), "Evening/lantern_song.wav").getAbsolutePath();
    }

    /** The user's choice for the app in the system's "modify system settings" screen. */
    private void writeSettings(int mode) {
        // Sets the write-settings app op for this app's uid and package, which the app reads when
        // it checks the permission.
        shadowOf(tracks.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), tracks.getPackageName(), mode);
    }

    /** Taps the row's dots, then the action in the sheet. */
    private void sheet(String title, int action) {
        // The sheet opens as the latest dialog, so tapInDialog finds the action inside it.
        tap(Steps.row(list, R.id.tvSongName, title).findViewById(R.id.dotsFrame));
        tapInDialog(action);
    }

    /** Plays the song, or in selection mode selects it. */
    private void tapRow(String title) {
        tap(Steps.row(list, R.id.tvSongName, title).findViewById(R.id.mainLayoutSongList));
    }

    /**
     * Titles joined with newlines, so contains() can check whether a title is still shown.
     */
    private String shown() {
        return Steps.texts(list, R.id.tvSongName);
    }

    /** The playlists sheet: taps its "create a new playlist" row and names the new playlist. */
    private void createPlaylist(String name) {
        // Needs the playlists sheet on top; after the create row is tapped, the naming dialog
        // becomes the latest dialog, which is where the text field and OK button are looked up.
        tap(Steps.row(menu(), R.id.popupText, "Create a new Playlist"));
        ((EditText) Steps.dialog().findViewById(R.id.edtCreatePlayListTitle)).setText(name);
        tapInDialog(R.id.playListCustomOkbtn);
    }

    private RecyclerView menu() {
        return Steps.dialog().findViewById(R.id.menuList);
    }

    private String dialogText(int id) {
        // Reads the text of a view inside the dialog currently on top.
        return Steps.text(Steps.dialog().getWindow().getDecorView(), id);
    }

    private void like(String title) {
        Steps.like(db, tracks, title);
    }

    /**
     * Steps.playlist also makes the first title the song that gives the playlist its art.
     */
    private long playlist(String name, String... titles) {
        return Steps.playlist(db, tracks, name, titles);
    }

    private long playlistId(String name) {
        // Matches the name exactly, case included, and fails the test if no playlist has it.
        for (Playlist playlist : db.getAllPlaylists()) {
            if (name.equals(playlist.getName())) {
                return playlist.getId();
            }
        }
        throw new AssertionError("No playlist " + name);
    }

    private boolean inMediaStore(String title) {
        // Counts media store rows whose title equals the given one exactly.
        try (Cursor c = tracks.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Audio.Media.TITLE + "=?", new String[]{title}, null)) {
            return c.getCount() > 0;
        }
    }
}
