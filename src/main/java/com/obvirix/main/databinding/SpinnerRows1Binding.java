/*
 * Binds the spinner row layout that has a down arrow. inflate builds it from
 * R.layout.spinner_rows1 and delegates to bind. bind finds the arrow image, the preset name text
 * and a divider by id under the root RelativeLayout, which also fills presetMainLayout1. The first
 * id not found stops binding with a NullPointerException that names it.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class SpinnerRows1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemImgDownArrow;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout presetMainLayout1;

  @NonNull
  public final AppCompatTextView tvPresetName;

  /**
   * Typed as plain View, so a view of any kind carrying this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  private SpinnerRows1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemImgDownArrow, @NonNull RelativeLayout presetMainLayout1,
      @NonNull AppCompatTextView tvPresetName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemImgDownArrow = itemImgDownArrow;
    this.presetMainLayout1 = presetMainLayout1;
    this.tvPresetName = tvPresetName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRows1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRows1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_rows1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRows1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and id holds the one in progress. Example: if only viewDivider
    // is missing, the arrow and name lookups pass and id is R.id.viewDivider when the block exits.
    missingId: {
      id = R.id.itemImgDownArrow;
      AppCompatImageView itemImgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemImgDownArrow == null) {
        break missingId;
      }

      // The root cast sits after the arrow lookup. So a root that is not a RelativeLayout fails
      // with ClassCastException only once the arrow was found.
      RelativeLayout presetMainLayout1 = (RelativeLayout) rootView;

      id = R.id.tvPresetName;
      AppCompatTextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SpinnerRows1Binding((RelativeLayout) rootView, itemImgDownArrow, presetMainLayout1,
          tvPresetName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
