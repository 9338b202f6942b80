/*
 * Binds the drawer_header layout, a LinearLayout root with a single required child LinearLayout
 * named drawerHeaderLayout. The inflate overloads inflate the layout and pass the root to bind.
 * bind either returns a binding holding both views or throws naming the missing id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerHeaderLayout;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerHeaderLayout) {
    this.rootView = rootView;
    this.drawerHeaderLayout = drawerHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since it is used without a null
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // The child is searched for only below the root, so an id placed on the root itself would
      // not satisfy this lookup.
      id = R.id.drawerHeaderLayout;
      LinearLayout drawerHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new DrawerHeaderBinding((LinearLayout) rootView, drawerHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
