package com.masoudss.lib.utils;

import android.content.Context;

/**
 * Stand-in written for this project for the unavailable WaveformSeekBar library, of which only
 * this unit conversion is used.
 */
public class Utils {

    /** Density-independent pixels to pixels on this screen. */
    public static float dp(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
