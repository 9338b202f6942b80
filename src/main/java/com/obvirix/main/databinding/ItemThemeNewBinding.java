/*
 * Binds the item_theme_new layout, whose root is a ConstraintLayout. Either inflate overload
 * produces the view tree and passes it to bind. bind collects sixteen required descendants by id,
 * plus the root itself, and hands them to the private constructor. Any absent id ends the lookup
 * sequence at once and raises an exception naming it, so a constructed binding always has every
 * field set. Fields are final public view references, and getRoot returns the root.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.common.CircleImageView;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class ItemThemeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ItemThemeDelete;

  @NonNull
  public final RelativeLayout itemButtonLayout;

  @NonNull
  public final CircleImageView itemImgIconColor;

  @NonNull
  public final CircleImageView itemImgPrimaryColor;

  @NonNull
  public final CircleImageView itemImgSecondaryColor;

  @NonNull
  public final CircleImageView itemImgTextColor;

  @NonNull
  public final CardView itemThemCardView;

  @NonNull
  public final AppCompatImageView itemThemeEdit;

  /**
   * Same object as the root; bind takes it from rootView rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout itemThemeLayout;

  /**
   * Holds a ToggleButton, not a CheckBox, under the id that ItemThemeBinding binds as a CheckBox.
   * Code shared between the two bindings cannot assume one widget class.
   */
  @NonNull
  public final ToggleButton itemThemeSelectedCheckBox;

  @NonNull
  public final HelveticaNeueMedium itemTvIconColor;

  @NonNull
  public final HelveticaNeueMedium itemTvPrimaryColor;

  @NonNull
  public final HelveticaNeueMedium itemTvSecondaryColor;

  @NonNull
  public final HelveticaNeueMedium itemTvTextColor;

  /**
   * An AppCompatTextView here, whereas ItemThemeBinding types the same id as HelveticaNeueMedium.
   */
  @NonNull
  public final AppCompatTextView itemTvThemeName;

  @NonNull
  public final LinearLayout layoutItemColor;

  @NonNull
  public final ConstraintLayout layoutThemeTitle;

  /**
   * Arguments are matched by position with the call in bind. Several parameters share a type, so
   * swapping two CircleImageView or HelveticaNeueMedium arguments would still compile but assign
   * views to the wrong fields.
   */
  private ItemThemeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ItemThemeDelete, @NonNull RelativeLayout itemButtonLayout,
      @NonNull CircleImageView itemImgIconColor, @NonNull CircleImageView itemImgPrimaryColor,
      @NonNull CircleImageView itemImgSecondaryColor, @NonNull CircleImageView itemImgTextColor,
      @NonNull CardView itemThemCardView, @NonNull AppCompatImageView itemThemeEdit,
      @NonNull ConstraintLayout itemThemeLayout, @NonNull ToggleButton itemThemeSelectedCheckBox,
      @NonNull HelveticaNeueMedium itemTvIconColor,
      @NonNull HelveticaNeueMedium itemTvPrimaryColor,
      @NonNull HelveticaNeueMedium itemTvSecondaryColor,
      @NonNull HelveticaNeueMedium itemTvTextColor, @NonNull AppCompatTextView itemTvThemeName,
      @NonNull LinearLayout layoutItemColor, @NonNull ConstraintLayout layoutThemeTitle) {
    this.rootView = rootView;
    this.ItemThemeDelete = ItemThemeDelete;
    this.itemButtonLayout = itemButtonLayout;
    this.itemImgIconColor = itemImgIconColor;
    this.itemImgPrimaryColor = itemImgPrimaryColor;
    this.itemImgSecondaryColor = itemImgSecondaryColor;
    this.itemImgTextColor = itemImgTextColor;
    this.itemThemCardView = itemThemCardView;
    this.itemThemeEdit = itemThemeEdit;
    this.itemThemeLayout = itemThemeLayout;
    this.itemThemeSelectedCheckBox = itemThemeSelectedCheckBox;
    this.itemTvIconColor = itemTvIconColor;
    this.itemTvPrimaryColor = itemTvPrimaryColor;
    this.itemTvSecondaryColor = itemTvSecondaryColor;
    this.itemTvTextColor = itemTvTextColor;
    this.itemTvThemeName = itemTvThemeName;
    this.layoutItemColor = layoutItemColor;
    this.layoutThemeTitle = layoutThemeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no ViewGroup to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and the attach happens below.
    // The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block to the throw. Only a full set of sixteen
    // views reaches the constructor call.
    missingId: {
      id = R.id.ItemThemeDelete;
      AppCompatImageView ItemThemeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ItemThemeDelete == null) {
        break missingId;
      }

      id = R.id.itemButtonLayout;
      RelativeLayout itemButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonLayout == null) {
        break missingId;
      }

      id = R.id.itemImgIconColor;
      CircleImageView itemImgIconColor = ViewBindings.findChildViewById(rootView, id);
      if (itemImgIconColor == null) {
        break missingId;
      }

      id = R.id.itemImgPrimaryColor;
      CircleImageView itemImgPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (itemImgPrimaryColor == null) {
        break missingId;
      }

      id = R.id.itemImgSecondaryColor;
      CircleImageView itemImgSecondaryColor = ViewBindings.findChildViewById(rootView, id);
      if (itemImgSecondaryColor == null) {
        break missingId;
      }

      id = R.id.itemImgTextColor;
      CircleImageView itemImgTextColor = ViewBindings.findChildViewById(rootView, id);
      if (itemImgTextColor == null) {
        break missingId;
      }

      id = R.id.itemThemCardView;
      CardView itemThemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemThemCardView == null) {
        break missingId;
      }

      id = R.id.itemThemeEdit;
      AppCompatImageView itemThemeEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeEdit == null) {
        break missingId;
      }

      // Cast partway through the lookups, after eight have passed. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout itemThemeLayout = (ConstraintLayout) rootView;

      id = R.id.itemThemeSelectedCheckBox;
      ToggleButton itemThemeSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeSelectedCheckBox == null) {
        break missingId;
      }

      id = R.id.itemTvIconColor;
      HelveticaNeueMedium itemTvIconColor = ViewBindings.findChildViewById(rootView, id);
      if (itemTvIconColor == null) {
        break missingId;
      }

      id = R.id.itemTvPrimaryColor;
      HelveticaNeueMedium itemTvPrimaryColor = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPrimaryColor == null) {
        break missingId;
      }

      id = R.id.itemTvSecondaryColor;
      HelveticaNeueMedium itemTvSecondaryColor = ViewBindings.findChildViewById(rootView, id);
      if (itemTvSecondaryColor == null) {
        break missingId;
      }

      id = R.id.itemTvTextColor;
      HelveticaNeueMedium itemTvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTextColor == null) {
        break missingId;
      }

      id = R.id.itemTvThemeName;
      AppCompatTextView itemTvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvThemeName == null) {
        break missingId;
      }

      id = R.id.layoutItemColor;
      // layoutItemColor is reported as missing only when the fourteen lookups before it all
      // succeeded, since the first failure stops the sequence.
      LinearLayout layoutItemColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemColor == null) {
        break missingId;
      }

      id = R.id.layoutThemeTitle;
      ConstraintLayout layoutThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemeTitle == null) {
        break missingId;
      }

      return new ItemThemeNewBinding((ConstraintLayout) rootView, ItemThemeDelete, itemButtonLayout,
          itemImgIconColor, itemImgPrimaryColor, itemImgSecondaryColor, itemImgTextColor,
          itemThemCardView, itemThemeEdit, itemThemeLayout, itemThemeSelectedCheckBox, itemTvIconColor,
          itemTvPrimaryColor, itemTvSecondaryColor, itemTvTextColor, itemTvThemeName, layoutItemColor,
          layoutThemeTitle);
    }
    // id holds the first missing id in lookup order. If both itemThemCardView and layoutThemeTitle
    // are absent, the message names itemThemCardView in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
