/*
 * Robolectric tests that open the equalizer screen from the main activity and drive its knobs,
 * band bars, spinners and switches with made-up touches and selections. Each test then checks the
 * effect objects held in RoarService's static fields, the player's channel volumes, the music
 * stream volume and the kept preferences. Because those fields are static and the service replaces
 * the effects when it rebuilds them, every check reads whichever objects the service holds at that
 * moment. The helpers start, opened, idle and effectsBuilt come from Playing; turn, drag and touch
 * build the touches, select picks a spinner entry by its text, and bars gathers the band bars.
 */
package com.obvirix.settings;

import static com.obvirix.settings.Playing.effectsBuilt;
import static com.obvirix.settings.Playing.idle;
import static com.obvirix.settings.Playing.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.obvirix.common.CustomVerticalSeekbar;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.ui.activity.NewEqualizerScreenUI;
import com.obvirix.ui.activity.NewMainActivity;
import com.sdsmdg.harjot.crollerTest.Croller;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The equalizer screen (NewEqualizerScreenUI) drives the effects on the player's session,
 * and RoarService applies the kept settings again when it rebuilds them.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {

    @Test
    public void screenSetsTheEffectsAndTheServiceAppliesThemAgain() throws Exception {
        NewMainActivity main = Playing.start();
        AudioManager audio = main.getSystemService(AudioManager.class);
        // Reporting wired headphones as an output device lets the balance knobs act later in this
        // test; balanceNeedsHeadphones leaves this out and gets the refusal instead.
        shadowOf(audio).setOutputDevices(List.of(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()));
        main.findViewById(R.id.imgEqualizer).performClick();
        NewEqualizerScreenUI screen = opened(main, NewEqualizerScreenUI.class);

        // Off: the knobs are locked.
        turn(screen, R.id.bassControl, 0.5f, 0f);
        // The turn just before is ignored because the equalizer switch is still off, so the bass
        // knob stays at 0.
        assertEquals(0, ((Croller) screen.findViewById(R.id.bassControl)).getProgress());
        screen.findViewById(R.id.tbEqualizerONOFF).performClick();
        assertTrue(RoarService.mEqualizer.getEnabled() && RoarService.bassBoost.getEnabled()
                && RoarService.presetReverb.getEnabled() && RoarService.virtualizer.getEnabled());

        select(screen, R.id.equalizer_preset_spinner, "Lounge");
        // The Lounge preset sets band 0 to 300 and band 2 to 200 on the live equalizer.
        assertEquals(300, RoarService.mEqualizer.getBandLevel((short) 0));
        assertEquals(200, RoarService.mEqualizer.getBandLevel((short) 2));
        List<CustomVerticalSeekbar> bars = bars(screen.getWindow().getDecorView(), new ArrayList<>());
        // A bar's progress is the band level plus 1500, so progress 0 stands for -1500 and level
        // 300 reads as 1800.
        assertEquals(1500 + 300, bars.get(7).getProgress());   // the last bar of band 0
        drag(bars.get(8), 0f);   // the ninth bar, to the top: band 1 at +15 dB
        // Dragging to the top puts the bar at its maximum of 3000, which is 3000 - 1500 = 1500 as
        // the band level.
        assertEquals(1500, RoarService.mEqualizer.getBandLevel((short) 1));
        // Moving a bar by hand switches the preset spinner to Custom rather than leaving Lounge
        // shown.
        assertEquals("Custom", ((Spinner) screen.findViewById(R.id.equalizer_preset_spinner)).getSelectedItem());

        turn(screen, R.id.bassControl, 0.5f, 0f);          // top of the knob: half way
        assertEquals(500, RoarService.bassBoost.getRoundedStrength());
        turn(screen, R.id.virtualizerControl, 1f, 0.5f);   // right side: five sixths
        // Five sixths of the 1000 strength range is 833.3, which reads back as 833.
        assertEquals(833, RoarService.virtualizer.getRoundedStrength());
        select(screen, R.id.equalizer_reverb_spinner, screen.getString(R.string.strLargeHall));
        // The large hall reverb reports a 2900 decay; the plate test checks its own 3300.
        assertEquals(2900, RoarService.presetReverb.getDecayTime());

        screen.findViewById(R.id.tbSoundONOFF).performClick();
        // With the sound switch on, the top of the left knob gives 50, so the left channel drops
        // to 0.5 and the right stays at 1.
        turn(screen, R.id.leftBalanceSeekbar, 0.5f, 0f);
        assertEquals(0.5f, shadowOf(RoarService.mPlayer).getLeftVolume(), 0f);
        assertEquals(1f, shadowOf(RoarService.mPlayer).getRightVolume(), 0f);
        ((SeekBar) screen.findViewById(R.id.seekbarDiscreteVolumeMain)).setProgress(3);
        // The volume bar's progress goes one to one onto the music stream index: 3 gives 3.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Next song: the service builds new effects and applies the kept settings to them.
        Object before = RoarService.virtualizer;
        main.findViewById(R.id.imgForwardSong).performClick();
        idle(100);
        // effectsBuilt returns a different object from the old virtualizer, so the checks below
        // read new effects that had the kept settings applied again.
        assertNotSame(before, effectsBuilt(before));
        assertTrue(RoarService.mEqualizer.getEnabled());
        assertEquals(300, RoarService.mEqualizer.getBandLevel((short) 0));
        assertEquals(1500, RoarService.mEqualizer.getBandLevel((short) 1));
        assertEquals(833, RoarService.virtualizer.getRoundedStrength());
        assertEquals(2900, RoarService.presetReverb.getDecayTime());
        keepsBassAndBalance();
        // So do pause and play.
        main.findViewById(R.id.btnSongPlay).performClick();
        idle(100);
        before = RoarService.virtualizer;
        // Play after pause builds the effects once more, and bass and balance must survive that
        // too.
        main.findViewById(R.id.btnSongPlay).performClick();
        effectsBuilt(before);
        keepsBassAndBalance();

        // The screen opened again shows what was kept.
        screen.finish();
        main.findViewById(R.id.imgEqualizer).performClick();
        NewEqualizerScreenUI again = opened(main, NewEqualizerScreenUI.class);
        // The reopened screen reads the kept state: Custom preset, large hall, bass 500, left
        // balance 50 and band 1 at progress 3000.
        assertEquals("Custom", ((Spinner) again.findViewById(R.id.equalizer_preset_spinner)).getSelectedItem());
        assertEquals(screen.getString(R.string.strLargeHall), ((Spinner) again.findViewById(R.id.equalizer_reverb_spinner)).getSelectedItem());
        assertEquals(500, ((Croller) again.findViewById(R.id.bassControl)).getProgress());
        assertEquals(50, ((Croller) again.findViewById(R.id.leftBalanceSeekbar)).getProgress());
        assertEquals(1500 + 1500, bars(again.getWindow().getDecorView(), new ArrayList<>()).get(8).getProgress());
    }

    /** Opened after the volume keys were used while it was away, the screen leaves the system volume alone. */
    @Test
    public void openingTheScreenKeepsTheSystemVolume() throws Exception {
        NewMainActivity main = Playing.start();
        AudioManager audio = main.getSystemService(AudioManager.class);
        main.findViewById(R.id.imgEqualizer).performClick();
        // The screen is built by hand from the intent main sent, so it can be paused, stopped and
        // destroyed at chosen points.
        ActivityController<NewEqualizerScreenUI> first = Robolectric.buildActivity(NewEqualizerScreenUI.class, shadowOf(main).getNextStartedActivity()).setup();
        ((SeekBar) first.get().findViewById(R.id.seekbarDiscreteVolumeMain)).setProgress(5);
        first.pause().stop();
        // The volume changes while the screen is stopped, and the broadcast stands in for the
        // volume keys.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        idle(100);
        first.destroy();
        // After the destroy the volume is set to 2, so the reopened screen must write neither the
        // old 5 nor 9 back to the stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);

        main.findViewById(R.id.imgEqualizer).performClick();
        opened(main, NewEqualizerScreenUI.class);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** The plate reverb is set and kept with its own 3.3 s decay. */
    @Test
    public void plateReverbKeepsItsDecay() throws Exception {
        NewMainActivity main = Playing.start();
        main.findViewById(R.id.imgEqualizer).performClick();
        NewEqualizerScreenUI screen = opened(main, NewEqualizerScreenUI.class);
        screen.findViewById(R.id.tbEqualizerONOFF).performClick();

        select(screen, R.id.equalizer_reverb_spinner, screen.getString(R.string.strLargeHall));
        // Large hall comes first so that 3300 shows that switching presets replaces the earlier
        // decay.
        select(screen, R.id.equalizer_reverb_spinner, screen.getString(R.string.strPlate));
        assertEquals(3300, RoarService.presetReverb.getDecayTime());

        Object before = RoarService.virtualizer;
        main.findViewById(R.id.imgForwardSong).performClick();
        idle(100);
        effectsBuilt(before);
        assertEquals(3300, RoarService.presetReverb.getDecayTime());
    }

    /** Switching the equalizer on ends the 8D effect; switching it off stops every effect. */
    @Test
    public void equalizerSwitchEnds8DAndStopsTheEffects() throws Exception {
        NewMainActivity main = Playing.start();
        // Tapping the 8D icon sets Utils.eightDSong, which turning the equalizer on must clear.
        main.findViewById(R.id.eightDIcon).performClick();
        assertTrue(Utils.eightDSong);
        main.findViewById(R.id.imgEqualizer).performClick();
        NewEqualizerScreenUI screen = opened(main, NewEqualizerScreenUI.class);

        screen.findViewById(R.id.tbEqualizerONOFF).performClick();
        assertFalse(Utils.eightDSong);
        assertTrue(RoarService.mEqualizer.getEnabled());
        screen.findViewById(R.id.tbEqualizerONOFF).performClick();
        assertFalse(RoarService.mEqualizer.getEnabled() || RoarService.bassBoost.getEnabled()
                || RoarService.presetReverb.getEnabled() || RoarService.virtualizer.getEnabled());
        // The preference is read with a default of true, so false shows that switching off wrote
        // it.
        assertFalse(Utils.getBooleanFromPref(screen, Utils.IS_EQUALIZER_ON_OFF, true));
    }

    /** Without headphones the balance knobs turn the sound switch off and leave both sides alone. */
    @Test
    public void balanceNeedsHeadphones() throws Exception {
        NewMainActivity main = Playing.start();
        main.findViewById(R.id.imgEqualizer).performClick();
        NewEqualizerScreenUI screen = opened(main, NewEqualizerScreenUI.class);
        screen.findViewById(R.id.tbEqualizerONOFF).performClick();
        TriStateToggleButton sound = screen.findViewById(R.id.tbSoundONOFF);
        sound.performClick();

        turn(screen, R.id.rightBalanceSeekbar, 0.5f, 0f);
        assertEquals("Headphones are not connected, please connect.", ShadowToast.getTextOfLatestToast());
        assertEquals(TriStateToggleButton.ToggleStatus.off, sound.getToggleStatus());
        // Equal left and right volumes show that neither side changed, and the right-side
        // preference keeps its default of 100.
        assertEquals(shadowOf(RoarService.mPlayer).getLeftVolume(), shadowOf(RoarService.mPlayer).getRightVolume(), 0f);
        assertEquals(100, screen.getSharedPreferences(screen.getString(R.string.app_name), 0).getInt(screen.getString(R.string.rightSound), 100));
    }

    /** With 8D off, the bass boost and the balance set on the screen are in effect and kept. */
    private static void keepsBassAndBalance() {
        assertEquals(500, RoarService.bassBoost.getRoundedStrength());
        // Bass must be both in effect on the service and stored under bass_boost_strength.
        assertEquals(500, RoarService.context.getSharedPreferences(Utils.BASS_SETTING, 0).getInt("bass_boost_strength", 0));
        assertEquals(0.5f, shadowOf(RoarService.mPlayer).getLeftVolume(), 0f);
        assertEquals(1f, shadowOf(RoarService.mPlayer).getRightVolume(), 0f);
    }

    /** A finger down at (x, y), as fractions of the knob's size, and up again. */
    private static void turn(NewEqualizerScreenUI screen, int knob, float x, float y) {
        View view = screen.findViewById(knob);
        // The fractions are scaled by the view's size; a down and an up at the same point make a
        // tap, for example (0.5, 0) is the top centre.
        touch(view, MotionEvent.ACTION_DOWN, x * view.getWidth(), y * view.getHeight());
        touch(view, MotionEvent.ACTION_UP, x * view.getWidth(), y * view.getHeight());
        // Idling lets the work the touch posted run before the caller asserts.
        idle(100);
    }

    /** A finger on the bar's thumb, moved to height y (a fraction from the top), and up. */
    private static void drag(SeekBar bar, float y) {
        // The bars have their maximum at the top, so the thumb sits at height minus the filled
        // share. For example, height 300 and progress 1800 of 3000 give 300 - 180 = 120. The
        // multiplication comes before the integer division so the share is not cut to 0.
        int thumb = bar.getHeight() - bar.getHeight() * bar.getProgress() / bar.getMax();
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, thumb);
        // Moving to y times the height with y = 0 reaches the top, which is the bar's maximum.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y * bar.getHeight());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y * bar.getHeight());
        idle(100);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is 0; the event goes back to
        // its pool after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void select(NewEqualizerScreenUI screen, int spinner, String item) {
        Spinner view = screen.findViewById(spinner);
        for (int i = 0; i < view.getCount(); i++) {
            // The item text is compared with each adapter entry, so entries that are not equal
            // strings never match.
            if (item.equals(view.getItemAtPosition(i))) {
                view.setSelection(i);
                idle(100);
                return;
            }
        }
        // A missing entry fails the test with its name instead of selecting nothing.
        throw new AssertionError(item + " is not offered");
    }

    /** The band bars in layout order. */
    private static List<CustomVerticalSeekbar> bars(View view, List<CustomVerticalSeekbar> found) {
        // A depth-first walk that adds each bar before visiting later siblings keeps the layout
        // order, and the same list comes back to the caller.
        if (view instanceof CustomVerticalSeekbar) {
            found.add((CustomVerticalSeekbar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bars(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
