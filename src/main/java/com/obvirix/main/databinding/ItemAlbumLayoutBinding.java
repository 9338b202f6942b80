/*
 * Binds the item_album_layout layout: a ConstraintLayout root with a ShapeableImageView
 * albumImage, an AppCompatTextView albumName and a ToggleButton tobDeleteSong. The two inflate
 * overloads inflate that layout and pass the root to bind, which resolves the three children in a
 * fixed order. A binding is built only when every child exists; the first missing one ends the
 * lookup with a NullPointerException naming its resource. getRoot returns the ConstraintLayout so
 * the item view can be displayed.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvirix.main.R;

public final class ItemAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView albumImage;

  @NonNull
  public final AppCompatTextView albumName;

  /**
   * A ToggleButton, so callers can read and set its checked state; the binding only holds the
   * reference and does not track that state.
   */
  @NonNull
  public final ToggleButton tobDeleteSong;

  private ItemAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView albumImage, @NonNull AppCompatTextView albumName,
      @NonNull ToggleButton tobDeleteSong) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.albumName = albumName;
    this.tobDeleteSong = tobDeleteSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment keeps the return value as the item root itself; the root is
    // added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.item_album_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.albumImage;
      ShapeableImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.albumName;
      AppCompatTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      // Checked last, so when this toggle and an earlier child are both missing, the earlier one
      // is the id reported.
      id = R.id.tobDeleteSong;
      ToggleButton tobDeleteSong = ViewBindings.findChildViewById(rootView, id);
      if (tobDeleteSong == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; a root that is not a ConstraintLayout fails the
      // cast with a ClassCastException.
      return new ItemAlbumLayoutBinding((ConstraintLayout) rootView, albumImage, albumName,
          tobDeleteSong);
    }
    // getResourceName maps the int id left by the failed lookup to a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
