package com.obvirix.common;

import android.util.Log;

/**
 * Static logging helper: e, d and v go to android.util.Log, logFiles appends to the LogFile sink.
 */
public class AppLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * Written as "tag : message" to the log file kept by LogFile.
     */
    public static void logFiles(String tag, String message) {
        LogFile.logObj().addDebugLog(tag + " : " + message);
    }
}
