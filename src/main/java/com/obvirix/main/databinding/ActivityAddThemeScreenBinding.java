/*
 * Binds the activity_add_theme_screen layout to 31 typed view fields plus a private root, so
 * screen code can reach every button, text field, colour circle and colour-picker widget without
 * its own id lookups. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves 30 of the fields by id in a fixed order and takes the last one,
 * addThemeScreenMainLayout, from the root itself. Only bind calls the private constructor, so an
 * instance exists only when every required view was found with the expected type; otherwise bind
 * throws before any object is made.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.common.CircleImageView;
import com.obvirix.common.ColorEditText;
import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class ActivityAddThemeScreenBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as addThemeScreenMainLayout, because bind passes the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addThemeScreenAddBtn;

  @NonNull
  public final AppCompatButton addThemeScreenCancelBtn;

  @NonNull
  public final AppCompatEditText addThemeScreenEdtAddUpdateTheme;

  @NonNull
  public final AppCompatImageView addThemeScreenImgBack;

  @NonNull
  public final CircleImageView addThemeScreenImgIconColor;

  @NonNull
  public final CircleImageView addThemeScreenImgPrimaryColor;

  @NonNull
  public final CircleImageView addThemeScreenImgSecondaryColor;

  @NonNull
  public final CircleImageView addThemeScreenImgTextColor;

  /**
   * Not looked up by id: bind assigns it from the root view cast to ConstraintLayout, so it is
   * always the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout addThemeScreenMainLayout;

  @NonNull
  public final RelativeLayout addThemeScreenRelLayTop;

  @NonNull
  public final CardView addThemeScreenThemCardView;

  @NonNull
  public final HelveticaNeueMedium addThemeScreenTvIconColor;

  @NonNull
  public final HelveticaNeueMedium addThemeScreenTvPrimaryColor;

  @NonNull
  public final HelveticaNeueMedium addThemeScreenTvSecondaryColor;

  @NonNull
  public final HelveticaNeueMedium addThemeScreenTvTextColor;

  @NonNull
  public final HelveticaNeuBold addThemeScreenTvTitle;

  @NonNull
  public final AppCompatButton addThemeScreenUpdateBtn;

  /**
   * The slide bars and the picker come from the skydoves colorpickerview library; this class only
   * finds them and does not connect them to one another.
   */
  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  @NonNull
  public final AppCompatButton btnCancelColor;

  @NonNull
  public final AppCompatButton btnSelect;

  /**
   * A Guideline is a View in the tree, so it is found and null-checked like any widget even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ConstraintLayout customColorLayout;

  @NonNull
  public final LinearLayout customThemeLayout;

  @NonNull
  public final AppCompatEditText edColorOpacity;

  @NonNull
  public final AlphaTileView imgColor;

  @NonNull
  public final ConstraintLayout layoutThemeTitle;

  @NonNull
  public final RelativeLayout themeScreenHeaderMainLayout;

  @NonNull
  public final ColorEditText tvColorCode;

  @NonNull
  public final AppCompatTextView tvColorPickerTitle;

  /**
   * Takes each view already resolved by bind; it stores references only and does no checking, so
   * the non-null guarantee rests on bind having tested every argument first.
   */
  private ActivityAddThemeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addThemeScreenAddBtn,
      @NonNull AppCompatButton addThemeScreenCancelBtn,
      @NonNull AppCompatEditText addThemeScreenEdtAddUpdateTheme,
      @NonNull AppCompatImageView addThemeScreenImgBack,
      @NonNull CircleImageView addThemeScreenImgIconColor,
      @NonNull CircleImageView addThemeScreenImgPrimaryColor,
      @NonNull CircleImageView addThemeScreenImgSecondaryColor,
      @NonNull CircleImageView addThemeScreenImgTextColor,
      @NonNull ConstraintLayout addThemeScreenMainLayout,
      @NonNull RelativeLayout addThemeScreenRelLayTop, @NonNull CardView addThemeScreenThemCardView,
      @NonNull HelveticaNeueMedium addThemeScreenTvIconColor,
      @NonNull HelveticaNeueMedium addThemeScreenTvPrimaryColor,
      @NonNull HelveticaNeueMedium addThemeScreenTvSecondaryColor,
      @NonNull HelveticaNeueMedium addThemeScreenTvTextColor,
      @NonNull HelveticaNeuBold addThemeScreenTvTitle,
      @NonNull AppCompatButton addThemeScreenUpdateBtn, @NonNull AlphaSlideBar alphaSlideBar,
      @NonNull BrightnessSlideBar brightnessSlide, @NonNull AppCompatButton btnCancelColor,
      @NonNull AppCompatButton btnSelect, @NonNull Guideline centerGuideLine,
      @NonNull ColorPickerView colorPickerView, @NonNull ConstraintLayout customColorLayout,
      @NonNull LinearLayout customThemeLayout, @NonNull AppCompatEditText edColorOpacity,
      @NonNull AlphaTileView imgColor, @NonNull ConstraintLayout layoutThemeTitle,
      @NonNull RelativeLayout themeScreenHeaderMainLayout, @NonNull ColorEditText tvColorCode,
      @NonNull AppCompatTextView tvColorPickerTitle) {
    // Assignment order does not matter here; every field is final and is set exactly once in this
    // constructor.
    this.rootView = rootView;
    this.addThemeScreenAddBtn = addThemeScreenAddBtn;
    this.addThemeScreenCancelBtn = addThemeScreenCancelBtn;
    this.addThemeScreenEdtAddUpdateTheme = addThemeScreenEdtAddUpdateTheme;
    this.addThemeScreenImgBack = addThemeScreenImgBack;
    this.addThemeScreenImgIconColor = addThemeScreenImgIconColor;
    this.addThemeScreenImgPrimaryColor = addThemeScreenImgPrimaryColor;
    this.addThemeScreenImgSecondaryColor = addThemeScreenImgSecondaryColor;
    this.addThemeScreenImgTextColor = addThemeScreenImgTextColor;
    this.addThemeScreenMainLayout = addThemeScreenMainLayout;
    this.addThemeScreenRelLayTop = addThemeScreenRelLayTop;
    this.addThemeScreenThemCardView = addThemeScreenThemCardView;
    this.addThemeScreenTvIconColor = addThemeScreenTvIconColor;
    this.addThemeScreenTvPrimaryColor = addThemeScreenTvPrimaryColor;
    this.addThemeScreenTvSecondaryColor = addThemeScreenTvSecondaryColor;
    this.addThemeScreenTvTextColor = addThemeScreenTvTextColor;
    this.addThemeScreenTvTitle = addThemeScreenTvTitle;
    this.addThemeScreenUpdateBtn = addThemeScreenUpdateBtn;
    this.alphaSlideBar = alphaSlideBar;
    this.brightnessSlide = brightnessSlide;
    this.btnCancelColor = btnCancelColor;
    this.btnSelect = btnSelect;
    this.centerGuideLine = centerGuideLine;
    this.colorPickerView = colorPickerView;
    this.customColorLayout = customColorLayout;
    this.customThemeLayout = customThemeLayout;
    this.edColorOpacity = edColorOpacity;
    this.imgColor = imgColor;
    this.layoutThemeTitle = layoutThemeTitle;
    this.themeScreenHeaderMainLayout = themeScreenHeaderMainLayout;
    this.tvColorCode = tvColorCode;
    this.tvColorPickerTitle = tvColorPickerTitle;
  }

  /**
   * Returns the ConstraintLayout at the top of the bound tree, the same view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityAddThemeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddThemeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater itself never attaches; the parent, when
    // given, only supplies layout params for the root, and attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.activity_add_theme_screen, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a layout missing a required id can already sit in the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a ConstraintLayout
   * holding every required id; a different root type fails with a ClassCastException once the
   * lookups reach the root cast.
   */
  @NonNull
  public static ActivityAddThemeScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is declared without a value yet read after this block, which Java accepts because every
    // break out of the block comes right after an assignment to id.
    missingId: {
      // Lookups run in a fixed order and the first null stops the rest; if both btnSelect and
      // tvColorCode were missing, only btnSelect would be named in the exception.
      id = R.id.addThemeScreenAddBtn;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class throws ClassCastException before the
      // null check runs.
      AppCompatButton addThemeScreenAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenAddBtn == null) {
        break missingId;
      }

      id = R.id.addThemeScreenCancelBtn;
      AppCompatButton addThemeScreenCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenCancelBtn == null) {
        break missingId;
      }

      id = R.id.addThemeScreenEdtAddUpdateTheme;
      AppCompatEditText addThemeScreenEdtAddUpdateTheme = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenEdtAddUpdateTheme == null) {
        break missingId;
      }

      id = R.id.addThemeScreenImgBack;
      AppCompatImageView addThemeScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenImgBack == null) {
        break missingId;
      }

      id = R.id.addThemeScreenImgIconColor;
      CircleImageView addThemeScreenImgIconColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenImgIconColor == null) {
        break missingId;
      }

      id = R.id.addThemeScreenImgPrimaryColor;
      CircleImageView addThemeScreenImgPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenImgPrimaryColor == null) {
        break missingId;
      }

      id = R.id.addThemeScreenImgSecondaryColor;
      CircleImageView addThemeScreenImgSecondaryColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenImgSecondaryColor == null) {
        break missingId;
      }

      id = R.id.addThemeScreenImgTextColor;
      CircleImageView addThemeScreenImgTextColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenImgTextColor == null) {
        break missingId;
      }

      // The main layout is the root itself, so it is taken by casting the root instead of being
      // searched for, and it needs no null check.
      ConstraintLayout addThemeScreenMainLayout = (ConstraintLayout) rootView;

      id = R.id.addThemeScreenRelLayTop;
      RelativeLayout addThemeScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.addThemeScreenThemCardView;
      CardView addThemeScreenThemCardView = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenThemCardView == null) {
        break missingId;
      }

      id = R.id.addThemeScreenTvIconColor;
      HelveticaNeueMedium addThemeScreenTvIconColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenTvIconColor == null) {
        break missingId;
      }

      id = R.id.addThemeScreenTvPrimaryColor;
      HelveticaNeueMedium addThemeScreenTvPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenTvPrimaryColor == null) {
        break missingId;
      }

      id = R.id.addThemeScreenTvSecondaryColor;
      HelveticaNeueMedium addThemeScreenTvSecondaryColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenTvSecondaryColor == null) {
        break missingId;
      }

      id = R.id.addThemeScreenTvTextColor;
      HelveticaNeueMedium addThemeScreenTvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenTvTextColor == null) {
        break missingId;
      }

      id = R.id.addThemeScreenTvTitle;
      HelveticaNeuBold addThemeScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenTvTitle == null) {
        break missingId;
      }

      id = R.id.addThemeScreenUpdateBtn;
      AppCompatButton addThemeScreenUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (addThemeScreenUpdateBtn == null) {
        break missingId;
      }

      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.brightnessSlide;
      BrightnessSlideBar brightnessSlide = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.btnCancelColor;
      AppCompatButton btnCancelColor = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelColor == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.centerGuideLine;
      Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideLine == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.customColorLayout;
      // customColorLayout is a second ConstraintLayout nested below the root, distinct from
      // addThemeScreenMainLayout although both share a type.
      ConstraintLayout customColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (customColorLayout == null) {
        break missingId;
      }

      id = R.id.customThemeLayout;
      LinearLayout customThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customThemeLayout == null) {
        break missingId;
      }

      id = R.id.edColorOpacity;
      AppCompatEditText edColorOpacity = ViewBindings.findChildViewById(rootView, id);
      if (edColorOpacity == null) {
        break missingId;
      }

      id = R.id.imgColor;
      AlphaTileView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.layoutThemeTitle;
      ConstraintLayout layoutThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemeTitle == null) {
        break missingId;
      }

      id = R.id.themeScreenHeaderMainLayout;
      // themeScreenHeaderMainLayout is searched like any child; unlike addThemeScreenMainLayout it
      // is not the root.
      RelativeLayout themeScreenHeaderMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeScreenHeaderMainLayout == null) {
        break missingId;
      }

      id = R.id.tvColorCode;
      // tvColorCode uses the project's ColorEditText type, so the view declared with this id must
      // be that class or a subclass for the cast to pass.
      ColorEditText tvColorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvColorCode == null) {
        break missingId;
      }

      id = R.id.tvColorPickerTitle;
      // Last lookup; once it passes, all 30 searched views are non-null and the constructor call
      // below cannot receive a null.
      AppCompatTextView tvColorPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPickerTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as addThemeScreenMainLayout, so the
      // first constructor argument and that field refer to one view.
      return new ActivityAddThemeScreenBinding((ConstraintLayout) rootView, addThemeScreenAddBtn,
          addThemeScreenCancelBtn, addThemeScreenEdtAddUpdateTheme, addThemeScreenImgBack,
          addThemeScreenImgIconColor, addThemeScreenImgPrimaryColor,
          addThemeScreenImgSecondaryColor, addThemeScreenImgTextColor, addThemeScreenMainLayout,
          addThemeScreenRelLayTop, addThemeScreenThemCardView, addThemeScreenTvIconColor,
          addThemeScreenTvPrimaryColor, addThemeScreenTvSecondaryColor, addThemeScreenTvTextColor,
          addThemeScreenTvTitle, addThemeScreenUpdateBtn, alphaSlideBar, brightnessSlide,
          btnCancelColor, btnSelect, centerGuideLine, colorPickerView, customColorLayout,
          customThemeLayout, edColorOpacity, imgColor, layoutThemeTitle, themeScreenHeaderMainLayout,
          tvColorCode, tvColorPickerTitle);
    }
    // Reached only through a break, so id holds the resource of the first missing view;
    // getResourceName turns it into a name of the form package:id/entry, for example ending in
    // id/btnSelect.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId and this local String can share a name because Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
