/*
 * Binds the item_theme layout: inflate builds the view tree and hands it to bind, which resolves
 * fourteen required descendants by id and passes them with the root to the private constructor.
 * Lookups run in a fixed order inside a labeled block, and the first null breaks out to throw an
 * exception naming that id. As a result, a binding either holds every view or is never created.
 * Nothing changes after construction, and getRoot returns the root, which must be a
 * RelativeLayout.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.common.CircleImageView;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public field names match the view ids exactly, including this capitalized one; bind looks each
   * field up by the id of the same name.
   */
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
  public final CardView itemThemCardViewfkkdnkd;

  @NonNull
  public final AppCompatImageView itemThemeEdit;

  @NonNull
  public final CheckBox itemThemeSelectedCheckBox;

  @NonNull
  public final HelveticaNeueMedium itemTvIconColor;

  @NonNull
  public final HelveticaNeueMedium itemTvPrimaryColor;

  @NonNull
  public final HelveticaNeueMedium itemTvSecondaryColor;

  @NonNull
  public final HelveticaNeueMedium itemTvTextColor;

  @NonNull
  public final HelveticaNeueMedium itemTvThemeName;

  /**
   * Private, so instances come only from bind, which checks that every argument was found non-null
   * before calling it.
   */
  private ItemThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ItemThemeDelete, @NonNull RelativeLayout itemButtonLayout,
      @NonNull CircleImageView itemImgIconColor, @NonNull CircleImageView itemImgPrimaryColor,
      @NonNull CircleImageView itemImgSecondaryColor, @NonNull CircleImageView itemImgTextColor,
      @NonNull CardView itemThemCardViewfkkdnkd, @NonNull AppCompatImageView itemThemeEdit,
      @NonNull CheckBox itemThemeSelectedCheckBox, @NonNull HelveticaNeueMedium itemTvIconColor,
      @NonNull HelveticaNeueMedium itemTvPrimaryColor,
      @NonNull HelveticaNeueMedium itemTvSecondaryColor,
      @NonNull HelveticaNeueMedium itemTvTextColor, @NonNull HelveticaNeueMedium itemTvThemeName) {
    this.rootView = rootView;
    this.ItemThemeDelete = ItemThemeDelete;
    this.itemButtonLayout = itemButtonLayout;
    this.itemImgIconColor = itemImgIconColor;
    this.itemImgPrimaryColor = itemImgPrimaryColor;
    this.itemImgSecondaryColor = itemImgSecondaryColor;
    this.itemImgTextColor = itemImgTextColor;
    this.itemThemCardViewfkkdnkd = itemThemCardViewfkkdnkd;
    this.itemThemeEdit = itemThemeEdit;
    this.itemThemeSelectedCheckBox = itemThemeSelectedCheckBox;
    this.itemTvIconColor = itemTvIconColor;
    this.itemTvPrimaryColor = itemTvPrimaryColor;
    this.itemTvSecondaryColor = itemTvSecondaryColor;
    this.itemTvTextColor = itemTvTextColor;
    this.itemTvThemeName = itemTvThemeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while the attach is done separately
    // below. The parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, while a
    // complete set of views reaches the return inside it.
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
      // The four CircleImageView lookups follow one pattern. A view of another class under one of
      // these ids throws ClassCastException at the assignment instead of producing the
      // missing-view message.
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

      id = R.id.itemThemCardViewfkkdnkd;
      CardView itemThemCardViewfkkdnkd = ViewBindings.findChildViewById(rootView, id);
      if (itemThemCardViewfkkdnkd == null) {
        break missingId;
      }

      id = R.id.itemThemeEdit;
      AppCompatImageView itemThemeEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeEdit == null) {
        break missingId;
      }

      id = R.id.itemThemeSelectedCheckBox;
      // Typed as CheckBox here, while the item_theme_new binding holds the same id as a
      // ToggleButton.
      CheckBox itemThemeSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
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
      HelveticaNeueMedium itemTvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvThemeName == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups succeeded. A root that is not a
      // RelativeLayout therefore fails with ClassCastException rather than a missing-view message.
      return new ItemThemeBinding((RelativeLayout) rootView, ItemThemeDelete, itemButtonLayout,
          itemImgIconColor, itemImgPrimaryColor, itemImgSecondaryColor, itemImgTextColor,
          itemThemCardViewfkkdnkd, itemThemeEdit, itemThemeSelectedCheckBox, itemTvIconColor,
          itemTvPrimaryColor, itemTvSecondaryColor, itemTvTextColor, itemTvThemeName);
    }
    // getResourceName yields the package:id/name form of the id that failed. For a layout lacking
    // only itemThemeEdit, the message ends in id/itemThemeEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
