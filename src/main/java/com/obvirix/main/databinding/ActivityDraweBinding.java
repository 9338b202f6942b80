/*
 * Wraps the activity_drawe layout in a binding that exposes only its RelativeLayout root. No child
 * views are looked up, so bind has no missing-id case and fails only on a null or wrongly typed
 * root.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvirix.main.R;

public final class ActivityDraweBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityDraweBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drawe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraweBinding bind(@NonNull View rootView) {
    // Needed because there are no child lookups here to fail first. Without this check a null
    // would pass the cast below and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityDraweBinding((RelativeLayout) rootView);
  }
}
