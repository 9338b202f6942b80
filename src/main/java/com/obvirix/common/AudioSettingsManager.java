/*
 * Stores audio effect settings in SharedPreferences and applies them to Android audio effects.
 * loadSoundSettings is the entry point: it reads a global on/off flag and enables or disables the
 * four given effects together. When the flag is on, it restores saved bass, equalizer and reverb
 * values onto the effects held as static fields of RoarService; when it is off, it writes the
 * current values back to preferences. Bass, virtualizer, equalizer bands and reverb each use their
 * own preferences file, while the on/off flag and preset name live in the app-name file held in
 * mySharePrefs. Reverb and equalizer presets are turned into concrete values through fixed tables
 * before they are applied.
 */
package com.obvirix.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import com.obvirix.common.Equalizer.ReverbPreset;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;

public class AudioSettingsManager {
    private static final String TAG = "AudioSettings";
    /**
     * Reverb values go to this separate preferences file, keyed by the three level constants below
     * plus the preset name written as its enum name.
     */
    private static final String REVERB_PREF = "ReverbSettings";
    private static final String KEY_DECAY_TIME = "decay_time";
    private static final String KEY_ROOM_LEVEL = "room_level";
    private static final String KEY_REFLECTIONS_LEVEL = "reflections_level";
    private static final String KEY_REVERB_PRESET = "reverb_preset";

    /**
     * Assigned only in loadSoundSettings and read by loadEqualizerSettings, so equalizer loading
     * needs loadSoundSettings to have run first in the process; until then this is null.
     */
    static SharedPreferences mySharePrefs;
    /**
     * Maps an index into a custom preset table to an equalizer band, in effect i / 8: indices 0 to
     * 7 go to band 0, 8 to 15 to band 1, and so on up to index 39; an index of 40 or more would
     * throw ArrayIndexOutOfBoundsException.
     */
    static int[] mappedBands = {
            0, 0, 0, 0, 0, 0, 0, 0, // First 8 values correspond to the first band
            1, 1, 1, 1, 1, 1, 1, 1, // Next 8 values correspond to the second band
            2, 2, 2, 2, 2, 2, 2, 2, // And so on...
            3, 3, 3, 3, 3, 3, 3, 3,
            4, 4, 4, 4, 4, 4, 4, 4
    };
    /**
     * Any exception from any step, including a null context or effect, is logged and swallowed, so
     * a failure leaves the remaining steps undone without the caller being told.
     */
    public static void loadSoundSettings(Context context, BassBoost bassBoost, Virtualizer visualizer, Equalizer myEqualizer, EnvironmentalReverb reverb) {
        try {
            AppLog.e(TAG, "AudioSettingsManager loadSoundSettings....");

            mySharePrefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            // Defaults to false, so with nothing saved the save branch runs and all four effects
            // start disabled.
            boolean isEqualizerEnabled = mySharePrefs.getBoolean(Utils.IS_EQUALIZER_ON_OFF, false);
            // Read up front so the disabled branch can write the same strength back; with no saved
            // value this is 0.
            int bassStrength = context.getSharedPreferences(Utils.BASS_SETTING, Context.MODE_PRIVATE).getInt("bass_boost_strength", 0);
            context.getSharedPreferences(Utils.VS_SETTING, Context.MODE_PRIVATE).getInt("visualizer_capture_strength", 0);

            // All four effects follow the one flag; the load methods below then act only on
            // RoarService effects that report getEnabled() true.
            bassBoost.setEnabled(isEqualizerEnabled);
            myEqualizer.setEnabled(isEqualizerEnabled);
            visualizer.setEnabled(isEqualizerEnabled);
            reverb.setEnabled(isEqualizerEnabled);

            // Load saved sound settings if equalizer is enabled
            if (isEqualizerEnabled) {
                AppLog.e(TAG, "Equalizer Loaded in Setting");
                // These read and change RoarService's static effects, not the parameters of this
                // method.
                loadBassBoostSettings(context);
                loadEqualizerSettings(context);
                loadReverbSettings(context);
            } else {
                // Save current values for each setting
                AppLog.e(TAG, "Equalizer Saved in Setting");
                // With the flag off the current state is captured: the bass strength just read,
                // the reverb's live values tagged as preset NONE, and the equalizer's live band
                // levels.
                saveBassBoostSettings(context, bassStrength);
                saveReverbSettings(context, reverb, ReverbPreset.NONE);
                saveEqualizerSettings(context, myEqualizer);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "AudioSettingsManager loadSoundSettings Exception : " + e);
        }
    }

    /**
     * Writes one int per band under keys band_0, band_1 and so on, the same keys
     * loadEqualizerSettings reads. A null equalizer still commits an empty edit, so earlier band
     * values stay in place.
     */
    public static void saveEqualizerSettings(Context context, Equalizer myEqualizer) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Utils.EQ_SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (myEqualizer != null) {
            short numberOfFrequencyBands = myEqualizer.getNumberOfBands();
            for (short band = 0; band < numberOfFrequencyBands; band++) {
                short level = myEqualizer.getBandLevel(band);
                editor.putInt("band_" + band, level);
            }
        }
        // apply() writes to disk in the background, but the in-memory preferences see the change
        // at once.
        editor.apply();
    }
    public static void saveBassBoostSettings(Context context, int BassStrength) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Utils.BASS_SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppLog.e(TAG, "Saved BassStrength :" + BassStrength);
        editor.putInt("bass_boost_strength", BassStrength);
        editor.apply();
    }

    /**
     * Stores under the same key that loadVisualizerSettings later passes to
     * Virtualizer.setStrength.
     */
    public static void saveVisualizerSettings(Context context, int visualizerStrength) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Utils.VS_SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppLog.e(TAG, "Saved Visualizer Strength :" + visualizerStrength);
        editor.putInt("visualizer_capture_strength", visualizerStrength);
        editor.apply();
    }

    /**
     * Acts only when RoarService.presetReverb exists and is enabled; each stored value is checked
     * against its range and replaced by a fixed fallback when outside it. With nothing saved,
     * decay 1000 and room -1000 are in range, but reflections default to -10000, below -9000, so
     * the reflections level becomes -1200.
     */
    public static void loadReverbSettings(Context context) {
        try {
            if (RoarService.presetReverb != null && RoarService.presetReverb.getEnabled()) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(REVERB_PREF, Context.MODE_PRIVATE);
                int decayTime = sharedPreferences.getInt(KEY_DECAY_TIME, 1000);
                int roomLevel = sharedPreferences.getInt(KEY_ROOM_LEVEL, -1000);
                int reflectionsLevel = sharedPreferences.getInt(KEY_REFLECTIONS_LEVEL, -10000);

                AppLog.e(TAG, "DecayTime : " + decayTime);
                AppLog.e(TAG, "roomLevel : " + roomLevel);
                AppLog.e(TAG, "reflectionsLevel : " + reflectionsLevel);


                if (decayTime >= 100 && decayTime <= 20000) {
                    RoarService.presetReverb.setDecayTime(decayTime);
                } else {
                    AppLog.e(TAG, "Invalid decay time: " + decayTime);
                    RoarService.presetReverb.setDecayTime(1000); // Fallback to default
                }

                // The range check runs on the int before the short cast, so a stored value outside
                // short's range cannot wrap into an accepted level.
                if (roomLevel >= -9000 && roomLevel <= 0) {
                    RoarService.presetReverb.setRoomLevel((short) roomLevel);
                } else {
                    AppLog.e(TAG, "Invalid room level: " + roomLevel);
                    RoarService.presetReverb.setRoomLevel((short) -1000); // Fallback to default
                }

                if (reflectionsLevel >= -9000 && reflectionsLevel <= 1000) {
                    RoarService.presetReverb.setReflectionsLevel((short) reflectionsLevel);
                } else {
                    AppLog.e(TAG, "Invalid reflections level: " + reflectionsLevel);
                    RoarService.presetReverb.setReflectionsLevel((short) -1200); // Fallback to default
                }

                AppLog.e(TAG, "Loaded Reverb : Decay : " + decayTime + " Room : " + roomLevel + " Reflections : " + reflectionsLevel);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "Setting Reverb Exception : " + e);
        }
    }


    /**
     * Stores whatever the effect reports, which can differ from the numbers last requested. The
     * preset is stored by enum name, so renaming an enum constant changes what is written.
     */
    public static void saveReverbSettings(Context context, EnvironmentalReverb reverb, ReverbPreset preset) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(REVERB_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(KEY_DECAY_TIME, reverb.getDecayTime());
        editor.putInt(KEY_ROOM_LEVEL, reverb.getRoomLevel());
        editor.putInt(KEY_REFLECTIONS_LEVEL, reverb.getReflectionsLevel());
        editor.putString(KEY_REVERB_PRESET, preset.name());

        AppLog.e(TAG, "DecayTime Saved : " + reverb.getDecayTime());
        AppLog.e(TAG, "roomLevel Saved: " + reverb.getRoomLevel());
        AppLog.e(TAG, "reflectionsLevel Saved: " + reverb.getReflectionsLevel());

        editor.apply();
    }

    /**
     * The decay range here (100..20000) matches loadReverbSettings.
     * Reflections are capped at 500, not 1000. Only IllegalArgumentException is caught here; other
     * effect errors reach the caller.
     */
    private static void setReverbValues(EnvironmentalReverb reverb, int decayTime, int roomLevel, int reflectionsLevel) {
        // Ensure values are within acceptable ranges
        if (decayTime < 100 || decayTime > 20000) {
            // Out-of-range inputs are replaced with fixed defaults, not clamped: a decay of 25000
            // becomes 1500, not 20000.
            AppLog.e("ReverbManager", "Invalid decay time: " + decayTime + ". Using default value of 1500.");
            decayTime = 1500; // Default value
        }
        if (roomLevel < -9000 || roomLevel > 0) {
            AppLog.e("ReverbManager", "Invalid room level: " + roomLevel + ". Using default value of -4500.");
            roomLevel = -4500; // Default value
        }
        if (reflectionsLevel < -9000 || reflectionsLevel > 500) {
            AppLog.e("ReverbManager", "Invalid reflections level: " + reflectionsLevel + ". Using default value of -3000.");
            reflectionsLevel = -3000; // Default value
        }

        try {
            AppLog.e("ReverbManager", "Reverb Values: DecayTime: " + decayTime + ", ReflectionsLevel: " + reflectionsLevel + ", RoomLevel: " + roomLevel);

            // If one setter throws IllegalArgumentException the setters after it are skipped, so
            // the effect can hold a mix of old and new values.
            reverb.setDecayTime(decayTime);
            reverb.setRoomLevel((short) roomLevel);
            reverb.setReflectionsLevel((short) reflectionsLevel);

        } catch (IllegalArgumentException e) {
            AppLog.e("ReverbManager", "setReverbValues Error setting reverb values: " + e.getMessage());
        }
    }

    /**
     * An exact, case-sensitive "Custom" restores the per-band levels saved by
     * saveEqualizerSettings. Any other name, including the default "Normal", goes through
     * applyPreset. mySharePrefs must already be set.
     */
    public static void loadEqualizerSettings(Context context) {
        if (RoarService.mEqualizer != null && RoarService.mEqualizer.getEnabled()) {
            // Load the number of frequency bands
            short numberOfBands = RoarService.mEqualizer.getNumberOfBands();
            String presetName = mySharePrefs.getString(context.getString(R.string.presetName), "Normal");

            if (presetName.equals("Custom")) {
                // Each band's current level is the default for its key, so a band with no saved
                // value keeps its present level.
                for (short i = 0; i < numberOfBands; i++) {
                    // Get the default band level
                    short defaultBandLevel = RoarService.mEqualizer.getBandLevel(i);
                    AppLog.e(TAG, "Default Band Level for band " + i + ": " + defaultBandLevel);

                    // Retrieve the band level from SharedPreferences, defaulting to the equalizer's band level
                    int bandLevel = context.getSharedPreferences(Utils.EQ_SETTING, Context.MODE_PRIVATE).getInt("band_" + i, defaultBandLevel);

                    AppLog.e(TAG, "Loaded Band Level for band " + i + ": " + bandLevel);

                    // Set the band level
                    RoarService.mEqualizer.setBandLevel(i, (short) bandLevel);
                }
            } else {
                applyPreset(presetName, RoarService.mEqualizer);

            }
        } else {
            AppLog.e(TAG, "Equalizer is disabled or null.");
        }
    }

    /**
     * Hands the saved strength, 0 if none was saved, to RoarService.setBassStrength, narrowed to
     * short.
     */
    public static void loadBassBoostSettings(Context context) {
        if (RoarService.bassBoost != null && RoarService.bassBoost.getEnabled()) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Utils.BASS_SETTING, Context.MODE_PRIVATE);
            int bassStrength = sharedPreferences.getInt("bass_boost_strength", 0);
            AppLog.e(TAG, "Loaded BassBoost Strength: " + bassStrength);
            RoarService.setBassStrength((short) bassStrength);

        } else {
            AppLog.e(TAG, "BassBoost is disabled or null.");
        }
    }

    /**
     * Unlike the other load methods this works on the virtualizer passed in rather than a
     * RoarService field, and it does nothing when that is null or disabled.
     */
    public static void loadVisualizerSettings(Context context, Virtualizer virtualizer) {
        if (virtualizer != null && virtualizer.getEnabled()) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(Utils.VS_SETTING, Context.MODE_PRIVATE);
                int visualizerStrength = sharedPreferences.getInt("visualizer_capture_strength", 0);
                AppLog.e(TAG, "Loaded Visualizer Strength: " + visualizerStrength);
                virtualizer.setStrength((short) visualizerStrength);

        } else {
            AppLog.e(TAG, "Virtualizer is disabled or null.");
        }
    }

    /**
     * Turns a preset into fixed decay, room and reflections numbers, applies them through
     * setReverbValues and only then saves, so preferences hold what the effect reports afterwards.
     * An unknown preset returns before saving. A null preset makes the switch throw
     * NullPointerException, which the catch below turns into the no-reverb values.
     */
    public static void applyReverbEffect(Context context, ReverbPreset preset, EnvironmentalReverb reverb) {
        if (reverb == null) {
            AppLog.e("ReverbManager", "Reverb is null, cannot apply effect.");
            return;
        }

        try {
            switch (preset) {
                case NONE:
                    // -9000 for room and reflections is the bottom of both ranges accepted by
                    // setReverbValues, so these values pass unchanged.
                    setReverbValues(reverb, 1000, -9000, -9000); // No reverb
                    break;
                case SMALL_ROOM:
                    setReverbValues(reverb, 600, -3000, -1200);  // Small room
                    break;
                case MEDIUM_ROOM:
                    setReverbValues(reverb, 1100, -1500, -800);  // Medium room
                    break;
                case LARGE_ROOM:
                    setReverbValues(reverb, 1800, -1000, -600);  // Large room
                    break;
                case MEDIUM_HALL:
                    setReverbValues(reverb, 2200, -900, -500);   // Medium hall
                    break;
                case LARGE_HALL:
                    setReverbValues(reverb, 2900, -600, -400);   // Large hall
                    break;
                case PLATE:
                    // 3300 is within the 20000 decay limit in setReverbValues, so PLATE is applied
                    // and saved with its 3300 ms decay.
                    setReverbValues(reverb, 3300, -400, -300);   // Plate
                    break;
                default:
                    AppLog.e("ReverbManager", "Unknown preset: " + preset.name());
                    return; // Exit if the preset is unknown
            }

            saveReverbSettings(context, reverb, preset);
        } catch (Exception e) {
            AppLog.e("ReverbManager", "Error applying reverb preset: " + e.getMessage());
            // No save follows this fallback, so preferences keep the values from the last preset
            // that was applied successfully.
            setReverbValues(reverb, 1000, -9000, -9000); // Default to no reverb
        }
    }

    /**
     * Expects at least ten values in I3DL2 order: room level, room HF level, decay time, decay HF
     * ratio, reflections level, reflections delay, reverb level, reverb delay, diffusion, density.
     * A shorter array throws ArrayIndexOutOfBoundsException, which this catch does not handle.
     */
    private static void applyI3DL2Preset(EnvironmentalReverb reverb, int[] i3dl2Values) {
        try {
            // Set values from the i3dl2Values array
            reverb.setRoomLevel((short) i3dl2Values[0]);
            reverb.setRoomHFLevel((short) i3dl2Values[1]);
            reverb.setDecayTime(i3dl2Values[2]);
            reverb.setDecayHFRatio((short) i3dl2Values[3]);
            reverb.setReflectionsLevel((short) i3dl2Values[4]);
            reverb.setReflectionsDelay((short) i3dl2Values[5]);
            reverb.setReverbLevel((short) i3dl2Values[6]);
            reverb.setReverbDelay((short) i3dl2Values[7]);
            reverb.setDiffusion((short) i3dl2Values[8]);
            reverb.setDensity((short) i3dl2Values[9]);

            // Runs only after every setter succeeded, so an IllegalArgumentException from any of
            // them leaves the enabled state unchanged.
            reverb.setEnabled(true);
        } catch (IllegalArgumentException e) {
            AppLog.e("ReverbManager", "Error applying reverb preset: " + e.getMessage());
        }
    }

    /**
     * Compares presetName, ignoring case, with the presets of RoarService.mEqualizer and uses the
     * first match, so "normal" selects a device preset named "Normal". Names with no device preset
     * fall through to the built-in tables of applyCustomPreset.
     */
    private static void applyPreset(String presetName, Equalizer myEqualizer) {
        if (myEqualizer != null) {
            short Preset = RoarService.mEqualizer.getNumberOfPresets();
            boolean presetFound = false;

            // Iterate through available presets
            for (short i = 0; i < Preset; i++) {
                // Check if the preset name matches
                if (RoarService.mEqualizer.getPresetName(i).equalsIgnoreCase(presetName)) {
                    RoarService.mEqualizer.usePreset(i);
                    presetFound = true;
                    break;
                }
            }

            // If no preset is found, apply the custom EQ settings manually
            if (!presetFound) {
                applyCustomPreset(presetName);
            }
        }
    }

    /**
     * Unknown names leave customBands null, and then the method only logs.
     */
    private static void applyCustomPreset(String presetName) {
        int[] customBands = null;
        switch (presetName) {
            case "Latin":
                customBands = new int[] { 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100 };  // Custom settings for "Latin"
                break;
            case "Lounge":
                customBands = new int[] {100, 0, 0, 0, 100, 200, 300, 300, 200, 100, 0, 0, 0, 100, 200, 300, 300, 200, 100, 0, 0, 0, 100, 200, 300, 300, 200, 100, 0, 0, 0
                }; // Custom settings for "Lounge"
                break;
            case "RB":
                customBands = new int[] {100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0, 100, 200, 100, 0, -100, -200, -100, 0
                }; // Custom settings for "RB"
                break;
            case "Loud":
                customBands = new int[] {200, 200, 0, -200, -200, -400, -400, -600, -600, -800, -800, -1000, -1000, -1200, -1200, -1400, -1400, -1600, -1600, -1800, -1800, -2000, -2000, -2200, -2200, -2400, -2400, -2600, -2600, -2800, -2800, -3000
                }; // Custom settings for "Loud"
                break;
            case "Deep":
                customBands = new int[] {300, 200, 100, 0, -100, -200, -300, -400, -500, -600, -700, -800, -900, -1000, -1100, -1200, -1300, -1400, -1500, -1600, -1700, -1800, -1900, -2000, -2100, -2200, -2300, -2400, -2500, -2600, -2700, -2800
                }; // Custom settings for "Deep"
                break;
            case "Folk":
                customBands = new int[] { -100, 0, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2100, 2200, 2300, 2400, 2500, 2600, 2700, 2800, 2900, 3000
                }; // Custom settings for "Folk"
                break;
            case "Piano":
                customBands = new int[] {0, 100, 100, 100, 0, -100, -100, -100, 0, 100, 100, 100, 0, -100, -100, -100, 0, 100, 100, 100, 0, -100, -100, -100, 0, 100, 100, 100, 0, -100, -100, -100
                }; // Custom settings for "Piano"
                break;
            case "Vocal Boost":
                customBands = new int[] {100, 200, 300, 200, 100, 0, -100, -200, 2000, -200, -100, 0, 100, 200, 300, 200, 100, 0, -100, -200, -300, -200, -100, 0, 100, 200, 300, 200, 100, 0, -100, 2500
                }; // Custom settings for "Vocal Boost"
                break;
            case "Treble Boost":
                customBands = new int[] {0, 0, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2100, 2200, 2300, 2400, 2500, 2600, 2700, 2800, 2900, 3000
                }; // Custom settings for "Treble Boost"
                break;
            default:
                AppLog.e("applyCustomPreset", "Unknown preset: " + presetName);
                break;
        }
        // Entry i is sent to band mappedBands[i], so each band gets up to eight calls in table
        // order; for "Loud" the last call for band 0 carries -600 and for band 1 -1400. The tables
        // hold at most 32 entries, so only bands 0 to 3 are reached and other bands keep their
        // level.
        if (customBands != null) {
            for (int i = 0; i < customBands.length; i++) {
                int mappedIndex = mappedBands[i];
                // Bands the device lacks are skipped with a log, so a table still runs on
                // equalizers with fewer bands.
                if (mappedIndex >= 0 && mappedIndex < RoarService.mEqualizer.getNumberOfBands()) {
                    AppLog.e("Custom mEqualizer ", "apply custom preset ----- ");
                    RoarService.setEquBand((short) mappedIndex, (short) customBands[i]);
                } else {
                    AppLog.e("applyCustomPreset", "Mapped band index " + mappedIndex + " is out of range");
                }
            }
        } else {
            AppLog.e("applyCustomPreset", "Custom preset bands not defined for: " + presetName);
        }
    }


}
