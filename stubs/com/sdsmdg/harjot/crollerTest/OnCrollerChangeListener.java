package com.sdsmdg.harjot.crollerTest;

/**
 * Stand-in written for this project for the unavailable Croller library: the listener for a
 * drag on the knob, with the progress the user set.
 */
public interface OnCrollerChangeListener {

    void onProgressChanged(Croller croller, int progress);

    void onStartTrackingTouch(Croller croller);

    void onStopTrackingTouch(Croller croller);
}
