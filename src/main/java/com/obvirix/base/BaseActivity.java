package com.obvirix.base;

import static com.masoudss.lib.utils.Utils.dp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.databinding.BottomSongLayoutNewBinding;

/**
 * Parent of the app's screens: permission check, navigation and the mini player's play button.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Checks the permission to read the songs: READ_MEDIA_AUDIO from API 33, the two storage
     * permissions below. A missing one is requested with code 200 and false is returned.
     */
    public boolean isPermissionGranted() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_AUDIO}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 200);
                return false;
            }
        }
        return true;
    }

    public void redirectActivity(Context context, Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    /**
     * The mini player's play button: pauses a playing song and starts a paused one, while audio
     * focus is granted, and shows the matching icon.
     */
    public void playAndPauseSong_(BottomSongLayoutNewBinding bottomLayout, int position, Context context) {
        if (MusicPlayer.getAudioResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            MusicPlayer.setCurrentPosition(position);
            if (MusicPlayer.isPlaying()) {
                MusicPlayer.pause();
                showPaused(bottomLayout, context);
            } else {
                MusicPlayer.start();
                showPlaying(bottomLayout, context);
            }
        }
    }

    /**
     * After next or previous: keeps the play state at the new position, so a playing song goes on
     * playing and a paused one stays paused, and shows the matching icon.
     */
    public void playAndPauseSongButton_(BottomSongLayoutNewBinding bottomLayout, int position, Context context) {
        if (MusicPlayer.getAudioResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            MusicPlayer.setCurrentPosition(position);
            if (MusicPlayer.isPlaying()) {
                MusicPlayer.start();
                showPlaying(bottomLayout, context);
            } else {
                MusicPlayer.pause();
                showPaused(bottomLayout, context);
            }
        }
    }

    private void showPlaying(BottomSongLayoutNewBinding bottomLayout, Context context) {
        bottomLayout.btnSongPlay.setPadding((int) dp(context, 8), (int) dp(context, 8), (int) dp(context, 13), (int) dp(context, 8));
        bottomLayout.btnSongPlay.setImageResource(R.drawable.ic_new_song_on);
    }

    private void showPaused(BottomSongLayoutNewBinding bottomLayout, Context context) {
        bottomLayout.btnSongPlay.setPadding((int) dp(context, 10), (int) dp(context, 10), (int) dp(context, 8), (int) dp(context, 8));
        bottomLayout.btnSongPlay.setImageResource(R.drawable.ic_song_off);
    }

    /**
     * Asks for the write-settings permission a ringtone needs: the settings dialog, then the
     * system's write-settings screen for this app.
     */
    public void setRingtone() {
        AppDialog.showSettingsDialog(this, () -> runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                AppLog.e(TAG, "check write setting permission " + e.getMessage());
            }
        }));
    }

    /**
     * True when the active network goes over Wi-Fi, mobile data or Ethernet.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Hides the soft keyboard of the focused view; without one there is nothing to hide.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when wired, USB or Bluetooth headphones are among the audio outputs.
     */
    public boolean isHeadphonesConnected() {
        return isHeadphonesConnected(this);
    }

    public static boolean isHeadphonesConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_BLE_HEADSET:
                    return true;
            }
        }
        return false;
    }
}
