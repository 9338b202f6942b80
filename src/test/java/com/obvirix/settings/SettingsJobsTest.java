/*
 * Robolectric tests of the settings screen: the sleep timer's countdown and stop, the pro version
 * purchase, and the privacy policy link. Each test starts the app with a song playing through
 * Playing.start and opens the settings screen from drawer entry 9. Later screens are driven by
 * hand: each helper builds the activity that the previous screen started, and for the sleep timer
 * it hands that screen's result back to the settings screen and restarts it. Time passes only
 * through Playing.idle, which advances the main looper's clock, so a countdown of a minute runs at
 * once. oneMinute takes the screen that sleepTimer returns, and applied takes the screen that
 * oneMinute returns.
 */
package com.obvirix.settings;

import static com.obvirix.settings.Playing.drawer;
import static com.obvirix.settings.Playing.idle;
import static com.obvirix.settings.Playing.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvirix.common.Utils;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.ui.activity.NewMainActivity;
import com.obvirix.ui.activity.ProVersionActivity;
import com.obvirix.ui.activity.SettingActivity;
import com.obvirix.ui.activity.SleepTimeActivity;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The settings screen, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Adapter position of the settings entry in the drawer's list. Playing.drawer scrolls to it
     * and taps it, so a change in the drawer's order means changing this value.
     */
    private static final int SETTINGS = 9;

    /**
     * A one-minute timer is applied. After 1 s the countdown reads 00:00:5x and after 31 s it
     * reads 00:00:2x. At 58 s the music still plays; by 60 s it has paused and the countdown is
     * hidden. A second timer is then cancelled, and the music outlives its minute.
     */
    @Test
    public void sleepTimerCountsDownPausesAtZeroAndCancels() throws Exception {
        NewMainActivity main = Playing.start();
        main.findViewById(R.id.aiRepeat).performClick();   // repeat all: the short songs play on
        ActivityController<SettingActivity> settings = settings(main);
        TextView countdown = settings.get().findViewById(R.id.tvSleepTime);
        // No timer is set yet, so the countdown starts hidden.
        assertEquals(View.GONE, countdown.getVisibility());

        // oneMinute picks the time on the sleep screen that sleepTimer opened, then applied
        // confirms it on that same screen.
        applied(oneMinute(sleepTimer(settings)), settings);
        idle(1000);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // The last digit is left open because the exact second depends on where the first tick
        // falls within the 1000 ms idle.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:00:5\\d"));
        idle(30_000);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:00:2\\d"));
        // 1 + 30 + 27 = 58 s since Apply, just short of the minute, so music still plays; the next
        // 2 s take it past 60 s.
        idle(27_000);
        assertTrue(MusicPlayer.isPlaying());
        idle(2_000);
        assertFalse(MusicPlayer.isPlaying());
        assertEquals(View.GONE, countdown.getVisibility());

        // Play again with a new timer, then cancel it: the music plays on past its time.
        MusicPlayer.start();
        applied(oneMinute(sleepTimer(settings)), settings);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // A fresh sleep screen from the same row. Close then Apply on it cancels the running timer
        // instead of setting a new one.
        SleepTimeActivity sleep = sleepTimer(settings);
        sleep.findViewById(R.id.btnClose).performClick();
        sleep.findViewById(R.id.btnApply).performClick();
        idle(100);
        assertTrue(sleep.isFinishing());
        // sleepTimer paused and stopped the settings screen, and applied is not used for this
        // close, so the screen is restarted and resumed here.
        settings.restart().resume();
        idle(100);
        assertEquals(View.GONE, countdown.getVisibility());
        // 61 s covers the whole minute the cancelled timer had, with a second to spare.
        idle(61_000);
        assertTrue(MusicPlayer.isPlaying());
    }

    /** The settings screen hears the timer once while shown, not while away, and nothing after it closes. */
    @Test
    public void settingsListenToTheTimerOnlyWhileShown() throws Exception {
        NewMainActivity main = Playing.start();
        ActivityController<SettingActivity> settings = settings(main);
        TextView countdown = settings.get().findViewById(R.id.tvSleepTime);
        applied(oneMinute(sleepTimer(settings)), settings);
        // Two pauses with a resume between them. The music pause that follows happens while the
        // screen is away from the foreground.
        settings.pause().resume().pause();
        main.findViewById(R.id.btnSongPlay).performClick();
        idle(100);
        settings.resume();
        idle(100);
        // Back in front after the music paused, the screen shows no countdown.
        assertEquals(View.GONE, countdown.getVisibility());
        Intent update = new Intent("com.obvirix.main.ACTION_TIMER_UPDATE");
        // Exactly one receiver for the timer update action after two resumes. A registration on
        // each resume that never dropped the old one would give 2 or more here.
        assertEquals(1, shadowOf(settings.get().getApplication()).getReceiversForIntent(update).size());
        // Playback starts again and the timer is cancelled, so nothing is left running when the
        // screen is destroyed.
        main.findViewById(R.id.btnSongPlay).performClick();
        SleepTimeActivity sleep = sleepTimer(settings);
        sleep.findViewById(R.id.btnClose).performClick();
        sleep.findViewById(R.id.btnApply).performClick();
        idle(100);
        settings.destroy();
        // Once destroyed, the settings screen leaves no receiver for the update action.
        assertEquals(0, shadowOf(main.getApplication()).getReceiversForIntent(update).size());
    }

    /** While paused the settings screen shows no countdown; played again, it counts on to the stop. */
    @Test
    public void sleepTimerCountdownFollowsPauseAndPlay() throws Exception {
        NewMainActivity main = Playing.start();
        main.findViewById(R.id.aiRepeat).performClick();
        ActivityController<SettingActivity> settings = settings(main);
        TextView countdown = settings.get().findViewById(R.id.tvSleepTime);
        applied(oneMinute(sleepTimer(settings)), settings);

        // The music is paused 20 s into the minute.
        idle(20_000);
        main.findViewById(R.id.btnSongPlay).performClick();
        idle(100);
        assertFalse(MusicPlayer.isPlaying());
        assertEquals(View.GONE, countdown.getVisibility());
        idle(10_000);
        main.findViewById(R.id.btnSongPlay).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // Expecting 2x shows the timer kept running through the 10 s pause: 20 + 0.1 + 10 + 1 =
        // 31.1 s gone, about 29 s left. The stop 29.1 s later, at 60.2 s from Apply, agrees.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:00:2\\d"));
        idle(27_000);
        assertTrue(MusicPlayer.isPlaying());
        idle(2_000);
        assertFalse(MusicPlayer.isPlaying());
    }

    /**
     * With no paid answer from the store, the buy button opens nothing and the stored purchase
     * flag stays false. Once the flag is set, the button is drawn as off.
     */
    @Test
    public void proVersionStartsThePurchaseAndTheStoreAnswersUnpaid() throws Exception {
        SettingActivity settings = settingsScreen();
        settings.findViewById(R.id.proVersionLayout).performClick();
        ProVersionActivity pro = opened(settings, ProVersionActivity.class);
        View buy = pro.findViewById(R.id.btnProVerison);
        assertTrue(buy.isClickable());

        buy.performClick();
        idle(1000);
        // No activity is started after the tap, and the flag stored under the product-name key is
        // still false.
        assertNull(shadowOf(pro).getNextStartedActivity());
        assertFalse(Utils.getBooleanFromPref(pro, pro.getString(R.string.inapp_purchase_product), false));

        // Once bought (the store set to paid by the test), the button shows it is off.
        Utils.setBooleanToPref(pro, pro.getString(R.string.inapp_purchase_product), true);
        settings.findViewById(R.id.proVersionLayout).performClick();
        View bought = opened(settings, ProVersionActivity.class).findViewById(R.id.btnProVerison);
        // The bought state uses the secondary colour with its alpha cut to 0x80. The mask keeps
        // the RGB bits and halves the top byte, so 0xFF123456 becomes 0x80123456.
        assertEquals(Utils.SECONDARY_COLOR & 0x80FFFFFF, ((GradientDrawable) bought.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void privacyPolicyOpensItsPageInTheBrowser() throws Exception {
        SettingActivity settings = settingsScreen();
        settings.findViewById(R.id.privacyLayout).performClick();
        // Only the action, the scheme and the last path segment's prefix are checked; the host is
        // not compared.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        Uri url = page.getData();
        assertEquals("https", url.getScheme());
        assertTrue(url.getLastPathSegment(), url.getLastPathSegment().startsWith("privacy-policy"));
    }

    /**
     * The whole path from a fresh, playing app to a shown settings screen, for tests that need no
     * lifecycle control.
     */
    private static SettingActivity settingsScreen() throws Exception {
        NewMainActivity main = Playing.start();
        drawer(main, SETTINGS);
        return opened(main, SettingActivity.class);
    }

    /**
     * Returns the controller, not the activity, so tests can pause, stop, restart and resume the
     * settings screen around the sleep timer screen.
     */
    private static ActivityController<SettingActivity> settings(NewMainActivity main) {
        drawer(main, SETTINGS);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Picks one minute on the custom time sheet. */
    private static SleepTimeActivity oneMinute(SleepTimeActivity sleep) {
        sleep.findViewById(R.id.btnCustom).performClick();
        idle(300);
        // The custom button shows a bottom sheet fragment tagged ActionBottomDialog. Its view is
        // read only after the 300 ms idle, once the fragment transaction has run.
        View sheet = ((DialogFragment) sleep.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog")).requireView();
        ((NumberPicker) sheet.findViewById(R.id.mint)).setValue(1);
        sheet.findViewById(R.id.imgRightTime).performClick();
        idle(300);
        // The label proves the pick was taken before Apply is tapped.
        assertEquals("00:01 Minute", ((TextView) sleep.findViewById(R.id.tvSelectedTime)).getText().toString());
        return sleep;
    }

    /** Taps the sleep timer row; the sleep timer screen comes over the settings screen. */
    private static SleepTimeActivity sleepTimer(ActivityController<SettingActivity> settings) {
        settings.get().findViewById(R.id.sleepLayout).performClick();
        // The row starts the sleep screen for a result. The settings screen is paused and stopped,
        // as when it is covered, before the sleep screen is built from that intent.
        ShadowActivity.IntentForResult started = shadowOf(settings.get()).getNextStartedActivityForResult();
        settings.pause().stop();
        SleepTimeActivity sleep = Robolectric.buildActivity(SleepTimeActivity.class, started.intent).setup().get();
        idle(300);
        return sleep;
    }

    /** Taps Apply; when the sleep timer screen has closed, the settings screen is back. */
    private static void applied(SleepTimeActivity sleep, ActivityController<SettingActivity> settings) {
        sleep.findViewById(R.id.btnApply).performClick();
        idle(1000);
        assertTrue(sleep.isFinishing());
        ShadowActivity shadow = shadowOf(sleep);
        // The sleep screen's result code and data are delivered to the settings screen by hand,
        // with the sleep screen's own start intent. The settings screen is then restarted and
        // resumed as on return.
        shadowOf(settings.get()).receiveResult(sleep.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        settings.restart().resume();
        idle(100);
    }
}
