/*
 * Binds the stylish widget layout to typed fields. inflate builds the tree from
 * R.layout.roar_widget_stylish and hands its root to bind. bind looks up seven child views by id
 * and passes them, with the root, to the private constructor. If any of the seven is missing, bind
 * throws, so every field is set on any binding it returns.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class RoarWidgetStylishBinding implements ViewBinding {
  /**
   * Same object as widgetStylish; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWidgetBackground;

  @NonNull
  public final ImageView imgWidgetSongImage;

  @NonNull
  public final ImageView imgWidgetSongLike;

  @NonNull
  public final ImageView imgWidgetSongNext;

  @NonNull
  public final ImageView imgWidgetSongPlayPause;

  @NonNull
  public final ImageView imgWidgetSongPrevious;

  @NonNull
  public final TextView tvWidgetSongName;

  /**
   * Not found by id: this is the root RelativeLayout itself.
   */
  @NonNull
  public final RelativeLayout widgetStylish;

  private RoarWidgetStylishBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWidgetBackground, @NonNull ImageView imgWidgetSongImage,
      @NonNull ImageView imgWidgetSongLike, @NonNull ImageView imgWidgetSongNext,
      @NonNull ImageView imgWidgetSongPlayPause, @NonNull ImageView imgWidgetSongPrevious,
      @NonNull TextView tvWidgetSongName, @NonNull RelativeLayout widgetStylish) {
    this.rootView = rootView;
    this.imgWidgetBackground = imgWidgetBackground;
    this.imgWidgetSongImage = imgWidgetSongImage;
    this.imgWidgetSongLike = imgWidgetSongLike;
    this.imgWidgetSongNext = imgWidgetSongNext;
    this.imgWidgetSongPlayPause = imgWidgetSongPlayPause;
    this.imgWidgetSongPrevious = imgWidgetSongPrevious;
    this.tvWidgetSongName = tvWidgetSongName;
    this.widgetStylish = widgetStylish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoarWidgetStylishBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with no container, it gets no layout params from one and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoarWidgetStylishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the call
    // returns the inflated root, not the parent. Attaching is then done by hand, so parent must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.roar_widget_stylish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoarWidgetStylishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break carries the id that failed. Example:
    // with no imgWidgetSongLike in the layout, the first two lookups succeed, id is left at
    // R.id.imgWidgetSongLike, and control drops to the throw below.
    missingId: {
      id = R.id.imgWidgetBackground;
      ImageView imgWidgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetBackground == null) {
        break missingId;
      }

      id = R.id.imgWidgetSongImage;
      ImageView imgWidgetSongImage = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetSongImage == null) {
        break missingId;
      }

      id = R.id.imgWidgetSongLike;
      ImageView imgWidgetSongLike = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetSongLike == null) {
        break missingId;
      }

      id = R.id.imgWidgetSongNext;
      ImageView imgWidgetSongNext = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetSongNext == null) {
        break missingId;
      }

      id = R.id.imgWidgetSongPlayPause;
      ImageView imgWidgetSongPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetSongPlayPause == null) {
        break missingId;
      }

      id = R.id.imgWidgetSongPrevious;
      ImageView imgWidgetSongPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetSongPrevious == null) {
        break missingId;
      }

      id = R.id.tvWidgetSongName;
      TextView tvWidgetSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSongName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, which is reached only
      // after all seven children were found.
      RelativeLayout widgetStylish = (RelativeLayout) rootView;

      return new RoarWidgetStylishBinding((RelativeLayout) rootView, imgWidgetBackground,
          imgWidgetSongImage, imgWidgetSongLike, imgWidgetSongNext, imgWidgetSongPlayPause,
          imgWidgetSongPrevious, tvWidgetSongName, widgetStylish);
    }
    // The message uses the full resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
