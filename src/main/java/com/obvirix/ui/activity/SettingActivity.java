/*
 * Shows the settings screen, with rows for the privacy policy, the pro version and the sleep
 * timer, plus a countdown of the sleep timer kept by RoarService. onResume registers two broadcast
 * receivers and rebuilds the on-screen countdown from RoarService.getRemainingTime(), and onPause
 * unregisters both, so the countdown is driven only while the screen is visible. A "pause" action
 * stops the countdown, a "play" action restarts it from the service, and the cancel broadcast
 * stops it. restartCountdownTimer stops any running timer first, so tvSleepTime is updated by a
 * single CountDownTimer. Colors come from the static values in Utils.
 */
package com.obvirix.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.GoogleAds;
import com.obvirix.common.Utils;
import com.obvirix.main.MusicPlayer;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.main.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingBinding binding;
    /**
     * The timer currently updating tvSleepTime; stopCountdownTimer cancels it and sets it to null.
     */
    private CountDownTimer countDownTimer;
    private boolean isTimerRunning = false;
    /**
     * -1 means no countdown; otherwise it holds the length the running timer was started with.
     */
    private long lastRemainingMillis = -1;
    private long newRemainingMillis = -1;
    private String TAG = "Setting Activity";
    private boolean isSelectTimeCallBack = false;


    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the result API requires. It reads the sleep screen's flag only on RESULT_OK with data,
     * and the flag defaults to false.
     */
    private final ActivityResultLauncher<Intent> sleepTimeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                   if (result.getData() != null) {
                       AppLog.e("Setting Activity ","sleep time launcher ---->>");
                       result.getData().getLongExtra("selectedSleepTimeMillis", -1);
                       isSelectTimeCallBack = result.getData().getBooleanExtra("isSelectedTimeCallBack", false);
                    }
                }
            }
    );

    private final BroadcastReceiver timerCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.e("setting actvity ", "TESTING : timer canceled  :: :: " );
            stopCountdownTimer();
        }
    };

    /**
     * Actions other than "pause" and "play" are ignored; "play" takes the remaining time from
     * RoarService, not from the intent's extra.
     */
    private BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");
            intent.getLongExtra("remainingTime", 0);

            if ("pause".equals(action)) {
                stopCountdownTimer();
            } else if ("play".equals(action)) {
                long timerSecond = RoarService.getRemainingTime();
                AppLog.e(TAG, "time receiver second time :: " + timerSecond);
                restartCountdownTimer(timerSecond);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.settingsScreenMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        binding.settingsToolBar.setBackgroundColor(Utils.PRIMARY_COLOR);

        if (isOnline(this)){
            binding.adContainerView.setVisibility(View.VISIBLE);
            GoogleAds.init(this);
            GoogleAds.loadBanner(binding.adContainerView, this, () -> { });
        } else {
            binding.adContainerView.setVisibility(View.GONE);
        }

        init();
    }

    /**
     * Counts down in mm:ss with no hours part: 3,725,000 ms gives minutes (3725000 / 60000 = 62) %
     * 60 = 2 and seconds 3725 % 60 = 5, shown as "02:05". It does not cancel a timer that is
     * already running.
     */
    private void updateTimeCounter(long remainingMillis) {
        if (remainingMillis > 0) {
            lastRemainingMillis = remainingMillis;
            isTimerRunning = true;

            countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int seconds = (int) ((millisUntilFinished / 1000) % 60);

                    @SuppressLint("DefaultLocale") String timeFormatted = String.format("%02d:%02d", minutes, seconds);
                    binding.tvSleepTime.setVisibility(View.VISIBLE);
                    binding.tvSleepTime.setText(timeFormatted);
                    AppLog.e("Setting Activity ", "update time :: " + timeFormatted);
                }

                @Override
                public void onFinish() {
                    isTimerRunning = false;
                    binding.tvSleepTime.setVisibility(View.GONE);
                }
            }.start();
        } else {
            binding.tvSleepTime.setVisibility(View.GONE);
        }
    }

    private void init() {
        onClick();
        iconColor(Utils.ICON_COLOR);
        textColor(Utils.TEXT_COLOR);
        secondaryColor(Utils.SECONDARY_COLOR);
        binding.tvVersionName.setText(getResources().getString(R.string.strLblAppRoarMusicVersion) + " 3.0");
    }

    private void secondaryColor(int color) {
        binding.imgPrivacyPolicy.setColorFilter(color);
        binding.imgPro.setColorFilter(color);
        binding.imgSleepTime.setColorFilter(color);
    }

    private void textColor(int color) {
        binding.tvTitleName.setTextColor(color);
        binding.tvLabelPrivacyPolicy.setTextColor(color);
        binding.tvLabelProVersion.setTextColor(color);
        binding.tvLabelSleepTime.setTextColor(color);
        binding.tvVersionName.setTextColor(color);


        // Keeps the text color's RGB and cuts alpha to alpha & 0x1A: opaque 0xFF000000 becomes
        // 0x1A000000, about 10% opacity, for the divider lines.
        int alpha = Utils.TEXT_COLOR & 0x1AFFFFFF;
        binding.viewFirstLine.setBackgroundColor(alpha);
        binding.viewSecondLine.setBackgroundColor(alpha);
    }

    private void iconColor(int color) {
        binding.imgIconBack.setColorFilter(color);
        binding.imgPrivacyNext.setColorFilter(color);
        binding.imgProVersionNext.setColorFilter(color);
        binding.imgSleepTimeNext.setColorFilter(color);
    }

    private void onClick() {
        binding.privacyLayout.setOnClickListener(this);
        binding.proVersionLayout.setOnClickListener(this);
        binding.sleepLayout.setOnClickListener(this);
        binding.imgIconBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.privacyLayout) {
            openPrivacyPolicy();
        } else if (view == binding.proVersionLayout) {
            // The pro screen is started plainly, with no result expected.
            startActivity(new Intent(this, ProVersionActivity.class));
        } else if (view == binding.sleepLayout) {
            AppLog.e("Setting Activity ","on click sleep time ");
            Intent intent = new Intent(this, SleepTimeActivity.class);
            // The result comes back to the sleepTimeLauncher callback, not to onActivityResult.
            sleepTimeLauncher.launch(intent);
        } else if (view == binding.imgIconBack) {
            finish();
        }
    }

    /**
     * Any app that handles ACTION_VIEW for the policy web page may open it.
     */
    private void openPrivacyPolicy() {
        String url = "https://www.app-vendor.example/appVersion/privacy-policy-roarmusicplayer.html";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.e("Setting Activity", "onResume called");

        IntentFilter filter = new IntentFilter("com.example.roarservice.TIMER_CANCELED");
        // From Android 13 the export flag is passed, in the three-argument form, with each dynamic
        // registration; older versions use the two-argument call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timerCancelReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(timerCancelReceiver, filter);
        }

        // The receivers are off while the screen is away, so the countdown is set anew from the
        // service; when nothing plays it is stopped and hidden.
        long remainingTime = RoarService.getRemainingTime();
        restartCountdownTimer(remainingTime);

        IntentFilter timerFilter = new IntentFilter("com.obvirix.main.ACTION_TIMER_UPDATE");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timerReceiver, timerFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(timerReceiver, timerFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each unregister matches a registration in onResume; both calls must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(timerCancelReceiver);
        unregisterReceiver(timerReceiver);
    }

    /**
     * Safe to call with no timer: it still hides the text and sets lastRemainingMillis back to -1.
     */
    private void stopCountdownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            isTimerRunning = false;
            AppLog.e("Setting Activity", "Timer stopped");
        }
        binding.tvSleepTime.setVisibility(View.GONE);
        lastRemainingMillis = -1;
    }

    /**
     * Replaces any running countdown, then shows hh:mm:ss only when time remains and MusicPlayer
     * is playing. For example, 3,725,000 ms gives 1 hour, (3725000 / 60000) % 60 = 2 minutes and
     * 3725 % 60 = 5 seconds, shown as "01:02:05". A zero or negative time, or no playback, leaves
     * the text hidden.
     */
    private void restartCountdownTimer(long remainingTime) {
        AppLog.e("Setting Activity ","call restart count down timer -->. " + remainingTime);
        stopCountdownTimer();
        if (remainingTime > 0 && MusicPlayer.isPlaying()) {
            lastRemainingMillis = remainingTime;
            isTimerRunning = true;
            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    int hours = (int) (millisUntilFinished / (1000 * 60 * 60));
                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int seconds = (int) ((millisUntilFinished / 1000) % 60);

                    @SuppressLint("DefaultLocale") String timeFormatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                    binding.tvSleepTime.setVisibility(View.VISIBLE);
                    binding.tvSleepTime.setText(timeFormatted);
                    AppLog.e("Setting Activity ", "update time :: " + timeFormatted);
                }

                @Override
                public void onFinish() {
                    isTimerRunning = false;
                    binding.tvSleepTime.setVisibility(View.GONE);
                }
            }.start();
        } else {
            AppLog.e(TAG,"else path gone tv sleep time ");
            binding.tvSleepTime.setVisibility(View.GONE);
        }
    }

    private void onBackStartTime() {
    }
}
