/*
 * Lists colour themes for a ListView. Each row shows the theme name and four colour swatches from
 * its ThemeModel, plus edit, delete and selection controls tinted with the current app colours
 * from Utils. mPosition holds the index of the selected theme; it is learned while rows are drawn
 * and moved by the toggle and delete handlers. Those handlers write every flag change and deletion
 * through DatabaseHelper and ask the hosting ThemeScreen to apply the chosen colours. Index 0 is
 * the fallback whenever the selection is cleared or the selected theme is deleted, and the Context
 * must be a ThemeScreen because the handlers cast it.
 */
package com.obvirix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvirix.common.AppDialog;
import com.obvirix.common.AppLog;
import com.obvirix.common.CircleImageView;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.R;
import com.obvirix.main.ThemeScreen;
import com.obvirix.model.ThemeModel;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list, held by reference, so deletions made by the dialog change it directly.
     */
    private final ArrayList<ThemeModel> themeModels;
    private final LayoutInflater inflater;
    private ThemeCallBack themeCallBack;

    /**
     * Persists each selected-flag change and each deletion made in the handlers below.
     */
    DatabaseHelper databaseHelper;
    /**
     * Index of the theme flagged as selected. getView sets it when it draws a flagged row, and the
     * toggle and delete handlers move it.
     */
    private int mPosition = 0;

    public ThemeAdapter(Context context, ArrayList<ThemeModel> themeModels) {
        this.context = context;
        this.themeModels = themeModels;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        databaseHelper = new DatabaseHelper(context);
    }

    @Override
    public int getCount() {
        return themeModels.size();
    }

    @Override
    public Object getItem(int i) {
        return themeModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain indexes, so they shift whenever a theme is deleted.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ThemeHolder themeHolder;


        // Child views are looked up once per inflated row and cached in the tag, then reused when
        // the ListView recycles that row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_theme_new, viewGroup, false);

            themeHolder = new ThemeHolder();

            themeHolder.tvThemeName = view.findViewById(R.id.itemTvThemeName);


            themeHolder.tvPrimaryColor = view.findViewById(R.id.itemTvPrimaryColor);
            themeHolder.tvSecondaryColor = view.findViewById(R.id.itemTvSecondaryColor);
            themeHolder.tvTextColor = view.findViewById(R.id.itemTvTextColor);
            themeHolder.tvIconColor = view.findViewById(R.id.itemTvIconColor);
            themeHolder.itemThemeEdit = view.findViewById(R.id.itemThemeEdit);
            themeHolder.itemThemeDelete = view.findViewById(R.id.ItemThemeDelete);
            themeHolder.itemThemeSelectedCheckBox = view.findViewById(R.id.itemThemeSelectedCheckBox);

            themeHolder.imgIconColor = view.findViewById(R.id.itemImgIconColor);
            themeHolder.imgPrimaryColor = view.findViewById(R.id.itemImgPrimaryColor);
            themeHolder.imgSecondaryColor = view.findViewById(R.id.itemImgSecondaryColor);
            themeHolder.imgTextColor = view.findViewById(R.id.itemImgTextColor);
            themeHolder.layoutThemeTitle = view.findViewById(R.id.layoutThemeTitle);
            themeHolder.itemThemeLayout = view.findViewById(R.id.itemThemeLayout);
            themeHolder.itemThemCardView = view.findViewById(R.id.itemThemCardView);
            view.setTag(themeHolder);
        } else {
            themeHolder = (ThemeHolder) view.getTag();
        }
        // The first three themes are built-in and cannot be edited or deleted
        if (position < 3) {
            themeHolder.itemThemeEdit.setVisibility(View.GONE);
            themeHolder.itemThemeDelete.setVisibility(View.GONE);
        } else {
            themeHolder.itemThemeEdit.setVisibility(View.VISIBLE);
            themeHolder.itemThemeDelete.setVisibility(View.VISIBLE);
        }

        final ThemeModel themeModel = themeModels.get(position);


        themeHolder.tvThemeName.setText(themeModel.getThemeName());
        themeHolder.tvThemeName.setVisibility(View.VISIBLE);
        themeHolder.tvThemeName.setTextColor(Utils.TEXT_COLOR);
        themeHolder.tvPrimaryColor.setTextColor(Utils.TEXT_COLOR);
        themeHolder.tvSecondaryColor.setTextColor(Utils.TEXT_COLOR);
        themeHolder.tvTextColor.setTextColor(Utils.TEXT_COLOR);
        themeHolder.tvIconColor.setTextColor(Utils.TEXT_COLOR);
        themeHolder.itemThemeEdit.setColorFilter(Utils.ICON_COLOR);
        themeHolder.itemThemeDelete.setColorFilter(Utils.ICON_COLOR);
        // The toggle's own background, tinted with the icon colour through Utils.setTint, becomes
        // its button drawable.
        Drawable drawable = themeHolder.itemThemeSelectedCheckBox.getBackground();
        themeHolder.itemThemeSelectedCheckBox.setButtonDrawable(Utils.setTint(drawable, Utils.ICON_COLOR));

        // Secondary color at 70% alpha
        int color = Utils.SECONDARY_COLOR & 0xB3FFFFFF;
        // The mask leaves the colour bits alone and only masks the alpha byte. For example, an
        // opaque 0xFF336699 becomes 0xB3336699.
        themeHolder.itemThemCardView.setCardBackgroundColor(color);

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Utils.SECONDARY_COLOR);

        // A new GradientDrawable per row gives the title bar a solid fill in the current secondary
        // colour.
        themeHolder.layoutThemeTitle.setBackgroundDrawable(shape);


        // The swatches show this row's own theme colours, while the labels and icons above use the
        // active app colours.
        themeHolder.imgIconColor.setColorFilter(themeModel.getIconColor());
        themeHolder.imgPrimaryColor.setColorFilter(themeModel.getBackgroundColor());
        themeHolder.imgSecondaryColor.setColorFilter(themeModel.getSecondaryColor());
        themeHolder.imgTextColor.setColorFilter(themeModel.getTextColor());

        // Drawing the flagged row is also how mPosition learns where the selection is.
        if (themeModel.isThemeFlag()) {
            themeHolder.itemThemeSelectedCheckBox.setChecked(true);
            mPosition = position;
        } else
            themeHolder.itemThemeSelectedCheckBox.setChecked(false);

        // A ToggleButton has already flipped its state when onClick runs, so isChecked gives the
        // new state.
        themeHolder.itemThemeSelectedCheckBox.setOnClickListener(v -> {
            ToggleButton tg = (ToggleButton) v;
            AppLog.e("TAG", "checkBox Changes :" + tg.isChecked());
            if (tg.isChecked()) {
                themeModel.setThemeFlag(true);

                ((ThemeScreen) context).changeColor(themeModel);

                // The bounds check skips an index past the end of the list. Otherwise the previous
                // selection is unflagged and saved before the new one is saved.
                if (mPosition < themeModels.size()) {
                    themeModels.get(mPosition).setThemeFlag(false);
                    databaseHelper.updateThemeStatus(themeModels.get(mPosition));
                }

                // Example: theme 4 is selected and the user checks theme 6. Theme 4 is cleared and
                // saved, mPosition becomes 6, then theme 6 is saved as selected.
                mPosition = position;

                databaseHelper.updateThemeStatus(themeModel);

            } else {
                // Unselecting falls back to the default theme
                themeModel.setThemeFlag(false);
                databaseHelper.updateThemeStatus(themeModel);

                // Index 0 is among the first three rows, which have no delete button, so it serves
                // as the fallback selection.
                themeModels.get(0).setThemeFlag(true);
                ((ThemeScreen) context).changeColor(themeModels.get(0));
                databaseHelper.updateThemeStatus(themeModels.get(0));
                mPosition = 0;
            }
            // Redraws every row so the previously checked toggle shows unchecked and getView
            // re-reads all flags.
            notifyDataSetChanged();
        });

        themeHolder.itemThemeEdit.setOnClickListener(v -> ((ThemeScreen) context).themeEdit(themeModel));

        themeHolder.itemThemeDelete.setOnClickListener(v -> {
            // The position bound to this row identifies the theme to delete.
            showDeleteDailog(position, R.id.itemThemeLayout);
        });
        return view;
    }


    /**
     * Only the second callback acts; the first does nothing.
     */
    private void showDeleteDailog(int position, int id) {
        AppDialog.showDeleteDialogNew(context, context.getResources().getString(R.string.strAreYouSureDeleteThisTheme), () -> {

        }, () -> {
            // mPosition is moved before removal so it still names the same theme. Deleting the
            // selected theme falls back to index 0, and deleting an earlier row shifts it down by
            // one. For example, with theme 5 selected, deleting row 3 makes mPosition 4.
            if (position == mPosition) {
                themeModels.get(0).setThemeFlag(true);
                ((ThemeScreen) context).changeColor(themeModels.get(0));
                databaseHelper.updateThemeStatus(themeModels.get(0));
                mPosition = 0;
            } else if (position < mPosition) {
                mPosition--;
            }

            // The database row is deleted first, then the list entry, and the redraw picks up the
            // shifted indexes.
            ThemeModel themeModel = themeModels.get(position);
            databaseHelper.deleteTheme(themeModel);
            themeModels.remove(position);
            notifyDataSetChanged();
        });


    }


    public interface ThemeCallBack {
        void deleteTheme(int i);
    }


    /**
     * Caches one row's child views so recycled rows skip findViewById.
     */
    public static class ThemeHolder {
        AppCompatTextView tvThemeName, tvPrimaryColor, tvSecondaryColor, tvTextColor, tvIconColor;
        AppCompatImageView itemThemeEdit, itemThemeDelete;
        ToggleButton itemThemeSelectedCheckBox;

        ConstraintLayout layoutThemeTitle;
        ConstraintLayout itemThemeLayout;

        CircleImageView imgIconColor, imgPrimaryColor, imgSecondaryColor, imgTextColor;
        CardView itemThemCardView;
    }
}
