package com.google.android.gms.ads;

/**
 * Stand-in written for this project for the ad service (play-services-ads): a plain ad request.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
