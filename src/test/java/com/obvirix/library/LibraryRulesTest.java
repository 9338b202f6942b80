package com.obvirix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.database.DatabaseHelper;
import com.obvirix.device.Device;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/**
 * The rules and error paths that the library jobs rest on, on the library screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Library lib = new Library();

    /** All tracks leaves out a song the player can't play: the media store's row says 0 ms. */
    @Test
    public void allTracksLeaveOutEmptySongs() throws Exception {
        File songs = folder.newFolder("Tapes");
        Files.copy(new File("stubs/media/Morning/open_window.wav").toPath(), new File(songs, "tone.wav").toPath());
        try (OutputStream out = new FileOutputStream(new File(songs, "blank.wav"))) {
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes()).putInt(0);
            out.write(header.array());
        }
        // No lyrics on this device.
        folder.newFile("lyrics.tsv");
        lib.launch(folder.getRoot());
        assertEquals(Arrays.asList("blank", "tone"), lib.stored(null));

        RecyclerView list = lib.drawer(0).findViewById(R.id.recItemALlTrack);
        lib.row(list, 0);
        assertEquals(Collections.singletonList("tone"), lib.texts(list, R.id.tvSongName));
    }

    /** With shuffle on, a tapped row plays that song, found by its file in the shuffled queue. */
    @Test
    public void allTracksTapInShuffledQueue() {
        lib.launch().findViewById(R.id.imgShuffle).performClick();
        Activity tracks = lib.drawer(0);
        lib.row(tracks.findViewById(R.id.recItemALlTrack), 1).findViewById(R.id.mainLayoutSongList).performClick();
        lib.idle(500);

        assertTrue(MusicPlayer.isPlaying());
        assertEquals("Last Train Home", MusicPlayer.getSongName());
        assertEquals("Last Train Home", MusicPlayer.getSongsList().get(MusicPlayer.getSongListPosition()).getTitle());
        assertEquals(5, MusicPlayer.getSongsList().size());
    }

    /** The mini-player's next and previous wrap around the ends of the list. */
    @Test
    public void miniPlayerWrapsAround() {
        Activity tracks = lib.fromDrawer(0);
        lib.row(tracks.findViewById(R.id.recItemALlTrack), 4).findViewById(R.id.mainLayoutSongList).performClick();
        lib.idle(500);
        assertEquals("Sunrise Walk", MusicPlayer.getSongName());
        View bar = tracks.findViewById(R.id.allTrackesBottomLayout);

        bar.findViewById(R.id.btnNextSong).performClick();
        lib.idle(300);
        assertEquals("Lantern Song", MusicPlayer.getSongName());
        assertEquals("Lantern Song", lib.text(bar, R.id.tvSongNAme));
        bar.findViewById(R.id.btnPreviousSong).performClick();
        lib.idle(300);
        assertEquals("Sunrise Walk", MusicPlayer.getSongName());
        assertTrue(MusicPlayer.isPlaying());
    }

    /**
     * A folder that holds the current song is refused before any request; a folder whose
     * request the user declines stays, files, grid and queue alike.
     */
    @Test
    public void folderDeleteRefusedOrDeclined() {
        Activity folders = lib.fromDrawer(4);
        SongsDetailsModel current = MusicPlayer.getSongsList().get(MusicPlayer.getSongListPosition());
        String playing = new File(current.getDataPath()).getParentFile().getName();
        String other = playing.equals("Morning") ? "Evening" : "Morning";
        RecyclerView grid = folders.findViewById(R.id.recItemALlTrack);

        tick(folders, grid, playing);
        assertEquals(folders.getString(R.string.songNotAbleDelete), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(folders).getLastIntentSenderRequest());

        tick(folders, grid, other);
        Device.answerDeleteRequest(folders, false);
        assertEquals(5, lib.stored(null).size());
        assertTrue(new File(Device.musicDir(), other).list().length > 0);
        assertEquals(Arrays.asList("Evening", "Morning"), lib.texts(grid, R.id.tvItemFolderName));
        assertEquals(5, MusicPlayer.getSongsList().size());
    }

    /**
     * A folder's delete takes its own songs alone, not those of a folder whose name starts the
     * same or of a folder inside it, which the grid shows apart; the playlists keep those too.
     */
    @Test
    public void folderDeleteTakesThatFolderAlone() throws Exception {
        for (String song : new String[]{"Alpha/aaa.wav", "Tapes/tape.wav", "Tapes Live/live.wav", "Tapes/Extra/extra.wav"}) {
            File to = new File(folder.getRoot(), song);
            to.getParentFile().mkdirs();
            Files.copy(new File("stubs/media/Morning/open_window.wav").toPath(), to.toPath());
        }
        // No lyrics on this device.
        folder.newFile("lyrics.tsv");
        lib.launch(folder.getRoot());
        Activity folders = lib.drawer(4);
        DatabaseHelper db = new DatabaseHelper(folders);
        long mix = db.addPlaylist("Mix", MusicPlayer.getSongsList().get(0));
        MusicPlayer.getSongsList().forEach(song -> db.addSongToPlaylist(mix, song));
        RecyclerView grid = folders.findViewById(R.id.recItemALlTrack);
        lib.row(grid, 3);

        tick(folders, grid, "Tapes");
        Device.answerDeleteRequest(folders, true);
        assertEquals(Arrays.asList("aaa", "extra", "live"), lib.stored(null));
        assertEquals(3, db.getSongsForPlaylist(mix).size());
        assertEquals(Arrays.asList("Alpha", "Extra", "Tapes Live"), lib.texts(grid, R.id.tvItemFolderName));
    }

    /**
     * The delete takes the ticked albums alone, not one ticked and unticked on the way; declined,
     * it leaves the queue and the playlists as they were.
     */
    @Test
    public void albumDeleteTickedOnlyAndDeclined() {
        Activity albums = lib.fromDrawer(2);
        DatabaseHelper db = new DatabaseHelper(albums);
        long mix = db.addPlaylist("Mix", MusicPlayer.getSongsList().get(0));
        MusicPlayer.getSongsList().forEach(song -> db.addSongToPlaylist(mix, song));
        RecyclerView grid = albums.findViewById(R.id.albumLvAlbumList);
        lib.row(grid, 2);

        tickAlbums(albums, grid, "Folk Tales", "City Pulse", "City Pulse");
        Device.answerDeleteRequest(albums, false);
        assertEquals(5, MusicPlayer.getSongsList().size());
        assertEquals(5, db.getSongsForPlaylist(mix).size());

        tickAlbums(albums, grid, "Folk Tales", "Folk Tales", "City Pulse");
        Device.answerDeleteRequest(albums, true);
        assertEquals(Arrays.asList("Lantern Song", "Open Window", "Sunrise Walk"), lib.stored(null));
        assertEquals(3, MusicPlayer.getSongsList().size());
        assertEquals(3, db.getSongsForPlaylist(mix).size());
    }

    /** Two albums ticked go to one delete request, and approving it takes both. */
    @Test
    public void albumDeleteOfTwoAlbumsIsOneRequest() {
        Activity albums = lib.fromDrawer(2);
        DatabaseHelper db = new DatabaseHelper(albums);
        long mix = db.addPlaylist("Mix", MusicPlayer.getSongsList().get(0));
        MusicPlayer.getSongsList().forEach(song -> db.addSongToPlaylist(mix, song));
        RecyclerView grid = albums.findViewById(R.id.albumLvAlbumList);
        lib.row(grid, 2);

        tickAlbums(albums, grid, "City Pulse", "Early Light");
        Device.answerDeleteRequest(albums, true);
        assertEquals(Collections.singletonList("Lantern Song"), lib.stored(null));
        assertEquals(1, MusicPlayer.getSongsList().size());
        assertEquals(1, db.getSongsForPlaylist(mix).size());
    }

    /** Edit mode, tap the albums' ticks in turn, delete. */
    private void tickAlbums(Activity albums, RecyclerView grid, String... names) {
        albums.findViewById(R.id.albumScreenImgEdit).performClick();
        lib.idle(100);
        for (String name : names) {
            lib.row(grid, R.id.albumName, name).findViewById(R.id.tobDeleteSong).performClick();
        }
        albums.findViewById(R.id.albumScreenImgDelete).performClick();
    }

    /** Edit mode, tick the folder, delete. */
    private void tick(Activity folders, RecyclerView grid, String name) {
        folders.findViewById(R.id.imgFilter).performClick();
        lib.idle(100);
        lib.row(grid, R.id.tvItemFolderName, name).findViewById(R.id.tobDeleteSong).performClick();
        folders.findViewById(R.id.imgDelete).performClick();
        lib.idle(100);
    }

    /** Search matches titles alone, in any case; no hit says so; an empty query lists all. */
    @Test
    public void searchMatchesTitlesOnly() {
        NewMainActivity main = lib.launch();
        main.findViewById(R.id.imgFilter).performClick();
        Activity search = lib.start(main);
        RecyclerView list = search.findViewById(R.id.recItemALlTrack);
        lib.row(list, 4);
        EditText query = search.findViewById(R.id.edtSearchSong);

        query.setText("copper");
        lib.idle(100);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(search.getString(R.string.strToastMessagesNoSongFound), ShadowToast.getTextOfLatestToast());
        query.setText("wALK");
        lib.idle(100);
        assertEquals(Collections.singletonList("Sunrise Walk"), lib.texts(list, R.id.tvSongName));
        query.setText("");
        lib.idle(100);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** Unliking the last favourite empties the list, says so and hides the mini-player. */
    @Test
    public void unlikeLastFavourite() {
        NewMainActivity main = lib.launch();
        main.findViewById(R.id.imgFavorite).performClick();
        Activity favourites = lib.drawer(6);
        RecyclerView list = favourites.findViewById(R.id.recItemFavorites);
        lib.row(list, 0).findViewById(R.id.imgFavorite).performClick();
        lib.idle(100);

        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(ShadowToast.showedToast(favourites.getString(R.string.strNoSongsFound)));
        assertEquals(View.GONE, favourites.findViewById(R.id.allTrackesBottomLayout).getVisibility());
    }

    /** A song deleted from Favourites stays, file and row, when the user declines the system's request. */
    @Test
    public void favouriteDeleteDeclinedKeepsTheSong() {
        NewMainActivity main = lib.launch();
        String liked = MusicPlayer.getSongName();
        main.findViewById(R.id.imgFavorite).performClick();
        main.findViewById(R.id.imgForwardSong).performClick();
        lib.idle(500);
        Activity favourites = lib.drawer(6);
        RecyclerView list = favourites.findViewById(R.id.recItemFavorites);
        lib.row(list, R.id.tvSongName, liked).findViewById(R.id.dotsFrame).performClick();
        lib.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        lib.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        lib.idle(100);
        Device.answerDeleteRequest(favourites, false);

        assertEquals(Collections.singletonList(liked), lib.stored("title=?", liked));
        assertEquals(Collections.singletonList(liked), lib.texts(list, R.id.tvSongName));
    }
}
