package com.google.android.gms.ads;

/**
 * Stand-in written for this project for the ad service (play-services-ads): the banner events
 * that the project uses. The stand-in only ever reports a failed load.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
