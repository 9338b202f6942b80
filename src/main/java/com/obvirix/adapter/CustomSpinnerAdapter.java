/*
 * Backs a Spinner with a list of strings and builds every row itself, for the closed field and the
 * open dropdown alike. Both paths go through getCustomView with a flag that picks the layout, and
 * colours come from the shared theme values in Utils.
 */
package com.obvirix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvirix.common.Utils;
import com.obvirix.main.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private final ArrayList<String> data;
    public Resources res;
    Context context;

    /**
     * data is the same list handed to the superclass, so positions and size match what the Spinner
     * shows.
     */
    public CustomSpinnerAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
        super(context, textViewResourceId, 0, objects);
        data = objects;
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, prnt, true);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, prnt, false);
    }

    public View getCustomView(int position, ViewGroup parent, boolean isDropdownList) {
        // A new row is inflated on every call and the recycled view is ignored, which is why the
        // ViewHolder lint warning is suppressed.
        @SuppressLint("ViewHolder") View view = inflater.inflate(isDropdownList ? R.layout.spinner_rows : R.layout.spinner_rows1, parent, false);

        // Only the closed field gets a rounded background built in code, using a dp_24 corner
        // radius and the secondary colour.
        if (!isDropdownList) {
            RelativeLayout presetMainLayout = view.findViewById(R.id.presetMainLayout1);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.dp_24));
            gradientDrawable.setColor(Utils.SECONDARY_COLOR);
            presetMainLayout.setBackground(gradientDrawable);
        }

        AppCompatImageView imgDownArrow = view.findViewById(R.id.itemImgDownArrow);
        AppCompatTextView tvPresetName = view.findViewById(R.id.tvPresetName);

        tvPresetName.setTextColor(Utils.TEXT_COLOR);
        View viewDivider = view.findViewById(R.id.viewDivider);

        // The divider is hidden under the last entry only; with three items that is position 2.
        // INVISIBLE keeps its space, so all rows stay the same height.
        if (position == (data.size() - 1)) {
            viewDivider.setVisibility(View.INVISIBLE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }

        tvPresetName.setText(data.get(position));
        // The arrow view is null-checked because a row layout may not contain it.
        if (imgDownArrow != null) {
            imgDownArrow.setColorFilter(Utils.ICON_COLOR);
        }

        return view;
    }
}
