/*
 * Binds the spinner row layout rooted in a ConstraintLayout. inflate builds it from
 * R.layout.spinner_rows, then bind casts the root into presetMainLayout and finds the preset name
 * text, a LinearLayout and a divider by id. The first missing id ends binding with a
 * NullPointerException carrying its resource name, so a returned binding has every field set.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class SpinnerRowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout presetMainLayout;

  @NonNull
  public final AppCompatTextView tvPresetName;

  @NonNull
  public final LinearLayout tvPresetNameLayout;

  @NonNull
  public final View viewDivider;

  private SpinnerRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout presetMainLayout, @NonNull AppCompatTextView tvPresetName,
      @NonNull LinearLayout tvPresetNameLayout, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.presetMainLayout = presetMainLayout;
    this.tvPresetName = tvPresetName;
    this.tvPresetNameLayout = tvPresetNameLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.spinner_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so the throw below names the failing view. Example: with the
    // name text present but tvPresetNameLayout absent, id holds R.id.tvPresetNameLayout on exit.
    missingId: {
      // The cast comes before any lookup here. A root that is not a ConstraintLayout throws
      // ClassCastException before any id is searched for.
      ConstraintLayout presetMainLayout = (ConstraintLayout) rootView;

      id = R.id.tvPresetName;
      AppCompatTextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      id = R.id.tvPresetNameLayout;
      // Searched from the root like the text, so the two are found independently of how they nest.
      LinearLayout tvPresetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetNameLayout == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SpinnerRowsBinding((ConstraintLayout) rootView, presetMainLayout, tvPresetName,
          tvPresetNameLayout, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
