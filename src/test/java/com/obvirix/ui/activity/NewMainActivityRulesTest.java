/*
 * Checks the edge rules of the now-playing screen with the shared NowPlaying helpers: each test
 * launches NewMainActivity, taps its controls and reads back MusicPlayer's static state, Utils'
 * flags, saved preferences, the FavoritesSong table or the views. Waits are picked from the known
 * song lengths, such as 3500 ms for a 3 s song, so that end-of-song handling has run before the
 * check. Where a test needs playback stopped, it taps the play button after a skip has started it.
 */
package com.obvirix.ui.activity;

import static com.obvirix.ui.activity.NowPlaying.idle;
import static com.obvirix.ui.activity.NowPlaying.launch;
import static com.obvirix.ui.activity.NowPlaying.text;
import static com.obvirix.ui.activity.NowPlaying.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules and branches that the now-playing jobs rest on: the repeat modes at the ends of the
 * queue, shuffle and repeat after a restart, the seek limits, audio focus, unliking and the
 * lyrics search that finds nothing. Queue by title: Lantern Song (3 s), Last Train Home (12 s),
 * Neon Streets (5 s), Open Window (4 s), Sunrise Walk (3 s).
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void repeatOffWrapsOnButtonsAndStopsAtTheEndOfTheQueue() throws Exception {
        NewMainActivity activity = launch().get();

        // From the first song, Previous wraps to the last one, Sunrise Walk (3 s), and starts it.
        activity.findViewById(R.id.imgPreviousSong).performClick();
        idle(300);
        assertEquals("Sunrise Walk", text(activity, R.id.tvSongName));
        idle(3500);
        // With repeat off the queue's last song ends and playback stops there, at index 4.
        assertEquals(4, MusicPlayer.getSongListPosition());
        assertFalse(MusicPlayer.isPlaying());

        // Forward wraps from the last song to Lantern Song; after its 3 s it moves on, so repeat
        // off stops only at the end of the queue.
        activity.findViewById(R.id.imgForwardSong).performClick();
        idle(300);
        assertEquals("Lantern Song", text(activity, R.id.tvSongName));
        idle(3500);
        assertEquals("Last Train Home", text(activity, R.id.tvSongName));
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    public void repeatAllWrapsAtTheEndOfTheQueue() throws Exception {
        NewMainActivity activity = launch().get();
        // One tap on the repeat button sets repeat all.
        activity.findViewById(R.id.aiRepeat).performClick();

        activity.findViewById(R.id.imgPreviousSong).performClick();
        // Sunrise Walk (3 s) ends within the 3500 ms wait, and repeat all carries playback round
        // to index 0.
        idle(3500);
        assertEquals("Lantern Song", text(activity, R.id.tvSongName));
        assertEquals(0, MusicPlayer.getSongListPosition());
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    public void repeatOneStillSkipsAndWrapsOnTheButtons() throws Exception {
        NewMainActivity activity = launch().get();
        activity.findViewById(R.id.aiRepeat).performClick();
        // A second tap moves from repeat all to repeat one.
        activity.findViewById(R.id.aiRepeat).performClick();
        View next = activity.findViewById(R.id.imgForwardSong);
        View previous = activity.findViewById(R.id.imgPreviousSong);

        next.performClick();
        idle(300);
        assertEquals("Last Train Home", text(activity, R.id.tvSongName));
        previous.performClick();
        idle(300);
        // The second Previous goes from index 0 back round to Sunrise Walk, so repeat one does not
        // pin the buttons to the current song.
        previous.performClick();
        idle(300);
        assertEquals("Sunrise Walk", text(activity, R.id.tvSongName));
        next.performClick();
        idle(300);
        assertEquals("Lantern Song", text(activity, R.id.tvSongName));
    }

    @Test
    public void shuffleAndRepeatComeBackAfterARestart() throws Exception {
        ActivityController<NewMainActivity> first = launch();
        first.get().findViewById(R.id.imgForwardSong).performClick();
        idle(300);
        first.get().findViewById(R.id.imgShuffle).performClick();
        first.get().findViewById(R.id.aiRepeat).performClick();
        // Forward started Last Train Home, so this tap pauses it before the activity is destroyed.
        first.get().findViewById(R.id.btnSongPlay).performClick();
        first.pause().stop().destroy();

        NewMainActivity again = launch().get();
        assertTrue(Utils.shuffle);
        assertEquals(Utils.REPEAT_MODE_ALL, Utils.REPEAT_MODE);
        assertEquals("Last Train Home", text(again, R.id.tvSongName));
        assertEquals(5, MusicPlayer.getSongsList().size());
        // The repeat-one marker stays hidden because the restored mode is repeat all.
        assertEquals(View.GONE, again.findViewById(R.id.tvRepeatOne).getVisibility());

        // Turning shuffle off puts the original order back, leaving Last Train Home at its own
        // index 1.
        again.findViewById(R.id.imgShuffle).performClick();
        idle(300);
        assertEquals(1, MusicPlayer.getSongListPosition());
        assertEquals("Last Train Home", MusicPlayer.getSongName());
    }

    @Test
    public void tenSecondStepsStopAtTheEndsOfTheSong() throws Exception {
        NewMainActivity activity = launch().get();

        // Lantern Song lasts 3 s, so a 10 s step forward is clamped to 3000 ms, and the step back
        // from there is clamped to 0.
        activity.findViewById(R.id.imgForwardSong10second).performClick();
        idle(10);
        assertEquals(3000, MusicPlayer.getSongCurrentDuration());
        activity.findViewById(R.id.imgPrevious10Second).performClick();
        idle(10);
        assertEquals(0, MusicPlayer.getSongCurrentDuration());
    }

    @Test
    public void playIsRefusedWithoutAudioFocus() throws Exception {
        NewMainActivity activity = launch().get();
        // The next audio-focus request the app makes is refused.
        shadowOf(app.getSystemService(AudioManager.class)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        ImageView play = activity.findViewById(R.id.btnSongPlay);

        play.performClick();
        idle(500);
        assertFalse(MusicPlayer.isPlaying());
        // The play icon stays in its off state when focus is refused.
        assertEquals(R.drawable.ic_song_off, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unlikingKeepsTheRowMarkedNotLiked() throws Exception {
        NewMainActivity activity = launch().get();
        ImageView heart = activity.findViewById(R.id.imgFavorite);

        heart.performClick();
        idle(1000);
        // The waits give each database write time to finish before the next tap and the checks.
        heart.performClick();
        idle(1500);
        assertEquals(R.drawable.ic_unfavorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertFalse(MusicPlayer.getLikeSong());
        try (Cursor row = new DatabaseHelper(app).getReadableDatabase()
                .rawQuery("SELECT likeSong FROM FavoritesSong WHERE songName = ?", new String[]{"Lantern Song"})) {
            // Unliking keeps the song's row and sets likeSong to 0 instead of deleting it.
            assertEquals(1, row.getCount());
            assertTrue(row.moveToFirst());
            assertEquals(0, row.getInt(0));
        }
    }

    @Test
    public void lyricsShowNotFoundForAMissOrAnUnreachableServer() throws Exception {
        NewMainActivity activity = launch().get();
        TextView notFound = activity.findViewById(R.id.tvLyricsNotFound);
        View hide = activity.findViewById(R.id.imgSongLyricsHide);
        View search = activity.findViewById(R.id.imgSongLyrics);
        activity.findViewById(R.id.imgPreviousSong).performClick();
        idle(300);
        // From index 0, two Previous taps land on index 4 and then index 3, Open Window.
        activity.findViewById(R.id.imgPreviousSong).performClick();
        idle(300);
        // Playback was started by the skips, so this tap pauses it and Open Window cannot end and
        // move on during the search.
        activity.findViewById(R.id.btnSongPlay).performClick();
        idle(300);
        assertEquals("Open Window", text(activity, R.id.tvSongName));

        // The search for Open Window finds no lyrics, so only the not-found text shows.
        search.performClick();
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tvSongLyrics).getVisibility());

        hide.performClick();
        assertEquals(View.GONE, notFound.getVisibility());
        // Written before the next search, so that search sends its request to this local address
        // and port, where the test expects nothing to answer.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString(NewMainActivity.PREF_LYRICS_BASE_URL, "http://127.0.0.1:9/").commit();
        activity.findViewById(R.id.imgForwardSong).performClick();
        idle(300);
        search.performClick();
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        // The song check shows the second not-found came from the search for Sunrise Walk, not
        // from the earlier one.
        assertEquals("Sunrise Walk", text(activity, R.id.tvSongName));
    }
}
