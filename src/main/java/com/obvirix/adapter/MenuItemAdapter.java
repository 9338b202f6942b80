/*
 * Shows MenuItem entries as outlined, rounded cards in a RecyclerView and reports taps through
 * MenuItemCallBack, passing the tapped position and the whole list. Each card takes its name,
 * icon, icon tint and text colour from its MenuItem. The outline colour is derived from
 * Utils.SECONDARY_COLOR at bind time, and the outline sizes come from dimension resources read
 * through RoarApp.applicationContext.
 */
package com.obvirix.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.main.RoarApp;
import com.obvirix.model.MenuItem;

import java.util.ArrayList;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {

    public MenuItemAdapter.MenuItemCallBack menuItemCallBack;
    private final ArrayList<MenuItem> menuItemsList;
    /**
     * Gains the icon view of each holder created in onCreateViewHolder, so its size follows
     * holders created, not items.
     */
    private final ArrayList<AppCompatImageView> imageViewsArrayList = new ArrayList<>();

    public MenuItemAdapter(ArrayList<MenuItem> itemList, MenuItemAdapter.MenuItemCallBack menuItemCallBack) {
        this.menuItemsList = itemList;
        this.menuItemCallBack = menuItemCallBack;

    }

    /**
     * Implemented by the owner, which receives the bound position of the tapped card and the
     * adapter's own list.
     */
    public interface MenuItemCallBack {
        void menuItem(int position, ArrayList<MenuItem> menuItemArrayList);
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        imageViewsArrayList.add(v.findViewById(R.id.imgIcon));
        return new MenuItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {

        // The mask keeps the RGB of SECONDARY_COLOR and leaves alpha at 0x80 when the colour's top
        // alpha bit is set, or 0 otherwise. For example, 0xFF3366CC becomes 0x803366CC, a
        // half-transparent stroke.
        int color = 0x80ffffff & Utils.SECONDARY_COLOR;
        // A new drawable is built on each bind, with a 1dp stroke in the masked colour and 10dp
        // corners.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        int strokeWidth = (int) RoarApp.applicationContext.getResources().getDimension(R.dimen.dp_1);
        shape.setStroke(strokeWidth, color);
        shape.setCornerRadius(RoarApp.applicationContext.getResources().getDimension(R.dimen.dp_10));
        holder.mainMenuItem.setBackground(shape);

        holder.itemName.setText(menuItemsList.get(position).itemName);
        holder.icon.setImageResource(menuItemsList.get(position).icon);
        holder.icon.setColorFilter(menuItemsList.get(position).iconColor);
        holder.itemName.setTextColor(menuItemsList.get(position).textColor);

        // The lambda captures the position from this bind, so the callback gets the index as of
        // the last bind of this holder.
        holder.mainMenuItem.setOnClickListener(v -> menuItemCallBack.menuItem(position, menuItemsList));
    }

    @Override
    public int getItemCount() {
        return menuItemsList.size();
    }


    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView itemName;
        public AppCompatImageView icon;
        public ConstraintLayout mainMenuItem;

        /**
         * Finds the name, icon and container views. A lookup failure is printed and logged, and
         * the remaining fields stay null.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            try {
                itemName = itemView.findViewById(R.id.tvItemName);
                icon = itemView.findViewById(R.id.imgIcon);
                mainMenuItem = itemView.findViewById(R.id.mainItemLayout);

            } catch (Exception e) {
                e.printStackTrace();
                AppLog.e("menu item adapter ", "------ " + e.getMessage());
            }
        }
    }


}
