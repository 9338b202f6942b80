/*
 * Binds the views of the activity_album_song_screen layout, whose root is a RelativeLayout, to
 * typed final fields. inflate creates the tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order, wraps the included tempLay layout in a
 * BottomSongLayoutBinding, and passes all of it to the private constructor. The first missing view
 * stops binding with a NullPointerException naming its id, so any returned instance has every
 * field set.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivityAlbumSongScreenBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; bind casts the view it receives to RelativeLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView albumSongLvSongList;

  @NonNull
  public final AppCompatImageView albumSongScreenImgBack;

  /**
   * Holds the same object as rootView, assigned by cast in bind instead of by lookup.
   */
  @NonNull
  public final RelativeLayout albumSongScreenMainLayout;

  @NonNull
  public final RelativeLayout albumSongScreenRelLayTop;

  @NonNull
  public final HelveticaNeuBold albumSongScreenTvTitle;

  @NonNull
  public final LinearLayout bottomSongLay;

  /**
   * Declared as plain View, so a view of any class under R.id.lineView satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * A nested binding built from the view with id tempLay; its children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final BottomSongLayoutBinding tempLay;

  private ActivityAlbumSongScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView albumSongLvSongList, @NonNull AppCompatImageView albumSongScreenImgBack,
      @NonNull RelativeLayout albumSongScreenMainLayout,
      @NonNull RelativeLayout albumSongScreenRelLayTop,
      @NonNull HelveticaNeuBold albumSongScreenTvTitle, @NonNull LinearLayout bottomSongLay,
      @NonNull View lineView, @NonNull BottomSongLayoutBinding tempLay) {
    this.rootView = rootView;
    this.albumSongLvSongList = albumSongLvSongList;
    this.albumSongScreenImgBack = albumSongScreenImgBack;
    this.albumSongScreenMainLayout = albumSongScreenMainLayout;
    this.albumSongScreenRelLayTop = albumSongScreenRelLayTop;
    this.albumSongScreenTvTitle = albumSongScreenTvTitle;
    this.bottomSongLay = bottomSongLay;
    this.lineView = lineView;
    this.tempLay = tempLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSongScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it uses parent only for layout params, then attaches the root
   * itself with addView when asked, before binding.
   */
  @NonNull
  public static ActivityAlbumSongScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album_song_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order, leaving id at the last one tried, so the message names the
   * first absent view; e.g. it names R.id.bottomSongLay when the title and top bar exist but that
   * layout does not.
   */
  @NonNull
  public static ActivityAlbumSongScreenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.albumSongLvSongList;
      ListView albumSongLvSongList = ViewBindings.findChildViewById(rootView, id);
      if (albumSongLvSongList == null) {
        break missingId;
      }

      id = R.id.albumSongScreenImgBack;
      AppCompatImageView albumSongScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (albumSongScreenImgBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only examines
      // descendants of the view it is given.
      RelativeLayout albumSongScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.albumSongScreenRelLayTop;
      RelativeLayout albumSongScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (albumSongScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.albumSongScreenTvTitle;
      HelveticaNeuBold albumSongScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumSongScreenTvTitle == null) {
        break missingId;
      }

      id = R.id.bottomSongLay;
      LinearLayout bottomSongLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSongLay == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tempLay;
      View tempLay = ViewBindings.findChildViewById(rootView, id);
      if (tempLay == null) {
        break missingId;
      }
      // The included layout is bound last here, so a failure inside it comes only after all of
      // this layout's own lookups have passed.
      BottomSongLayoutBinding binding_tempLay = BottomSongLayoutBinding.bind(tempLay);

      return new ActivityAlbumSongScreenBinding((RelativeLayout) rootView, albumSongLvSongList,
          albumSongScreenImgBack, albumSongScreenMainLayout, albumSongScreenRelLayTop,
          albumSongScreenTvTitle, bottomSongLay, lineView, binding_tempLay);
    }
    // Reached only when a lookup broke out of the block; getResourceName gives the readable name
    // of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
