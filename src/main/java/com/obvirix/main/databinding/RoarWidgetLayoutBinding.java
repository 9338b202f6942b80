/*
 * Binds the roar_widget_layout tree and keeps typed references to its image views, progress bar,
 * nested RelativeLayouts and text views. The inflate overloads create the tree and pass its root
 * to bind. bind resolves each child by id in a fixed order and throws with the name of the first
 * missing one. If none is missing, it passes them all to the private constructor, so a returned
 * binding always has every field set. The root also serves as one of the named layouts.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

/**
 * Only bind can create an instance, and only after every lookup has returned a view.
 */
public final class RoarWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relLeft;

  @NonNull
  public final RelativeLayout relProgressBottom;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final RelativeLayout relRightCenter;

  @NonNull
  public final RelativeLayout relRightTop;

  /**
   * Holds the same object as rootView, because bind takes it from the root by a cast instead of a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout relmain;

  @NonNull
  public final ImageView widgetBackgroundImageView;

  @NonNull
  public final ImageView widgetThumbImage;

  @NonNull
  public final TextView widgetTxtSingerName;

  @NonNull
  public final TextView widgetTxtSongName;

  private RoarWidgetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLike,
      @NonNull ImageView imgNext, @NonNull ImageView imgPlayPause, @NonNull ImageView imgPrevious,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout relLeft,
      @NonNull RelativeLayout relProgressBottom, @NonNull RelativeLayout relRight,
      @NonNull RelativeLayout relRightCenter, @NonNull RelativeLayout relRightTop,
      @NonNull RelativeLayout relmain, @NonNull ImageView widgetBackgroundImageView,
      @NonNull ImageView widgetThumbImage, @NonNull TextView widgetTxtSingerName,
      @NonNull TextView widgetTxtSongName) {
    this.rootView = rootView;
    this.imgLike = imgLike;
    this.imgNext = imgNext;
    this.imgPlayPause = imgPlayPause;
    this.imgPrevious = imgPrevious;
    this.progressBar1 = progressBar1;
    this.relLeft = relLeft;
    this.relProgressBottom = relProgressBottom;
    this.relRight = relRight;
    this.relRightCenter = relRightCenter;
    this.relRightTop = relRightTop;
    this.relmain = relmain;
    this.widgetBackgroundImageView = widgetBackgroundImageView;
    this.widgetThumbImage = widgetThumbImage;
    this.widgetTxtSingerName = widgetTxtSingerName;
    this.widgetTxtSongName = widgetTxtSongName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoarWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoarWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off in the inflater, the call returns this layout's root rather than the parent,
    // and the parent is used only for layout params.
    View root = inflater.inflate(R.layout.roar_widget_layout, parent, false);
    // Attaching by hand needs a non-null parent; with a null one, this branch fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, with id updated before each one, so several absent views produce
   * a message naming only the earliest. A view whose class differs from the declared one fails its
   * assignment with a ClassCastException.
   */
  @NonNull
  public static RoarWidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play_pause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rel_left;
      RelativeLayout relLeft = ViewBindings.findChildViewById(rootView, id);
      if (relLeft == null) {
        break missingId;
      }

      id = R.id.relProgressBottom;
      RelativeLayout relProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (relProgressBottom == null) {
        break missingId;
      }

      id = R.id.rel_right;
      RelativeLayout relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.rel_right_center;
      RelativeLayout relRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (relRightCenter == null) {
        break missingId;
      }

      id = R.id.rel_right_top;
      RelativeLayout relRightTop = ViewBindings.findChildViewById(rootView, id);
      if (relRightTop == null) {
        break missingId;
      }

      // Falls between lookups because the root fills this field; it is cast rather than searched
      // for. A root that is not a RelativeLayout throws a ClassCastException here, after the
      // earlier ten lookups have already succeeded and before the last four run.
      RelativeLayout relmain = (RelativeLayout) rootView;

      id = R.id.widgetBackgroundImageView;
      ImageView widgetBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.widget_thumb_image;
      ImageView widgetThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetThumbImage == null) {
        break missingId;
      }

      id = R.id.widgetTxtSingerName;
      TextView widgetTxtSingerName = ViewBindings.findChildViewById(rootView, id);
      if (widgetTxtSingerName == null) {
        break missingId;
      }

      id = R.id.widgetTxtSongName;
      TextView widgetTxtSongName = ViewBindings.findChildViewById(rootView, id);
      if (widgetTxtSongName == null) {
        break missingId;
      }

      // rootView and relmain are passed as the same object, so getRoot() and the relmain field
      // refer to one view.
      return new RoarWidgetLayoutBinding((RelativeLayout) rootView, imgLike, imgNext, imgPlayPause,
          imgPrevious, progressBar1, relLeft, relProgressBottom, relRight, relRightCenter,
          relRightTop, relmain, widgetBackgroundImageView, widgetThumbImage, widgetTxtSingerName,
          widgetTxtSongName);
    }
    // The numeric id becomes its resource name. For example, a missing like button is reported by
    // a name ending in id/img_like, in the resource's snake-case form rather than the field's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
