/*
 * Binds one item_playlist_layout_new row: an album ShapeableImageView, a ToggleButton and a name
 * text view under a ConstraintLayout root, which is also held as playlistItemLayout. inflate
 * always delegates to bind, which finds the three children by id in order and either constructs
 * the binding or throws with the resource name of the first absent id.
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

public final class ItemPlaylistLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgPlaylistAlbum;

  @NonNull
  public final ConstraintLayout playlistItemLayout;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final AppCompatTextView tvPLayListName;

  private ItemPlaylistLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgPlaylistAlbum,
      @NonNull ConstraintLayout playlistItemLayout, @NonNull ToggleButton toggleButton,
      @NonNull AppCompatTextView tvPLayListName) {
    this.rootView = rootView;
    this.imgPlaylistAlbum = imgPlaylistAlbum;
    this.playlistItemLayout = playlistItemLayout;
    this.toggleButton = toggleButton;
    this.tvPLayListName = tvPLayListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can set layout params; addView runs only when attachToParent
    // is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_playlist_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast rather than found by id; each child id
   * must be present below it.
   */
  @NonNull
  public static ItemPlaylistLayoutNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgPlaylistAlbum;
      ShapeableImageView imgPlaylistAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylistAlbum == null) {
        break missingId;
      }

      ConstraintLayout playlistItemLayout = (ConstraintLayout) rootView;

      id = R.id.toggleButton;
      // Assignment casts the lookup result to ToggleButton, so a view of another type with this id
      // throws ClassCastException instead of breaking out.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvPLayListName;
      AppCompatTextView tvPLayListName = ViewBindings.findChildViewById(rootView, id);
      if (tvPLayListName == null) {
        break missingId;
      }

      return new ItemPlaylistLayoutNewBinding((ConstraintLayout) rootView, imgPlaylistAlbum,
          playlistItemLayout, toggleButton, tvPLayListName);
    }
    // Example: with imgPlaylistAlbum and toggleButton found but tvPLayListName absent, id holds
    // R.id.tvPLayListName, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
