package com.obvirix.device;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Optional;

/**
 * Device stand-in for Robolectric runs, not part of the app: the phone's audio effects engine.
 * Robolectric's effect shadows keep the values the app sets, but answer a value never set with
 * four bytes, which breaks every two-byte read (a bass boost's properties, an equalizer band's
 * level), and give the equalizer no level range. Here a value never set reads as zero, as on a
 * device, and the equalizer has five bands from -15 dB to +15 dB and no presets of its own.
 * Active through the shadows in robolectric.properties.
 */
public final class DeviceAudioEffects {

    private DeviceAudioEffects() {
    }

    /** Bass boost, virtualizer, reverb: the values the app set, zero for the others. */
    @Implements(AudioEffect.class)
    public static class Effect extends ShadowAudioEffect {

        @Override
        @Implementation
        protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
            try {
                return super.native_getParameter(psize, param, vsize, value);
            } catch (ArrayIndexOutOfBoundsException neverSet) {
                Arrays.fill(value, 0, vsize, (byte) 0);
                return vsize;
            }
        }
    }

    /** The equalizer: five bands, each from -1500 to 1500 millibels, flat until set. */
    @Implements(Equalizer.class)
    public static class EqualizerEffect extends Effect {

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            if (param.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_NUM_BANDS)))) {
                return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) 5)));
            }
            if (param.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE)))) {
                return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(
                        AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500))));
            }
            return Optional.empty();
        }
    }
}
