/*
 * Binds the widget_practical_new layout, which exposes no child views, so the binding holds only
 * its root FrameLayout.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvirix.main.R;

public final class WidgetPracticalNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetPracticalNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPracticalNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPracticalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_practical_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPracticalNewBinding bind(@NonNull View rootView) {
    // A null root throws with the parameter name. Any other root must be a FrameLayout, or the
    // cast below throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetPracticalNewBinding((FrameLayout) rootView);
  }
}
