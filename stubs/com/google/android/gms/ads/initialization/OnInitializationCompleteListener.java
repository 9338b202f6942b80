package com.google.android.gms.ads.initialization;

/**
 * Stand-in written for this project for the ad service (play-services-ads): told when
 * initialisation has completed.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
