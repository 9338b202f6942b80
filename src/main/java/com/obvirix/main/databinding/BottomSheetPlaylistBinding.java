/*
 * Binds the add-to-playlist bottom sheet layout to typed fields: a cancel image, a playlist image,
 * the RecyclerView menuList and a title text. The root ConstraintLayout is exposed both through
 * getRoot() and through customMainLayout. inflate inflates R.layout.bottom_sheet_playlist and
 * passes the root to bind. bind resolves the four children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class BottomSheetPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, because the child lookup never
   * matches the root itself.
   */
  @NonNull
  public final ConstraintLayout customMainLayout;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgPlayList;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatTextView tvTitleAddToPlayList;

  /**
   * Private; bind passes rootView for both rootView and customMainLayout.
   */
  private BottomSheetPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customMainLayout, @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatImageView imgPlayList, @NonNull RecyclerView menuList,
      @NonNull AppCompatTextView tvTitleAddToPlayList) {
    this.rootView = rootView;
    this.customMainLayout = customMainLayout;
    this.imgCancel = imgCancel;
    this.imgPlayList = imgPlayList;
    this.menuList = menuList;
    this.tvTitleAddToPlayList = tvTitleAddToPlayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the inflated result while still taking layout params from
    // parent, if one is given; attaching happens by addView.
    View root = inflater.inflate(R.layout.bottom_sheet_playlist, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException at once if rootView is not a ConstraintLayout.
      final ConstraintLayout customMainLayout = (ConstraintLayout) rootView;

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgPlayList;
      AppCompatImageView imgPlayList = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayList == null) {
        break missingId;
      }

      id = R.id.menuList;
      // menuList is only bound here; nothing in this class sets an adapter or layout manager on
      // it.
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tvTitleAddToPlayList;
      AppCompatTextView tvTitleAddToPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddToPlayList == null) {
        // A break sends control past the block with id still set to tvTitleAddToPlayList, which
        // becomes the name in the message.
        break missingId;
      }

      // Reached only when all four lookups are non-null.
      return new BottomSheetPlaylistBinding((ConstraintLayout) rootView, customMainLayout,
          imgCancel, imgPlayList, menuList, tvTitleAddToPlayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
