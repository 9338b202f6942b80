/*
 * Binds the album header layout, which holds two CircleImageView discs, an album image, a back
 * image, a collapsing toolbar and a plain RelativeLayout inside a root RelativeLayout. inflate
 * expands R.layout.album_song, and bind resolves six children by id in order and takes the root by
 * cast. bind then builds a binding that never changes or throws NullPointerException naming the
 * first missing id. Several ids use underscores, such as albume_disc_image, while the fields use
 * camel case, so a field name cannot be searched for verbatim as an id.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvirix.common.CircleImageView;
import com.obvirix.main.R;

public final class AlbumSongBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from the same cast root that fills headerMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView albumeDiscImage;

  @NonNull
  public final AppCompatImageView albumeImage;

  @NonNull
  public final CircleImageView centerDiscImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView headerBackImage;

  @NonNull
  public final RelativeLayout headerMainLayout;

  @NonNull
  public final RelativeLayout tempLay;

  /**
   * Private; only bind calls it, and only once every lookup has found its view.
   */
  private AlbumSongBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView albumeDiscImage, @NonNull AppCompatImageView albumeImage,
      @NonNull CircleImageView centerDiscImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView headerBackImage, @NonNull RelativeLayout headerMainLayout,
      @NonNull RelativeLayout tempLay) {
    this.rootView = rootView;
    this.albumeDiscImage = albumeDiscImage;
    this.albumeImage = albumeImage;
    this.centerDiscImage = centerDiscImage;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBackImage = headerBackImage;
    this.headerMainLayout = headerMainLayout;
    this.tempLay = tempLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root itself; any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.album_song, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.albume_disc_image;
      CircleImageView albumeDiscImage = ViewBindings.findChildViewById(rootView, id);
      if (albumeDiscImage == null) {
        break missingId;
      }

      id = R.id.albume_image;
      AppCompatImageView albumeImage = ViewBindings.findChildViewById(rootView, id);
      if (albumeImage == null) {
        break missingId;
      }

      id = R.id.centerDiscImage;
      CircleImageView centerDiscImage = ViewBindings.findChildViewById(rootView, id);
      if (centerDiscImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to CollapsingToolbarLayout happens at this
      // assignment; a view of another type under this id throws ClassCastException instead of
      // breaking out.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header_back_image;
      AppCompatImageView headerBackImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBackImage == null) {
        break missingId;
      }

      // Filled by cast with no lookup, so id still holds R.id.header_back_image at this point.
      RelativeLayout headerMainLayout = (RelativeLayout) rootView;

      // The last required child; once it is found, no break can follow and the binding is built.
      id = R.id.tempLay;
      RelativeLayout tempLay = ViewBindings.findChildViewById(rootView, id);
      if (tempLay == null) {
        break missingId;
      }

      return new AlbumSongBinding((RelativeLayout) rootView, albumeDiscImage, albumeImage,
          centerDiscImage, collapsingToolbar, headerBackImage, headerMainLayout, tempLay);
    }
    // The message names the first absent view in full, for example
    // "com.obvirix.main:id/collapsing_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
