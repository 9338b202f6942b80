/*
 * Wraps the custom_menu_layout tree: a title, a cancel icon and a RecyclerView for menu entries,
 * inside an outer ConstraintLayout root and an inner ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind collects the four child views by ID and throws with the name of the
 * first missing one. The root fills both rootView and playlistItemLayoutBack.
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

public final class CustomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final AppCompatImageView imgCancel;

  /**
   * bind sets no adapter or layout manager on this list, so the caller must supply both before any
   * items are shown.
   */
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final ConstraintLayout playlistItemLayoutBack;

  @NonNull
  public final ConstraintLayout playlistItemLayoutBackSecond;

  private CustomMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customTitle, @NonNull AppCompatImageView imgCancel,
      @NonNull RecyclerView menuList, @NonNull ConstraintLayout playlistItemLayoutBack,
      @NonNull ConstraintLayout playlistItemLayoutBackSecond) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.imgCancel = imgCancel;
    this.menuList = menuList;
    this.playlistItemLayoutBack = playlistItemLayoutBack;
    this.playlistItemLayoutBackSecond = playlistItemLayoutBackSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the check below adds the root to parent so that bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.custom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuLayoutBinding bind(@NonNull View rootView) {
    // The outer container is the root itself and is cast directly, because the ID lookups below
    // search only the root's descendants.
    ConstraintLayout playlistItemLayoutBack = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.customTitle;
      AppCompatTextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.menuList;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // The inner container is a real descendant, so it goes through the same null check as the
      // other children.
      id = R.id.playlistItemLayoutBackSecond;
      ConstraintLayout playlistItemLayoutBackSecond = ViewBindings.findChildViewById(rootView, id);
      if (playlistItemLayoutBackSecond == null) {
        break missingId;
      }

      return new CustomMenuLayoutBinding((ConstraintLayout) rootView, customTitle, imgCancel,
          menuList, playlistItemLayoutBack, playlistItemLayoutBackSecond);
    }
    // id still holds the last ID tried, which is the missing view's ID, since every failed check
    // breaks out right after its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
