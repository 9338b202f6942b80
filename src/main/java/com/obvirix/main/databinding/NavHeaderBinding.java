/*
 * Binds the nav_header layout, whose root must be a ConstraintLayout, and keeps a reference to its
 * one required image view. The inflate overloads build the tree and call bind, which either finds
 * that view or throws with its resource name.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMainLogo;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMainLogo) {
    this.rootView = rootView;
    this.imgMainLogo = imgMainLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params; attaching happens by hand
    // below so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgMainLogo;
      AppCompatImageView imgMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMainLogo == null) {
        break missingId;
      }

      // The root is cast only after the image lookup succeeds, so a missing view is reported
      // before a wrong root type.
      return new NavHeaderBinding((ConstraintLayout) rootView, imgMainLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
