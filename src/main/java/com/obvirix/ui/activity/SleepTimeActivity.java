/*
 * Lets the user pick a sleep-timer length from preset radio buttons, a custom hour/minute dialog
 * or a Close option, and sends the choice to the playback service as broadcasts. The radio
 * listener, the dialog callback and the Apply button share the choice through
 * SelectSleepTimeInMillis and selectCustomTime. Preferences keep the last chosen button position
 * and the custom time between launches, and init restores them. On Apply the activity either
 * broadcasts a cancel and finishes, or broadcasts a cancel, then the new time, saves the button
 * position and returns the time as its result.
 */
package com.obvirix.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.CustomTimeBottomDialogFragment;
import com.obvirix.common.GoogleAds;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.main.RoarService;
import com.obvirix.main.databinding.ActivitySleepTimeBinding;

public class SleepTimeActivity extends BaseActivity implements View.OnClickListener, CustomTimeBottomDialogFragment.OnTimeSelectedListener {

    String TAG = "SleepTimeActivity";
    private ActivitySleepTimeBinding binding;
    private CustomTimeBottomDialogFragment customTimeBottomDialogFragment;
    /**
     * Handler on the main looper, so the delayed broadcast, the result and the dialog dismiss all
     * run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Chosen length in milliseconds. -1 means nothing is chosen, and Apply then only shows a
     * toast. -5 together with selectCustomTime marks the Close option.
     */
    long SelectSleepTimeInMillis = -1;
    /**
     * True for a custom dialog time or for Close, false for the four presets. When true, Apply
     * keeps the selected-time label and its stored values.
     */
    boolean selectCustomTime = false;
    /**
     * Index of the checked child in the radio group. It is found when Apply is tapped and saved as
     * currentSelectedButton.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySleepTimeBinding.inflate(LayoutInflater.from(SleepTimeActivity.this));
        setContentView(binding.getRoot());
        binding.sleepTimeLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        binding.sleepToolBar.setBackgroundColor(Utils.PRIMARY_COLOR);

        // The banner container is shown and an ad loaded only when the device is online. Otherwise
        // the container is set to GONE so it takes no space.
        if (isOnline(SleepTimeActivity.this)) {
            binding.adContainerView.setVisibility(View.VISIBLE);
            GoogleAds.init(SleepTimeActivity.this);
            GoogleAds.loadBanner(binding.adContainerView, SleepTimeActivity.this, () -> {});
        } else {
            binding.adContainerView.setVisibility(View.GONE);
        }

        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        onClick();
        // Retrieve the saved position from SharedPreferences
        int currentPosition = Utils.getIntFromPref(SleepTimeActivity.this, "currentSelectedButton", -1);


        // The check listener is registered before the saved button is re-checked below. Restoring
        // a preset therefore runs through handlePredefinedTimes and sets SelectSleepTimeInMillis
        // just as a tap would.
        setupRadioGroup();

        setTextColor(Utils.TEXT_COLOR);
        setIconColor(Utils.ICON_COLOR);

        seconderColor(Utils.SECONDARY_COLOR);

        // Shows the stored custom time label first. If the restored button is a preset, the
        // listener's hideText call hides the label again and clears those values.
        loadSavedTime();

        AppLog.e(TAG, "getChildCount :: " + binding.radioGroup.getChildCount());

        for (int i = 0; i < binding.radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(i);
            // Masking with 0x1AFFFFFF keeps the text color's RGB and limits its alpha to at most
            // 0x1A, so an unchecked circle gets a faint tint. For example, 0xFF000000 & 0x1AFFFFFF
            // = 0x1A000000. The checked button gets the secondary color instead.
            radioButton.setButtonTintList(ColorStateList.valueOf(Utils.TEXT_COLOR & 0x1AFFFFFF));
            radioButton.setEnabled(true);
        }

        AppLog.e(TAG, "last Selected Button :: " + currentPosition);

        if (currentPosition == -1) {
            currentPosition = 0; // Default to the first button if no saved position exists
        }

        AppLog.e(TAG, "last Selected Button :: " + currentPosition);

        // getChildAt returns null for a saved index past the last child, and the null check below
        // then skips the restore.
        RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(currentPosition);

        if (radioButton != null) {
            radioButton.setChecked(true);
            radioButton.setButtonTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));

            AppLog.e(TAG, "Restored selected button :: " + radioButton.getText());
            // Checking Custom makes the listener do nothing, so the saved custom milliseconds are
            // loaded here. A negative stored value leaves the selection unset.
            if (radioButton.getText().equals("Custom")) {
                long savedMillis = Utils.getLongFromPref(SleepTimeActivity.this, Utils.SLEEP_TIME, -1L);
                if (savedMillis >= 0) {
                    SelectSleepTimeInMillis = savedMillis;
                    selectCustomTime = true;
                }
                if (customTimeBottomDialogFragment != null) {
                    customTimeBottomDialogFragment.dismiss();
                }
            }
        }

        // Only attaches the Apply click listener. Nothing is sent until Apply is tapped.
        applySleepTime();

        // The flag is set when a custom time label is shown and cleared by hideText. When it is
        // false, the label is hidden and the stored times are reset.
        if (!Utils.getBooleanFromPref(SleepTimeActivity.this, getString(R.string.strIsSleepTime), false)) {
            hideText();
        }
    }

    @SuppressLint("ResourceAsColor")
    private void seconderColor(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(30f); // corner radius in pixels
        binding.btnApply.setBackgroundDrawable(gradientDrawable);
    }

    private void setIconColor(int textColor) {
        binding.imgIconBack.setColorFilter(textColor);
    }

    /**
     * Colors the title, the Apply text and the radio labels with the parameter. The selected-time
     * label always uses the global text color at alpha 0x1A, whatever color is passed in.
     */
    private void setTextColor(int textColor) {
        binding.tvTitleName.setTextColor(textColor);
        int selectedTimeColor = Utils.TEXT_COLOR & 0x1AFFFFFF;
        binding.tvSelectedTime.setTextColor(selectedTimeColor);
        binding.btnApply.setTextColor(textColor);

        // Set the text color for the RadioButtons in the RadioGroup
        for (int i = 0; i < binding.radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(i);
            radioButton.setTextColor(textColor);
            radioButton.setEnabled(true);
        }
    }

    private void setupRadioGroup() {
        // On every check change all buttons are re-tinted, and any label other than Custom is
        // mapped to a length. Custom is handled only by its click listener below, which opens the
        // time dialog.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) group.getChildAt(i);
                if (radioButton.getId() == checkedId) {
                    radioButton.setEnabled(true);
                    radioButton.setButtonTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));

                    String selectedItem = radioButton.getText().toString();
                    AppLog.e(TAG, "Checked item: " + selectedItem);

                    if (!radioButton.getText().toString().equals("Custom")) {
                        handlePredefinedTimes(radioButton.getText().toString());
                    }
                } else {
                    // For unselected RadioButtons
                    radioButton.setEnabled(true);
                    radioButton.setButtonTintList(ColorStateList.valueOf(Utils.TEXT_COLOR & 0x1AFFFFFF));
                }
            }
        });

        binding.btnCustom.setOnClickListener(view -> {
            AppLog.e(TAG, "Custom button clicked");
            showCustomTimeBottom();
        });
    }

    /**
     * Maps a button label to milliseconds. Labels must match these strings exactly, and any other
     * text leaves the selection unchanged. Each case calls hideText, which clears the stored
     * custom time. For example, "45 mins" gives 45 * 60 * 1000 = 2,700,000 ms, which fits in an
     * int.
     */
    private void handlePredefinedTimes(String selectedId) {
        switch (selectedId) {
            case "15 mins":
                SelectSleepTimeInMillis = 15 * 60 * 1000; // 15 minutes in milliseconds
                selectCustomTime = false;
                hideText();
                break;
            case "30 mins":
                SelectSleepTimeInMillis = 30 * 60 * 1000; // 30 minutes in milliseconds
                selectCustomTime = false;
                hideText();
                break;
            case "45 mins":
                SelectSleepTimeInMillis = 45 * 60 * 1000; // 45 minutes in milliseconds
                selectCustomTime = false;
                hideText();
                break;
            case "60 mins":
                SelectSleepTimeInMillis = 60 * 60 * 1000; // 60 minutes in milliseconds
                selectCustomTime = false;
                hideText();
                break;
            case "Close":
                // -5 is a marker, not a length. With selectCustomTime true it makes
                // isCancelSleepTime choose the cancel path on Apply.
                SelectSleepTimeInMillis = -5;
                selectCustomTime = true;
                hideText();
                break;
        }
    }

    private void applySleepTime() {
        binding.btnApply.setOnClickListener(v -> {
            if (isCancelSleepTime()) {
                cancelSleepTime();
            } else {
                applySelectedSleepTime();
            }
        });
    }

    private boolean isCancelSleepTime() {
        return SelectSleepTimeInMillis == -5 && selectCustomTime;
    }

    private void cancelSleepTime() {
        AppLog.e(TAG, "cancel sleep time ");
        // Same cancel action that applySelectedSleepTime sends before a new time.
        Intent updateIntent = new Intent("com.example.roarservice.CANCEL_SLEEP_TIMER");
        sendBroadcast(updateIntent);
        hideText();

        Utils.showToast(SleepTimeActivity.this, getString(R.string.tostMessSleepTimeClose));
        finish();
    }

    private void applySelectedSleepTime() {
        // -1 means no option has been picked. The Close case (-5) never reaches this method,
        // because the Apply listener tests isCancelSleepTime first.
        if (SelectSleepTimeInMillis != -1) {
            AppLog.e(TAG, "Apply sleep time");

            // Cancel the existing timer
            Intent cancelIntent = new Intent("com.example.roarservice.CANCEL_SLEEP_TIMER");
            // The update is posted 600 ms after this cancel, so the two broadcasts go out in that
            // order.
            sendBroadcast(cancelIntent);

            // Send the new sleep time after a short delay
            handler.postDelayed(() -> {
                Intent updateIntent = new Intent("com.example.roarservice.UPDATE_SLEEP_TIME");
                // The lambda reads the field when it runs, 600 ms from now, not when it is posted.
                updateIntent.putExtra("sleepTimeMillis", SelectSleepTimeInMillis);
                sendBroadcast(updateIntent);
            }, 600);


            // A preset clears the stored custom time. A custom time keeps its label and stored
            // values for the next launch.
            if (!selectCustomTime) {
                hideText();
            }

            RoarService.startCountdownTimer();

            Utils.showToast(SleepTimeActivity.this, getString(R.string.tostMessSleepTimeAppliedSuccessfully));


            // Finds the checked button's index by id, so init can re-check the same button by
            // position. If no child matches, the index keeps its previous value, which starts at
            // -1.
            int selectedId = binding.radioGroup.getCheckedRadioButtonId();
            for (int i = 0; i < binding.radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(i);
                if (radioButton.getId() == selectedId) {
                    selectedPosition = i;
                    break;
                }
            }


            Utils.setIntToPref(SleepTimeActivity.this, "currentSelectedButton", selectedPosition);
            AppLog.e(TAG, "Current selected radio button position: " + selectedPosition);


            // The result is set and the activity finishes 1000 ms after Apply, later than the 600
            // ms update broadcast.
            handler.postDelayed(() -> {
                Intent intent = new Intent();
                intent.putExtra("selectedSleepTimeMillis", SelectSleepTimeInMillis);
                intent.putExtra("isSelectedTimeCallBack", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }, 1000);

        } else {
            Utils.showToast(SleepTimeActivity.this, getString(R.string.tostMessPleaseSelectSleepTime));
        }
    }

    /**
     * Hides the label, resets the stored total, hours and minutes to -1 and sets the label flag to
     * false. After this, loadSavedTime and init find no custom time.
     */
    private void hideText() {
        binding.tvSelectedTime.setVisibility(View.GONE);
        Utils.setLongToPref(SleepTimeActivity.this, Utils.SLEEP_TIME, -1L);
        Utils.setLongToPref(SleepTimeActivity.this, Utils.SLEEP_HOURS, -1L);
        Utils.setLongToPref(SleepTimeActivity.this, Utils.SLEEP_MINT, -1L);
        Utils.setBooleanToPref(SleepTimeActivity.this, getString(R.string.strIsSleepTime), false);
    }

    private void showCustomTimeBottom() {
        // A new dialog is created only when none exists or the old one is neither visible nor
        // added, so repeated taps do not stack dialogs.
        if (customTimeBottomDialogFragment == null || !customTimeBottomDialogFragment.isVisible() && !customTimeBottomDialogFragment.isAdded()) {
            customTimeBottomDialogFragment = CustomTimeBottomDialogFragment.newInstance();
            customTimeBottomDialogFragment.show(getSupportFragmentManager(), "ActionBottomDialog");

        }
    }

    private void onClick() {
        binding.imgIconBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.imgIconBack) {
            onBackPressed();
        }
    }

    @Override
    public void dismiss() {}


    @Override
    public void onTimeSelected(int hour, int minute) {
        AppLog.e(TAG, "Setting Activity on time selected :: hour :: " + hour + " ::  mint : " + minute);
        // The long literals keep the arithmetic in long. For example, 1 h 30 min gives (3600 +
        // 1800) * 1000 = 5,400,000 ms. Only this callback sets a custom length; checking the
        // Custom button does not.
        long sleepTimeInMillis = (hour * 3600L + minute * 60L) * 1000L; // Convert hours and minutes to milliseconds
        SelectSleepTimeInMillis = sleepTimeInMillis;

        AppLog.e(TAG, "on time selected :: sleepTimeInMillis :: " + sleepTimeInMillis + " ::");
        selectCustomTime = true;
        // Total, hours and minutes are stored so init and loadSavedTime can restore both the
        // selection and the label.
        Utils.setLongToPref(SleepTimeActivity.this, Utils.SLEEP_TIME, sleepTimeInMillis);
        Utils.setLongToPref(SleepTimeActivity.this, Utils.SLEEP_HOURS, hour);
        Utils.setLongToPref(SleepTimeActivity.this, Utils.SLEEP_MINT, minute);
        updateSelectedTimeText(hour, minute);
    }

    private void loadSavedTime() {
        long selectedHours = Utils.getLongFromPref(SleepTimeActivity.this, Utils.SLEEP_HOURS, -1L);
        long selectedMinutes = Utils.getLongFromPref(SleepTimeActivity.this, Utils.SLEEP_MINT, -1L);

        // A -1 for either part means nothing is stored, and the label is left as it is.
        if (selectedHours >= 0 && selectedMinutes >= 0) {
            updateSelectedTimeText((int) selectedHours, (int) selectedMinutes);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateSelectedTimeText(int hours, int minutes) {
        runOnUiThread(() -> {
            // Any nonzero hour uses the hour label, otherwise the minute label. For example, 1 h 5
            // min shows "01:05 Hours" and 0 h 45 min shows "00:45 Minute".
            String hourLabel = hours > 0 ? " Hours" : " Minute";
            AppLog.e(TAG, "select hours :: " + hours);
            AppLog.e(TAG, "select mints :: " + minutes);
            String timeText = String.format("%02d:%02d", hours, minutes);
            binding.tvSelectedTime.setVisibility(View.VISIBLE);
            binding.tvSelectedTime.setText(timeText + hourLabel);
            Utils.setBooleanToPref(SleepTimeActivity.this, getString(R.string.strIsSleepTime), true);

            if (customTimeBottomDialogFragment != null) {
                // Closes the dialog 200 ms after the label is updated, and only if one has been
                // created.
                handler.postDelayed(() -> customTimeBottomDialogFragment.dismiss(), 200);
            }
        });
    }
}
