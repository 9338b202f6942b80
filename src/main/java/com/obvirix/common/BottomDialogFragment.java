/*
 * Shows a bottom sheet menu of actions on one song and passes the chosen action to the hosting
 * activity. The activity must implement ItemClickListener, which onAttach checks. The song and its
 * position come from the fragment arguments and go unchanged to the callback that matches the
 * tapped row, after which the sheet dismisses itself. The arguments also choose between showing
 * the delete row or the remove-from-playlist row, and all colours come from the global values in
 * Utils.
 */
package com.obvirix.common;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvirix.main.R;
import com.obvirix.main.databinding.MenuBottomSheetBinding;
import com.obvirix.model.SongsDetailsModel;

public class BottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {


    public static final String TAG = "ActionBottomDialog";
    /**
     * Set in onAttach and cleared in onDetach; onClick uses it without a null check, so clicks are
     * handled only while the fragment is attached.
     */
    private ItemClickListener mListener;
    private MenuBottomSheetBinding binding;
    public SongsDetailsModel songsDetailsModel;
    int position;
    boolean showRemovePlaylist;
    ViewGroup rootView;

    public BottomDialogFragment() {
    }

    public static BottomDialogFragment newInstance() {
        return new BottomDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ItemClickListener) {
            mListener = (ItemClickListener) context;
        } else {
            // Failing at attach time surfaces a wrong host at once instead of on the first menu
            // click.
            throw new RuntimeException(context + " must implement ItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MenuBottomSheetBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int mainViewId = getArguments() != null ? getArguments().getInt("mainViewId", -1) : 0;
        getActivity().findViewById(mainViewId);

        if (getArguments() != null) {
            // Without arguments songsDetailsModel stays null and position 0, and these reach the
            // listener unchanged.
            songsDetailsModel = getArguments().getParcelable("arg_song_details");
            position = getArguments().getInt("arg_position", 0);
            showRemovePlaylist = getArguments().getBoolean("arg_position", false);
        }

        int backgroundColor = Utils.SECONDARY_COLOR;
        Color.argb(128, (backgroundColor >> 16) & 0xFF, (backgroundColor >> 8) & 0xFF, backgroundColor & 0xFF);

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);


        // INVISIBLE keeps the hidden delete row's space in the layout, whereas the other branch
        // uses GONE so the hidden remove row takes no space.
        if (showRemovePlaylist) {
            binding.tvDelete.setVisibility(View.INVISIBLE);
            binding.viewLine3.setVisibility(View.INVISIBLE);
            binding.viewLine0.setVisibility(View.VISIBLE);
            binding.tvRemovePlayList.setVisibility(View.VISIBLE);
        } else {
            binding.tvDelete.setVisibility(View.VISIBLE);
            binding.viewLine3.setVisibility(View.VISIBLE);
            binding.viewLine0.setVisibility(View.GONE);
            binding.tvRemovePlayList.setVisibility(View.GONE);
        }

        initLick();
        secondaryColorChange(Utils.SECONDARY_COLOR);
        textColorChange(Utils.TEXT_COLOR);


        ColorStateList backgroundTintList = ColorStateList.valueOf(Utils.PRIMARY_COLOR);
        binding.menuBottomLayoutSecond.setBackgroundTintList(backgroundTintList);

        ColorStateList backgroundTintList2 = ColorStateList.valueOf(Utils.SECONDARY_COLOR);
        binding.menuBottomLayout.setBackgroundTintList(backgroundTintList2);
    }

    private void textColorChange(int color) {
        // Also writes the colour back to the global Utils.TEXT_COLOR, where other code reading it
        // sees the same value.
        Utils.TEXT_COLOR = color;
        binding.btnCancel.setTextColor(color);
        binding.tvAddToPlayList.setTextColor(color);
        binding.tvDelete.setTextColor(color);
        binding.tvShear.setTextColor(color);
        binding.tvRemovePlayList.setTextColor(color);
        binding.tvShear.setTextColor(color);
        binding.tvSetAsRingtone.setTextColor(color);
        binding.tvGetInfo.setTextColor(color);
    }

    private void secondaryColorChange(int color) {
        // Create a new GradientDrawable for the background color
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color); // Set the solid color to the background
        shape.setCornerRadius(50f);
        binding.btnCancel.setBackground(shape);


        // Keeps the RGB part and ANDs the alpha with 0x80: an opaque 0xFF336699 becomes
        // 0x80336699, about half transparent, while any alpha below 0x80 ends at 0, fully
        // transparent.
        int colorWithTransparency = color & 0x80FFFFFF;
        binding.viewLine1.setBackgroundColor(colorWithTransparency);
        binding.viewLine2.setBackgroundColor(colorWithTransparency);
        binding.viewLine3.setBackgroundColor(colorWithTransparency);
        binding.viewLine0.setBackgroundColor(colorWithTransparency);
        binding.viewLine4.setBackgroundColor(colorWithTransparency);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.MyTransparentBottomSheetDialogTheme);
    }

    private void initLick() {
        binding.btnCancel.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvAddToPlayList.setOnClickListener(this);
        binding.tvShear.setOnClickListener(this);
        binding.tvGetInfo.setOnClickListener(this);
        binding.tvSetAsRingtone.setOnClickListener(this);
        binding.tvRemovePlayList.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding fields, so each branch handles one
        // row, and every action branch calls the listener before dismiss().
        if (v == binding.btnCancel) {
            dismiss();


        } else if (v == binding.tvDelete) {
            mListener.onItemClick(position, songsDetailsModel);
            dismiss();

        } else if (v == binding.tvAddToPlayList) {
            mListener.onClickAddTOPlayList(position, songsDetailsModel);
            dismiss();

        } else if (v == binding.tvShear) {
            mListener.onClickShareSong(position, songsDetailsModel);
            dismiss();

        } else if (v == binding.tvGetInfo) {
            mListener.onClickSongInfo(position, songsDetailsModel);
            dismiss();

        } else if (v == binding.tvSetAsRingtone) {
            mListener.onClickSetRingtone(position, songsDetailsModel);
            dismiss();

        }  else if (v == binding.tvRemovePlayList) {
            mListener.onClickRemovePlaylistSong(position, songsDetailsModel);
            dismiss();

        }

    }


    /**
     * Implemented by the host activity; each method receives the position and song read from the
     * fragment arguments.
     */
    public interface ItemClickListener {

        void onItemClick(int position, SongsDetailsModel songsDetailsModel);

        void onClickAddTOPlayList(int position, SongsDetailsModel songsDetailsModel);

        void onClickSongInfo(int position, SongsDetailsModel songsDetailsModel);

        void onClickShareSong(int position, SongsDetailsModel songsDetailsModel);

        void onClickSetRingtone(int position, SongsDetailsModel songsDetailsModel);

        void onClickRemovePlaylistSong(int position, SongsDetailsModel songsDetailsModel);


    }
}
