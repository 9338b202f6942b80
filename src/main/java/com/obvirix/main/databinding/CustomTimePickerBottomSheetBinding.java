/*
 * Holds typed references to the views of the custom_time_picker_bottom_sheet layout: two
 * NumberPicker fields named hours and mint, a separator TextView, an image, two text labels and
 * the enclosing containers. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and builds the instance only when all are present.
 * Otherwise it throws, naming the first id it could not find. getRoot returns the root
 * ConstraintLayout, which is also exposed as menuBottomLayout.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class CustomTimePickerBottomSheetBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object stored in
   * menuBottomLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker hours;

  @NonNull
  public final AppCompatImageView imgRightTime;

  /**
   * Not found by id lookup: bind casts the root view and stores it here, so this field and getRoot
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout menuBottomLayout;

  @NonNull
  public final ConstraintLayout menuBottomLayoutSecond;

  @NonNull
  public final NumberPicker mint;

  @NonNull
  public final TextView separator;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCusomtTimelebal;

  private CustomTimePickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker hours, @NonNull AppCompatImageView imgRightTime,
      @NonNull ConstraintLayout menuBottomLayout,
      @NonNull ConstraintLayout menuBottomLayoutSecond, @NonNull NumberPicker mint,
      @NonNull TextView separator, @NonNull LinearLayout timePickerLayout,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCusomtTimelebal) {
    this.rootView = rootView;
    this.hours = hours;
    this.imgRightTime = imgRightTime;
    this.menuBottomLayout = menuBottomLayout;
    this.menuBottomLayoutSecond = menuBottomLayoutSecond;
    this.mint = mint;
    this.separator = separator;
    this.timePickerLayout = timePickerLayout;
    this.tvCancel = tvCancel;
    this.tvCusomtTimelebal = tvCusomtTimelebal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it supply layout params for the root, while passing false
    // keeps the returned View as the inflated root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.custom_time_picker_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimePickerBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // Each lookup searches only the descendants of rootView through
      // ViewBindings.findChildViewById, which returns null when rootView is not a ViewGroup, so
      // such a root fails at this first check.
      id = R.id.hours;
      NumberPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.imgRightTime;
      AppCompatImageView imgRightTime = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTime == null) {
        break missingId;
      }

      // The root view itself is this container; the child search never inspects the root, so the
      // root is cast and reused here. A root that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout menuBottomLayout = (ConstraintLayout) rootView;

      id = R.id.menuBottomLayoutSecond;
      ConstraintLayout menuBottomLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomLayoutSecond == null) {
        break missingId;
      }

      id = R.id.mint;
      NumberPicker mint = ViewBindings.findChildViewById(rootView, id);
      if (mint == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timePickerLayout;
      LinearLayout timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCusomtTimelebal;
      AppCompatTextView tvCusomtTimelebal = ViewBindings.findChildViewById(rootView, id);
      if (tvCusomtTimelebal == null) {
        break missingId;
      }

      return new CustomTimePickerBottomSheetBinding((ConstraintLayout) rootView, hours,
          imgRightTime, menuBottomLayout, menuBottomLayoutSecond, mint, separator,
          timePickerLayout, tvCancel, tvCusomtTimelebal);
    }
    // getResourceName turns the int left in id into its full resource name, so the message points
    // to the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
