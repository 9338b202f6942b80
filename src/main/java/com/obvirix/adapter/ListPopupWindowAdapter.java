/*
 * Supplies the rows of a popup list from ListPopupItem entries, each row showing a title and an
 * optional icon, coloured from Utils. getView reuses recycled row views: a PopupViewHolder is
 * stored as the view's tag, so findViewById runs only when a row is first inflated from
 * item_list_popup.
 */
package com.obvirix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvirix.common.ListPopupItem;
import com.obvirix.common.Utils;
import com.obvirix.main.R;

import java.util.List;

public class ListPopupWindowAdapter extends BaseAdapter {
    /**
     * Held as passed; count and row contents always read straight from this list.
     */
    private final List<ListPopupItem> items;
    private final LayoutInflater inflater;

    public ListPopupWindowAdapter(List<ListPopupItem> items, Context context) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListPopupItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PopupViewHolder holder;
        // convertView is null only when no recycled row is available; otherwise its tag already
        // holds the holder built in this branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_popup, parent, false);
            holder = new PopupViewHolder();

            holder.popupMainLayout = convertView.findViewById(R.id.popupMainLayout);
            holder.tvTitle = convertView.findViewById(R.id.popupText);
            holder.imageIcon = convertView.findViewById(R.id.imageIcon);

            convertView.setTag(holder);
        } else {
            holder = (PopupViewHolder) convertView.getTag();
        }

        final ListPopupItem item = items.get(position);
        final String title = item.getTitle();
        holder.tvTitle.setText(title);
        holder.tvTitle.setTextColor(Utils.TEXT_COLOR);

        // An image resource of -1 marks a title-only entry, and its icon is set to GONE so it
        // takes no space. Because rows are recycled, the icon branch must set VISIBLE again.
        if (item.getImageRes() != -1) {
            holder.imageIcon.setImageResource(item.getImageRes());
            holder.imageIcon.setColorFilter(Utils.ICON_COLOR);
            holder.imageIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imageIcon.setVisibility(View.GONE);
        }

        // The background is set on every bind, so recycled rows pick up the current PRIMARY_COLOR.
        holder.popupMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        return convertView;
    }

    public static class PopupViewHolder {
        LinearLayout popupMainLayout;
        AppCompatTextView tvTitle;
        AppCompatImageView imageIcon;
    }
}
