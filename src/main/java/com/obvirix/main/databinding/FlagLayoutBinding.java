/*
 * Binds the flag_layout layout, a LinearLayout root holding a TextView flag_color_code and a
 * LinearLayout flag_color_layout. The inflate overloads inflate the layout and forward the root to
 * bind. bind looks up the two children in order and returns a binding only when both are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class FlagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flagColorCode;

  @NonNull
  public final LinearLayout flagColorLayout;

  private FlagLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView flagColorCode,
      @NonNull LinearLayout flagColorLayout) {
    this.rootView = rootView;
    this.flagColorCode = flagColorCode;
    this.flagColorLayout = flagColorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flag_layout, parent, false);
    // When attachToParent is true the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // Only descendants of the root are searched, and if the root is not a ViewGroup this lookup
      // returns null and bind throws for this id.
      id = R.id.flag_color_code;
      TextView flagColorCode = ViewBindings.findChildViewById(rootView, id);
      if (flagColorCode == null) {
        break missingId;
      }

      // Checked only after flag_color_code has been found, so a layout missing both views reports
      // flag_color_code.
      id = R.id.flag_color_layout;
      LinearLayout flagColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagColorLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast before any binding is
      // returned.
      return new FlagLayoutBinding((LinearLayout) rootView, flagColorCode, flagColorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
