package com.obvirix.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obvirix.main.databinding.ActionItemBinding;
import com.obvirix.main.databinding.PopupBinding;

/**
 * The popup menu of MainScreen: a vertical list of icon-and-title buttons (layouts popup and
 * action_item) shown below an anchor view. The colours are the theme's at the time the menu is
 * built; a click closes the menu and reports the item's position, counted from 0 in the order
 * added.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(int pos);
    }

    private final LayoutInflater inflater;
    private final PopupBinding binding;
    private final PopupWindow popupWindow;
    private OnActionItemClickListener listener;

    public QuickAction(Context context) {
        inflater = LayoutInflater.from(context);
        binding = PopupBinding.inflate(inflater);
        binding.drawMenuBack.setBackgroundColor(Utils.SECONDARY_COLOR);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void removeAll() {
        binding.tracks.removeAllViews();
    }

    public void addActionItem(Drawable icon, String title) {
        final int position = binding.tracks.getChildCount();
        ActionItemBinding item = ActionItemBinding.inflate(inflater, binding.tracks, true);
        if (icon != null) {
            icon = icon.mutate();
            icon.setTint(Utils.ICON_COLOR);
        }
        item.actionitemButton.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        item.actionitemButton.setText(title);
        item.actionitemButton.setTextColor(Utils.TEXT_COLOR);
        item.actionitemButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
