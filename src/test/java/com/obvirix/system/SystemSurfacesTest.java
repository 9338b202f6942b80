/*
 * Drives the player through the ways the system reaches it: notification actions, home-screen
 * widget buttons, media-button broadcasts, screen and user-present broadcasts against a shadowed
 * keyguard, audio-focus callbacks and the main screen's ad container. Most tests call install()
 * and then playing(), which opens NewMainActivity from the launcher intent and presses play, so
 * each scenario starts from a playing song with one notification posted. The main looper moves
 * forward only through idle(), so each wait sets which posted work has run before the next
 * assertion. Helpers read results back through Robolectric shadows, and each checks the state
 * shared through MusicPlayer's static methods against the views that should mirror it.
 */
package com.obvirix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.device.Device;
import com.obvirix.main.LockScreen;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.model.SongsDetailsModel;
import com.obvirix.ui.activity.NewMainActivity;
import com.obvirix.widget.RoarWidget;
import com.obvirix.widget.RoarWidgetStylish;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * The notification, the home-screen widgets, the media buttons, the lock screen, audio
 * focus and the banner, each reached the way the system reaches the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSurfacesTest {

    /**
     * Robolectric's application for the test, used for system services, broadcasts, preferences
     * and the record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationControlsPlaybackAndOpensMainScreen() throws Exception {
        install();
        // The song playing when the notification first appears; the Next and Previous steps below
        // are checked against it.
        String first = playing();

        // Each action is looked up by its label on the single posted notification, so this chain
        // also requires the notification to be rebuilt with Play after Pause and with Pause after
        // Play.
        action(R.string.strLblPause).send();
        idle(1100);
        assertFalse(MusicPlayer.isPlaying());
        action(R.string.strLblPlay).send();
        idle(100);
        assertTrue(MusicPlayer.isPlaying());
        action(R.string.strLblNext).send();
        idle(100);
        String second = MusicPlayer.getSongName();
        assertNotEquals(first, second);
        action(R.string.strLblPrevious).send();
        idle(100);
        assertEquals(first, MusicPlayer.getSongName());
        action(R.string.strLblNext).send();
        idle(1600);
        // The title is read only after a longer run of the looper, by which point the notification
        // must name the song that Next moved to.
        assertEquals(second, notification().extras.getString(Notification.EXTRA_TITLE));

        // Robolectric records the activity start instead of running it, so the recorded intent is
        // built into a real activity below to check what it shows.
        notification().contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), open.getComponent().getClassName());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, open).setup().get();
        idle(500);
        // The screen opened from the notification must show the service's current song, not the
        // first one in the library.
        assertEquals(second, text(main.getWindow().getDecorView(), R.id.tvSongName));

        // Stop while playing: the notification, and the service's foreground, stay gone.
        action(R.string.strLblStop).send();
        idle(1600);
        assertFalse(MusicPlayer.isPlaying());
        // An empty list shows that Stop removed the notification rather than leaving one in a
        // paused state.
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void widgetsShowTheSongAndControlIt() throws Exception {
        install();
        // Both layouts are added before play starts, so later checks show that each button on
        // either widget moves the one shared player and that both widgets update.
        View plain = addWidget(RoarWidget.class, R.layout.roar_widget_layout);
        View stylish = addWidget(RoarWidgetStylish.class, R.layout.roar_widget_stylish);
        String first = playing();
        assertEquals(first, text(plain, R.id.widgetTxtSongName));
        assertEquals(MusicPlayer.getSingerName(), text(plain, R.id.widgetTxtSingerName));
        assertEquals(first, text(stylish, R.id.tvWidgetSongName));

        tap(plain, R.id.img_play_pause);
        assertFalse(MusicPlayer.isPlaying());
        tap(stylish, R.id.imgWidgetSongPlayPause);
        assertTrue(MusicPlayer.isPlaying());
        tap(plain, R.id.img_next);
        String second = MusicPlayer.getSongName();
        assertNotEquals(first, second);
        assertEquals(second, text(stylish, R.id.tvWidgetSongName));
        tap(stylish, R.id.imgWidgetSongPrevious);
        assertEquals(first, text(plain, R.id.widgetTxtSongName));
        tap(stylish, R.id.imgWidgetSongNext);
        assertEquals(second, text(plain, R.id.widgetTxtSongName));
        tap(plain, R.id.img_previous);
        assertEquals(first, text(stylish, R.id.tvWidgetSongName));

        tap(stylish, R.id.imgWidgetSongLike);
        // likedTitles() joins every liked title without a separator, so this matches only when the
        // liked list reads as the current song alone; after the second tap it must be empty.
        assertEquals(first, likedTitles());
        assertEquals(R.drawable.ic_heart, drawable(plain, R.id.img_like));
        assertEquals(R.drawable.ic_heart, drawable(stylish, R.id.imgWidgetSongLike));
        tap(plain, R.id.img_like);
        assertEquals("", likedTitles());
        assertEquals(R.drawable.ic_heart_uncheck, drawable(stylish, R.id.imgWidgetSongLike));
    }

    /** A widget added while the music is paused shows the song that played last. */
    @Test
    public void widgetsAddedLaterShowTheLastSong() throws Exception {
        install();
        playing();
        MusicPlayer.pause();
        idle(100);
        // The widgets are added only after the pause, so their text has to come from what was
        // stored for the last song, not from a playback change.
        View plain = addWidget(RoarWidget.class, R.layout.roar_widget_layout);
        View stylish = addWidget(RoarWidgetStylish.class, R.layout.roar_widget_stylish);
        idle(1000);
        // The expected values are fixed literals, not read from MusicPlayer.
        assertEquals("lantern_song.wav", text(plain, R.id.widgetTxtSongName));
        assertEquals("Odo Reyes", text(plain, R.id.widgetTxtSingerName));
        assertEquals("lantern_song.wav", text(stylish, R.id.tvWidgetSongName));
    }

    /**
     * A widget keeps its buttons after the app's process is gone: play then starts the service,
     * which loads the library and plays.
     */
    @Test
    public void widgetPlaysAfterTheAppIsGone() throws Exception {
        install();
        View plain = addWidget(RoarWidget.class, R.layout.roar_widget_layout);
        playing();
        tap(plain, R.id.img_play_pause);
        // A second install() after pausing from the widget starts a fresh device and process,
        // while the widget view from the first run keeps its buttons.
        install();
        tap(plain, R.id.img_play_pause);
        // Polls for up to 100 rounds: Thread.sleep gives work on other threads real time and
        // idle(10) runs what it posts to the main looper, so the wait ends as soon as the
        // service's player is playing, or after about a second.
        for (int i = 0; i < 100 && !RoarService.mPlayer.isPlaying(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(RoarService.mPlayer.isPlaying());
    }

    /** Each press acts once; the headset key and play/pause toggle. */
    @Test
    public void mediaButtonsControlPlayback() throws Exception {
        install();
        String first = playing();
        int position = MusicPlayer.getSongListPosition();
        // press() sends both the down and the up event, so each toggle below only holds if one of
        // the two acts and the other does nothing.
        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(MusicPlayer.isPlaying());
        // The headset key toggles: paused to playing here, then back to paused on the next press.
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(MusicPlayer.isPlaying());
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(MusicPlayer.isPlaying());
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(MusicPlayer.isPlaying());
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        // Next must move the position by exactly one, which would fail if both key events advanced
        // the queue.
        assertEquals(position + 1, MusicPlayer.getSongListPosition());
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(first, MusicPlayer.getSongName());
    }

    @Test
    public void lockScreenPlayerShowsWhenScreenGoesOffLocked() throws Exception {
        install();
        String song = playing();
        lock(true);
        // With the keyguard locked and music playing, screen-off must start LockScreen.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), started.getComponent().getClassName());
        LockScreen lockScreen = Robolectric.buildActivity(LockScreen.class, started).setup().get();
        idle(500);
        assertEquals(song, text(lockScreen.getWindow().getDecorView(), R.id.screenlockwidget_txt_title));

        // Once shown, further screen events open no second copy; unlocking closes it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(100);
        // A null here means the screen-on broadcast started no second LockScreen while one is
        // showing.
        assertNull(shadowOf(app).getNextStartedActivity());
        lock(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(100);
        assertTrue(lockScreen.isFinishing());
    }

    /** The lock screen needs both a locked keyguard and music playing. */
    @Test
    public void lockScreenNotShownUnlockedOrPaused() throws Exception {
        install();
        playing();
        // The keyguard is still unlocked here, so screen-off while playing starts nothing; the
        // second broadcast covers the opposite case, locked but paused.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
        MusicPlayer.pause();
        lock(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void audioFocusLossPausesAndDuckLowersVolume() throws Exception {
        install();
        playing();
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // A duckable loss lowers the player to 0.2 and keeps it playing.
        assertEquals(0.2f, shadowOf(RoarService.mPlayer).getLeftVolume(), 0);
        assertTrue(MusicPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Regaining focus puts the volume back to full.
        assertEquals(1f, shadowOf(RoarService.mPlayer).getRightVolume(), 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(MusicPlayer.isPlaying());
        // Playback is restarted directly so the permanent-loss case starts from playing.
        MusicPlayer.start();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(MusicPlayer.isPlaying());
    }

    @Test
    public void bannerServesNoAdAndGoesOncePro() throws Exception {
        install();
        ViewGroup banner = launch().findViewById(R.id.adContainerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // The container holds one child that has no children of its own: an ad view is placed but
        // no ad is filled in.
        assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());

        // Only the test marks the app as bought.
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                .putBoolean(app.getString(R.string.inapp_purchase_product), true).commit();
        banner = launch().findViewById(R.id.adContainerView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * A fresh device and a fresh app process, with no lock screen shown yet.
     */
    private static void install() throws IOException {
        Device.install();
        // Utils.LOCK_SCREEN_SHOW is static, so it is cleared here rather than carried over from a
        // test that showed the lock screen.
        Utils.LOCK_SCREEN_SHOW = false;
    }

    private NewMainActivity launch() throws InterruptedException {
        // The package manager's launch intent, so the activity starts with the same intent the
        // launcher would send.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, launch).setup().get();
        idle(500);
        Device.awaitSong(main);
        return main;
    }

    /** The app started from the launcher, its play button pressed and the notification up. */
    private String playing() throws InterruptedException {
        NewMainActivity main = launch();
        main.findViewById(R.id.btnSongPlay).performClick();
        // One second lets the play request reach the service, which starts playback and posts the
        // notification before the check.
        idle(1000);
        assertTrue(MusicPlayer.isPlaying());
        return MusicPlayer.getSongName();
    }

    /**
     * The user puts a widget on the home screen, which tells its provider (Robolectric enables only
     * the first provider of a run).
     */
    private View addWidget(Class<? extends AppWidgetProvider> provider, int layout) {
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        // The widget manager inflates the layout and binds it to the provider; the enabled
        // broadcast is then delivered to the provider by hand.
        int id = home.createWidget(provider, layout);
        home.getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // Later widget updates are applied to this view, so tests read its text again after each
        // tap.
        return home.getViewFor(id);
    }

    private Notification notification() {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is required, so a duplicate or a leftover one fails here before
        // any action is looked up.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private PendingIntent action(int title) {
        for (Notification.Action action : notification().actions) {
            // contentEquals compares the label string with the action's CharSequence title without
            // converting the title.
            if (app.getString(title).contentEquals(action.title)) {
                return action.actionIntent;
            }
        }
        throw new AssertionError("No action " + app.getString(title));
    }

    /** A headset key pressed and let go: the system hands both to the app's media-button receiver. */
    private void press(int keyCode) {
        // The down and up events go out as two broadcasts restricted to the app's package, with
        // the looper run between them.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
            idle(100);
        }
    }

    private void lock(boolean locked) {
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        // Both keyguard states are set together so they agree whichever of the two queries the app
        // makes.
        shadowOf(keyguard).setKeyguardLocked(locked);
        shadowOf(keyguard).setInRestrictedInputMode(locked);
    }

    private String likedTitles() {
        StringBuilder titles = new StringBuilder();
        // A new helper on each call, so the liked list is read fresh from the database every time.
        for (SongsDetailsModel song : new DatabaseHelper(app).getALlLikedSongs()) {
            titles.append(song.getTitle());
        }
        return titles.toString();
    }

    private static void tap(View widget, int id) {
        // performClick returns true only when the view has a click handler, here the widget's
        // pending intent, so a button with none fails at once.
        assertTrue(widget.findViewById(id).performClick());
        idle(100);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int drawable(View parent, int id) {
        // The resource id the drawable was created from, which lets icons be compared by resource
        // rather than by bitmap.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
