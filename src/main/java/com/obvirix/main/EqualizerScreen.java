/*
 * Drives an Android screen with a five-band equalizer plus bass, virtualizer and reverb controls,
 * passing every change to static members of RoarService and keeping the settings in the app's
 * private SharedPreferences. onCreate runs initialize, which binds the layout, wires the five seek
 * bars, restores the on/off state, builds both spinners and then restores saved values; only then
 * does listeners hook up the two rotary controllers and the back button. Band positions are held
 * as seek-bar progress from 0 to (upper minus lower band bound) and reach the service as progress
 * plus the lower bound. The static seekBarPos array, the points array and the presetPosition and
 * boolFromUser fields are the shared state that lets the preset spinner and the seek bars' touch
 * handling agree on when Custom values are saved or reloaded.
 */
package com.obvirix.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.obvirix.adapter.CustomSpinnerAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.Equalizer.AnalogController;
import com.obvirix.common.Utils;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

import java.util.ArrayList;

/**
 * Screen activity whose setup order matters: spinners must have adapters and listeners before
 * saved selections are restored, and the toggle listener is attached last.
 */
public class EqualizerScreen extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    private final Context context = EqualizerScreen.this;
    /**
     * Per-band levels last sent to the equalizer, indexed by band 0 to 4; static, so the values
     * outlive this activity instance and are shared with any other instance.
     */
    public static int[] seekBarPos = new int[5];
    private AnalogController virtualizerController, bassController;
    private Visualizer mVisualizer;
    private AppCompatImageView imgBack, blackBackground;
    private RelativeLayout bassLayout;
    /**
     * Raw seek-bar progress values read from preferences by getEqualizerFromPref, kept as floats
     * and cast back to int when the Custom preset is restored.
     */
    private float[] points;
    /**
     * The five layout seek bars, in band order; filled by initialize and used by every method that
     * reads or sets band progress.
     */
    private final VerticalSeekBar[] seekBarFinal = new VerticalSeekBar[5];
    private final ArrayList<String> equalizerPresetNames = new ArrayList<>();
    private AppCompatSpinner presetSpinner, reverbSpinner;
    private final ArrayList<String> reverbNames = new ArrayList<>();
    /**
     * Starts at -1, becomes 0 when a seek bar is pressed and takes the spinner position on every
     * preset selection; ACTION_UP saves the bars only while it is still 0.
     */
    private int presetPosition = -1;
    /**
     * Set on a seek-bar press so the preset listener can tell that the switch to Custom came from
     * dragging and must not reload stored values over the bar being moved.
     */
    private boolean boolFromUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initialize calls findViewById, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer_screen);

        // A failure inside initialize is logged and the activity stays open with whatever was
        // bound up to that point.
        try {
            initialize();
        } catch (Exception ex) {
            AppLog.e(TAG, " init : " + ex.getMessage());
        }
        // Runs after initialize because it needs bassController, virtualizerController and
        // imgBack, which initialize looks up.
        listeners();
    }

    /**
     * Three-state on/off switch for all effects; its status is restored from preferences in
     * initialize and its changes are handled by the listener set in viewSetEnabled.
     */
    TriStateToggleButton tbEqualizerONOFF;

    /**
     * Binds views, applies theme colors, configures the five band seek bars from the equalizer's
     * level range, restores the on/off state, and finally builds the spinners and reloads saved
     * values. The call order at the end matters: spinner() gives both spinners adapters and
     * listeners, getEqualizerFromPref then selects the saved reverb, getPresetPosition selects the
     * saved preset, and viewSetEnabled attaches the toggle listener only after the setToggleStatus
     * calls above.
     */
    private void initialize() {
        AppCompatTextView equalizerScreenTvTitle = findViewById(R.id.equalizerScreenTvTitle);
        AppCompatTextView tvBass = findViewById(R.id.tvBass);
        AppCompatTextView tvVirtualizer = findViewById(R.id.tvVirtualizer);
        reverbSpinner = findViewById(R.id.equalizer_reverb_spinner);

        bassLayout = findViewById(R.id.bassLayout);

        imgBack = findViewById(R.id.equalizerScreenImgBack);
        blackBackground = findViewById(R.id.blackBackground);

        tbEqualizerONOFF = findViewById(R.id.tbEqualizerONOFF);

        bassController = findViewById(R.id.controllerBass);
        virtualizerController = findViewById(R.id.controller3D);
        RelativeLayout equalizer_action_container = findViewById(R.id.equalizer_action_container);
        presetSpinner = findViewById(R.id.equalizer_preset_spinner);
        RelativeLayout equalizerScreenMainLayout = findViewById(R.id.equalizerScreenMainLayout);
        equalizerScreenMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        blackBackground.setVisibility(View.VISIBLE);
        tbEqualizerONOFF.setOffColor(getColor(R.color.colorSwitchGrey));
        tbEqualizerONOFF.setOnColor(getColor(R.color.colorSwitchGrey));
        tbEqualizerONOFF.setSpotColor(Utils.ICON_COLOR);

        tvBass.setText(getString(R.string.strBass));
        tvVirtualizer.setText(getString(R.string.strVirtualizer));
        equalizerScreenTvTitle.setTextColor(Utils.TEXT_COLOR);
        tvBass.setTextColor(Utils.TEXT_COLOR);
        tvVirtualizer.setTextColor(Utils.TEXT_COLOR);

        imgBack.setColorFilter(Utils.ICON_COLOR);
        equalizer_action_container.setBackgroundColor(Utils.PRIMARY_COLOR);
        // The circlePaint2 and linePaint colors are changed after the controllers are inflated, so
        // invalidate is needed for them to redraw with the new colors.
        bassController.circlePaint2.setColor(Utils.SECONDARY_COLOR);
        bassController.linePaint.setColor(Utils.ICON_COLOR);
        bassController.invalidate();
        virtualizerController.circlePaint2.setColor(Utils.SECONDARY_COLOR);
        virtualizerController.linePaint.setColor(Utils.ICON_COLOR);
        virtualizerController.invalidate();

        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);

        // A fully transparent color, so the spinners draw no background of their own.
        presetSpinner.setBackgroundColor(Color.parseColor("#00000000"));
        reverbSpinner.setBackgroundColor(Color.parseColor("#00000000"));

        // Allocated here because getEqualizerFromPref, called at the end of this method, writes
        // into it.
        points = new float[5];
        // Lower and upper band bounds from the service (index 0 and 1); their difference is each
        // bar's maximum. For example, were they -1500 and 1500, each bar would run 0 to 3000 with
        // 1500 in the middle.
        short lowerEqualBand = RoarService.getEqualizerBandRange(0);
        short upperEqualBand = RoarService.getEqualizerBandRange(1);
        // Each pass configures one band; the index doubles as the band number passed to the
        // equalizer and as the view id given to its bar.
        for (short index = 0; index < 5; index++) {
            TextView centerFreqTextView = new TextView(context);
            centerFreqTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            centerFreqTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            centerFreqTextView.setTextColor(Color.parseColor("#FFFFFF"));
            try {
                // Android's Equalizer reports center frequencies in milliHertz, so the integer
                // division by 1000 gives whole Hertz; for example 60000 becomes 60. If the
                // equalizer is missing the call throws, the error is logged and the label stays
                // empty.
                centerFreqTextView.setText(RoarService.getEqualizer().getCenterFreq(index) / 1000 + getString(R.string.strLblHz));
            } catch (Exception ex) {
                AppLog.e(TAG, " Er :  " + ex);
            }

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);

            VerticalSeekBar bar = new VerticalSeekBar(context);
            TextView field = new TextView(context);

            // Each index is mapped to its layout seek bar and label; the objects created just
            // above are replaced by these lookups for indexes 0 to 4.
            switch (index) {
                case 0:
                    bar = findViewById(R.id.seekBar1);
                    field = findViewById(R.id.textView1);
                    break;
                case 1:
                    bar = findViewById(R.id.seekBar2);
                    field = findViewById(R.id.textView2);
                    break;
                case 2:
                    bar = findViewById(R.id.seekBar3);
                    field = findViewById(R.id.textView3);
                    break;
                case 3:
                    bar = findViewById(R.id.seekBar4);
                    field = findViewById(R.id.textView4);
                    break;
                case 4:
                    bar = findViewById(R.id.seekBar5);
                    field = findViewById(R.id.textView5);
                    break;
            }


            seekBarFinal[index] = bar;
            VerticalSeekBar finalSeekBar = bar;
            // Replaces the layout id with the band index so the change listener can index
            // seekBarPos by getId(); after this, a lookup by R.id.seekBar1 to R.id.seekBar5 no
            // longer matches these bars.
            finalSeekBar.setId(index);
            finalSeekBar.setMax(upperEqualBand - lowerEqualBand);

            field.setText(centerFreqTextView.getText());
            field.setTextColor(Utils.TEXT_COLOR);
            field.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

            // A copy of the loop variable that the anonymous listener below can capture.
            short finalIndex = index;
            finalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Only user drags reach the equalizer here; progress set from code (presets,
                    // restore) arrives with fromUser false and those paths call setEquBand
                    // themselves. The band gets lowerEqualBand plus progress, so with a lower
                    // bound of -1500 a progress of 1800 gives 300, while seekBarPos receives the
                    // raw progress i.
                    if (b) {
                        RoarService.setEquBand(finalIndex, (short) (lowerEqualBand + i));
                        seekBarPos[seekBar.getId()] = i;

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            finalSeekBar.setOnTouchListener((view, motionEvent) -> {
                // Pressing a bar switches the preset spinner to Custom (position 0) and raises
                // boolFromUser, so the preset listener skips reloading stored values over the bar
                // being dragged.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    presetPosition = 0;
                    boolFromUser = true;
                    presetSpinner.setSelection(0, true);
                }
                // On release, the current bars are saved as the Custom values only if
                // presetPosition is still 0, that is, no other preset was chosen since the press;
                // the flag is then cleared.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (presetPosition == 0) {
                        setEqualizerToPref();
                        boolFromUser = false;
                    }
                }
                return false; // let the seek bar handle the event as well
            });
        }

        // On the very first visit the first-time flag is missing (default false), so it is set and
        // the equalizer is stored as on; from then on the saved on/off value decides.
        Boolean mIsEqualizerONOFFFirstTime = Utils.getBooleanFromPref(context, Utils.IS_EQUALIZER_ON_OFF_FIRST_TIME, false);
        AppLog.e(TAG, "user come to first time :: " + mIsEqualizerONOFFFirstTime);

        if (!mIsEqualizerONOFFFirstTime) {
            Utils.setBooleanToPref(context, Utils.IS_EQUALIZER_ON_OFF_FIRST_TIME, true);
            tbEqualizerONOFF.setToggleStatus(TriStateToggleButton.ToggleStatus.on);
            Utils.setBooleanToPref(context, Utils.IS_EQUALIZER_ON_OFF, true);

        }

        Boolean isEqualizerON = Utils.getBooleanFromPref(context, Utils.IS_EQUALIZER_ON_OFF, false);
        AppLog.e(TAG, "is equalizer is on off  :: " + isEqualizerON);

        // Effects on: switch shows the secondary color, the dark overlay is hidden, and both
        // rotary controllers get isEnable false, matching the on branch of the toggle listener.
        if (isEqualizerON) {
            tbEqualizerONOFF.setToggleStatus(TriStateToggleButton.ToggleStatus.on);

            tbEqualizerONOFF.setOffColor(Utils.SECONDARY_COLOR);
            tbEqualizerONOFF.setOnColor(Utils.SECONDARY_COLOR);
            tbEqualizerONOFF.setSpotColor(Utils.ICON_COLOR);
            blackBackground.setVisibility(View.GONE);
            bassController.isEnable = false;
            virtualizerController.isEnable = false;
        } else {
            tbEqualizerONOFF.setToggleStatus(TriStateToggleButton.ToggleStatus.off);

            if (tbEqualizerONOFF.getToggleStatus() == TriStateToggleButton.ToggleStatus.off) {
                AppLog.e(TAG, "tb equalizer " + TriStateToggleButton.ToggleStatus.on);
                for (VerticalSeekBar bar : seekBarFinal) {
                    bar.setEnabled(false);
                }
                presetSpinner.setEnabled(false);
                reverbSpinner.setEnabled(false);
                bassLayout.setEnabled(false);
                bassController.isEnable = true;
                virtualizerController.isEnable = true;
                bassController.setNestedScrollingEnabled(false);
            } else {
                AppLog.e(TAG, "tb equalizer --- " + tbEqualizerONOFF.getToggleStatus());
            }
            tbEqualizerONOFF.setOffColor(getColor(R.color.colorSwitchGrey));
            tbEqualizerONOFF.setOnColor(getColor(R.color.colorSwitchGrey));
            tbEqualizerONOFF.setSpotColor(Utils.ICON_COLOR);

            blackBackground.setVisibility(View.VISIBLE);
        }
        // Must run before the two restore calls below, since they select items in spinners that
        // need adapters and listeners.
        spinner();

        // Loads the saved band progress, bass and virtualizer values and selects the saved reverb,
        // which through the reverb listener also reapplies that reverb to the service.
        getEqualizerFromPref();
        // Selecting the saved preset runs the preset listener, which either applies a built-in
        // preset or restores the Custom bars.
        getPresetPosition();
        viewSetEnabled();
    }

    /**
     * Registers the switch listener that turns all four audio effects on or off together, updates
     * controls and colors to match, and saves the new state under IS_EQUALIZER_ON_OFF.
     */
    private void viewSetEnabled() {
        tbEqualizerONOFF.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus status, boolean booleanToggleStatus, int toggleIntValue) {
                // True when the switch moves to on: effects are enabled first, then controls are
                // unlocked and the MULTIPLY tint added while off is cleared from each bar.
                if (booleanToggleStatus) {
                    enableAudioEffects(true);

                    tbEqualizerONOFF.setOffColor(Utils.SECONDARY_COLOR);
                    tbEqualizerONOFF.setOnColor(Utils.SECONDARY_COLOR);
                    tbEqualizerONOFF.setSpotColor(Utils.ICON_COLOR);

                    blackBackground.setVisibility(View.INVISIBLE);
                    presetSpinner.setEnabled(true);
                    reverbSpinner.setEnabled(true);
                    bassLayout.setEnabled(false);
                    virtualizerController.setEnabled(false);
                    bassController.isEnable = false;
                    virtualizerController.isEnable = false;

                    for (VerticalSeekBar bar : seekBarFinal) {
                        bar.setEnabled(true);
                        bar.getProgressDrawable().clearColorFilter();
                    }

                    Utils.setBooleanToPref(context, Utils.IS_EQUALIZER_ON_OFF, true);
                } else {
                    tbEqualizerONOFF.setOffColor(getColor(R.color.colorSwitchGrey));
                    tbEqualizerONOFF.setOnColor(getColor(R.color.colorSwitchGrey));
                    tbEqualizerONOFF.setSpotColor(Utils.ICON_COLOR);
                    blackBackground.setVisibility(View.VISIBLE);
                    for (VerticalSeekBar bar : seekBarFinal) {
                        bar.setEnabled(false);
                        bar.setFocusableInTouchMode(false);
                        bar.getProgressDrawable().setColorFilter(Utils.SECONDARY_COLOR, PorterDuff.Mode.MULTIPLY);
                    }
                    enableAudioEffects(false);
                    presetSpinner.setEnabled(false);
                    reverbSpinner.setEnabled(false);
                    bassLayout.setEnabled(true);
                    virtualizerController.setEnabled(true);
                    bassController.isEnable = true;
                    virtualizerController.isEnable = true;
                    Utils.setBooleanToPref(context, Utils.IS_EQUALIZER_ON_OFF, false);
                }
            }

            // Applies one flag to the equalizer, bass boost, preset reverb and virtualizer held by
            // the service; each is checked for null on its own, so a missing effect is logged and
            // skipped without stopping the others.
            private void enableAudioEffects(boolean flag) {
                Equalizer mEqualizer = RoarService.getEqualizer();
                if (mEqualizer != null) {
                    mEqualizer.setEnabled(flag);
                } else {
                    AppLog.e(TAG, "testing: equalizer is null");
                }

                if (RoarService.bassBoost != null) {
                    RoarService.bassBoost.setEnabled(flag);
                } else {
                    AppLog.e(TAG, "testing: bass boost is null");
                }

                if (RoarService.presetReverb != null) {
                    RoarService.presetReverb.setEnabled(flag);
                } else {
                    AppLog.e(TAG, "testing: preset reverb is null");
                }

                if (RoarService.virtualizer != null) {
                    RoarService.virtualizer.setEnabled(flag);
                } else {
                    AppLog.e(TAG, "testing: virtualize is null");
                }
            }
        });
    }

    /**
     * Fills and wires both spinners. The preset list has 11 entries: position 0 is Custom and
     * positions 1 to 10 match the cases of setSeekBarValues. The reverb list has 7 entries, and a
     * position is sent to the service unchanged as the reverb value.
     */
    private void spinner() {
        // Custom is put at index 0, which the touch handler and the preset listener both rely on.
        equalizerPresetNames.add(0, getString(R.string.strCustom));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerNormal));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerClassical));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerDance));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerFlat));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerNormal));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerHeavyMetal));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerHipHop));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerJazz));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerPop));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerRock));

        CustomSpinnerAdapter presetAdapter = new CustomSpinnerAdapter(context, R.layout.spinner_rows, equalizerPresetNames);
        presetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presetSpinner.setAdapter(presetAdapter);

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(context.getResources().getDimension(R.dimen.dp_24));
        shape.setColor(Utils.SECONDARY_COLOR);
        presetSpinner.setPopupBackgroundDrawable(shape);

        // Every selection records presetPosition and saves the spinner position; only the Custom
        // branch touches stored band values.
        presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                presetPosition = i;
                // Position 0 from a seek-bar press only clears boolFromUser; position 0 from
                // anywhere else reloads stored progress into points and seekBarPos, moves the
                // bars, and pushes the five seekBarPos values to the equalizer, since setProgress
                // from code does not trigger the band write in onProgressChanged.
                if (i == 0) {
                    if (boolFromUser) {
                        boolFromUser = false;
                        AppLog.e(TAG, "user come to first time in equalizer : iiiiii ");
                    } else {
                        getEqualizerFromPref();
                        seekBarFinal[0].setProgress((int) points[0]);
                        seekBarFinal[1].setProgress((int) points[1]);
                        seekBarFinal[2].setProgress((int) points[2]);
                        seekBarFinal[3].setProgress((int) points[3]);
                        seekBarFinal[4].setProgress((int) points[4]);
                        RoarService.setEquBand((short) 0, (short) seekBarPos[0]);
                        RoarService.setEquBand((short) 1, (short) seekBarPos[1]);
                        RoarService.setEquBand((short) 2, (short) seekBarPos[2]);
                        RoarService.setEquBand((short) 3, (short) seekBarPos[3]);
                        RoarService.setEquBand((short) 4, (short) seekBarPos[4]);
                        AppLog.e(TAG, "user come to first time in equalizer : ");
                    }
                } else {
                    AppLog.e(TAG, "set first time :: --------------");
                    // Positions 1 to 10 apply fixed built-in levels; they are not written to the
                    // band preferences, so the stored Custom values stay intact.
                    setSeekBarValues(i);
                }
                // Reads getSelectedItemPosition rather than i, so what is stored is whatever the
                // spinner reports as selected at this moment.
                storePresetPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        reverbNames.add(getString(R.string.strNone));
        reverbNames.add(getString(R.string.strSmallRoom));
        reverbNames.add(getString(R.string.strMediumRoom));
        reverbNames.add(getString(R.string.strLargeRoom));
        reverbNames.add(getString(R.string.strMediumHall));
        reverbNames.add(getString(R.string.strLargeHall));
        reverbNames.add(getString(R.string.strPlate));
        CustomSpinnerAdapter reverbAdapter = new CustomSpinnerAdapter(context, R.layout.spinner_rows, reverbNames);
        reverbSpinner.setAdapter(reverbAdapter);
        GradientDrawable shapeRev = new GradientDrawable();
        shapeRev.setCornerRadius(context.getResources().getDimension(R.dimen.dp_24));
        shapeRev.setColor(Utils.SECONDARY_COLOR);
        reverbSpinner.setPopupBackgroundDrawable(shape);
        reverbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every position sends its reverb value here. Every selection is stored, including the one
                // made while restoring from preferences.
                RoarService.setPresetValue((short) i);
                storeReverbPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /*
     * applies the band levels of the chosen preset to the seek bars and the equalizer
     * param : @preset
     *
     * */
    private void setSeekBarValues(int preset) {
        try {
            // The lower bound of the equalizer's band range; a null equalizer throws here, which
            // is caught below and leaves the bars unchanged.
            short min = RoarService.getEqualizer().getBandLevelRange()[0];
            switch (preset) {
                case 1:
                    seekBarFinal[0].setProgress(1500 + 300);
                    int level = min + (1500 + 300);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500);
                    level = min + 1500;
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 2:
                    seekBarFinal[0].setProgress(1500 + 500);
                    level = min + (1500 + 500);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500 + -200);
                    level = min + (1500 + -200);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 400);
                    level = min + (1500 + 400);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + 400);
                    level = min + (1500 + 400);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 3:
                    seekBarFinal[0].setProgress(1500 + 600);
                    level = min + (1500 + 600);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500);
                    level = min + 1500;
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500 + 200);
                    level = min + (1500 + 200);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 400);
                    level = min + (1500 + 400);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + 100);
                    level = min + (1500 + 100);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 4:
                    seekBarFinal[0].setProgress(1500);
                    level = min + 1500;
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500);
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 5:
                    seekBarFinal[0].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500);
                    level = min + 1500;
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 200);
                    level = min + (1500 + 200);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + -100);
                    level = min + (1500 + -100);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 6:
                    seekBarFinal[0].setProgress(1500 + 400);
                    level = min + (1500 + 400);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500 + 100);
                    level = min + (1500 + 100);
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500 + 900);
                    level = min + (1500 + 900);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500);
                    level = min + 1500;
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 7:
                    seekBarFinal[0].setProgress(1500 + 500);
                    level = min + (1500 + 500);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500);
                    level = min + 1500;
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 100);
                    level = min + (1500 + 100);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 8:
                    seekBarFinal[0].setProgress(1500 + 400);
                    level = min + (1500 + 400);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500 + 200);
                    level = min + (1500 + 200);
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500 + -200);
                    level = min + (1500 + -200);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 200);
                    level = min + (1500 + 200);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + 500);
                    level = min + (1500 + 500);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 9:
                    seekBarFinal[0].setProgress(1500 + -100);
                    level = min + (1500 + -100);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500 + 200);
                    level = min + (1500 + 200);
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500 + 500);
                    level = min + (1500 + 500);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 100);
                    level = min + (1500 + 100);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + -200);
                    level = min + (1500 + -200);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                case 10:
                    seekBarFinal[0].setProgress(1500 + 500);
                    level = min + (1500 + 500);
                    seekBarPos[0] = level;
                    RoarService.setEquBand((short) 0, (short) level);
                    seekBarFinal[1].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[1] = level;
                    RoarService.setEquBand((short) 1, (short) level);
                    seekBarFinal[2].setProgress(1500 + -100);
                    level = min + (1500 + -100);
                    seekBarPos[2] = level;
                    RoarService.setEquBand((short) 2, (short) level);
                    seekBarFinal[3].setProgress(1500 + 300);
                    level = min + (1500 + 300);
                    seekBarPos[3] = level;
                    RoarService.setEquBand((short) 3, (short) level);
                    seekBarFinal[4].setProgress(1500 + 500);
                    level = min + (1500 + 500);
                    seekBarPos[4] = level;
                    RoarService.setEquBand((short) 4, (short) level);
                    break;
                // Any other position changes no bar but still reaches the setPreset call below.
                default:
                    break;
            }

            // The service receives the spinner position minus one, so positions 1 to 10 become 0
            // to 9. An exception from any call above skips this line and is only logged, leaving
            // any bands already set in place.
            RoarService.setPreset((short) (preset - 1));
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Wires the two rotary controllers and the back button; must run after initialize has looked
     * these views up.
     */
    private void listeners() {
        bassController.setOnProgressChangedListener(value -> {
            try {
                // The controller value is scaled by 52.63158 and truncated to short, e.g. 10
                // becomes 526; the result is kept in the service's static field before being
                // applied, then all settings are saved.
                RoarService.bassStrength = (short) (value * 52.63158f);
                RoarService.setBassStrength(RoarService.bassStrength);
                setEqualizerToPref();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        virtualizerController.setOnProgressChangedListener(value -> {
            try {
                // Same scaling as the bass control. Settings are saved before setStrength runs, so
                // the new controller value is stored even if the virtualizer call then throws and
                // is caught.
                RoarService.virtualizerPreset = (short) (value * 52.63158f);
                setEqualizerToPref();
                RoarService.virtualizer.setStrength(RoarService.virtualizerPreset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    /*
     * used to read the equalizer position from shared preference.
     * */

    public void getEqualizerFromPref() {

        // Every read and write in this class uses the same private preferences file, named by the
        // app_name string resource.
        SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int bandLevel1 = sharedPref.getInt(context.getString(R.string.bandLevel1), 1500);
        int bandLevel2 = sharedPref.getInt(context.getString(R.string.bandLevel2), 1500);
        int bandLevel3 = sharedPref.getInt(context.getString(R.string.bandLevel3), 1500);
        int bandLevel4 = sharedPref.getInt(context.getString(R.string.bandLevel4), 1500);
        int bandLevel5 = sharedPref.getInt(context.getString(R.string.bandLevel5), 1500);

        short lowerBandLevel = RoarService.getEqualizerBandRange(0);

        seekBarPos[0] = (short) (bandLevel1 + lowerBandLevel);
        seekBarPos[1] = (short) (bandLevel2 + lowerBandLevel);
        seekBarPos[2] = (short) (bandLevel3 + lowerBandLevel);
        seekBarPos[3] = (short) (bandLevel4 + lowerBandLevel);
        seekBarPos[4] = (short) (lowerBandLevel + bandLevel5);

        points[0] = (float) bandLevel1;
        points[1] = (float) bandLevel2;
        points[2] = (float) bandLevel3;
        points[3] = (float) bandLevel4;
        points[4] = (float) bandLevel5;

        // Setting the controllers' progress here restores their dials from the saved values.
        int value = sharedPref.getInt(getString(R.string.bassBoost), 1);
        bassController.setProgress(value);

        int valueVirtualizer = sharedPref.getInt(getString(R.string.virtualizer), 1);
        virtualizerController.setProgress(valueVirtualizer);
        int pos = sharedPref.getInt(getString(R.string.reverb), 0);
        reverbSpinner.setSelection(pos, true);
    }

    /**
     * Restores the preset spinner to the saved position (default 0, Custom); the preset listener
     * then applies it.
     */
    public void getPresetPosition() {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int pos = sharedPref.getInt(getString(R.string.preset), 0);
        presetSpinner.setSelection(pos, true);
    }

    /**
     * Saves the preset spinner's current position; apply writes in the background, so the value
     * may not yet be on disk when this returns.
     */
    public void storePresetPosition() {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        ed.putInt(getString(R.string.preset), presetSpinner.getSelectedItemPosition());
        ed.apply();
    }

    /**
     * Saves the reverb spinner's current position so getEqualizerFromPref can restore it.
     */
    public void storeReverbPosition() {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        ed.putInt(getString(R.string.reverb), reverbSpinner.getSelectedItemPosition());
        ed.apply();
    }

    /*
     * used to store the equalizer position in shared preference.
     * */
    public void setEqualizerToPref() {
        try {
            SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sharedPref.edit();
            ed.putInt(getString(R.string.bandLevel1), seekBarFinal[0].getProgress());
            ed.putInt(getString(R.string.bandLevel2), seekBarFinal[1].getProgress());
            ed.putInt(getString(R.string.bandLevel3), seekBarFinal[2].getProgress());
            ed.putInt(getString(R.string.bandLevel4), seekBarFinal[3].getProgress());
            ed.putInt(getString(R.string.bandLevel5), seekBarFinal[4].getProgress());
            ed.putInt(getString(R.string.bassBoost), bassController.getProgress());
            ed.putInt(getString(R.string.virtualizer), virtualizerController.getProgress());
            ed.apply();
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the visualizer if one is held and clears the reference so it is not released
        // twice, before the default back handling runs.
        if (mVisualizer != null) {
            mVisualizer.release();
            mVisualizer = null;
        }
        super.onBackPressed();
    }

}
