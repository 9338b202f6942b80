/*
 * Runs the equalizer screen, tying a 32-bar graphic equalizer, preset and reverb spinners, bass,
 * virtualizer and balance knobs and a volume bar to effects held statically in RoarService and to
 * the music stream volume. Setup runs only when initSounds finds a valid session; init then
 * attaches spinner adapters before restoring positions, builds the bars before equalizerEnable
 * switches them, and registers the volume receiver last. Saved equalizer and sound flags gate most
 * controls; headphones and mono audio also gate the balance knobs. Values persist in app_name
 * preferences, Utils preferences and AudioSettingsManager, and a receiver, Utils.progressValue and
 * volume keys keep the bar synced.
 */
package com.obvirix.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.obvirix.adapter.CustomSpinnerAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.AudioSettingsManager;
import com.obvirix.common.CustomVerticalSeekbar;
import com.obvirix.common.Equalizer.ReverbPreset;
import com.obvirix.common.Utils;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.main.databinding.NewEqualizerScreenUiBinding;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Holds no effect objects of its own: every equalizer, reverb, bass boost and virtualizer call
 * goes through the shared instances in RoarService, so changes made here persist on those
 * instances after the screen closes.
 */
public class NewEqualizerScreenUI extends BaseActivity {
    /**
     * Bound to the main looper and used only to post the headphone warning toasts from the balance
     * knob listeners.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps each bar index to a platform equalizer band. Eight adjacent bars share one band, so
     * bars 0–7 drive band 0, bars 8–15 band 1, and so on. Set in setEqualizerBand and read by
     * every method that moves bars or bands.
     */
    int[] mappedBands;
    private NewEqualizerScreenUiBinding binding;
    private AudioManager audioManager;
    private static final String TAG = "NewEqualizerScreenUI";
    private final ArrayList<String> equalizerPresetNames = new ArrayList<>();
    private final ArrayList<String> reverbNames = new ArrayList<>();

    /**
     * Holds the view id generated for each bar in setEqualizerBand, at the same index as
     * seekBarFinal.
     */
    private int[] seekBarIds; // To store dynamically generated IDs
    /**
     * Starts as 32 empty slots so the enable and disable loops can run over it safely.
     * setEqualizerBand replaces it with an array sized to bandFrequencies and fills only bars
     * whose mapped band exists on the device and whose view was found, leaving the others null.
     */
    private CustomVerticalSeekbar[] seekBarFinal = new CustomVerticalSeekbar[32];


    /**
     * Mirrors the equalizer toggle. It is loaded from preferences in equalizerEnable and updated
     * by the toggle listener, and updateVolume reads this field rather than the saved flag.
     */
    boolean isEqualizerOnOff = false;
    /**
     * Set only after registerReceiver succeeds, so onDestroy unregisters only a receiver that was
     * actually registered.
     */
    boolean isVolumeReceiverRegistered = false;
    /**
     * Mute-button state. previousVolume holds the stream step from before muting, with -1 meaning
     * no mute has been recorded yet.
     */
    private boolean isVolumeOff = false;
    private int previousVolume = -1;

    /**
     * Holds the same system AudioManager as audioManager. Only setVolumeToCurrent reads this one.
     */
    public AudioManager mAudioManager;
    /**
     * Returns true for every event, consuming the touch so the view it is attached to cannot be
     * moved. updateUIBasedOnSoundStatus swaps it in and out on the balance knobs.
     */
    View.OnTouchListener disableTouchListener = (v, event) -> true;
    // 32 Equalizer Bands
    int[] bandFrequencies;

    /**
     * Balance knob values in percent, 0–100, which updateVolume divides by 100 to get each player
     * channel's gain. The value 1 only lasts until geLeftValue and geRightValue load the saved
     * values, which default to 100.
     */
    private float leftProgress = 1f;  // Initialize with default values
    private float rightProgress = 1f; // Initialize with default values
    /**
     * Request code that links the accessibility-settings activity, started from the mono-audio
     * dialog, to onActivityResult.
     */
    private static final int REQUEST_ACCESSIBILITY_SETTINGS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewEqualizerScreenUiBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Both AudioManager fields are assigned before initSounds runs, because init reads the
        // stream volume through audioManager immediately.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        try {
            initSounds();
            AppLog.e(TAG, "INIT FROM TRY");
        } catch (Exception e) {
            AppLog.e(TAG, "INIT FROM CATCH");
            AppLog.e(TAG, "Error: " + e.getMessage());
            initSounds();
        }
    }


    private void initSounds() {
        try {
            // If there is no player or no valid session, init() never runs and no control on the
            // screen is wired. BassBoost is recreated on every open and replaces the shared
            // RoarService instance, which is released only after the new one is made, so the
            // session's effect stays in place. init() runs whether or not strength is supported;
            // that only changes the log.
            int sessionId = RoarService.mPlayer.getAudioSessionId();

            if (sessionId != AudioEffect.ERROR_BAD_VALUE && sessionId > 0) {
                BassBoost previousBassBoost = RoarService.bassBoost;
                RoarService.bassBoost = new BassBoost(0, sessionId);
                if (previousBassBoost != null) {
                    previousBassBoost.release();
                }
                if (RoarService.bassBoost.getStrengthSupported()) {
                    AppLog.d(TAG, "BassBoost supported. Proceeding with initialization.");
                    init();
                } else {
                    init();
                    AppLog.e(TAG, "BassBoost not supported on this device.");
                }
            } else {
                AppLog.e(TAG, "Invalid audio session ID.");
            }

        } catch (UnsupportedOperationException e) {
            AppLog.e(TAG, "Error initializing sounds: Effect library not loaded.");
        } catch (Exception e) {
            AppLog.e(TAG, "Error initializing sounds: " + e);
        }
    }


    /**
     * Wires every control in an order later steps depend on. It is reached only from initSounds,
     * after the shared BassBoost has been created for the player's session.
     */
    private void init() {
        binding.equalizerMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        binding.mainScrollView.setBackgroundColor(Utils.PRIMARY_COLOR);
        binding.equalizerPresetSpinner.setBackgroundColor(Color.parseColor("#00000000"));
        binding.equalizerReverbSpinner.setBackgroundColor(Color.parseColor("#00000000"));
        binding.equalizerScreenImgBack.setOnClickListener(v -> onBackPressed());

        // The bar works in raw stream steps, from 0 to the stream maximum (for example 0–15), not
        // in percent.
        binding.seekbarDiscreteVolumeMain.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        binding.seekbarDiscreteVolumeMain.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        // Adapters must be attached here, before getPresetPosition and getReverbPosition further
        // down select the saved positions.
        reverbSpinnerSetup();
        PresetSpinnerSetUP();
        bassControl();
        visualizerControl();
        leftSoundControl();
        rightSoundControl();
        setVolumeIcon();

        pageIndicator();

        iconColorChange(Utils.ICON_COLOR);
        textColor(Utils.TEXT_COLOR);

        // Saved spinner and knob values are restored before the bars are built. This lets
        // setEqualizerBand see whether the saved preset is the custom entry at position 1.
        getPresetPosition();
        getReverbPosition();
        getBaseValue();
        geVirtualizeValue();

        // Bars are built before equalizerEnable, which enables or disables them through
        // seekBarFinal. setEqualizerBand itself switches the platform equalizer on, and
        // equalizerEnable turns it off again when the saved flag is off.
        setEqualizerBand();

        equalizerEnable();
        SoundEnable();
        volumeProgressCallBack();
        // Runs after the knobs have been configured, so the sp_11 label size replaces the fixed
        // size set in configureCroller.
        setAllLabelSize();

        // Registered last, so the receiver starts moving the volume bar only once every control is
        // wired.
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(volumeReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(volumeReceiver, filter);
            }
            isVolumeReceiverRegistered = true;
        } catch (Exception e) {
            AppLog.e(TAG, "Failed to register volumeReceiver: " + e.getMessage());
        }
    }

    private void setAllLabelSize() {
        float textSize_11 = this.getResources().getDimension(R.dimen.sp_11);

        binding.leftBalanceSeekbar.setLabelSize(textSize_11);
        binding.bassControl.setLabelSize(textSize_11);
        binding.virtualizerControl.setLabelSize(textSize_11);
        binding.rightBalanceSeekbar.setLabelSize(textSize_11);
    }

    private void setVolumeIcon() {

        AppLog.e(TAG, "setVolumeIcon Called ....");

        // When the saved equalizer flag is off, nothing happens at all, and the mute button gets
        // no click listener.
        boolean isEqualizerON_OFF = Utils.getBooleanFromPref(RoarService.context, Utils.IS_EQUALIZER_ON_OFF, false);

        if (isEqualizerON_OFF) {
            // After 100 ms the bar and icon are refreshed from the live stream volume. The mute
            // icon appears only when the integer percentage is 0: 0 of 15 gives 0, while 1 of 15
            // gives 6 and shows the normal icon.
            final Handler delayHandler = new Handler();
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            delayHandler.removeCallbacks(this);
                            double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            binding.seekbarDiscreteVolumeMain.setProgress((int) currentVolume);
                            binding.imgVolumeOff.setColorFilter(Utils.ICON_COLOR);
                            int progress = (int) (currentVolume / maxVolume * 100);
                            if (progress == 0) {
                                binding.imgVolumeOff.setImageResource(R.drawable.ic_volume_mu);
                            } else {
                                binding.imgVolumeOff.setImageResource(R.drawable.ic_volume_on);
                            }
                        }
                    });
                }
            }, 100L);

            binding.imgVolumeOff.setOnClickListener(v -> audioSoundVolumeOff());
        }
    }

    private void volumeProgressCallBack() {
        // Casts the bar's progress drawable to LayerDrawable, so the layout must supply a layered
        // drawable with a background layer. Only that background layer is tinted here.
        LayerDrawable layerDrawable = (LayerDrawable) binding.seekbarDiscreteVolumeMain.getProgressDrawable();
        Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
        backgroundDrawable.setColorFilter(Utils.ICON_COLOR, PorterDuff.Mode.SRC_IN);
        // The observer applies values posted by this screen's listener and by volumeReceiver, and
        // it stops when the activity's lifecycle ends.
        Utils.progressValue.observe(this, progress -> {
            binding.seekbarDiscreteVolumeMain.setProgress(progress);
        });

        // The saved volume is set at once, replacing an older shared value, before the change
        // listener below is attached, so restoring it moves only the bar and the shared value, not
        // the stream volume.
        int savedVolume = Utils.getVolumeToPref(RoarService.context);
        binding.seekbarDiscreteVolumeMain.setProgress(savedVolume);
        Utils.progressValue.setValue(savedVolume);

        // The listener does not check fromUser. Every progress change, including setProgress calls
        // from the receiver, the observer or key handling, writes the stream volume and the saved
        // value.
        binding.seekbarDiscreteVolumeMain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                try {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    binding.imgVolumeOff.setColorFilter(Utils.ICON_COLOR);
                    Utils.setVolumeToPref(RoarService.context, progress);
                    Utils.progressValue.postValue(progress);

                    // The icon here tests the raw step, so only step 0 shows as muted;
                    // setVolumeIcon tests a rounded-down percentage instead.
                    if (progress == 0) {
                        binding.imgVolumeOff.setImageResource(R.drawable.ic_volume_mu);
                    } else {
                        binding.imgVolumeOff.setImageResource(R.drawable.ic_volume_on);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    private void enableSetting() {

        // The equalizer and virtualizer are switched on only when they are currently off. Reverb
        // and bass boost are enabled without checking their state.
        if (RoarService.mEqualizer != null && !RoarService.mEqualizer.getEnabled()) {
            RoarService.mEqualizer.setEnabled(true);
        } else {
            AppLog.e(TAG, "Error: Equalizer is null, uninitialized, or has no control");
        }

        if (RoarService.presetReverb != null) {
            RoarService.presetReverb.setEnabled(true);
        } else {
            AppLog.e(TAG, "Error: Preset Reverb is null or uninitialized");
        }

        if (RoarService.bassBoost != null) {
            RoarService.bassBoost.setEnabled(true);
        } else {
            AppLog.e(TAG, "Error: Bass boost is null or uninitialized");
        }

        if (RoarService.virtualizer != null && !RoarService.virtualizer.getEnabled()) {
            RoarService.virtualizer.setEnabled(true);
            AppLog.e(TAG, "virtualized is enabled ( enableSetting ) :: true ");
        } else {
            AppLog.e(TAG, "Error: Virtualized is null or uninitialized");
        }

        // Unlocks the spinners, the band scroll view and the sound toggle. The balance knobs are
        // unlocked later in enableBassTouchEvents, and only when the sound flag is saved as on.
        binding.equalizerReverbSpinner.setEnabled(true);
        binding.equalizerPresetSpinner.setEnabled(true);
        binding.seekBarScrollView.setScrollingEnabled(true);
        binding.tbSoundONOFF.setClickable(true);
        binding.tbSoundONOFF.setFocusable(true);

        // Null slots are bars that setEqualizerBand skipped or has not built yet.
        for (SeekBar seekBar : seekBarFinal) {
            if (seekBar != null) {
                seekBar.setEnabled(true);
            }
        }
        // Hides the overlay that disableSetting shows over the controls while the equalizer is
        // off.
        binding.blackBackground.setVisibility(View.GONE);

        enableBassTouchEvents(true);
    }


    private void disableSetting() {

        // Unlike enableSetting, this disables the equalizer, reverb, bass boost and virtualizer
        // without checking their current state, and it locks the same controls that enableSetting
        // unlocks.
        if (RoarService.mEqualizer != null) {
            RoarService.mEqualizer.setEnabled(false);
        } else {
            AppLog.e(TAG, "Error: Equalizer is null or uninitialized");
        }

        binding.equalizerReverbSpinner.setEnabled(false);
        binding.equalizerPresetSpinner.setEnabled(false);
        binding.seekBarScrollView.setScrollingEnabled(false);
        binding.tbSoundONOFF.setClickable(false);
        binding.tbSoundONOFF.setFocusable(false);

        for (SeekBar seekBar : seekBarFinal) {
            if (seekBar != null) {
                seekBar.setEnabled(false);
            }
        }
        binding.blackBackground.setVisibility(View.VISIBLE);

        if (RoarService.presetReverb != null) {
            RoarService.presetReverb.setEnabled(false);
        }

        if (RoarService.bassBoost != null) {
            RoarService.bassBoost.setEnabled(false);
        } else {
            AppLog.e(TAG, "Error: Bass boost is null");
        }

        if (RoarService.virtualizer != null) {
            RoarService.virtualizer.setEnabled(false);
        } else {
            AppLog.e(TAG, "Error: Virtualized is null");
        }
        // Also blocks the knobs, the volume bar and the mute button. Through setVolumeToCurrent,
        // it sets the player volume back to the stream-based level.
        enableBassTouchEvents(false);
    }


    private void equalizerEnable() {
        try {
            isEqualizerOnOff = Utils.getBooleanFromPref(RoarService.context, Utils.IS_EQUALIZER_ON_OFF, false);

            binding.tbEqualizerONOFF.setOnColor(Utils.SECONDARY_COLOR);
            AppLog.e(TAG, "EqualizerONOFF: " + isEqualizerOnOff);

            // On open, both the toggle's look and the effects follow the saved flag, so the screen
            // matches what was chosen last time.
            if (isEqualizerOnOff) {
                binding.tbEqualizerONOFF.setToggleStatus(TriStateToggleButton.ToggleStatus.on);
            } else {
                binding.tbEqualizerONOFF.setToggleStatus(TriStateToggleButton.ToggleStatus.off);
            }

            if (isEqualizerOnOff) {
                enableSetting();
                AppLog.e(RoarService.TAG1, "Equalizer is on");
            } else {
                disableSetting();
                AppLog.e(RoarService.TAG1, "Equalizer is off");
            }

            // Turning on while Utils.eightDSong is set clears that flag, tells MusicPlayer, and
            // resets the player to the stream-based volume, then enables the effects. Turning off
            // disables the effects first, and in the same case sets the player to full volume on
            // both channels before clearing the flag.
            binding.tbEqualizerONOFF.setOnToggleChanged((status, isOn, index1) -> {
                AppLog.e(TAG, "tbEqualizerONOFF Changes Event Called: " + isOn);
                isEqualizerOnOff = isOn;

                if (isOn) {
                    if (MusicPlayer.mService != null && Utils.eightDSong) {
                        Utils.eightDSong = false;
                        MusicPlayer.isEightSongEffect(Utils.eightDSong);
                        setVolumeToCurrent();
                    }
                    enableSetting();
                } else {
                    disableSetting();
                    if (MusicPlayer.mService != null && Utils.eightDSong) {
                        RoarService.mPlayer.setVolume(1f, 1f);
                        Utils.eightDSong = false;
                        MusicPlayer.isEightSongEffect(Utils.eightDSong);
                    }
                }
                // The flag is saved only after the effects and controls have been switched.
                // updateVolume, reached through them, reads isEqualizerOnOff, which was already
                // set at the start of this listener.
                Utils.setBooleanToPref(RoarService.context, Utils.IS_EQUALIZER_ON_OFF, isOn);

            });
        } catch (Exception e) {
            AppLog.e(TAG, "ERROR in TOGGLE: " + e);
        }
    }

    private void SoundEnable() {

        // The smallest width in dp is only logged. For example, 1080 by 2400 pixels at 480 dpi
        // gives 1080 / 3 = 360 dp.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthDp = metrics.widthPixels;
        int heightDp = metrics.heightPixels;
        int densityDpi = metrics.densityDpi;
        int smallestWidthDp = (int) (Math.min(widthDp, heightDp) / (densityDpi / 160f));
        AppLog.e("SmallestWidth", "Smallest Width: " + smallestWidthDp + "dp");

        binding.seekbarDiscreteVolumeMain.setThumbColor(Utils.SECONDARY_COLOR);
        binding.seekbarDiscreteVolumeMain.setProgressColor(Utils.SECONDARY_COLOR);
        // A saved "on" is honoured only while Utils.isMonoAudioEnabled reports false. Otherwise
        // the toggle is forced off and the dialog offers accessibility settings, and
        // onActivityResult checks the state again when the user returns.
        boolean isSoundONOFF = Utils.getBooleanFromPref(RoarService.context, Utils.IS_SOUND_ON_OFF, false);
        AppLog.e(TAG, "SoundONOFF  : " + isSoundONOFF);

        if (isSoundONOFF) {
            if (Utils.isMonoAudioEnabled(this)) {
                binding.tbSoundONOFF.setToggleStatus(false);
                updateUIBasedOnSoundStatus(false);
                AppDialog.showMonoAudioDialog(this, () -> {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    startActivityForResult(intent, REQUEST_ACCESSIBILITY_SETTINGS);
                }, () -> {
                    // Revert toggle if dialog is cancelled
                    binding.tbSoundONOFF.setToggleStatus(false);
                    updateUIBasedOnSoundStatus(false);
                });
            } else {
                binding.tbSoundONOFF.setToggleStatus(true);
                updateUIBasedOnSoundStatus(true);
            }
        } else {
            binding.tbSoundONOFF.setToggleStatus(false);
            updateUIBasedOnSoundStatus(false);
        }

        binding.tbSoundONOFF.setOnColor(Utils.SECONDARY_COLOR);
        AppLog.e(RoarService.TAG1, "Equalizer is " + (isSoundONOFF ? "on" : "off"));


        // With mono audio on, the saved flag becomes false whatever the toggle shows, and the
        // balance controls stay locked. The toggle itself is turned off here only if the dialog is
        // cancelled.
        binding.tbSoundONOFF.setOnToggleChanged((status, isOn, index) -> {
            AppLog.e(TAG, "tbSoundONOFF Changes Event Called : " + isOn);
            if (Utils.isMonoAudioEnabled(this)) {
                Utils.setBooleanToPref(RoarService.context, Utils.IS_SOUND_ON_OFF, false);

                AppDialog.showMonoAudioDialog(this, () -> {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    startActivityForResult(intent, REQUEST_ACCESSIBILITY_SETTINGS);
                }, () -> {
                    binding.tbSoundONOFF.setToggleStatus(false);
                    updateUIBasedOnSoundStatus(false);
                });
                updateUIBasedOnSoundStatus(false);
            } else {
                updateUIBasedOnSoundStatus(isOn);
                Utils.setBooleanToPref(RoarService.context, Utils.IS_SOUND_ON_OFF, isOn);
            }

            AppLog.e(RoarService.TAG1, "Equalizer is " + (isOn ? "on" : "off"));
        });
    }

    private void updateUIBasedOnSoundStatus(boolean isSoundON_OFF) {
        // When on, the knobs lose the blocking listener and the current balance is applied through
        // updateVolume. When off, they get disableTouchListener and a half-transparent colour, and
        // setVolumeToCurrent returns the player to the stream-based volume.
        if (isSoundON_OFF) {
            // Enable UI elements
            binding.balanceSoundLayout.setOnTouchListener(null);
            binding.leftBalanceSeekbar.setOnTouchListener(null);
            binding.rightBalanceSeekbar.setOnTouchListener(null);
            binding.leftBalanceSeekbar.setClickable(true);
            binding.leftBalanceSeekbar.setFocusable(true);
            binding.rightBalanceSeekbar.setClickable(true);
            binding.rightBalanceSeekbar.setFocusable(true);
            binding.leftBalanceSeekbar.setProgressPrimaryColor(Utils.SECONDARY_COLOR);
            binding.rightBalanceSeekbar.setProgressPrimaryColor(Utils.SECONDARY_COLOR);
            binding.leftBalanceSeekbar.setIndicatorColor(Utils.SECONDARY_COLOR);
            binding.rightBalanceSeekbar.setIndicatorColor(Utils.SECONDARY_COLOR);
            updateVolume();
        } else {
            // Disable UI elements
            binding.balanceSoundLayout.setOnTouchListener(disableTouchListener);
            binding.leftBalanceSeekbar.setOnTouchListener(disableTouchListener);
            binding.rightBalanceSeekbar.setOnTouchListener(disableTouchListener);
            binding.leftBalanceSeekbar.setProgressPrimaryColorWith50PercentAlpha();
            binding.rightBalanceSeekbar.setProgressPrimaryColorWith50PercentAlpha();
            binding.leftBalanceSeekbar.setClickable(false);
            binding.leftBalanceSeekbar.setFocusable(false);
            binding.rightBalanceSeekbar.setClickable(false);
            binding.rightBalanceSeekbar.setFocusable(false);
            setVolumeToCurrent();
        }
    }

    public void audioSoundVolumeOff() {

        // Toggles mute on the music stream. Muting stores the current step in previousVolume, say
        // 9, and sets the stream to 0; the next tap sets it back to 9.
        int currentSeekBarVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (!isVolumeOff) {
            isVolumeOff = true;
            previousVolume = currentSeekBarVolume;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            binding.imgVolumeOff.setImageResource(R.drawable.ic_volume_mu);
            binding.imgVolumeOff.setColorFilter(Utils.ICON_COLOR);
        } else {
            isVolumeOff = false;
            int volumeToSet = previousVolume >= 0 ? previousVolume : binding.seekbarDiscreteVolume.getProgress();
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeToSet, 0);
            binding.imgVolumeOff.setImageResource(R.drawable.ic_volume_on);
            binding.imgVolumeOff.setColorFilter(Utils.ICON_COLOR);
        }
    }

    private void enableBassTouchEvents(boolean enable) {

        // Read so that enabling unlocks the balance knobs only when the sound flag is saved as on;
        // disabling locks them regardless of the flag.
        boolean isSoundON_OFF = Utils.getBooleanFromPref(RoarService.context, Utils.IS_SOUND_ON_OFF, false);

        // Returns true, consuming the touch, when built for disabling. In the enable branch it is
        // never attached.
        View.OnTouchListener touchListener = (v, event) -> {
            AppLog.e("TouchEvent", "Touch event disabled for " + v.getId());
            return !enable;
        };

        if (enable) {
            binding.bassControl.setOnTouchListener(null);
            binding.virtualizerControl.setOnTouchListener(null);
            binding.seekbarDiscreteVolumeMain.setOnTouchListener(null);
            binding.seekbarDiscreteVolumeMain.setClickable(true);
            binding.seekbarDiscreteVolumeMain.setFocusable(true);

            if (isSoundON_OFF) {
                binding.leftBalanceSeekbar.setOnTouchListener(null);
                binding.rightBalanceSeekbar.setOnTouchListener(null);
                binding.leftBalanceSeekbar.setClickable(true);
                binding.leftBalanceSeekbar.setFocusable(true);
                binding.rightBalanceSeekbar.setClickable(true);
                binding.rightBalanceSeekbar.setFocusable(true);
            }

            binding.seekbarDiscreteVolumeMain.setClickable(true);
            binding.seekbarDiscreteVolumeMain.setFocusable(true);
            binding.imgVolumeOff.setFocusable(true);
            binding.imgVolumeOff.setClickable(true);
            binding.imgVolumeOff.setOnTouchListener(null);
            // Re-reads the stream volume for the icon, then reapplies either the balance or the
            // virtualizer through updateVolume.
            setVolumeIcon();
            updateVolume();
        } else {
            binding.leftBalanceSeekbar.setOnTouchListener(touchListener);
            binding.bassControl.setOnTouchListener(touchListener);
            binding.virtualizerControl.setOnTouchListener(touchListener);
            binding.rightBalanceSeekbar.setOnTouchListener(touchListener);
            binding.seekbarDiscreteVolumeMain.setOnTouchListener(touchListener);

            binding.seekbarDiscreteVolumeMain.setClickable(false);
            binding.seekbarDiscreteVolumeMain.setFocusable(false);
            binding.leftBalanceSeekbar.setClickable(false);
            binding.leftBalanceSeekbar.setFocusable(false);
            binding.rightBalanceSeekbar.setClickable(false);
            binding.rightBalanceSeekbar.setFocusable(false);
            binding.seekbarDiscreteVolumeMain.setClickable(false);
            binding.seekbarDiscreteVolumeMain.setFocusable(false);
            binding.imgVolumeOff.setFocusable(false);
            binding.imgVolumeOff.setClickable(false);
            binding.imgVolumeOff.setOnTouchListener(touchListener);
            // With the controls locked, the player drops any balance and plays at the stream-based
            // level on both channels.
            setVolumeToCurrent();
        }
    }


    //Volume Change Broadcaster
    BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A change on any stream triggers this, and the music stream is re-read each time. The
            // value is always posted to Utils.progressValue, and the bar is also set directly when
            // the equalizer flag is on.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                boolean isEqualizerON_OFF = Utils.getBooleanFromPref(context, Utils.IS_EQUALIZER_ON_OFF, false);
                int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Utils.progressValue.postValue(newVolume);

                AppLog.e(TAG, "Current Volume : " + newVolume);

                if (isEqualizerON_OFF) {
                    binding.seekbarDiscreteVolumeMain.setProgress(newVolume);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skipped when init never ran or registration failed. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        if (isVolumeReceiverRegistered) {
            if (this.volumeReceiver != null) {
                // Unregister the receiver
                unregisterReceiver(this.volumeReceiver);
                isVolumeReceiverRegistered = false; // Update status after successful unregister
            }
        }
    }

    private void textColor(int color) {
        // Gives every band caption and both titles the same text colour.
        binding.tvSeekBar1.setTextColor(color);
        binding.tvSeekBar2.setTextColor(color);
        binding.tvSeekBar3.setTextColor(color);
        binding.tvSeekBar4.setTextColor(color);
        binding.tvSeekBar5.setTextColor(color);
        binding.tvSeekBar6.setTextColor(color);
        binding.tvSeekBar7.setTextColor(color);
        binding.tvSeekBar8.setTextColor(color);
        binding.tvSeekBar9.setTextColor(color);
        binding.tvSeekBar10.setTextColor(color);
        binding.tvSeekBar11.setTextColor(color);
        binding.tvSeekBar12.setTextColor(color);
        binding.tvSeekBar13.setTextColor(color);
        binding.tvSeekBar133.setTextColor(color);
        binding.tvSeekBar14.setTextColor(color);
        binding.tvSeekBar15.setTextColor(color);
        binding.tvSeekBar16.setTextColor(color);
        binding.tvSeekBar17.setTextColor(color);
        binding.tvSeekBar18.setTextColor(color);
        binding.tvSeekBar19.setTextColor(color);
        binding.tvSeekBar20.setTextColor(color);
        binding.tvSeekBar21.setTextColor(color);
        binding.tvSeekBar22.setTextColor(color);
        binding.tvSeekBar23.setTextColor(color);
        binding.tvSeekBar24.setTextColor(color);
        binding.tvSeekBar25.setTextColor(color);
        binding.tvSeekBar26.setTextColor(color);
        binding.tvSeekBar27.setTextColor(color);
        binding.tvSeekBar28.setTextColor(color);
        binding.tvSeekBar29.setTextColor(color);
        binding.tvSeekBar30.setTextColor(color);
        binding.tvSeekBar31.setTextColor(color);
        binding.tvSoundTitle.setTextColor(color);
        binding.equalizerScreenTvTitle.setTextColor(color);
    }

    private void iconColorChange(int color) {
        binding.equalizerScreenImgBack.setColorFilter(color);
    }

    private void setSeekBarColor(CustomVerticalSeekbar seekBar, int progressColor, int backgroundColor) {
        // Needs a layered progress drawable with progress and background layers. In the end the
        // progress layer is tinted progressColor, the track backgroundColor, and the thumb
        // progressColor.
        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();

        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        progressDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);

        Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
        backgroundDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);

        progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        seekBar.setThumbColor(progressColor);
    }

    private void pageIndicator() {
        binding.pageIndicatorView.setCount(4);
        binding.pageIndicatorView.setSelectedColor(Utils.SECONDARY_COLOR);
        // Keeps the RGB of the icon colour and replaces its alpha with 0x96 (150 of 255). For
        // example, 0xFF112233 becomes 0x96112233.
        int unSelected = (Utils.ICON_COLOR & 0x00FFFFFF) | 0x96000000;
        binding.pageIndicatorView.setUnselectedColor(unSelected);

        // Maps the horizontal scroll to one of the four dots. maxScroll is the content width minus
        // the visible width. With scrollX 400 and maxScroll 1200, the fraction 0.33 times 3 rounds
        // to page 1. Nothing changes while the content fits without scrolling.
        binding.seekBarScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollX = binding.seekBarScrollView.getScrollX();
            int maxScroll = binding.seekBarScrollView.getChildAt(0).getMeasuredWidth() - binding.seekBarScrollView.getMeasuredWidth();
            if (maxScroll > 0) {
                float scrollFraction = (float) scrollX / maxScroll;
                int pageIndex = Math.round(scrollFraction * 3.0f);
                binding.pageIndicatorView.setSelection(pageIndex);
            }
        });
    }

    private void setEqualizerBand() {
        try {


            // In this class bandFrequencies supplies only the bar count, 32, which sizes
            // seekBarIds, seekBarFinal and both loops.
            bandFrequencies = new int[]{
                    20, 25, 31, 40, 50, 63, 80, 100,
                    125, 160, 200, 250, 315, 400, 500, 630,
                    800, 1000, 1250, 1600, 2000, 2500, 3150,
                    4000, 5000, 6300, 8000, 10000, 12500, 16000,
                    20000, 25000
            };

            mappedBands = new int[]{
                    0, 0, 0, 0, 0, 0, 0, 0,
                    1, 1, 1, 1, 1, 1, 1, 1,
                    2, 2, 2, 2, 2, 2, 2, 2,
                    3, 3, 3, 3, 3, 3, 3, 3,
                    4, 4, 4, 4, 4, 4, 4, 4
            };

            // Initialize variables
            short minEqualizerBandLevel = 0;
            // Without an equalizer these stay 0. Every mapped band index is then at least
            // numberOfBands, so every bar is skipped below.
            short maxEqualizerBandLevel = 0;
            short numberOfBands = 0;

            // Enables the shared equalizer while reading its range. equalizerEnable later decides
            // whether it stays on.
            if (RoarService.mEqualizer != null) {
                RoarService.mEqualizer.setEnabled(true);
                minEqualizerBandLevel = RoarService.mEqualizer.getBandLevelRange()[0];
                maxEqualizerBandLevel = RoarService.mEqualizer.getBandLevelRange()[1];
                numberOfBands = RoarService.mEqualizer.getNumberOfBands();
            }

            seekBarIds = new int[bandFrequencies.length];
            seekBarFinal = new CustomVerticalSeekbar[bandFrequencies.length];

            SharedPreferences preferences = getSharedPreferences("EqualizerPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            for (int i = 0; i < bandFrequencies.length; i++) {
                int mappedBand = mappedBands[i];
                // A bar whose mapped band does not exist on the device is left out of seekBarFinal
                // and gets no listener. On a five-band equalizer all 32 bars pass, since they map
                // only to bands 0–3.
                if (mappedBand >= numberOfBands) {
                    AppLog.e("setEqualizerBand", "Mapped band index " + mappedBand + " is out of range for number of bands " + numberOfBands);
                    continue;
                }

                CustomVerticalSeekbar seekBar = findSeekBarByIndex(i);
                if (seekBar == null) {
                    AppLog.e("setEqualizerBand", "SeekBar not found for index " + i);
                    AppLog.e("setEqualizerBand", "SeekBar is null ");
                    continue;
                } else {
                    AppLog.e("setEqualizerBand", "SeekBar is ------------------------------ ");
                }

                seekBarFinal[i] = seekBar;
                // Each bar gets a freshly generated id that replaces its layout id. After this, a
                // findViewById lookup by the layout id no longer finds the bar.
                seekBar.setId(View.generateViewId());
                seekBarIds[i] = seekBar.getId();

                final short finalLowerEqualizerBandLevel = minEqualizerBandLevel;
                final short finalUpperEqualizerBandLevel = maxEqualizerBandLevel;
                final int finalI = i;

                // Bar progress is the level's offset from the minimum. With a range of -1500 to
                // 1500 millibels, the max is 3000 and a level of 0 shows as 1500.
                seekBar.setMax(finalUpperEqualizerBandLevel - finalLowerEqualizerBandLevel);

                AppLog.e("TAG", "shard preferences :: " + "*********************");

                try {
                    // Each bar starts from its mapped band's current level, so all eight bars that
                    // share a band start at the same position.
                    seekBar.setProgress(RoarService.mEqualizer.getBandLevel((short) mappedBand) - finalLowerEqualizerBandLevel);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    seekBar.setProgress(0);
                }

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Converts back to a level and clamps it to the range: progress 1800 with
                        // a minimum of -1500 gives 300. The listener ignores fromUser, so
                        // programmatic setProgress calls from presets also write the band and the
                        // stored custom value.
                        short level = (short) (progress + finalLowerEqualizerBandLevel);
                        level = (short) Math.max(finalLowerEqualizerBandLevel, Math.min(finalUpperEqualizerBandLevel, level));
                        AppLog.e("onProgressChanged", "Band index: " + mappedBand + ", Level: ");

                        try {

                            // Eight bars share one band, so on the effect, the most recently
                            // changed bar in a group sets the level for the whole group.
                            RoarService.setEquBand((short) mappedBand, level);
                            storeCustomPresets(progress, finalI);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        AppLog.e("seek bar progress", "band index " + finalI);
                    }


                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // Pressing any bar selects spinner entry 1, the strCustom entry, which runs the
                // preset listener and stores that position. Returning false lets the bar still
                // handle the drag.
                seekBar.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        binding.equalizerPresetSpinner.setSelection(1, true);
                    }
                    return false;
                });

                // When the saved preset is that entry, the bar is overwritten with its stored
                // value (default 50). This relies on getPresetPosition having set the selection
                // before this method runs.
                if (binding.equalizerPresetSpinner.getSelectedItemPosition() == 1) {
                    getCustomPresetsPositions(i, seekBarFinal[i]);
                }

                setSeekBarColor(seekBar, Utils.SECONDARY_COLOR, Utils.ICON_COLOR);
            }

            // Stores every bar's final progress as the custom preset values, so the stored values
            // match the bars after opening.
            for (int i = 0; i < bandFrequencies.length; i++) {
                storeCustomPresets(seekBarFinal[i].getProgress(), i);
            }

        } catch (Exception e) {
            AppLog.e(TAG, "Exception  From SetBrand : " + e);
        }
    }

    private CustomVerticalSeekbar findSeekBarByIndex(int index) {
        // Indexes 0–12 map to seekBar1–seekBar13, 13 to seekBar133, and 14–31 to
        // seekBar14–seekBar31, so from index 14 on the id number equals the index. Any other index
        // yields null, which setEqualizerBand skips.
        switch (index) {
            case 0:
                return findViewById(R.id.seekBar1);
            case 1:
                return findViewById(R.id.seekBar2);
            case 2:
                return findViewById(R.id.seekBar3);
            case 3:
                return findViewById(R.id.seekBar4);
            case 4:
                return findViewById(R.id.seekBar5);
            case 5:
                return findViewById(R.id.seekBar6);
            case 6:
                return findViewById(R.id.seekBar7);
            case 7:
                return findViewById(R.id.seekBar8);
            case 8:
                return findViewById(R.id.seekBar9);
            case 9:
                return findViewById(R.id.seekBar10);
            case 10:
                return findViewById(R.id.seekBar11);
            case 11:
                return findViewById(R.id.seekBar12);
            case 12:
                return findViewById(R.id.seekBar13);
            case 13:
                return findViewById(R.id.seekBar133);
            case 14:
                return findViewById(R.id.seekBar14);
            case 15:
                return findViewById(R.id.seekBar15);
            case 16:
                return findViewById(R.id.seekBar16);
            case 17:
                return findViewById(R.id.seekBar17);
            case 18:
                return findViewById(R.id.seekBar18);
            case 19:
                return findViewById(R.id.seekBar19);
            case 20:
                return findViewById(R.id.seekBar20);
            case 21:
                return findViewById(R.id.seekBar21);
            case 22:
                return findViewById(R.id.seekBar22);
            case 23:
                return findViewById(R.id.seekBar23);
            case 24:
                return findViewById(R.id.seekBar24);
            case 25:
                return findViewById(R.id.seekBar25);
            case 26:
                return findViewById(R.id.seekBar26);
            case 27:
                return findViewById(R.id.seekBar27);
            case 28:
                return findViewById(R.id.seekBar28);
            case 29:
                return findViewById(R.id.seekBar29);
            case 30:
                return findViewById(R.id.seekBar30);
            case 31:
                return findViewById(R.id.seekBar31);
            default:
                return null;
        }
    }

    private void rightSoundControl() {
        Croller rightCroller = binding.rightBalanceSeekbar;
        rightCroller.setMax(100);
        rightCroller.setMin(0);
        // The default full level is replaced right away by geRightValue with the saved value,
        // which itself defaults to 100.
        rightCroller.setProgress(100);

        configureCroller(rightCroller);
        geRightValue();


        if (RoarService.virtualizer != null) {
            RoarService.virtualizer.getEnabled();
        }

        // Warn and restore the saved value when headphones are disconnected
        rightCroller.setOnClickListener(v -> {
            if (!isHeadphonesConnected()) {
                Utils.showToast(RoarService.context, "Headphones are not connected, please connect.");
                geRightValue();
            }
        });

        binding.rightBalanceSeekbar.setOnCrollerChangeListener(new OnCrollerChangeListener() {
            @Override
            public void onProgressChanged(Croller croller, int i) {

                boolean isSoundwave = Utils.getBooleanFromPref(RoarService.context, Utils.IS_SOUND_ON_OFF, false);
                boolean isEquON_OFF = Utils.getBooleanFromPref(RoarService.context, Utils.IS_EQUALIZER_ON_OFF, false);

                // A change is applied and saved only when headphones are connected and both saved
                // flags are on. Otherwise the knob moves, but rightProgress, the player and the
                // saved value stay as they were.
                if (isHeadphonesConnected()) {

                    if (isEquON_OFF && isSoundwave) {
                        AppLog.e(TAG, "OnRightProgress Changes : " + i);
                        rightProgress = i;
                        updateVolume();
                        saveRightValue();
                    }

                } else {
                    AppLog.e(TAG, "Else in Right Balance Seekbar");
                }
            }

            @Override
            public void onStartTrackingTouch(Croller croller) {
                // Without headphones, the sound toggle is set off and the knobs are locked as soon
                // as dragging starts. The toast is posted to the main-looper handler.
                if (!isHeadphonesConnected()) {
                    AppLog.e(TAG, "onStart Click on Right Balance Seekbar");
                    handler.post(() -> Utils.showToast(RoarService.context, "Headphones are not connected, please connect."));
                    binding.tbSoundONOFF.setToggleStatus(false);
                    updateUIBasedOnSoundStatus(false);
                }
            }

            @Override
            public void onStopTrackingTouch(Croller croller) {
                AppLog.e(TAG, "right sound ::  stop tracking :: ");

            }
        });
    }

    private void leftSoundControl() {
        Croller leftCroller = binding.leftBalanceSeekbar;
        leftCroller.setMax(100);
        leftCroller.setMin(0);
        leftCroller.setProgress(100);

        // Loads the saved value before styling, the reverse of rightSoundControl's order; both end
        // with the saved progress shown.
        geLeftValue();
        configureCroller(leftCroller);

        // Warn and restore the saved value when headphones are disconnected
        leftCroller.setOnClickListener(v -> {
            if (!isHeadphonesConnected()) {
                Utils.showToast(RoarService.context, "Headphones are not connected, please connect.");
                geLeftValue();
            }
        });

        binding.leftBalanceSeekbar.setOnCrollerChangeListener(new OnCrollerChangeListener() {
            @Override
            public void onProgressChanged(Croller croller, int i) {
                // Check if headphones are connected and sound is on
                boolean isSoundwave = Utils.getBooleanFromPref(RoarService.context, Utils.IS_SOUND_ON_OFF, false);
                boolean isEqualizerON_OFF = Utils.getBooleanFromPref(RoarService.context, Utils.IS_EQUALIZER_ON_OFF, false);
                if (isHeadphonesConnected()) {
                    // Same gate as the right knob: headphones, the sound flag and the equalizer
                    // flag must all hold before leftProgress changes and is saved.
                    if (isSoundwave && isEqualizerON_OFF) {
                        AppLog.e(TAG, "OnLeftProgress Changes : " + i);
                        leftProgress = i; // Store the current progress in leftProgress
                        updateVolume();
                        saveLeftValue();
                    }
                } else {
                    AppLog.e(TAG, "Else in Left Balance Seekbar");
                }
            }

            @Override
            public void onStartTrackingTouch(Croller croller) {
                if (!isHeadphonesConnected()) {
                    // Disable the interaction immediately
                    AppLog.e(TAG, "onStart Click on Right Balance Seekbar");
                    handler.post(() -> Utils.showToast(RoarService.context, "Headphones are not connected, please connect."));
                    binding.tbSoundONOFF.setToggleStatus(false);
                    updateUIBasedOnSoundStatus(false);
                }
            }

            @Override
            public void onStopTrackingTouch(Croller croller) {
            }
        });
    }

    private void visualizerControl() {
        Croller mainCroller = binding.virtualizerControl;
        // The 0–1000 range matches the strength range the platform Virtualizer accepts.
        mainCroller.setMax(1000);
        mainCroller.setMin(0);

        configureCroller(mainCroller);

        // Listen for changes to the croller slider
        binding.virtualizerControl.setOnProgressChangedListener(progress -> {

            try {
                // Clamps to 0–1000 and casts to short. The value is saved through
                // AudioSettingsManager and, via saveVirtualizeValue, under the app_name
                // preferences even when no virtualizer exists.
                short strength = (short) Math.min(1000, Math.max(0, progress));
                if (RoarService.virtualizer != null) {
                    RoarService.virtualizer.setStrength(strength);
                    AppLog.e(TAG, "VisualizerControl Progress --- " + strength);
                } else {
                    AppLog.e(TAG, "Virtualizer not initialized.");
                }

                AppLog.e(TAG, "VisualizerControl Progress --- " + strength);
                AudioSettingsManager.saveVisualizerSettings(this, strength);
                saveVirtualizeValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    private void bassControl() {
        Croller mainCroller = binding.bassControl;
        mainCroller.setMax(1000);
        mainCroller.setMin(0);

        // Configure the main croller
        configureCroller(mainCroller);

        // Listen for changes to the croller slider
        binding.bassControl.setOnProgressChangedListener(progress -> {
            try {

                AppLog.e(TAG, "bassValue progress value  : " + progress);

                // The raw progress is kept in RoarService.bassStrength before clamping. The
                // clamped value, 0–1000 like the platform BassBoost strength, is what is saved and
                // applied through RoarService.setBassStrength.
                RoarService.bassStrength = (short) progress;

                short strength = (short) Math.max(0, Math.min(1000, RoarService.bassStrength));

                AudioSettingsManager.saveBassBoostSettings(RoarService.context, strength);

                AppLog.e(TAG, "bassValue : " + strength);

                RoarService.setBassStrength(strength);

                saveBassValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void setDropdownOffset(CustomSpinnerAdapter adapter, AppCompatSpinner spinner, float itemHeightPx, int maxVisibleItems, Boolean isTablet) {
        if (adapter == null) {
            AppLog.e(TAG, "Adapter is null. Cannot set dropdown offset.");
            return;
        }

        int itemCount = adapter.getCount();
        // The popup height covers all items on tablets and at most maxVisibleItems elsewhere. The
        // reverb list has 7 items capped at 5, so at 90 px per item the popup is 450 px tall.
        int maxItems = isTablet ? itemCount : Math.min(itemCount, maxVisibleItems);
        int dropdownHeight = (int) (maxItems * itemHeightPx);

        try {
            // Reads AppCompatSpinner's private popup field by reflection. If the field is missing
            // or is not a ListPopupWindow, the exception is logged and the popup keeps its default
            // size and position.
            Field popupField = AppCompatSpinner.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            ListPopupWindow listPopupWindow = (ListPopupWindow) popupField.get(spinner);
            if (listPopupWindow != null) {
                listPopupWindow.setHeight(dropdownHeight);

                // The offset is 7% of the screen height, for example 168 px on a 2400 px screen.
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                float offsetPercentage = 0.07f;
                int verticalOffset = (int) (screenHeight * offsetPercentage);

                listPopupWindow.setVerticalOffset(verticalOffset);
            }
        } catch (NoSuchFieldException e) {
            AppLog.e(TAG, "Field mPopup not found: " + e.getMessage());
        } catch (IllegalAccessException e) {
            AppLog.e(TAG, "Unable to access mPopup field: " + e.getMessage());
        } catch (Exception e) {
            AppLog.e(TAG, "Error setting dropdown offset: " + e.getMessage());
        }
    }


    private void reverbSpinnerSetup() {
        // Each call appends to the field list, and init is the only caller. The order here must
        // match the cases in setPresetReverb, which work by position.
        reverbNames.add(getString(R.string.strPlate));
        reverbNames.add(getString(R.string.strLargeHall));
        reverbNames.add(getString(R.string.strLargeRoom));
        reverbNames.add(getString(R.string.strMediumHall));
        reverbNames.add(getString(R.string.strMediumRoom));
        reverbNames.add(getString(R.string.strNone));
        reverbNames.add(getString(R.string.strSmallRoom));

        // reverb  spinner
        CustomSpinnerAdapter reverbAdapter = new CustomSpinnerAdapter(this, R.layout.spinner_rows, reverbNames);
        binding.equalizerReverbSpinner.setAdapter(reverbAdapter);

        // Custom drawable
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimension(R.dimen.dp_8)); // Adjust corner radius as needed
        drawable.setColor(Utils.SECONDARY_COLOR);
        binding.equalizerReverbSpinner.setPopupBackgroundDrawable(drawable);

        // dpToPx uses the system display density, so 45 dp becomes 90 px at density 2.
        float itemHeightPx = dpToPx(45);

        setDropdownOffset(reverbAdapter, binding.equalizerReverbSpinner, itemHeightPx, 5, Utils.isTablet(this));

        binding.equalizerReverbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The effect changes only while the reverb is enabled, but the selected position
                // is saved either way.
                if (RoarService.presetReverb != null && RoarService.presetReverb.getEnabled()) {
                    setPresetReverb(position);
                }

                AppLog.e("MainActivity", "Selected reverb preset: " + reverbNames.get(position));
                storeReverbPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    public int dpToPx(int dp) {
        // Rounds to the nearest pixel: 45 dp at density 2.75 is 123.75, giving 124.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    // Positions follow the order of reverbNames
    private void setPresetReverb(int position) {

        // A position outside 0–6 matches no case and leaves the reverb unchanged.
        try {

            if (RoarService.presetReverb != null) {
                switch (position) {
                    case 0:
                        AudioSettingsManager.applyReverbEffect(RoarService.context, ReverbPreset.PLATE, RoarService.presetReverb);
                        break;
                    case 1:
                        AudioSettingsManager.applyReverbEffect(RoarService.context, ReverbPreset.LARGE_HALL, RoarService.presetReverb);
                        break;
                    case 2:
                        AudioSettingsManager.applyReverbEffect(RoarService.context, ReverbPreset.LARGE_ROOM, RoarService.presetReverb);
                        break;
                    case 3:
                        AudioSettingsManager.applyReverbEffect(RoarService.context, ReverbPreset.MEDIUM_HALL, RoarService.presetReverb);
                        break;
                    case 4:
                        AudioSettingsManager.applyReverbEffect(RoarService.context, ReverbPreset.MEDIUM_ROOM, RoarService.presetReverb);
                        break;
                    case 5:
                        AudioSettingsManager.applyReverbEffect(RoarService.context, ReverbPreset.NONE, RoarService.presetReverb);
                        break;
                    case 6:
                        AudioSettingsManager.applyReverbEffect(RoarService.context, ReverbPreset.SMALL_ROOM, RoarService.presetReverb);
                        break;

                }
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Error in Set Reverb: " + e);
        }

    }


    private void PresetSpinnerSetUP() {

        // Position 1 must stay the custom entry, because the bar touch listener and
        // setEqualizerBand select and test it by index. Literal names are matched against the
        // platform presets and against the switch in applyCustomPreset.
        equalizerPresetNames.add(0, getString(R.string.strLblEqualizerNormal));
        equalizerPresetNames.add(getString(R.string.strCustom));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerClassical));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerDance));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerFlat));
        equalizerPresetNames.add("Folk");
        equalizerPresetNames.add(getString(R.string.strLblEqualizerHeavyMetal));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerHipHop));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerJazz));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerPop));
        equalizerPresetNames.add(getString(R.string.strLblEqualizerRock));
        equalizerPresetNames.add("Acoustic");
        equalizerPresetNames.add("Vocal Boost");
        equalizerPresetNames.add("Treble Boost");
        equalizerPresetNames.add("Deep");
        equalizerPresetNames.add("Latin");
        equalizerPresetNames.add("Loud");
        equalizerPresetNames.add("Lounge");
        equalizerPresetNames.add("Piano");
        equalizerPresetNames.add("RB");

        // CustomSpinnerAdapter
        CustomSpinnerAdapter presetAdapter = new CustomSpinnerAdapter(this, R.layout.spinner_rows, equalizerPresetNames);
        binding.equalizerPresetSpinner.setAdapter(presetAdapter);


        // Fixed at false, so the preset popup shows at most 10 of its 20 entries, at 50 dp each.
        boolean isTablet = false;

        // Custom drawable
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setCornerRadius(getResources().getDimension(R.dimen.dp_8)); // Corner radius

        drawable1.setColor(Utils.SECONDARY_COLOR); // Set fill color

        float itemHeightPx = dpToPx(50);
        setDropdownOffset(presetAdapter, binding.equalizerPresetSpinner, itemHeightPx, 10, isTablet);
        binding.equalizerPresetSpinner.setPopupBackgroundDrawable(drawable1);

        binding.equalizerPresetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including those made by setSelection and by the bar touch
                // listener, applies the preset by name and stores its position.
                String selectedPreset = (String) parent.getItemAtPosition(position);
                applyPreset(selectedPreset);
                storePresetPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void applyPreset(String presetName) {

        if (RoarService.mEqualizer == null) {
            return;
        }
        short numberOfPresets = RoarService.mEqualizer.getNumberOfPresets();
        boolean presetFound = false;

        // Matches the platform's preset names case-insensitively. On a match the platform preset
        // is applied and the bars are reloaded; otherwise the name goes to the built-in tables in
        // applyCustomPreset.
        for (short i = 0; i < numberOfPresets; i = (short) (i + 1)) {
            if (RoarService.mEqualizer.getPresetName(i).equalsIgnoreCase(presetName)) {
                RoarService.mEqualizer.usePreset(i);
                presetFound = true;
                // updateEqualizerBands treats band numbers as bar indexes. updateSeekBars then
                // sets every bar from its mapped band.
                updateEqualizerBands();
                updateSeekBars();  // Update the SeekBars to reflect the current state of the equalizer
                break;
            }
        }
        if (!presetFound) {
            applyCustomPreset(presetName);
        }
    }


    // Method to update SeekBar positions based on current equalizer state
    private void updateSeekBars() {
        // Assumes mEqualizer is non-null, which applyPreset checks before calling.
        short minEqualizerBandLevel = RoarService.mEqualizer.getBandLevelRange()[0];

        // Walks both arrays up to the shorter one (32 bars). Each bar is set to its mapped band's
        // level minus the minimum and stored as its custom value, so bars that share a band end up
        // equal.
        int minLength = Math.min(mappedBands.length, seekBarFinal.length);
        for (int i = 0; i < minLength; i++) {
            int mappedBand = mappedBands[i];
            if (mappedBand >= 0 && mappedBand < RoarService.mEqualizer.getNumberOfBands()) {
                short level = RoarService.mEqualizer.getBandLevel((short) mappedBand);
                int progress = level - minEqualizerBandLevel;
                seekBarFinal[i].setProgress(progress);  // Set the SeekBar progress
                storeCustomPresets(progress, i);
            } else {
                AppLog.e("updateSeekBars", "Mapped band index " + mappedBand + " is out of range");
            }
        }
    }


    private void applyCustomPreset(String presetName) {
        int[] bands;

        // Levels are in millibels, one per bar. Only names in this switch have tables; any other
        // name is logged and leaves the bands as they are.
        switch (presetName) {
            case "Deep":
                bands = new int[]{300, 200, 100, 0, -100, -200, -300, -400, -500, -600, -700, -800, -900, -1000, -1100, -1200, -1300, -1400, -1500, -1600, -1700, -1800, -1900, -2000, -2100, -2200, -2300, -2400, -2500, -2600, -2700, -2800};
                break;
            case "Latin":
                bands = new int[]{0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100};
                break;
            case "Loud":
                bands = new int[]{200, 200, 0, -200, -200, -400, -400, -600, -600, -800, -800, -1000, -1000, -1200, -1200, -1400, -1400, -1600, -1600, -1800, -1800, -2000, -2000, -2200, -2200, -2400, -2400, -2600, -2600, -2800, -2800, -3000};
                break;
            case "Lounge":
                bands = new int[]{100, 0, 0, 0, 100, 200, 300, 300, 200, 100, 0, 0, 0, 100, 200, 300, 300, 200, 100, 0, 0, 0, 100, 200, 300, 300, 200, 100, 0, 0, 0};
                break;
            case "Piano":
                bands = new int[]{0, 100, 100, 100, 0, -100, -100, -100, 0, 100, 100, 100, 0, -100, -100, -100, 0, 100, 100, 100, 0, -100, -100, -100, 0, 100, 100, 100, 0, -100, -100, -100};
                break;
            case "RB":
                bands = new int[]{100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0};
                break;
            case "Treble Boost":
                bands = new int[]{0, 0, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2100, 2200, 2300, 2400, 2500, 2600, 2700, 2800, 2900, 3000};
                break;
            case "Vocal Boost":
                bands = new int[]{100, 200, 300, 200, 100, 0, -100, -200, 2000, -200, -100, 0, 100, 200, 300, 200, 100, 0, -100, -200, -300, -200, -100, 0, 100, 200, 300, 200, 100, 0, -100, 2500};
                break;
            case "Folk":
                bands = new int[]{-100, 0, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2100, 2200, 2300, 2400, 2500, 2600, 2700, 2800, 2900, 3000};
                break;

            default:
                bands = null;
                AppLog.e("applyCustomPreset", "Unknown preset: " + presetName);
                break;
        }

        if (bands == null) {
            AppLog.e("applyCustomPreset", "Custom preset bands not defined for: " + presetName);
            return;
        }

        // Requires mEqualizer to be non-null, as applyPreset ensures. Each bar shows its own table
        // value, but because eight bars share a band, the effect keeps the value from the last bar
        // of each group: for Deep, band 0 ends at -400 from bar 7.
        short minEqualizerBandLevel = RoarService.mEqualizer.getBandLevelRange()[0];
        for (int i = 0; i < bands.length; i++) {
            int mappedBand = mappedBands[i];
            if (mappedBand >= 0 && mappedBand < RoarService.mEqualizer.getNumberOfBands()) {
                AppLog.e("Custom mEqualizer ", "apply custom preset ----- ");

                short level = (short) bands[i];
                RoarService.mEqualizer.setBandLevel((short) mappedBand, level);
                // A changed progress fires the bar listener, which writes the band again through
                // RoarService.setEquBand with the level clamped to the range.
                seekBarFinal[i].setProgress(level - minEqualizerBandLevel);
                storeCustomPresets(seekBarFinal[i].getProgress(), i);

            } else {
                AppLog.e("applyCustomPreset", "Mapped band index " + mappedBand + " is out of range");
            }
        }
    }


    private void updateEqualizerBands() {
        if (RoarService.mEqualizer == null) {
            AppLog.e("updateEqualizerBands", "Equalizer is not initialized");
            return;
        }

        short minEqualizerBandLevel = RoarService.mEqualizer.getBandLevelRange()[0];
        short maxEqualizerBandLevel = RoarService.mEqualizer.getBandLevelRange()[1];
        short numberOfBands = RoarService.mEqualizer.getNumberOfBands();

        if (seekBarFinal == null) {
            AppLog.e("updateEqualizerBands", "--- SeekBarFinal array is not properly initialized");
            return;
        }

        AppLog.e("updateEqualizerBand ", "seek bar length second  :: " + seekBarFinal.length);
        AppLog.e("updateEqualizerBand ", "number of bands  second :: " + numberOfBands);

        // Use the provided numberOfBands
        for (int i = 0; i < numberOfBands; i++) {
            try {
                short bandLevel = RoarService.mEqualizer.getBandLevel((short) i);

                if (bandLevel < minEqualizerBandLevel || bandLevel > maxEqualizerBandLevel) {
                    AppLog.e("updateEqualizerBands", "Band level out of range for band " + i);
                    continue;
                }

                seekBarFinal[i].setProgress(bandLevel - minEqualizerBandLevel);
                storeCustomPresets(seekBarFinal[i].getProgress(), i);
            } catch (IllegalArgumentException e) {
                AppLog.e("updateEqualizerBands", "Invalid band index " + i + " for mEqualizer");
                e.printStackTrace();
            } catch (RuntimeException e) {
                AppLog.e("updateEqualizerBands", "AudioEffect set/get parameter error");
                e.printStackTrace();
            }
        }
    }


    public void getReverbPosition() {
        // The getters and savers below share one private preferences file named by the app_name
        // string, with each value under a key taken from string resources. Defaults are 0 for
        // reverb, preset, bass and virtualizer, and 100 for the balance knobs.
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int reverb = sharedPref.getInt(getString(R.string.reverb), 0);
        binding.equalizerReverbSpinner.setSelection(reverb, true);
    }

    public void getBaseValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int reverb = sharedPref.getInt(getString(R.string.bassBoost), 0);
        binding.bassControl.setProgress(reverb);
    }

    public void geVirtualizeValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int reverb = sharedPref.getInt(getString(R.string.virtualizer), 0);
        binding.virtualizerControl.setProgress(reverb);
    }

    public void geRightValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int right = sharedPref.getInt(getString(R.string.rightSound), 100);
        AppLog.e(TAG, "Right Pref Pos :" + right);
        // Sets rightProgress directly as well as the knob, so updateVolume uses the saved balance.
        rightProgress = right;
        binding.rightBalanceSeekbar.setProgress(right);
    }

    public void geLeftValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int left = sharedPref.getInt(getString(R.string.leftSound), 100);
        AppLog.e(TAG, "Left Pref Pos :" + left);
        leftProgress = left;
        binding.leftBalanceSeekbar.setProgress(left);
    }

    public void saveVirtualizeValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Saves the knob's progress rather than the clamped strength; apply writes to disk
        // asynchronously.
        editor.putInt(getString(R.string.virtualizer), binding.virtualizerControl.getProgress());
        editor.apply();

    }

    public void saveLeftValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getString(R.string.leftSound), binding.leftBalanceSeekbar.getProgress());
        editor.apply();
    }

    public void saveRightValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getString(R.string.rightSound), binding.rightBalanceSeekbar.getProgress());
        editor.apply();
    }

    public void saveBassValue() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getString(R.string.bassBoost), binding.bassControl.getProgress());
        editor.apply();
    }

    public void storeReverbPosition() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getString(R.string.reverb), binding.equalizerReverbSpinner.getSelectedItemPosition());
        editor.apply();
    }

    public void storeCustomPresets(int customValue, int pos) {
        // Stored through Utils under the keys CustomPresent0 to CustomPresent31, one per bar
        // index.
        Utils.setIntToPref(RoarService.context, "CustomPresent" + pos, customValue);
    }

    public void getCustomPresetsPositions(int pos, CustomVerticalSeekbar seekBar) {
        // Falls back to 50 when the bar has no stored value. The stored value is a raw bar
        // progress, not a band level.
        int customValue = Utils.getIntFromPref(RoarService.context, "CustomPresent" + pos, 50);
        seekBar.setProgress(customValue);
    }

    public void storePresetPosition() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getString(R.string.preset), binding.equalizerPresetSpinner.getSelectedItemPosition());
        // Looks up the name in equalizerPresetNames at the same position, so the list must match
        // the adapter's order.
        editor.putString(getString(R.string.presetName), equalizerPresetNames.get(binding.equalizerPresetSpinner.getSelectedItemPosition()));
        editor.apply();
    }

    public void getPresetPosition() {
        SharedPreferences sharedPref = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        int preset = sharedPref.getInt(getString(R.string.preset), 0);
        // Must run after PresetSpinnerSetUP has attached the adapter.
        binding.equalizerPresetSpinner.setSelection(preset, true);
    }

    private void configureCroller(Croller croller) {
        croller.setMainCircleColor(Utils.TEXT_COLOR);
        croller.setBackCircleColor(Color.parseColor("#D9D9D9"));

        // The secondary colour is the icon colour at alpha 128, about half opacity.
        croller.setProgressSecondaryColor((croller.applyAlphaToColor(Utils.ICON_COLOR, 128)));

        croller.setProgressPrimaryColor(Utils.SECONDARY_COLOR);
        croller.setProgressPrimaryStrokeWidth(getResources().getDimension(R.dimen.dp_5));
        croller.setLabelColor(Utils.TEXT_COLOR);
        croller.setLabelSize(19);
        croller.setStartOffset(45);
        croller.setIndicatorColor(Utils.SECONDARY_COLOR);
    }

// right and left volume balence setup

    private void updateVolume() {
        // Converts percent to channel gain: left 75 and right 100 give setVolume(0.75, 1.0).
        float leftVolume = leftProgress / 100.0f;
        float rightVolume = rightProgress / 100.0f;
        AppLog.e(TAG, "leftPro : " + leftProgress + "rightPro : " + rightProgress);
        boolean isSoundWaveON_OFF = Utils.getBooleanFromPref(RoarService.context, Utils.IS_SOUND_ON_OFF, false);
        boolean isVirtualizerON_OFF = (RoarService.virtualizer != null && RoarService.virtualizer.getEnabled());

        AppLog.e(TAG, "isHeadphonesConnected : " + isHeadphonesConnected());
        AppLog.e(TAG, "isSoundONOFF : " + isSoundWaveON_OFF);
        AppLog.e(TAG, "isEqualizerOnOff : " + isEqualizerOnOff);

        // Balance applies only when headphones, the sound flag and isEqualizerOnOff are all true,
        // and the virtualizer is switched off while it does.
        if (isHeadphonesConnected() && isSoundWaveON_OFF && isEqualizerOnOff) {
            AppLog.e("TAG", "Attempting to set Stereo Volume: Left = " + leftVolume + ", Right = " + rightVolume);

            if (isVirtualizerON_OFF) {
                RoarService.virtualizer.setEnabled(false);
                AppLog.e(TAG, "Virtualized disabled for volume balance adjustment.");
            }
            RoarService.mPlayer.setVolume(leftVolume, rightVolume);
        } else {
            // Otherwise, if the equalizer is on and the virtualizer is off, only the virtualizer
            // is switched back on and the player volume is left as it is. In every other case both
            // channels go back to full.
            if (!isVirtualizerON_OFF && isEqualizerOnOff) {
                if (RoarService.virtualizer != null) {
                    RoarService.virtualizer.setEnabled(true);
                    AppLog.e(TAG, "Virtualizer re-enabled.");
                }
            } else {
                AppLog.e(TAG, "set default sound value :: -");
                RoarService.mPlayer.setVolume(1f, 1f);
            }
        }
    }

    private void setVolumeToCurrent() {
        if (mAudioManager == null || RoarService.mPlayer == null) {
            AppLog.e(TAG, "AudioManager or MediaPlayer is null");
            return;
        }

        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Returns early on a zero maximum instead of dividing by it.
        if (maxVolume <= 0) {
            AppLog.e(TAG, "Max volume is zero, cannot calculate volume percentage");
            return;
        }

        // The stream fraction is rounded to one decimal: 7 of 15 is 0.467, times 10 rounds to 5,
        // giving 0.5 on both channels.
        float volume = Math.round((float) currentVolume / (float) maxVolume * 10) / 10.0f;
        AppLog.e(TAG, "Current Volume in\n Set: " + volume);

        try {
            RoarService.mPlayer.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            AppLog.e(TAG, "Error setting volume: " + e.getMessage());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        boolean isEQON_OFF = Utils.getBooleanFromPref(RoarService.context, Utils.IS_EQUALIZER_ON_OFF, false);

        // Volume keys return true for both down and up, so they are consumed here and only their
        // ACTION_DOWN adjusts the volume. All other keys go through the normal dispatch.
        boolean shouldHandleKeyEvent = true;
        try {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (action == KeyEvent.ACTION_DOWN) {
                        // Adjusts with a feedback sound and without the UI flag. The bar and icon
                        // are refreshed only when the equalizer flag is saved as on.
                        this.audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                        AppLog.e(TAG, "Volume Up Called");

                        if (isEQON_OFF) {
                            binding.seekbarDiscreteVolumeMain.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                            setVolumeIcon();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (action == KeyEvent.ACTION_DOWN) {
                        this.audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                        if (isEQON_OFF) {
                            binding.seekbarDiscreteVolumeMain.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                            setVolumeIcon();
                        }
                        AppLog.e(TAG, "Volume Up Called");
                        AppLog.e("TAG", "Current Volume DOWN :" + (double) this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    }
                    break;
                default:
                    shouldHandleKeyEvent = super.dispatchKeyEvent(event);
                    break;
            }
        } catch (Exception e) {
            AppLog.e("TAG", "Dispatch Key Event: " + e.getMessage());
            return super.dispatchKeyEvent(event);
        }

        return shouldHandleKeyEvent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the user returns from accessibility settings. The sound toggle, its saved flag
        // and the balance controls follow whether mono audio is still on.
        if (requestCode == REQUEST_ACCESSIBILITY_SETTINGS) {
            if (!Utils.isMonoAudioEnabled(this)) {

                // Mono Audio has been disabled
                binding.tbSoundONOFF.setToggleStatus(true);

                Utils.setBooleanToPref(RoarService.context, Utils.IS_SOUND_ON_OFF, true);

                updateUIBasedOnSoundStatus(true); // Mono Audio is off
                AppLog.e(TAG, "Mono Audio has been disabled. Toggle enabled.");
            } else {
                // Mono Audio is still on
                binding.tbSoundONOFF.setToggleStatus(false);
                updateUIBasedOnSoundStatus(false); // Mono Audio is on
                Utils.setBooleanToPref(RoarService.context, Utils.IS_SOUND_ON_OFF, false);
            }
        }
    }
}
