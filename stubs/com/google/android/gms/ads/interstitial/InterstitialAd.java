package com.google.android.gms.ads.interstitial;

/**
 * Stand-in written for this project for the ad service (play-services-ads): the project only
 * declares a field of this type and never loads or shows one.
 */
public abstract class InterstitialAd {
}
