/*
 * Binds the splash layout. inflate expands R.layout.activity_splash, and bind turns its root into
 * an ActivitySplashBinding holding the root RelativeLayout and a logo image. Only one child,
 * mainLogo, is looked up; if it is absent, bind throws NullPointerException carrying its resource
 * name.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout instance as rootView, obtained in bind by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout mainLayoutSplash;

  @NonNull
  public final AppCompatImageView mainLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayoutSplash, @NonNull AppCompatImageView mainLogo) {
    this.rootView = rootView;
    this.mainLayoutSplash = mainLayoutSplash;
    this.mainLogo = mainLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call and attaching is done below, so bind gets the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because this cast comes first, a root that is not a RelativeLayout fails with
      // ClassCastException before any lookup runs.
      RelativeLayout mainLayoutSplash = (RelativeLayout) rootView;

      id = R.id.mainLogo;
      AppCompatImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, mainLayoutSplash, mainLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
