package com.google.android.gms.ads.initialization;

/**
 * Stand-in written for this project for the ad service (play-services-ads): the outcome of
 * initialisation, which the stand-in always completes.
 */
public class InitializationStatus {
}
