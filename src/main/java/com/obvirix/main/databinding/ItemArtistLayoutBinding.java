/*
 * Wraps one inflated item_artist_layout tree so callers reach its icon image, ShapeableImageView
 * and name text as typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The root view is also stored as relSongLayout, so those two
 * references are the same object. Every public field is set once in the private constructor and
 * never changes afterwards.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvirix.main.R;

public final class ItemArtistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgItemArtist;

  @NonNull
  public final RelativeLayout relSongLayout;

  @NonNull
  public final ShapeableImageView shapeItemArtist;

  @NonNull
  public final AppCompatTextView tvItemArtistName;

  private ItemArtistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgItemArtist, @NonNull RelativeLayout relSongLayout,
      @NonNull ShapeableImageView shapeItemArtist, @NonNull AppCompatTextView tvItemArtistName) {
    this.rootView = rootView;
    this.imgItemArtist = imgItemArtist;
    this.relSongLayout = relSongLayout;
    this.shapeItemArtist = shapeItemArtist;
    this.tvItemArtistName = tvItemArtistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and attaching is done by
    // hand below; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_artist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root, since the root is cast rather than looked up; any other root type
   * throws ClassCastException.
   */
  @NonNull
  public static ItemArtistLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgItemArtist;
      AppCompatImageView imgItemArtist = ViewBindings.findChildViewById(rootView, id);
      if (imgItemArtist == null) {
        break missingId;
      }

      RelativeLayout relSongLayout = (RelativeLayout) rootView;

      id = R.id.shapeItemArtist;
      ShapeableImageView shapeItemArtist = ViewBindings.findChildViewById(rootView, id);
      if (shapeItemArtist == null) {
        break missingId;
      }

      id = R.id.tvItemArtistName;
      AppCompatTextView tvItemArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArtistName == null) {
        break missingId;
      }

      return new ItemArtistLayoutBinding((RelativeLayout) rootView, imgItemArtist, relSongLayout,
          shapeItemArtist, tvItemArtistName);
    }
    // Example: if imgItemArtist is found but shapeItemArtist is not, id still holds
    // R.id.shapeItemArtist, tvItemArtistName is never searched, and the message ends with that
    // id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
