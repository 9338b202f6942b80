/*
 * Gives typed access to the views of one item_folder_layout row: a folder image, a ToggleButton
 * and a HelveticaNeueMedium name view, all held under a ConstraintLayout root. Each inflate call
 * ends in bind, which looks up the three children by id in a fixed order and throws on the first
 * one it cannot find. The root itself is also stored as relSongLayout, so no lookup is done for
 * that field.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class ItemFolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgFolder;

  @NonNull
  public final ConstraintLayout relSongLayout;

  @NonNull
  public final ToggleButton tobDeleteSong;

  @NonNull
  public final HelveticaNeueMedium tvItemFolderName;

  private ItemFolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgFolder, @NonNull ConstraintLayout relSongLayout,
      @NonNull ToggleButton tobDeleteSong, @NonNull HelveticaNeueMedium tvItemFolderName) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.relSongLayout = relSongLayout;
    this.tobDeleteSong = tobDeleteSong;
    this.tvItemFolderName = tvItemFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent contribute layout params while attachToParent
    // decides whether the row is added; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_folder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other type fails the cast with ClassCastException
   * before a binding is built.
   */
  @NonNull
  public static ItemFolderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgFolder;
      AppCompatImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      ConstraintLayout relSongLayout = (ConstraintLayout) rootView;

      id = R.id.tobDeleteSong;
      // The lookup result is cast to ToggleButton on assignment, so a view with this id of another
      // type throws ClassCastException rather than breaking out.
      ToggleButton tobDeleteSong = ViewBindings.findChildViewById(rootView, id);
      if (tobDeleteSong == null) {
        break missingId;
      }

      id = R.id.tvItemFolderName;
      HelveticaNeueMedium tvItemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFolderName == null) {
        break missingId;
      }

      return new ItemFolderLayoutBinding((ConstraintLayout) rootView, imgFolder, relSongLayout,
          tobDeleteSong, tvItemFolderName);
    }
    // Reached only by a break. For example, with imgFolder and tobDeleteSong present but
    // tvItemFolderName absent, id equals R.id.tvItemFolderName and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
