package com.google.android.gms.ads;

/**
 * Stand-in written for this project for the ad service (play-services-ads): why a load failed.
 */
public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }
}
