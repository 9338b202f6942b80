/*
 * Runs start-up and each now-playing control of NewMainActivity the way a user would, through
 * clicks, touches on seek bars, swipes on the album slider and rows of the navigation drawer.
 * After each action the tests run the looper with idle() or poll with waitFor(), then check
 * MusicPlayer's static state, the views, the posted notification, the preferences file named after
 * the app and the FavoritesSong table. openFromDrawer() turns the intent that a drawer row starts
 * into a real activity, which the favourites and drawer tests then inspect. Icons are compared by
 * the drawable resource id they were created from.
 */
package com.obvirix.ui.activity;

import static com.obvirix.ui.activity.NowPlaying.idle;
import static com.obvirix.ui.activity.NowPlaying.launch;
import static com.obvirix.ui.activity.NowPlaying.text;
import static com.obvirix.ui.activity.NowPlaying.touch;
import static com.obvirix.ui.activity.NowPlaying.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.AlbumScreen;
import com.obvirix.main.ArtistScreen;
import com.obvirix.main.GenresScreen;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.PlaylistScreen;
import com.obvirix.main.R;
import com.obvirix.main.RoarApp;
import com.obvirix.main.RoarService;
import com.obvirix.main.ThemeScreen;
import com.obvirix.model.SongsDetailsModel;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Start and the now-playing screen, one test each, run as a user runs them
 * on the device stand-in. The device's queue, by title: Lantern Song (3 s), Last Train Home
 * (12 s), Neon Streets, Open Window, Sunrise Walk.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    /**
     * Robolectric's application, used for system services, preferences, the database and started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsTheDevicesSongsAndTheDrawer() throws Exception {
        NewMainActivity activity = launch().get();

        assertTrue(app instanceof RoarApp);
        assertEquals(5, MusicPlayer.getSongsList().size());
        assertEquals("Lantern Song", text(activity, R.id.tvSongName));
        assertEquals("Odo Reyes", text(activity, R.id.tvArtistsName));
        // The elapsed time starts at zero, and the total reads 00:03 because the first song,
        // Lantern Song, lasts 3 s.
        assertEquals("00:00", text(activity, R.id.tvSongDuration));
        assertEquals("00:03", text(activity, R.id.tvSongTotalDuration));
        DiscreteScrollView slider = activity.findViewById(R.id.viewPagerImageSlider);
        assertEquals(5, slider.getAdapter().getItemCount());
        assertEquals(0, slider.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoSongFound).getVisibility());
        assertEquals("Version 3.0", text(activity, R.id.tvVersionName));
        // Launching loads the queue but does not start playback.
        assertFalse(MusicPlayer.isPlaying());
    }

    @Test
    public void playAndPauseMoveTheIconAndNotification() throws Exception {
        NewMainActivity activity = launch().get();
        ImageView play = activity.findViewById(R.id.btnSongPlay);

        // The long waits give the service time to rebuild the notification after each tap.
        play.performClick();
        idle(1500);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals(R.drawable.ic_new_song_on, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The second notification action is the play or pause slot, and its label follows the
        // player's state.
        assertEquals("Pause", notification().actions[1].title.toString());

        play.performClick();
        idle(1500);
        assertFalse(MusicPlayer.isPlaying());
        assertEquals(R.drawable.ic_song_off, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals("Play", notification().actions[1].title.toString());
    }

    @Test
    public void nextAndPreviousByButtonsTapAndSwipe() throws Exception {
        NewMainActivity activity = launch().get();
        DiscreteScrollView slider = activity.findViewById(R.id.viewPagerImageSlider);

        // Forward starts the next song and moves the slider to the same index.
        activity.findViewById(R.id.imgForwardSong).performClick();
        idle(500);
        assertEquals("Last Train Home", text(activity, R.id.tvSongName));
        assertEquals(1, slider.getCurrentItem());
        assertTrue(MusicPlayer.isPlaying());

        activity.findViewById(R.id.imgPreviousSong).performClick();
        idle(500);
        assertEquals("Lantern Song", text(activity, R.id.tvSongName));

        // Tapping the slider's card at index 1 selects that song.
        slider.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mainScreenImgCard).performClick();
        idle(1000);
        assertEquals("Last Train Home", text(activity, R.id.tvSongName));

        // Paused, so that no song end moves on while the slider settles.
        activity.findViewById(R.id.btnSongPlay).performClick();
        // The slider settles over several frames, so the song change is waited for with waitFor()
        // rather than a fixed idle.
        swipeLeft(slider);
        waitFor(() -> text(activity, R.id.tvSongName).equals("Neon Streets"));
        assertEquals(2, MusicPlayer.getSongListPosition());
    }

    @Test
    public void seekWithTheBarAndByTenSeconds() throws Exception {
        NewMainActivity activity = launch().get();
        activity.findViewById(R.id.imgForwardSong).performClick();
        idle(300);
        // Forward started Last Train Home (12 s), so this tap pauses it and keeps the position
        // fixed between reads; the bar's maximum is the length in milliseconds.
        activity.findViewById(R.id.btnSongPlay).performClick();
        idle(500);
        SeekBar bar = activity.findViewById(R.id.seekBarSong);
        assertEquals(12000, bar.getMax());

        // A touch at a tenth of the bar's width gives about 1200 ms of 12000; padding and the
        // thumb shift the exact value, so only the range 0 to 2500 is checked.
        touch(bar, 0.1f);
        int position = MusicPlayer.getSongCurrentDuration();
        assertTrue(position > 0 && position < 2500);
        assertEquals(Utils.getElapsedTimeHoursMinutesSecondsString(position), text(activity, R.id.tvSongDuration));

        activity.findViewById(R.id.imgForwardSong10second).performClick();
        idle(10);
        // From about 1200 ms, ten seconds forward stays under the 12000 ms end, so the step is
        // exact rather than clamped.
        assertEquals(position + 10000, MusicPlayer.getSongCurrentDuration());
        activity.findViewById(R.id.imgPrevious10Second).performClick();
        idle(10);
        assertEquals(position, MusicPlayer.getSongCurrentDuration());
        idle(500);
        // After half a second the bar's progress has caught up with the player position.
        assertEquals(position, bar.getProgress());
    }

    @Test
    public void shuffleOnAndOffKeepsTheSongAndIsSaved() throws Exception {
        NewMainActivity activity = launch().get();
        activity.findViewById(R.id.btnSongPlay).performClick();
        idle(300);
        List<Integer> order = ids(MusicPlayer.getSongsList());
        View shuffle = activity.findViewById(R.id.imgShuffle);

        // One shuffle in 120 keeps the order of five songs; then the user shuffles again.
        List<Integer> shuffled = order;
        // After a try that left the order unchanged, the extra click turns shuffle off so the next
        // click turns it on again and reshuffles; three tries cover the case.
        for (int tries = 0; tries < 3 && shuffled.equals(order); tries++) {
            if (tries > 0) {
                shuffle.performClick();
            }
            shuffle.performClick();
            idle(500);
            shuffled = ids(MusicPlayer.getSongsList());
        }
        assertTrue(preferences().getBoolean("shuffle", false));
        assertNotEquals(order, shuffled);
        assertEquals(order.size(), shuffled.size());
        assertTrue(shuffled.containsAll(order));
        // Shuffling keeps the playing song current, and the slider follows its new index.
        assertEquals("Lantern Song", MusicPlayer.getSongName());
        assertEquals("Lantern Song", text(activity, R.id.tvSongName));
        DiscreteScrollView slider = activity.findViewById(R.id.viewPagerImageSlider);
        assertEquals(MusicPlayer.getSongListPosition(), slider.getCurrentItem());

        shuffle.performClick();
        idle(500);
        assertFalse(preferences().getBoolean("shuffle", true));
        assertEquals(order, ids(MusicPlayer.getSongsList()));
        // With shuffle off, Lantern Song is back at index 0 of the original order.
        assertEquals(0, MusicPlayer.getSongListPosition());
        assertEquals("Lantern Song", MusicPlayer.getSongName());
    }

    @Test
    public void repeatCyclesIsSavedAndRepeatOneReplaysAtTheEnd() throws Exception {
        NewMainActivity activity = launch().get();
        View repeat = activity.findViewById(R.id.aiRepeat);
        View one = activity.findViewById(R.id.tvRepeatOne);

        // Each tap on repeat moves through all, one and back to off, and saves the mode under
        // "repeat".
        repeat.performClick();
        assertEquals(Utils.REPEAT_MODE_ALL, preferences().getInt("repeat", -1));
        assertEquals(View.GONE, one.getVisibility());
        repeat.performClick();
        assertEquals(Utils.REPEAT_MODE_ONE, preferences().getInt("repeat", -1));
        assertEquals(View.VISIBLE, one.getVisibility());

        activity.findViewById(R.id.btnSongPlay).performClick();
        // Lantern Song lasts 3 s, so by 3.5 s repeat one has restarted it, and its position is
        // under a second.
        idle(3500);
        assertEquals("Lantern Song", text(activity, R.id.tvSongName));
        assertTrue(MusicPlayer.isPlaying());
        assertTrue(MusicPlayer.getSongCurrentDuration() < 1000);

        repeat.performClick();
        assertEquals(Utils.REPEAT_MODE_OFF, preferences().getInt("repeat", -1));
        assertEquals(View.GONE, one.getVisibility());
    }

    @Test
    public void volumeBarAndMute() throws Exception {
        NewMainActivity activity = launch().get();
        AudioManager audio = app.getSystemService(AudioManager.class);
        SeekBar bar = activity.findViewById(R.id.seekbarDiscreteVolume);
        ImageView mute = activity.findViewById(R.id.imgVolumeOff);

        // The midpoint of the bar must set a volume strictly between zero and the stream's
        // maximum, equal to the bar's progress.
        touch(bar, 0.5f);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertEquals(bar.getProgress(), volume);
        assertTrue(volume > 0 && volume < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        // Mute sets the stream and the bar to zero; the second tap restores the volume saved
        // before muting.
        mute.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, bar.getProgress());
        assertEquals(R.drawable.ic_volume_mu, shadowOf(mute.getDrawable()).getCreatedFromResId());

        mute.performClick();
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_volume_on, shadowOf(mute.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void likeStoresTheSongAndFavouritesShowsIt() throws Exception {
        NewMainActivity activity = launch().get();
        ImageView heart = activity.findViewById(R.id.imgFavorite);

        heart.performClick();
        idle(1000);
        assertEquals(R.drawable.ic_heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
        try (Cursor row = new DatabaseHelper(app).getReadableDatabase()
                .rawQuery("SELECT songName, likeSong FROM FavoritesSong", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Lantern Song", row.getString(0));
            assertEquals(1, row.getInt(1));
            assertEquals(1, row.getCount());
        }

        // Row 6 of the drawer opens the favourites screen, as the list in the drawer test shows.
        Activity favourites = openFromDrawer(activity, 6);
        RecyclerView list = favourites.findViewById(R.id.recItemFavorites);
        // The list is filled after the screen starts, so the wait also requires exactly one row to
        // be laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Lantern Song", ((TextView) list.getChildAt(0).findViewById(R.id.tvSongName)).getText().toString());
    }

    @Test
    public void eightDSweepsTheChannelsAndStops() throws Exception {
        NewMainActivity activity = launch().get();
        activity.findViewById(R.id.btnSongPlay).performClick();
        ImageView eightD = activity.findViewById(R.id.eightDIcon);

        // After a second of 8D the two channels differ, and 900 ms later the left volume has
        // moved, so the balance changes over time.
        eightD.performClick();
        idle(1000);
        assertTrue(Utils.eightDSong);
        float left = shadowOf(RoarService.mPlayer).getLeftVolume();
        assertNotEquals(left, shadowOf(RoarService.mPlayer).getRightVolume(), 0.01f);
        idle(900);
        assertNotEquals(left, shadowOf(RoarService.mPlayer).getLeftVolume(), 0.01f);

        eightD.performClick();
        idle(1000);
        assertFalse(Utils.eightDSong);
        // Turning 8D off puts both channels back to full volume.
        assertEquals(1f, shadowOf(RoarService.mPlayer).getLeftVolume(), 0f);
        assertEquals(1f, shadowOf(RoarService.mPlayer).getRightVolume(), 0f);
    }

    @Test
    public void lyricsShowTheHitForTheSong() throws Exception {
        NewMainActivity activity = launch().get();
        TextView lyrics = activity.findViewById(R.id.tvSongLyrics);

        activity.findViewById(R.id.imgSongLyrics).performClick();
        waitFor(() -> lyrics.getVisibility() == View.VISIBLE);
        assertTrue(lyrics.getText().toString().startsWith("Lantern Song by Odo Reyes"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvLyricsNotFound).getVisibility());

        activity.findViewById(R.id.imgSongLyricsHide).performClick();
        assertEquals(View.GONE, lyrics.getVisibility());
    }

    @Test
    public void restartBringsBackTheLastSongAndPosition() throws Exception {
        ActivityController<NewMainActivity> first = launch();
        first.get().findViewById(R.id.imgForwardSong).performClick();
        idle(2000);
        // Forward started Last Train Home, and two seconds in this tap pauses it, so at least 1500
        // ms has played.
        first.get().findViewById(R.id.btnSongPlay).performClick();
        int position = MusicPlayer.getSongCurrentDuration();
        assertTrue(position >= 1500);
        first.pause().stop().destroy();

        NewMainActivity again = launch().get();
        idle(500);
        assertEquals("Last Train Home", text(again, R.id.tvSongName));
        assertEquals(1, MusicPlayer.getSongListPosition());
        // The restart must restore the song's index and a position within 700 ms of where it was
        // paused, still paused.
        assertEquals(position, MusicPlayer.getSongCurrentDuration(), 700);
        assertFalse(MusicPlayer.isPlaying());
    }

    @Test
    public void drawerOpensEveryScreen() throws Exception {
        NewMainActivity activity = launch().get();
        activity.findViewById(R.id.imageMenu).performClick();
        // The drawer slides as frames are drawn.
        View window = activity.getWindow().getDecorView();
        // Drawing the window into an off-screen bitmap every 16 ms for 30 frames lets the drawer's
        // slide finish.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            idle(16);
            window.draw(canvas);
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.navigation_layout)));

        // The drawer's rows in order, index 0 to 9; openFromDrawer() is called with these indexes.
        Class<?>[] screens = {NewAllTrackActivity.class, ArtistScreen.class, AlbumScreen.class, GenresScreen.class,
                FolderActivityNew.class, PlaylistScreen.class, FavoritesScreenActivity.class, ThemeScreen.class,
                NewEqualizerScreenUI.class, SettingActivity.class};
        for (int row = 0; row < screens.length; row++) {
            Activity screen = openFromDrawer(activity, row);
            assertEquals(screens[row], screen.getClass());
        }
    }

    /** Taps the drawer's row and starts the screen from the intent the app sent. */
    private Activity openFromDrawer(NewMainActivity activity, int row) throws ClassNotFoundException {
        RecyclerView menu = activity.findViewById(R.id.recMenuItem);
        // A row's view holder exists only once it is laid out, so the row is scrolled into view
        // and the looper run before the lookup.
        menu.scrollToPosition(row);
        idle(100);
        menu.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.mainItemLayout).performClick();
        // Robolectric records the start, so the activity class named in the intent is built and
        // set up here with that same intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private void swipeLeft(View view) {
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Touch down at 80% of the width, then ten moves of 6% each, 10 ms apart, reach 20% (0.8,
        // 0.74 and on to 0.2), giving a leftward drag the slider takes as a swipe to the next
        // item.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * 0.8f, y, 0));
        for (int i = 1; i <= 10; i++) {
            idle(10);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    view.getWidth() * (0.8f - 0.06f * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.getWidth() * 0.2f, y, 0));
    }

    private Notification notification() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Returns the first posted notification without checking how many there are.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private SharedPreferences preferences() {
        // The preferences file named after the app, where the shuffle and repeat settings are read
        // back from.
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * Songs are compared by ID so that order checks do not depend on the song objects being the
     * same.
     */
    private static List<Integer> ids(List<SongsDetailsModel> songs) {
        List<Integer> ids = new ArrayList<>();
        for (SongsDetailsModel song : songs) {
            ids.add(song.getID());
        }
        return ids;
    }
}
