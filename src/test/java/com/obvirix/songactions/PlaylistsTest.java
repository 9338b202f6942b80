/*
 * Robolectric tests of the playlists grid and a playlist's own song list: opening, renaming,
 * removing songs, deleting playlists, edit-mode ticks, and what happens when the playing song or
 * its playlist is removed. Before each test, openPlaylists starts the app through Steps and stores
 * two playlists, Road with three songs and Calm with one. It then opens the playlists screen from
 * drawer entry 5 and keeps the screen and its grid in fields. Tests tap through Steps.tap and
 * Steps.tapInDialog and check both the text on screen and the rows read through DatabaseHelper. A
 * playlist's own screen is reached through open, which taps its art in the grid.
 */
package com.obvirix.songactions;

import static com.obvirix.songactions.Steps.tap;
import static com.obvirix.songactions.Steps.tapInDialog;
import static com.obvirix.songactions.Steps.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.PlaylistScreen;
import com.obvirix.main.R;
import com.obvirix.ui.activity.PlaylistSongActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The playlists screen from the drawer, and a playlist's own screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    /**
     * Set anew by openPlaylists before each test.
     */
    private Activity main;
    private DatabaseHelper db;
    /**
     * Ids of the two playlists, used to read their rows straight from the table.
     */
    private long road;
    private long calm;
    /**
     * Replaced when a test reopens the playlists screen, so helpers such as open and ticked act on
     * the current one.
     */
    private PlaylistScreen screen;
    private RecyclerView grid;

    @Before
    public void openPlaylists() throws Exception {
        main = Steps.start();
        db = new DatabaseHelper(main);
        road = Steps.playlist(db, main, "Road", "Neon Streets", "Last Train Home", "Lantern Song");
        calm = Steps.playlist(db, main, "Calm", "Sunrise Walk");
        // 5 is the drawer position of the playlists entry; the returned screen is the one it
        // started.
        screen = (PlaylistScreen) Steps.drawer(main, 5);
        grid = screen.findViewById(R.id.playListLvSongList);
    }

    @Test
    public void openRenameAndRemoveSongs() throws Exception {
        // Row names are compared as one string, each followed by a newline, in stored order.
        assertEquals("Road\nCalm\n", Steps.texts(grid, R.id.tvPLayListName));
        PlaylistSongActivity songs = open("Road");
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        assertEquals("Road", text(songs, R.id.edPLayListName));
        // The count label keeps the plural even for one song, as the later check for 1 Songs
        // shows.
        assertEquals("3 Songs", text(songs, R.id.tvTotalSong));
        assertEquals("Neon Streets\nLast Train Home\nLantern Song\n", Steps.texts(list, R.id.tvSongName));

        // The rename is confirmed with the keyboard's Done; the table and the title field both
        // take the new name.
        rename(songs, "Night Drive");
        assertEquals("Night Drive", db.getPlaylistByID(road).getName());
        assertEquals("Night Drive", text(songs, R.id.edPLayListName));

        // Neon Streets is removed through the row menu and its confirm dialog. Last Train Home is
        // removed in edit mode, by ticking its row and pressing the delete icon, which leaves only
        // Lantern Song.
        tap(Steps.row(list, R.id.tvSongName, "Neon Streets").findViewById(R.id.dotsFrame));
        tapInDialog(R.id.tvRemovePlayList);
        tapInDialog(R.id.btnYes);
        tap(songs.findViewById(R.id.imgIconEdit));
        tap(Steps.row(list, R.id.tvSongName, "Last Train Home").findViewById(R.id.mainLayoutSongList));
        tap(songs.findViewById(R.id.imgDeleted));
        tapInDialog(R.id.btnYes);

        assertEquals("Lantern Song\n", Steps.texts(list, R.id.tvSongName));
        assertEquals("1 Songs", text(songs, R.id.tvTotalSong));
        assertEquals("[Lantern Song]", titles(db.getSongsForPlaylist(road)));
    }

    @Test
    public void deletePlaylists() {
        // Edit mode shows a toggle on each row and the delete icon. Calm is ticked and deleted,
        // and its song rows go with it.
        tap(screen.findViewById(R.id.imgIconEdit));
        tap(Steps.row(grid, R.id.tvPLayListName, "Calm").findViewById(R.id.toggleButton));
        tap(screen.findViewById(R.id.imgIconDelete));
        tapInDialog(R.id.btnYes);

        assertEquals("Road\n", Steps.texts(grid, R.id.tvPLayListName));
        assertNull(db.getPlaylistByID(calm));
        // No song rows are left for the deleted id.
        assertEquals("[]", titles(db.getSongsForPlaylist(calm)));
    }

    /** Left in edit mode and come back to, the screen is out of edit mode, with nothing ticked. */
    @Test
    public void comingBackEndsEditMode() {
        // A second playlists screen from the same intent, held by a controller so it can be
        // paused, stopped and brought back.
        ActivityController<PlaylistScreen> opened = Robolectric.buildActivity(PlaylistScreen.class, screen.getIntent()).setup();
        PlaylistScreen playlists = opened.get();
        RecyclerView itsGrid = playlists.findViewById(R.id.playListLvSongList);
        tap(playlists.findViewById(R.id.imgIconEdit));
        tap(Steps.row(itsGrid, R.id.tvPLayListName, "Calm").findViewById(R.id.toggleButton));
        opened.pause().stop().restart().resume();
        Steps.wait(100);

        // Back from stop, the delete icon is hidden. Entering edit mode again and deleting with
        // nothing ticked gives the please-select toast and removes nothing, so Calm's tick did not
        // survive.
        assertEquals(View.GONE, playlists.findViewById(R.id.imgIconDelete).getVisibility());
        tap(playlists.findViewById(R.id.imgIconEdit));
        tap(playlists.findViewById(R.id.imgIconDelete));
        assertEquals(playlists.getString(R.string.strPleaseSelectedSong), ShadowToast.getTextOfLatestToast());
        assertEquals("Road\nCalm\n", Steps.texts(itsGrid, R.id.tvPLayListName));
    }

    @Test
    public void aTickedPlaylistStaysTheOnlyTickedRowWhileScrolling() throws Exception {
        // Twenty more playlists make 22 rows, so ticked has to scroll row by row to read them.
        for (int i = 1; i <= 20; i++) {
            Steps.playlist(db, main, "Mix " + i, "Sunrise Walk");
        }
        // The screen is reopened so that its grid lists the new playlists.
        screen = (PlaylistScreen) Steps.drawer(main, 5);
        grid = screen.findViewById(R.id.playListLvSongList);
        tap(screen.findViewById(R.id.imgIconEdit));
        tap(Steps.row(grid, R.id.tvPLayListName, "Road").findViewById(R.id.toggleButton));

        // Run twice: the second pass scrolls back over rows that were already bound, and Road must
        // still be the only one ticked.
        assertEquals("Road\n", ticked());
        assertEquals("Road\n", ticked());
    }

    @Test
    public void renameToATakenNameIsRefused() throws Exception {
        PlaylistSongActivity songs = open("Road");
        rename(songs, "Calm");

        // The clash is refused with a toast, and both the title and the table keep Road.
        assertEquals("Playlist name already exists", ShadowToast.getTextOfLatestToast());
        assertEquals("Road", text(songs, R.id.edPLayListName));
        assertEquals("Road", db.getPlaylistByID(road).getName());
    }

    @Test
    public void thePlayingSongKeepsItsPlaylist() throws Exception {
        PlaylistSongActivity songs = open("Road");
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        tap(Steps.row(list, R.id.tvSongName, "Neon Streets").findViewById(R.id.mainLayoutSongList));
        // Tapping the row plays that song.
        assertEquals(Steps.song(songs, "Neon Streets").getID(), MusicPlayer.getCurrentAudioId());

        tap(Steps.row(list, R.id.tvSongName, "Neon Streets").findViewById(R.id.dotsFrame));
        tapInDialog(R.id.tvRemovePlayList);
        tapInDialog(R.id.btnYes);
        assertEquals(songs.getString(R.string.songNotAbleDelete), ShadowToast.getTextOfLatestToast());
        // Cleared so that the next toast check cannot pass on the earlier toast.
        ShadowToast.reset();
        tap(songs.findViewById(R.id.imgIconEdit));
        tap(Steps.row(list, R.id.tvSongName, "Lantern Song").findViewById(R.id.mainLayoutSongList));
        tap(Steps.row(list, R.id.tvSongName, "Neon Streets").findViewById(R.id.mainLayoutSongList));
        tap(songs.findViewById(R.id.imgDeleted));
        tapInDialog(R.id.btnYes);
        assertEquals(songs.getString(R.string.songNotAbleDelete), ShadowToast.getTextOfLatestToast());
        // The refused selection is kept whole: Lantern Song, ticked together with the playing
        // song, was not removed either.
        assertEquals("[Neon Streets, Last Train Home, Lantern Song]", titles(db.getSongsForPlaylist(road)));

        // On the playlists screen, Road is refused because it holds the playing song, while Calm
        // in the same delete is removed.
        tap(screen.findViewById(R.id.imgIconEdit));
        tap(Steps.row(grid, R.id.tvPLayListName, "Road").findViewById(R.id.toggleButton));
        tap(Steps.row(grid, R.id.tvPLayListName, "Calm").findViewById(R.id.toggleButton));
        tap(screen.findViewById(R.id.imgIconDelete));
        tapInDialog(R.id.btnYes);

        // showedToast searches every toast shown, since Road's refusal need not be the latest one.
        assertTrue(ShadowToast.showedToast("Road " + songs.getString(R.string.playlistNotAbleDelete)));
        assertEquals("Road\n", Steps.texts(grid, R.id.tvPLayListName));
        assertNull(db.getPlaylistByID(calm));
    }

    @Test
    public void removingAnEarlierSongKeepsThePlayingOne() throws Exception {
        PlaylistSongActivity songs = open("Road");
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        // Last Train Home plays. Removing Neon Streets before it must leave it playing and shown
        // in the bottom bar; the second pass then tries Last Train Home itself, which is refused.
        tap(Steps.row(list, R.id.tvSongName, "Last Train Home").findViewById(R.id.mainLayoutSongList));
        for (String title : new String[]{"Neon Streets", "Last Train Home"}) {
            tap(Steps.row(list, R.id.tvSongName, title).findViewById(R.id.dotsFrame));
            tapInDialog(R.id.tvRemovePlayList);
            tapInDialog(R.id.btnYes);
            Steps.wait(500);
            assertEquals("Last Train Home", MusicPlayer.getSongName());
            assertEquals("Last Train Home", Steps.text(songs.findViewById(R.id.playlistScreenBottomLayout), R.id.tvSongNAme));
        }
        assertEquals(songs.getString(R.string.songNotAbleDelete), ShadowToast.getTextOfLatestToast());
        assertEquals("[Last Train Home, Lantern Song]", titles(db.getSongsForPlaylist(road)));
    }

    @Test
    public void withShuffleOnOneRemovalTakesOutThatSongAlone() throws Exception {
        // Shuffle is turned on from the main screen before the playlist starts playing.
        tap(main.findViewById(R.id.imgShuffle));
        PlaylistSongActivity songs = open("Road");
        RecyclerView list = songs.findViewById(R.id.recItemALlTrack);
        tap(Steps.row(list, R.id.tvSongName, "Neon Streets").findViewById(R.id.mainLayoutSongList));
        tap(Steps.row(list, R.id.tvSongName, "Last Train Home").findViewById(R.id.dotsFrame));
        tapInDialog(R.id.tvRemovePlayList);
        tapInDialog(R.id.btnYes);
        Steps.wait(500);
        assertEquals("Neon Streets\nLantern Song\n", Steps.texts(list, R.id.tvSongName));
        assertEquals("2 Songs", text(songs, R.id.tvTotalSong));
        // The player's queue loses only the removed song and keeps the other two in playlist
        // order.
        assertEquals("[Neon Streets, Lantern Song]", titles(MusicPlayer.getSongsList()));
        assertEquals("[Neon Streets, Lantern Song]", titles(db.getSongsForPlaylist(road)));
        assertEquals("Neon Streets", MusicPlayer.getSongName());
    }

    @Test
    public void aDeleteThatDeletesNothingIsNotASuccess() throws Exception {
        PlaylistSongActivity songs = open("Road");
        tap(Steps.row(songs.findViewById(R.id.recItemALlTrack), R.id.tvSongName, "Neon Streets").findViewById(R.id.mainLayoutSongList));
        tap(screen.findViewById(R.id.imgIconEdit));
        tap(Steps.row(grid, R.id.tvPLayListName, "Road").findViewById(R.id.toggleButton));
        tap(screen.findViewById(R.id.imgIconDelete));
        tapInDialog(R.id.btnYes);
        // Road's song is playing, so deleting Road is refused with its name in the toast.
        assertEquals("Road " + songs.getString(R.string.playlistNotAbleDelete), ShadowToast.getTextOfLatestToast());

        // Calm, ticked here, is deleted meanwhile on a second playlists screen.
        tap(Steps.row(grid, R.id.tvPLayListName, "Calm").findViewById(R.id.toggleButton));
        PlaylistScreen other = (PlaylistScreen) Steps.drawer(main, 5);
        tap(other.findViewById(R.id.imgIconEdit));
        tap(Steps.row(other.findViewById(R.id.playListLvSongList), R.id.tvPLayListName, "Calm").findViewById(R.id.toggleButton));
        tap(other.findViewById(R.id.imgIconDelete));
        tapInDialog(R.id.btnYes);
        // Calm's row is already gone from the table, so this delete removes nothing. The toast
        // reports a failure, matched exactly, including its trailing space.
        tap(screen.findViewById(R.id.imgIconDelete));
        tapInDialog(R.id.btnYes);
        assertEquals("Play list delete failed ", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the playlist's art in the grid and opens the screen it starts. */
    private PlaylistSongActivity open(String name) throws Exception {
        // The art is the tap target that opens the playlist, not the name.
        tap(Steps.row(grid, R.id.tvPLayListName, name).findViewById(R.id.imgPlaylistAlbum));
        return (PlaylistSongActivity) Steps.follow(screen);
    }

    /** The names of the grid's rows whose toggle shows ticked, one a line. */
    private String ticked() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view first, because findViewHolderForAdapterPosition
            // returns null for a position with no bound view.
            grid.scrollToPosition(i);
            Steps.wait(50);
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            if (((ToggleButton) row.findViewById(R.id.toggleButton)).isChecked()) {
                names.append(Steps.text(row, R.id.tvPLayListName)).append('\n');
            }
        }
        return names.toString();
    }

    private static String text(Activity screen, int id) {
        // Looks from the window's decor view, so any view in the window is found.
        return Steps.text(screen.getWindow().getDecorView(), id);
    }

    /** Edit, then the new name in the title field, then the keyboard's Done. */
    private static void rename(PlaylistSongActivity songs, String name) {
        tap(songs.findViewById(R.id.imgIconEdit));
        EditText title = songs.findViewById(R.id.edPLayListName);
        title.setText(name);
        // The editor action is sent straight to the field, as the keyboard would send it; the 100
        // ms wait lets the work it posts run.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Steps.wait(100);
    }
}
