/*
 * Tests the library screens end to end, each one launched through the Library helper and reached
 * by a drawer index. Index 0 opens all tracks, 1 artists, 2 albums, 3 genres, 4 folders and 6
 * favourites. Each test waits for rows through Library.row and compares row texts with the fixed
 * song set. After a tap it checks MusicPlayer's static state, namely whether it plays, the song
 * name and the queue size. Delete tests answer the system's request through Device and then check
 * three things: the media store through Library.stored, the file on disk, and the refreshed grid
 * and queue.
 */
package com.obvirix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.database.DatabaseHelper;
import com.obvirix.device.Device;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The library screens, each opened from the main screen as a user does, on the
 * stand-in device (three artists, three albums, three genres, two folders, five songs).
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Library with
     * fresh mainScreen and main fields.
     */
    private final Library lib = new Library();

    /** All tracks, tap to play; the mini-player shows the song, pauses it, and leads back. */
    @Test
    public void allTracksPlayAndMiniPlayer() {
        Activity tracks = lib.fromDrawer(0);
        RecyclerView list = tracks.findViewById(R.id.recItemALlTrack);
        // Waits until the fifth row is laid out, that is, until the loader has delivered all five
        // songs; texts itself does not wait and would read an empty adapter.
        lib.row(list, 4);
        // The list is in title order.
        assertEquals(Arrays.asList("Lantern Song", "Last Train Home", "Neon Streets", "Open Window", "Sunrise Walk"),
                lib.texts(list, R.id.tvSongName));

        // Row 1 is Last Train Home, per the list just checked.
        lib.row(list, 1).findViewById(R.id.mainLayoutSongList).performClick();
        lib.idle(500);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals("Last Train Home", MusicPlayer.getSongName());
        View bar = tracks.findViewById(R.id.allTrackesBottomLayout);
        assertEquals("Last Train Home", lib.text(bar, R.id.tvSongNAme));
        assertEquals("The Copper Lines", lib.text(bar, R.id.tvArtistsName));

        ImageView play = bar.findViewById(R.id.btnSongPlay);
        play.performClick();
        lib.idle(300);
        assertFalse(MusicPlayer.isPlaying());
        // Checks the pause on the button's icon resource as well as on the player.
        assertEquals(R.drawable.ic_song_off, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        lib.idle(300);
        assertTrue(MusicPlayer.isPlaying());

        bar.performClick();
        // Robolectric only records the started intent; getNextStartedActivity takes it off the
        // record.
        Intent back = shadowOf(tracks).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Hands the intent to the existing main activity, as CLEAR_TOP does when that activity is
        // already running, so no new main screen is built.
        lib.mainScreen.newIntent(back);
        lib.idle(300);
        assertEquals("Last Train Home", lib.text(lib.main.getWindow().getDecorView(), R.id.tvSongName));
    }

    /** An artist's songs, then play one: the queue is that artist's songs. */
    @Test
    public void artistSongsPlay() {
        Activity artists = lib.fromDrawer(1);
        lib.row(artists.findViewById(R.id.artistsLvArtistList), R.id.tvItemArtistName, "The Copper Lines")
                .findViewById(R.id.relSongLayout).performClick();
        Activity songs = lib.start(artists);
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        // Waits for both of the artist's rows before the header and list are read.
        lib.row(list, 1);
        assertEquals("The Copper Lines", lib.text(songs.getWindow().getDecorView(), R.id.tvArtistName));
        assertEquals("2 Songs", lib.text(songs.getWindow().getDecorView(), R.id.tvTitleTotalSong));
        assertEquals(Arrays.asList("Last Train Home", "Neon Streets"), lib.texts(list, R.id.tvSongName));

        lib.row(list, 1).findViewById(R.id.mainLayoutSongList).performClick();
        lib.idle(500);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals("Neon Streets", MusicPlayer.getSongName());
        // A queue of 2 rather than 5 shows that playing from here queues only this artist's songs.
        assertEquals(2, MusicPlayer.getSongsList().size());
    }

    /** An album's songs, then play one: the queue is that album's songs. */
    @Test
    public void albumSongsPlay() {
        Activity albums = lib.fromDrawer(2);
        lib.row(albums.findViewById(R.id.albumLvAlbumList), R.id.albumName, "Early Light")
                .findViewById(R.id.albumImage).performClick();
        Activity songs = lib.start(albums);
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        lib.row(list, 1);
        assertEquals("Early Light", lib.text(songs.getWindow().getDecorView(), R.id.tvAlbumName));
        assertEquals(Arrays.asList("Open Window", "Sunrise Walk"), lib.texts(list, R.id.tvSongName));

        lib.row(list, 0).findViewById(R.id.mainLayoutSongList).performClick();
        lib.idle(500);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals("Open Window", MusicPlayer.getSongName());
        assertEquals(2, MusicPlayer.getSongsList().size());
    }

    /** Select an album in edit mode and delete it; the user approves the system's request. */
    @Test
    public void deleteAlbum() {
        Activity albums = lib.fromDrawer(2);
        RecyclerView grid = albums.findViewById(R.id.albumLvAlbumList);
        // Waits for all three albums to be laid out before edit mode is switched on.
        lib.row(grid, 2);
        albums.findViewById(R.id.albumScreenImgEdit).performClick();
        lib.idle(100);
        lib.row(grid, R.id.albumName, "Folk Tales").findViewById(R.id.tobDeleteSong).performClick();
        albums.findViewById(R.id.albumScreenImgDelete).performClick();
        Device.answerDeleteRequest(albums, true);

        assertEquals(Collections.emptyList(), lib.stored("album=?", "Folk Tales"));
        // Folk Tales holds one song, Lantern Song, whose file lies in the Evening folder.
        assertFalse(new File(Device.musicDir(), "Evening/lantern_song.wav").exists());
        // The grid reloads on a loader thread, so the looper runs until the count drops from 3 to
        // 2.
        lib.await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("City Pulse", "Early Light"), lib.texts(grid, R.id.albumName));
        // A null selection returns every song, so 5 minus the deleted one leaves 4, and the queue
        // drops by the same one.
        assertEquals(4, lib.stored(null).size());
        assertEquals(4, MusicPlayer.getSongsList().size());
    }

    /** A genre's songs, under the genre's name; after a delete there, the grid opens the others. */
    @Test
    public void genreSongs() {
        Activity genres = lib.fromDrawer(3);
        RecyclerView grid = genres.findViewById(R.id.genresLvGenresList);
        lib.row(grid, R.id.tvItemArtistName, "Electronic").findViewById(R.id.relSongLayout).performClick();
        Activity songs = lib.start(genres);
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        lib.row(list, 1);
        assertEquals("Electronic", lib.text(songs.getWindow().getDecorView(), R.id.textViewToolbarName));
        assertEquals(Arrays.asList("Last Train Home", "Neon Streets"), lib.texts(list, R.id.tvSongName));

        // The adapter is kept to compare identity: the genres screen installs a new adapter when
        // it reloads, and the wait below watches for that.
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        songs.findViewById(R.id.imgFilter).performClick();
        // Row 1 is Neon Streets, per the list above.
        lib.row(list, 1).findViewById(R.id.mainLayoutSongList).performClick();
        songs.findViewById(R.id.imgDeleteNew).performClick();
        Device.answerDeleteRequest(songs, true);
        lib.await(() -> grid.getAdapter() != shown);
        lib.row(grid, R.id.tvItemArtistName, "Ambient").findViewById(R.id.relSongLayout).performClick();
        // After the delete, the grid still opens a genre's songs, and the new screen's toolbar
        // shows that genre.
        assertEquals("Ambient", lib.text(lib.start(genres).getWindow().getDecorView(), R.id.textViewToolbarName));
    }

    /** A folder's songs, under the folder's name. */
    @Test
    public void folderSongs() {
        Activity folders = lib.fromDrawer(4);
        RecyclerView grid = folders.findViewById(R.id.recItemALlTrack);
        lib.row(grid, 1);
        // Folder names come in alphabetical order, and only folders that hold songs appear.
        assertEquals(Arrays.asList("Evening", "Morning"), lib.texts(grid, R.id.tvItemFolderName));
        lib.row(grid, R.id.tvItemFolderName, "Morning").findViewById(R.id.imgFolder).performClick();
        Activity songs = lib.start(folders);
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        lib.row(list, 1);
        assertEquals("Morning", lib.text(songs.getWindow().getDecorView(), R.id.textViewToolbarName));
        assertEquals(Arrays.asList("Open Window", "Sunrise Walk"), lib.texts(list, R.id.tvSongName));
    }

    /** Select a folder in edit mode and delete it; the user approves the system's request. */
    @Test
    public void deleteFolder() {
        Activity folders = lib.fromDrawer(4);
        RecyclerView grid = folders.findViewById(R.id.recItemALlTrack);
        lib.row(grid, 1);
        // Switches the folder grid into edit mode, so the row's tobDeleteSong view selects it for
        // deletion.
        folders.findViewById(R.id.imgFilter).performClick();
        lib.idle(100);
        lib.row(grid, R.id.tvItemFolderName, "Morning").findViewById(R.id.tobDeleteSong).performClick();
        folders.findViewById(R.id.imgDelete).performClick();
        Device.answerDeleteRequest(folders, true);

        // LIKE with the trailing % matches every stored path under musicDir/Morning/, so an empty
        // result means no song of that folder is left.
        assertEquals(Collections.emptyList(), lib.stored("_data LIKE ?", Device.musicDir() + "/Morning/%"));
        assertFalse(new File(Device.musicDir(), "Morning/sunrise_walk.wav").exists());
        assertEquals(Arrays.asList("Evening"), lib.texts(grid, R.id.tvItemFolderName));
        // Morning held two songs (Open Window and Sunrise Walk, per folderSongs), so 5 - 2 leaves
        // 3.
        assertEquals(3, lib.stored(null).size());
        assertEquals(3, MusicPlayer.getSongsList().size());
    }

    /** Search by title from the main screen, then play the hit: the queue is the hits. */
    @Test
    public void searchAndPlay() {
        NewMainActivity main = lib.launch();
        main.findViewById(R.id.imgFilter).performClick();
        Activity search = lib.start(main);
        RecyclerView list = search.findViewById(R.id.recItemALlTrack);
        // Waits until all five songs are listed, so the filter acts on the full list.
        lib.row(list, 4);
        ((EditText) search.findViewById(R.id.edtSearchSong)).setText("TRAIN");
        lib.idle(100);
        assertEquals(Arrays.asList("Last Train Home"), lib.texts(list, R.id.tvSongName));

        lib.row(list, 0).findViewById(R.id.mainLayoutSongList).performClick();
        lib.idle(500);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals("Last Train Home", MusicPlayer.getSongName());
        // The queue holds only the single hit.
        assertEquals(1, MusicPlayer.getSongsList().size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.allTrackesBottomLayout).getVisibility());
    }

    /** Two songs liked on the main screen are listed; the current one is unliked, the other played. */
    @Test
    public void favouritesUnlikeAndPlay() {
        NewMainActivity main = lib.launch();
        // The song the main screen holds at launch, liked first.
        String first = MusicPlayer.getSongName();
        main.findViewById(R.id.imgFavorite).performClick();
        main.findViewById(R.id.imgForwardSong).performClick();
        lib.idle(500);
        // After forward and 500 ms of looper time, the next song is current and gets liked too.
        String second = MusicPlayer.getSongName();
        main.findViewById(R.id.imgFavorite).performClick();

        // drawer() and not fromDrawer(), so the app is not launched again between the likes and
        // the favourites screen.
        Activity favourites = lib.drawer(6);
        RecyclerView list = favourites.findViewById(R.id.recItemFavorites);
        lib.row(list, 1);
        // Rows appear in the order the songs were liked.
        assertEquals(Arrays.asList(first, second), lib.texts(list, R.id.tvSongName));

        lib.row(list, R.id.tvSongName, second).findViewById(R.id.imgFavorite).performClick();
        lib.idle(100);
        // Reads the likes back from the database, so the unlike is checked as stored and not only
        // as shown.
        List<SongsDetailsModel> liked = new DatabaseHelper(favourites).getALlLikedSongs();
        assertEquals(1, liked.size());
        assertEquals(first, liked.get(0).getTitle());
        assertEquals(Arrays.asList(first), lib.texts(list, R.id.tvSongName));

        lib.row(list, 0).findViewById(R.id.mainLayoutSongList).performClick();
        lib.idle(500);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals(first, MusicPlayer.getSongName());
        // Playing from favourites queues all five songs, unlike the artist, album and search
        // screens.
        assertEquals(5, MusicPlayer.getSongsList().size());
    }
}
