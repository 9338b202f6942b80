/*
 * Shows a bottom sheet with two wheel pickers for hours and minutes and reports the chosen time to
 * the hosting context. The host must implement OnTimeSelectedListener: onAttach stores it as the
 * callback and onDetach clears it. onCreateView inflates the binding, onViewCreated tints the
 * views from the Utils colours and wires the confirm and cancel buttons, and onCreateDialog
 * supplies a sheet built with the transparent style. A 0:00 selection is refused with a toast; any
 * other value is passed to the host before the sheet closes.
 */
package com.obvirix.common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvirix.main.R;
import com.obvirix.main.databinding.CustomTimePickerBottomSheetBinding;
import com.obvirix.model.SongsDetailsModel;

public class CustomTimeBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final String TAG = "ActionBottomDialog";
    ViewGroup rootView;
    private CustomTimePickerBottomSheetBinding binding;
    public SongsDetailsModel songsDetailsModel;
    private OnTimeSelectedListener callback;

    /**
     * Implemented by the host: onTimeSelected receives the picked hours and minutes, and dismiss
     * is called when the user cancels without choosing.
     */
    public interface OnTimeSelectedListener {
        public void onTimeSelected(int hours, int minute);

        void dismiss();
    }

    public static CustomTimeBottomDialogFragment newInstance() {

        return new CustomTimeBottomDialogFragment();
    }

    // Ensure the listener is properly attached when dialog is attached to context
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnTimeSelectedListener) {
            callback = (OnTimeSelectedListener) context;
        } else {
            // A host that does not implement the listener fails here at attach time, rather than
            // later when a button is pressed.
            throw new RuntimeException(context + " must implement OnTimeSelectedListener");
        }
    }

    // Detach the listener to avoid memory leaks
    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    // This fragment only creates the view for the sheet
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog framework adds the returned root to its own
        // window.
        binding = CustomTimePickerBottomSheetBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set color and up theme button, background and tint color
        ColorStateList colorStateList = ColorStateList.valueOf(Utils.PRIMARY_COLOR);
        binding.menuBottomLayoutSecond.setBackgroundTintList(colorStateList);
        ColorStateList colorStateList2 = ColorStateList.valueOf(Utils.SECONDARY_COLOR);
        binding.menuBottomLayout.setBackgroundTintList(colorStateList2);

        binding.tvCusomtTimelebal.setTextColor(Utils.TEXT_COLOR);
        binding.tvCancel.setTextColor(Utils.TEXT_COLOR);
        binding.separator.setTextColor(Utils.TEXT_COLOR);
        binding.imgRightTime.setColorFilter(Utils.ICON_COLOR);

        // Set selected text color for my number picker (minute)
        binding.mint.setSelectedTextColor(Utils.TEXT_COLOR);
        binding.mint.setFadingEdgeEnabled(true);
        binding.mint.setScrollerEnabled(true);
        // Wrapping lets the wheel roll from its last value straight back to its first.
        binding.mint.setWrapSelectorWheel(true);

        // Set selected text color for my number picker (hours)
        binding.hours.setSelectedTextColor(Utils.TEXT_COLOR);
        binding.hours.setFadingEdgeEnabled(true);
        binding.hours.setScrollerEnabled(true);
        binding.hours.setWrapSelectorWheel(true);

        binding.imgRightTime.setColorFilter(Utils.ICON_COLOR);
        binding.imgRightTime.setOnClickListener(v -> {
            int selectMintVlue = binding.mint.getValue();
            int selectHoursVlue = binding.hours.getValue();
            // Both pickers at zero means no duration at all, so the user gets a toast and the
            // sheet stays open; 0 h 15 min or 1 h 0 min is accepted.
            if (selectMintVlue == 0 && selectHoursVlue == 0) {
                Utils.showToast(requireContext(), getString(R.string.tostMessPleaseSelectSleepTime));
            } else {
                if (callback != null) {
                    callback.onTimeSelected(selectHoursVlue, selectMintVlue);
                }
                // The host hears the time first, then the sheet closes 200 ms later.
                binding.imgRightTime.postDelayed(this::dismiss, 200);
            }

            // Logged for both outcomes, including the refused 0:00 case.
            AppLog.e(TAG, "selected time ::hours  " + selectHoursVlue + ": mint " + selectMintVlue);

        });

        // Set button cancel
        binding.tvCancel.setOnClickListener(v -> {
            // Cancel closes the sheet and then notifies the host through the listener's dismiss,
            // without reporting any time.
            dismiss();
            callback.dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the sheet dialog with the app's transparent bottom sheet style instead of the
        // default theme.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                requireContext(), R.style.MyTransparentBottomSheetDialogTheme);
        return bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {

    }


}
