package com.marcinmoskala.arcseekbar;

/**
 * Stand-in written for this project for the unavailable ArcSeekBar library: told the progress
 * that the user set by dragging.
 */
public interface ProgressListener {
    void invoke(int progress);
}
