/*
 * Binds one item_playlist_layout row to typed fields: a menu icon, two nested RelativeLayouts, a
 * CircleImageView and two HelveticaNeueMedium text views, all under a RelativeLayout root. Both
 * inflate overloads defer to bind, which looks up six child ids in declaration order and either
 * builds the binding or throws NullPointerException naming the first absent id. The root is also
 * kept as relPlayListLayout, so that field and getRoot return the same object.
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

import com.obvirix.common.CircleImageView;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class ItemPlaylistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgListMenu;

  /**
   * Found by id below the root, unlike relPlayListLayout, so it is a child container rather than
   * the root.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final CircleImageView playListImage;

  @NonNull
  public final RelativeLayout playListNameLayout;

  @NonNull
  public final RelativeLayout relPlayListLayout;

  @NonNull
  public final HelveticaNeueMedium tvItemPlayListName;

  @NonNull
  public final HelveticaNeueMedium tvItemSongCount;

  private ItemPlaylistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgListMenu, @NonNull RelativeLayout menuLayout,
      @NonNull CircleImageView playListImage, @NonNull RelativeLayout playListNameLayout,
      @NonNull RelativeLayout relPlayListLayout,
      @NonNull HelveticaNeueMedium tvItemPlayListName,
      @NonNull HelveticaNeueMedium tvItemSongCount) {
    this.rootView = rootView;
    this.imgListMenu = imgListMenu;
    this.menuLayout = menuLayout;
    this.playListImage = playListImage;
    this.playListNameLayout = playListNameLayout;
    this.relPlayListLayout = relPlayListLayout;
    this.tvItemPlayListName = tvItemPlayListName;
    this.tvItemSongCount = tvItemSongCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params; the row is added by hand
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_playlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout and whose six ids are
   * present; the first absent id stops the build.
   */
  @NonNull
  public static ItemPlaylistLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgListMenu;
      AppCompatImageView imgListMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgListMenu == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      // The lookup result is cast to RelativeLayout on assignment, so a view with this id of
      // another type throws ClassCastException instead of reaching the break.
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.playListImage;
      CircleImageView playListImage = ViewBindings.findChildViewById(rootView, id);
      if (playListImage == null) {
        break missingId;
      }

      id = R.id.playListNameLayout;
      RelativeLayout playListNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (playListNameLayout == null) {
        break missingId;
      }

      // Taken by cast from the root with no lookup; a root of another type throws
      // ClassCastException here, after the four earlier lookups have already run.
      RelativeLayout relPlayListLayout = (RelativeLayout) rootView;

      id = R.id.tvItemPlayListName;
      HelveticaNeueMedium tvItemPlayListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPlayListName == null) {
        break missingId;
      }

      id = R.id.tvItemSongCount;
      HelveticaNeueMedium tvItemSongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSongCount == null) {
        break missingId;
      }

      return new ItemPlaylistLayoutBinding((RelativeLayout) rootView, imgListMenu, menuLayout,
          playListImage, playListNameLayout, relPlayListLayout, tvItemPlayListName, tvItemSongCount);
    }
    // Example: with playListImage absent, the first two lookups succeed, id stops at
    // R.id.playListImage, and the remaining ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
