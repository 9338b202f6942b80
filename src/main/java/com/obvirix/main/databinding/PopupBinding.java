/*
 * Binds the popup layout, whose root must be a RelativeLayout, to an image view, a ScrollView and
 * a LinearLayout. The inflate overloads create the tree and delegate to bind, which looks up each
 * child in turn and either constructs the binding or throws naming the first missing id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class PopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView drawMenuBack;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final LinearLayout tracks;

  private PopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView drawMenuBack, @NonNull ScrollView scroller,
      @NonNull LinearLayout tracks) {
    this.rootView = rootView;
    this.drawMenuBack = drawMenuBack;
    this.scroller = scroller;
    this.tracks = tracks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater so that it returns this layout's root and not the
    // parent. An attachToParent of true still needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The resource id is draw_menu_back while the field is drawMenuBack, so a failure message
      // shows the resource form of the name.
      id = R.id.draw_menu_back;
      AppCompatImageView drawMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (drawMenuBack == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tracks;
      LinearLayout tracks = ViewBindings.findChildViewById(rootView, id);
      if (tracks == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so missing children are reported
      // before a wrong root type.
      return new PopupBinding((RelativeLayout) rootView, drawMenuBack, scroller, tracks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
