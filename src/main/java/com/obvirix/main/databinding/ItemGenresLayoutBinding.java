/*
 * Binds one item_genres_layout tree to typed fields: a ShapeableImageView and a text view named
 * tvItemArtistName under a ConstraintLayout root. bind takes the root first, then looks up the two
 * children in order, and either returns the binding or throws NullPointerException with the name
 * of the first absent id. Both inflate overloads end in bind.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvirix.main.R;

public final class ItemGenresLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relSongLayout;

  @NonNull
  public final ShapeableImageView shapeItemGenres;

  @NonNull
  public final AppCompatTextView tvItemArtistName;

  private ItemGenresLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relSongLayout, @NonNull ShapeableImageView shapeItemGenres,
      @NonNull AppCompatTextView tvItemArtistName) {
    this.rootView = rootView;
    this.relSongLayout = relSongLayout;
    this.shapeItemGenres = shapeItemGenres;
    this.tvItemArtistName = tvItemArtistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenresLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params; the row is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_genres_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenresLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast before id is first assigned, so a wrong root type fails with
      // ClassCastException and never reaches the missing-id message; every break below happens
      // only after id is set.
      ConstraintLayout relSongLayout = (ConstraintLayout) rootView;

      id = R.id.shapeItemGenres;
      ShapeableImageView shapeItemGenres = ViewBindings.findChildViewById(rootView, id);
      if (shapeItemGenres == null) {
        break missingId;
      }

      id = R.id.tvItemArtistName;
      AppCompatTextView tvItemArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArtistName == null) {
        break missingId;
      }

      return new ItemGenresLayoutBinding((ConstraintLayout) rootView, relSongLayout,
          shapeItemGenres, tvItemArtistName);
    }
    // Example: with shapeItemGenres absent, the block breaks at the first check with id =
    // R.id.shapeItemGenres, and tvItemArtistName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
