/*
 * Edits one color theme, made of a name and four colors (background, secondary, text, icon), and
 * saves it through DatabaseHelper. In onCreate the views are bound, styled and wired, then a
 * ThemeModel passed under "model" switches the screen from add mode to edit mode. Tapping a color
 * swatch opens an in-screen picker panel, and the picker callback keeps the latest color and the
 * slot that opened the panel. Select writes that color into both the working field and themeModel.
 * Add or Update then validates the name and colors, writes to the database, sets RESULT_OK with an
 * extra and closes the screen.
 */
package com.obvirix.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.obvirix.common.AppLog;
import com.obvirix.common.CircleImageView;
import com.obvirix.common.ColorEditText;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.model.ThemeModel;
import com.skydoves.colorpickerview.ActionMode;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.Objects;

/**
 * One OnClickListener serves every button and swatch; onClick tells them apart by view id.
 */
public class AddThemeScreen extends AppCompatActivity implements View.OnClickListener{
    /**
     * The activity itself, used for toasts, preferences and the DatabaseHelper.
     */
    private final Context context = AddThemeScreen.this;
    private ConstraintLayout mainLayout;
    private RelativeLayout topLayout;
    private AppCompatImageView imgBack;
    private AppCompatTextView tvScreenTitle, tvIcon, tvPrimary, tvSecondary, tvText;
    private AppCompatButton btnAddTheme,  btnCancel, btnUpdateTheme;
    private CircleImageView imgIcon, imgPrimary, imgSecondary, imgText;
    private AppCompatEditText edtThemeName;
    private String themeName;
    private final String TAG = getClass().getSimpleName();
    /**
     * Takes pickedColor when Select is pressed and is then painted into the preview tile.
     */
    int currentBackgroundColor = 0;
    /**
     * Stays null until the picker first reports a color; Select commits a pick only when this is
     * set.
     */
    private int[] pickedArgb;
    private CardView itemCardView;
    private AlphaTileView imgColor;
    private ColorPickerView colorPickerViewNew;
    private AlphaSlideBar alphaSlideBar;
    private BrightnessSlideBar brightnessSlideBar;
    /**
     * Latest packed ARGB color reported by the picker; Select copies it into the slot named by
     * position.
     */
    private int pickedColor;
    private ColorEditText tvColorCode;
    /**
     * Set back to true each time the panel opens, so the first programmatic picker report fills
     * the code field only once.
     */
    boolean isFirstTime = true;
    private ConstraintLayout colorCustomLayout;
    private AppCompatButton btnCancelColor;
    private AppCompatEditText edColorOpacity;
    private AppCompatButton btnSelect;
    /**
     * Slot code set from the picker callback: 0 is background, 1 secondary, 2 text, 3 icon.
     */
    private int position;
    /**
     * True while the picker panel is open; onBackPressed then closes the panel instead of leaving
     * the screen.
     */
    private boolean isShowDialog;
    private ConstraintLayout layoutThemeTitle;
    /**
     * Records whether the last code-field change came from the user; the picker callback clears it
     * on programmatic reports.
     */
    private boolean isUserInput = false;
    /**
     * Working colors of the theme: the defaults for a new theme, replaced by the passed model's
     * colors in edit mode.
     */
    private int backgroundColor = Color.parseColor("#e1c714");
    private int secondaryColor = Color.parseColor("#8db663");
    private int iconColor = Color.parseColor("#FFFFFF");
    private int textColor = Color.parseColor("#FFFFFF");
    /**
     * The theme being edited; Select writes picked colors into it as well, and updateTheme saves
     * it as is.
     */
    private ThemeModel themeModel = new ThemeModel();
    private DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize needs the inflated layout for findViewById, and listerners needs the fields
        // that initialize fills.
        setContentView(R.layout.activity_add_theme_screen);
        initialize();
        listerners();
        // With no extras, getExtras() returns null and the exception is caught and logged, so the
        // screen stays in add mode with the default colors.
        try{
            themeModel = (ThemeModel) getIntent().getExtras().getSerializable("model");
            if (themeModel != null){
                tvScreenTitle.setText(getString(R.string.strEditTheme));
                edtThemeName.setText(themeModel.getThemeName());
                edtThemeName.setHint(getString(R.string.strEnterThemeName));
                backgroundColor = themeModel.getBackgroundColor();
                secondaryColor = themeModel.getSecondaryColor();
                iconColor = themeModel.getIconColor();
                textColor = themeModel.getTextColor();
                // The swatches are repainted because initialize already tinted them with the
                // default colors.
                imgPrimary.setColorFilter(themeModel.getBackgroundColor());
                imgSecondary.setColorFilter(themeModel.getSecondaryColor());
                imgText.setColorFilter(themeModel.getTextColor());
                imgIcon.setColorFilter(themeModel.getIconColor());
                btnAddTheme.setVisibility(View.INVISIBLE);
                btnUpdateTheme.setVisibility(View.VISIBLE);
            }
        }catch (Exception e ){
            AppLog.e(TAG, e.toString());
        }
        // The pref reads "false" when unset, so the guide runs on every visit until the sequence
        // finishes once and stores "true".
        if(Utils.getStringFromPref(context,getString(R.string.shaColorThemeAdd),"false").equalsIgnoreCase("false")) {
            showGuidelines();
        }
        // The hint is cleared while the field has focus and restored when focus leaves.
        edtThemeName.setOnFocusChangeListener((v, hasFocus) -> {
            edtThemeName.setHint(hasFocus ? "" : "Enter theme name");
        });
    }

    /**
     * Fills the Select button and draws a 2-pixel outline on the color-panel cancel button, both
     * in the given color with corner radius 20.
     */
    private void setSecondaryColor(int secondaryColor){
        // Set background color
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(secondaryColor);
        gradientDrawable.setCornerRadius(20);
        btnSelect.setBackgroundDrawable(gradientDrawable);

        // Set border color
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setStroke(2, secondaryColor);
        borderDrawable.setCornerRadius(20);
        btnCancelColor.setBackgroundDrawable(borderDrawable);
    }

    /**
     * Binds every view first, because the styling and listener setup called at the end touch these
     * fields; the Update button starts hidden and onCreate shows it only in edit mode.
     */
    private void initialize() {
        mainLayout = findViewById(R.id.addThemeScreenMainLayout);
        topLayout = findViewById(R.id.addThemeScreenRelLayTop);
        imgBack = findViewById(R.id.addThemeScreenImgBack);
        imgColor = findViewById(R.id.imgColor);
        tvScreenTitle = findViewById(R.id.addThemeScreenTvTitle);
        btnAddTheme = findViewById(R.id.addThemeScreenAddBtn);
        btnUpdateTheme = findViewById(R.id.addThemeScreenUpdateBtn);
        btnCancel = findViewById(R.id.addThemeScreenCancelBtn);
        edtThemeName = findViewById(R.id.addThemeScreenEdtAddUpdateTheme);
        btnUpdateTheme.setVisibility(View.INVISIBLE);
        tvIcon = findViewById(R.id.addThemeScreenTvIconColor);
        tvPrimary = findViewById(R.id.addThemeScreenTvPrimaryColor);
        tvSecondary = findViewById(R.id.addThemeScreenTvSecondaryColor);
        tvText = findViewById(R.id.addThemeScreenTvTextColor);
        itemCardView = findViewById(R.id.addThemeScreenThemCardView);
        imgIcon= findViewById(R.id.addThemeScreenImgIconColor);
        imgPrimary = findViewById(R.id.addThemeScreenImgPrimaryColor);
        imgSecondary = findViewById(R.id.addThemeScreenImgSecondaryColor);
        imgText = findViewById(R.id.addThemeScreenImgTextColor);
        colorPickerViewNew = findViewById(R.id.colorPickerView);
        brightnessSlideBar = findViewById(R.id.brightnessSlide);
        alphaSlideBar = findViewById(R.id.alphaSlideBar);
        tvColorCode = findViewById(R.id.tvColorCode);
        colorCustomLayout = findViewById(R.id.customColorLayout);
        btnCancelColor = findViewById(R.id.btnCancelColor);
        edColorOpacity = findViewById(R.id.edColorOpacity);
        btnSelect = findViewById(R.id.btnSelect);
        databaseHelper = new DatabaseHelper(context);
        layoutThemeTitle = findViewById(R.id.layoutThemeTitle);
        viewColorChanged();
        edColorOpacityListener();
        colorCustomEdTextListener();
        layoutThemeTitle.setBackgroundColor(Utils.SECONDARY_COLOR);
        setSecondaryColor(Utils.SECONDARY_COLOR);
    }

    /**
     * Examples: "#FF0000" (7 chars) and "#80FF0000" (9 chars) pass; "#FFF" fails on length;
     * "#GG0000" fails the hex pattern.
     */
    private boolean isValidColorCode(String colorCode) {
        // Check if the color code has a valid length (7 for RGB, 9 for ARGB)
        if (colorCode.length() != 7 && colorCode.length() != 9) {
            return false;
        }
        // Check if the color code contains only hexadecimal characters
        return colorCode.matches("^#[0-9A-Fa-f]+$");
    }


    /**
     * Applies a color code typed into the code field to the picker, the sliders and the preview
     * tile.
     */
    private void colorCustomEdTextListener() {
        tvColorCode.setOnColorChangedListener(new ColorEditText.OnColorChangedListener() {
            @Override
            public void onColorChanged(String colorCode, boolean fromUser) {
                isUserInput = fromUser;

                if (fromUser) {
                    // Surrounding spaces are trimmed before the checks, so " ff0000 " is handled
                    // as "ff0000".
                    String updatedCode = colorCode.trim();

                    // Check if the field is empty
                    if (updatedCode.isEmpty()) {
                        Log.e("xxx", "Color code cleared by user, no color applied.");
                        return;
                    }

                    // Ensure the color code starts with '#'
                    if (!updatedCode.contains("#")) {
                        // For example, typing "ff8800" is rewritten in the field as "#ff8800" with
                        // the cursor kept at the end.
                        updatedCode = "#" + updatedCode;
                        tvColorCode.setText(updatedCode); // Update the EditText
                        tvColorCode.setSelection(updatedCode.length()); // Keep cursor at the end
                    }

                    // Apply the color if valid
                    if (isValidColorCode(updatedCode)) {
                        try {
                            int color = Color.parseColor(updatedCode);
                            updateColorUI(color);
                            Log.e("xxx", "Valid color code applied: " + updatedCode);
                        } catch (IllegalArgumentException e) {
                            AppLog.e("xxx", "Failed to apply color: " + updatedCode);
                        }
                    } else {
                        AppLog.e("xxx", "Invalid color format: " + updatedCode);
                    }
                } else {
                    // Programmatic changes, such as the picker writing the field, are not pushed
                    // back into the picker.
                    AppLog.e("xxx", "Value changed programmatically.");
                }
            }

            @Override
            public void onTextChange(String colorCode) {
            }
        });
    }


    /**
     * Moves the picker to the color and tints the sliders and preview tile; pickedColor is set
     * only by the picker callback.
     */
    private void updateColorUI(int color) {
        colorPickerViewNew.setInitialColor(color);
        alphaSlideBar.setBackgroundColor(color);
        brightnessSlideBar.setBackgroundColor(color);
        imgColor.setPaintColor(color);
    }




    /**
     * Keeps a trailing "%" in the opacity field and moves the alpha slider to match the typed
     * percentage.
     */
    private void edColorOpacityListener() {
        edColorOpacity.addTextChangedListener(new TextWatcher() {
            // Blocks re-entry while onTextChanged rewrites the field with setText.
            boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // No action required
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, typing "7" makes the field "7%", and the cursor is placed before
                // the "%" at index 1.
                if (!isEditing && !charSequence.toString().endsWith("%")) {
                    isEditing = true;
                    edColorOpacity.setText(charSequence.toString().replace("%", "") + "%");
                    edColorOpacity.setSelection(edColorOpacity.getText().length() - 1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cleared here so the next keystroke can add the "%" again.
                isEditing = false; // Reset flag

                AppLog.e(TAG,"after text changed :: " + editable);
                if (editable.toString().contains("%")) {
                    // Remove the '%' symbol for numeric calculations
                    String value = editable.toString().replace("%", "");
                    // A lone "%" leaves an empty value and is skipped; text that is not a number
                    // returns early.
                    if (!value.isEmpty()) {
                        float number;
                        try {
                            number = Float.parseFloat(value);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The value is clamped to 0..100, so "150%" becomes 100 and "-5%" becomes
                        // 0.
                        if (number > 100) {
                            number = 100;
                        } else if (number < 0) {
                            number = 0;
                        }

                        // For example, "40%" gives 0.4 and moves the slider there; 100 gives 1.0,
                        // which fails the < 1.0 check, so the slider is left where it was.
                        float floatLoss = number / 100;
                        if (floatLoss >= 0.0 && floatLoss < 1.0) {
                            alphaSlideBar.setSelectorPosition(floatLoss);
                        }
                        AppLog.e(TAG,"float alp "+ floatLoss);
                    }
                }
            }
        });
    }




    /**
     * Screen chrome takes the app-wide theme colors held in Utils, while the four swatches show
     * this theme's working colors.
     */
    private void viewColorChanged() {
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);
        mainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        topLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        imgBack.setColorFilter(Utils.ICON_COLOR);
        tvScreenTitle.setTextColor(Utils.TEXT_COLOR);
        btnAddTheme.setBackground(Utils.setTint(ContextCompat.getDrawable(this, R.drawable.circle_button), Utils.SECONDARY_COLOR));
        btnUpdateTheme.setBackground(Utils.setTint(ContextCompat.getDrawable(this, R.drawable.circle_button), Utils.SECONDARY_COLOR));
        btnCancel.setBackground(Utils.setTint(ContextCompat.getDrawable(this, R.drawable.circle_button), Utils.SECONDARY_COLOR));
        edtThemeName.setTextColor(Utils.TEXT_COLOR);
        edtThemeName.setHintTextColor(Utils.TEXT_COLOR);
        btnCancel.setTextColor(Utils.TEXT_COLOR);
        btnAddTheme.setTextColor(Utils.TEXT_COLOR);
        btnUpdateTheme.setTextColor(Utils.TEXT_COLOR);
        tvIcon.setTextColor(Utils.TEXT_COLOR);
        tvPrimary.setTextColor(Utils.TEXT_COLOR);
        tvSecondary.setTextColor(Utils.TEXT_COLOR);
        tvText.setTextColor(Utils.TEXT_COLOR);
        tvColorCode.setTextColor(context.getResources().getColor(R.color.colorBlack));
        imgIcon.setColorFilter(iconColor);
        imgPrimary.setColorFilter(backgroundColor);
        imgSecondary.setColorFilter(secondaryColor);
        imgText.setColorFilter(textColor);
        // The mask keeps the RGB bits and only the top bit of alpha: alpha 0xFF becomes 0x80 (128
        // of 255), and any alpha below 0x80 becomes 0.
        int colorOne =  Utils.SECONDARY_COLOR & 0x80FFFFFF;
        itemCardView.setCardBackgroundColor(colorOne);
    }

    /**
     * Every clickable view is routed to onClick.
     */
    private void listerners() {
        imgBack.setOnClickListener(this);
        imgPrimary.setOnClickListener(this);
        imgSecondary.setOnClickListener(this);
        imgIcon.setOnClickListener(this);
        imgText.setOnClickListener(this);
        btnAddTheme.setOnClickListener(this);
        btnUpdateTheme.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnCancelColor.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The slot codes passed to colorPickerDialog match the Select branches: icon uses 3 and
        // text uses 2.
        int vId = view.getId();
        if(vId == R.id.addThemeScreenImgBack){
            onBackPressed();
        }
        else if(vId == R.id.addThemeScreenImgPrimaryColor){
            colorPickerDialog(0,getString(R.string.backgroundColor),backgroundColor);
        }
        else if(vId == R.id.addThemeScreenImgSecondaryColor){
            colorPickerDialog(1,getString(R.string.strsScondaryColor),secondaryColor);
        }
        else if(vId == R.id.addThemeScreenImgIconColor){
            colorPickerDialog(3, getString(R.string.strIconColor),iconColor);
        }
        else if(vId == R.id.addThemeScreenImgTextColor){
            colorPickerDialog(2,getString(R.string.strTextColor),textColor);
        }
        else if(vId == R.id.addThemeScreenAddBtn){
            if(validation())
                addTheme();
        }
        else if(vId == R.id.addThemeScreenUpdateBtn){
            if(validation())
                updateTheme();
        }
        else if(vId == R.id.addThemeScreenCancelBtn){
            onBackPressed();
        }
        else if(vId == R.id.btnCancelColor){
            // Hides the panel without applying the pick, so the working colors and swatches are
            // unchanged.
            colorCustomLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
        }
        else if(vId == R.id.btnSelect){
            // A pick is applied only after the picker has reported a color (pickedArgb set). Until
            // then, or while the code field is empty, the panel stays open.
            currentBackgroundColor = pickedColor;
            if(tvColorCode.getText().toString().isEmpty()){
                Utils.showToast(context,context.getString(R.string.strPleaseSelectColor));
                return;
            }
            // The preview tile is repainted even when no picker report has arrived yet.
            imgColor.setPaintColor(currentBackgroundColor);
            if (pickedArgb != null) {
                StringBuilder colorListString = null;
                for (Integer anArgb : pickedArgb) {
                    if (anArgb != null) {
                        if (colorListString == null)
                            colorListString = new StringBuilder(getString(R.string.strLblColorList));
                        colorListString.append("\r\n#").append(Integer.toHexString(anArgb).toUpperCase());
                    }
                }
                // position and pickedColor come from the latest picker callback, so the color lands
                // in the slot that opened the panel. Both the field and themeModel change: update
                // mode saves themeModel, while add mode builds a new model from the fields.
                if(position == 0) {
                    backgroundColor = pickedColor;
                    imgPrimary.setColorFilter(pickedColor);
                    themeModel.setBackgroundColor(backgroundColor);
                }else if(position == 1){
                    secondaryColor = pickedColor;
                    imgSecondary.setColorFilter(pickedColor);
                    themeModel.setSecondaryColor(secondaryColor);
                }
                else if(position == 2){
                    textColor = pickedColor;
                    imgText.setColorFilter(pickedColor);
                    themeModel.setTextColor(textColor);
                }
                else if(position == 3){
                    iconColor = pickedColor;
                    imgIcon.setColorFilter(pickedColor);
                    themeModel.setIconColor(iconColor);
                }
                // Sets RESULT_OK with the color-changed extra as soon as a color is applied, even
                // if the theme is never saved.
                updateColor();
                colorCustomLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                isShowDialog = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With the panel open, the first back press only closes it and a second one leaves the
        // screen.
        if(isShowDialog){
            colorCustomLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            isShowDialog = false;
        }
        else
            super.onBackPressed();
    }

    /**
     * Shows the panel seeded with the slot's current color. Each call installs a new listener that
     * captures this call's position, so a later Select applies to the slot tapped last.
     */
    private void colorPickerDialog(int position, String title, int colorVal){
        isFirstTime = true;
        isShowDialog = true;

        BubbleFlag bubbleFlag = new BubbleFlag(AddThemeScreen.this);
        bubbleFlag.setFlagMode(FlagMode.ALWAYS);
        colorCustomLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.INVISIBLE);
        colorPickerViewNew.setInitialColor(colorVal);
        AppLog.e(TAG, "Color Init : " + colorVal);

        // The library calls this on user drags and also on programmatic color changes, told apart
        // by fromUser.
        colorPickerViewNew.setColorListener((ColorEnvelopeListener) (envelope, fromUser) -> {
            AppLog.e("xxx", "FROM USER: " + fromUser);
            AppLog.e("xxx", "initColor Code :: " + envelope.getHexCode());
            // A user drag always rewrites the code field, while programmatic reports write it only
            // the first time after opening, so a code the user typed is not overwritten.
            if (fromUser) {
                tvColorCode.setText(String.format("#%s", envelope.getHexCode()));
            } else {
                isUserInput = false;
                if (isFirstTime) {
                    tvColorCode.setText(String.format("#%s", envelope.getHexCode()));
                    isFirstTime = false;
                }
            }
            // Color, ARGB parts and slot are kept for the Select handler.
            pickedColor = envelope.getColor();
            imgColor.setPaintColor(pickedColor);
            pickedArgb = envelope.getArgb();
            this.position = position;

            // Get the HSV (Hue, Saturation, Value) components of the selected color
            float[] hsv = new float[3];
            Color.colorToHSV(envelope.getColor(), hsv);

            // Calculate opacity as a percentage
            int opacityPercentage = (int) ((Color.alpha(envelope.getColor()) / 255.0) * 100);
            AppLog.e(TAG, "Opacity Percentage : " + opacityPercentage);
            edColorOpacity.setText(String.format("%s%%", opacityPercentage));
        });

        // ActionMode.ALWAYS makes the picker report colors continuously while the selector moves.
        colorPickerViewNew.attachAlphaSlider(alphaSlideBar);
        colorPickerViewNew.attachBrightnessSlider(brightnessSlideBar);
        colorPickerViewNew.setActionMode(ActionMode.ALWAYS);
    }


    /**
     * Each setResult call replaces the previous one, so when themeAdded runs after this, the
     * caller sees only the theme-added extra.
     */
    public void updateColor() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(getString(R.string.colorChanged), Utils.THEME_COLOR_CHANGED);
        setResult(Activity.RESULT_OK, returnIntent);
    }
    public void themeAdded() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(getString(R.string.themeAdded), Utils.THEME_ADDED);
        setResult(Activity.RESULT_OK, returnIntent);
    }
    /**
     * Stores the trimmed name in themeName for addTheme and updateTheme, then checks it and the
     * four colors in order, stopping at the first failure with a toast.
     */
    public boolean validation() {
        themeName = Objects.requireNonNull(edtThemeName.getText()).toString().trim();
        if (themeName.isEmpty()) {
            Utils.showToast(this, getString(R.string.strPleaseEnterThemeName));
            return false;
        }

        // Any character other than a letter, digit or whitespace rejects the name: "Sea Blue 2"
        // passes, "Sea-Blue" fails.
        if (themeName.matches(".*[^a-zA-Z0-9\\s].*")) {
            Utils.showToast(this, "Theme name must not contain special characters.");
            return false;
        }

        // Capitalize first letter
        char firstChar = themeName.charAt(0);
        if (Character.isLowerCase(firstChar)) {
            themeName = Character.toUpperCase(firstChar) + themeName.substring(1);
        }

        // A color of 0 is the packed int for fully transparent black and is treated as not chosen.
        if (backgroundColor == 0) {
            Utils.showToast(this, getString(R.string.strPSBackgroundColor));
            return false;
        }

        if (secondaryColor == 0) {
            Utils.showToast(this, getString(R.string.strPSSackgroundColor));
            return false;
        }

        if (iconColor == 0) {
            Utils.showToast(this, getString(R.string.strPSIackgroundColor));
            return false;
        }

        if (textColor == 0) {
            Utils.showToast(this, getString(R.string.strPSTackgroundColor));
            return false;
        }

        return true;
    }


    /**
     * Builds a new model from the working fields rather than themeModel. A result of -1 is
     * reported with the theme-exists message; otherwise the result is set and the screen closes.
     */
    private void addTheme() {
        ThemeModel model = new ThemeModel();
        model.setThemeName(themeName);
        model.setBackgroundColor(backgroundColor);
        model.setSecondaryColor(secondaryColor);
        model.setIconColor(iconColor);
        model.setTextColor(textColor);

        long result = databaseHelper.insertValues(model);
        if (result==-1){
            Utils.showToast(context,getString(R.string.strLblThemeExist));
        }else{
            Utils.showToast(context,getString(R.string.strThemeAddedSucessfully));
            themeAdded();
            onBackPressed();
        }
    }

    /**
     * Saves themeModel, which already holds the colors committed through Select; only the
     * validated name is set here.
     */
    private void updateTheme() {
        themeModel.setThemeName(themeName);
        long result = databaseHelper.updateData(themeModel);
        if (result==-1){
            Utils.showToast(context, getString(R.string.strNotAbleToUpdate));
        }else{
            Utils.showToast(context,getString(R.string.strSuccessfullyUpdate));
                // If the edited theme is the one marked by isThemeFlag, its colors replace the
                // Utils globals and are stored in prefs under the color string keys, so other
                // screens read the new values.
                if(themeModel.isThemeFlag()){
                    Utils.ICON_COLOR = themeModel.getIconColor();
                    Utils.SECONDARY_COLOR = themeModel.getSecondaryColor();
                    Utils.PRIMARY_COLOR = themeModel.getBackgroundColor();
                    Utils.TEXT_COLOR = themeModel.getTextColor();
                    Utils.setStringToPref(context, getString(R.string.strIconColor), String.valueOf(Utils.ICON_COLOR));
                    Utils.setStringToPref(context, getString(R.string.strsScondaryColor), String.valueOf(Utils.SECONDARY_COLOR));
                    Utils.setStringToPref(context, getString(R.string.strPrimaryColor), String.valueOf(Utils.PRIMARY_COLOR));
                    Utils.setStringToPref(context, getString(R.string.strTextColor), String.valueOf(Utils.TEXT_COLOR));
                }
            // The result is set before onBackPressed so it is delivered when the activity
            // finishes.
            updateColor();
            onBackPressed();
        }
    }

    /**
     * Guides the user to the background swatch with a single, non-cancelable target. Finishing the
     * sequence stores "true", so onCreate stops showing it.
     */
    private void showGuidelines() {
        new TapTargetSequence(this)
            .targets(TapTarget.forView(findViewById(R.id.addThemeScreenImgPrimaryColor), getString(R.string.strLblSelectColor), getString(R.string.strLblDescColor))
                    .outerCircleColor(R.color.secondaryColor)
                    .outerCircleColorInt(Color.argb(128, 0, 0, 0))
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.colorPrimaryNew)
                    .titleTextSize(17)
                    .titleTextColor(R.color.textColor)
                    .descriptionTextSize(17)
                    .descriptionTextColor(R.color.textColor)
                    .cancelable(false)
                    .descriptionTextAlpha(0.99f)

            ).listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceFinish() {
                Utils.setStringToPref(context, getString(R.string.shaColorThemeAdd), "true");
            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {

            }
        }).start();
    }
}
