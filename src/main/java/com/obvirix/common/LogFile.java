/*
 * Appends timestamped lines to a text file in the app's external cache, through a lazily created
 * shared instance from logObj. Each addDebugLog call opens the file in append mode, writes one
 * line and closes it; if the file is missing or empty, it first writes a header with the start
 * time, the Android version name and the device. Exceptions inside are caught by tryThis and sent
 * to Logcat, so they do not reach the caller. clearLogObj drops the shared instance, and the next
 * logObj call builds a fresh one.
 */
package com.obvirix.common;

import android.os.Build;
import android.util.Log;

import com.obvirix.main.RoarApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LogFile {
    /**
     * The shared instance handed out by logObj; it is null until first use and again after
     * clearLogObj.
     */
    private static LogFile eLockerLog;
    private final String TAG = getClass().getSimpleName();
    /**
     * The writers are reopened on each call and closed before it returns, so no file stays open
     * between messages.
     */
    private BufferedWriter bw;
    private FileWriter fw;
    private File logDir;

    public LogFile() {
        tryThis("Log files ::init call ", () -> {
            // The constructor prepares a "log" folder, while addDebugLog writes into a "LogFile"
            // folder; both sit under the external cache directory.
            logDir = new File(RoarApp.applicationContext.getExternalCacheDir(), "log");
            if (!logDir.exists()) {
                logDir.mkdir();
            }
        });
    }

    private String getFullDate() {
        // Day-month-year followed by 24-hour time with milliseconds, in the device's default
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Appends a timestamped message to the debug log file, writing a header first if the file is new.
     *
     * @param msg message to log
     */
    public void addDebugLog(String msg) {

        tryThis("addDebugLog ::", () -> {
            logDir = new File(RoarApp.applicationContext.getExternalCacheDir(), "LogFile");
            if (!logDir.exists()) {
                logDir.mkdir();
            }
            File txtLogFile = new File(logDir.getAbsolutePath(), "Logfile.txt");
            try {

                // An empty file is treated like a missing one, so the header is written again
                // after the file has been truncated.
                if (!txtLogFile.exists() || txtLogFile.length() == 0) {
                    txtLogFile.createNewFile();

                    fw = new FileWriter(txtLogFile.getAbsoluteFile(), true);
                    bw = new BufferedWriter(fw);

                    // Find the name of the running Android version
                    Field[] fields = Build.VERSION_CODES.class.getFields();
                    // A one-element array lets the lambda below store a value, because Java
                    // lambdas may only capture effectively final locals.
                    String[] codeName = {"UNKNOWN"};
                    for (Field field : fields) {
                        tryThis("addDebugLog in for loop ", () -> {
                            try {
                                // Each public constant of VERSION_CODES is compared with the
                                // running SDK level, and a matching field's name becomes the
                                // version name; if several match, the last one read wins, and if
                                // none match it stays UNKNOWN.
                                if (field.getInt(Build.VERSION_CODES.class) == Build.VERSION.SDK_INT) {
                                    codeName[0] = field.getName();
                                }
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    }
                    bw.append("\tEvent Log started at ").append(getFullDate()).append("\n");
                    bw.append("\tFile\t\t: /storage/emulated/0/Android/data/com.followme/cache/LogFile/LogFile.txt\n");
                    bw.append("\tSystem\t\t: ").append("Android ").append(codeName[0]).append(" / ").append(getDeviceName()).append("\n");
                    bw.append("\tApp version:\t").append("3.0").append("\n");
                    bw.append("----------------------------------------------------------------------------------------------------------------");
                    // The header writer is closed before the message writer below is opened on the
                    // same file.
                    bw.close();
                }
                fw = new FileWriter(txtLogFile.getAbsoluteFile(), true);
                bw = new BufferedWriter(fw);
                bw.append(getFullDate()).append(" ").append(msg).append("\n");
                bw.flush();
                bw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model name already starts with it: maker "acme" with
        // model "acme 7" gives "ACME 7", while model "Z5" gives "ACME Z5".
        if (model.startsWith(manufacturer)) {
            return model.toUpperCase(Locale.getDefault());
        } else {
            return manufacturer.toUpperCase(Locale.getDefault()) + " " + model;
        }
    }

    /**
     * Runs the block and logs any exception it throws under the given message instead of passing
     * it on.
     */
    private void tryThis(String msg, Runnable callBack) {
        try {
            callBack.run();
        } catch (Exception e) {
            Log.e(TAG, msg, e);
        }
    }

    public static LogFile logObj() {
        // Created on first request, with no locking around the check.
        if (eLockerLog == null) {
            eLockerLog = new LogFile();
        }
        return eLockerLog;
    }

    public static void clearLogObj() {
        eLockerLog = null;
    }
}
