/*
 * Binds the bottom song bar layout, whose root is a RelativeLayout, to typed fields for a play
 * button image, an inner RelativeLayout, a song image and a song name text. The root is exposed
 * both by getRoot() and by the bottomSong field. inflate inflates R.layout.bottom_song_layout and
 * passes the root to bind. bind resolves the four children by id, and a missing one ends with a
 * NullPointerException that names it.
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

import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class BottomSongLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set in bind by a cast rather than a lookup, because the root's id
   * cannot be found by searching its descendants.
   */
  @NonNull
  public final RelativeLayout bottomSong;

  @NonNull
  public final AppCompatImageView bottomSongImgPlayBtn;

  /**
   * A RelativeLayout nested inside the root, separate from bottomSong.
   */
  @NonNull
  public final RelativeLayout bottomSongLayBtn;

  @NonNull
  public final AppCompatImageView bottomSongLayImgSong;

  @NonNull
  public final HelveticaNeueMedium bottomSongLayTvSongName;

  /**
   * Private; reachable only through bind, so every argument has been checked for null first.
   */
  private BottomSongLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSong, @NonNull AppCompatImageView bottomSongImgPlayBtn,
      @NonNull RelativeLayout bottomSongLayBtn, @NonNull AppCompatImageView bottomSongLayImgSong,
      @NonNull HelveticaNeueMedium bottomSongLayTvSongName) {
    this.rootView = rootView;
    this.bottomSong = bottomSong;
    this.bottomSongImgPlayBtn = bottomSongImgPlayBtn;
    this.bottomSongLayBtn = bottomSongLayBtn;
    this.bottomSongLayImgSong = bottomSongLayImgSong;
    this.bottomSongLayTvSongName = bottomSongLayTvSongName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root even when a parent is supplied,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.bottom_song_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSongLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a RelativeLayout; otherwise this throws ClassCastException before any
      // lookup.
      final RelativeLayout bottomSong = (RelativeLayout) rootView;

      id = R.id.bottomSongImgPlayBtn;
      // Null means no descendant of rootView has this id; the break then leaves id set to it for
      // the error message.
      AppCompatImageView bottomSongImgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSongImgPlayBtn == null) {
        break missingId;
      }

      id = R.id.bottomSongLayBtn;
      RelativeLayout bottomSongLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSongLayBtn == null) {
        break missingId;
      }

      id = R.id.bottomSongLayImgSong;
      AppCompatImageView bottomSongLayImgSong = ViewBindings.findChildViewById(rootView, id);
      if (bottomSongLayImgSong == null) {
        break missingId;
      }

      id = R.id.bottomSongLayTvSongName;
      // bottomSongLayTvSongName is a HelveticaNeueMedium view, so the layout must declare that
      // exact view type for this id.
      HelveticaNeueMedium bottomSongLayTvSongName = ViewBindings.findChildViewById(rootView, id);
      if (bottomSongLayTvSongName == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as bottomSong.
      return new BottomSongLayoutBinding((RelativeLayout) rootView, bottomSong,
          bottomSongImgPlayBtn, bottomSongLayBtn, bottomSongLayImgSong, bottomSongLayTvSongName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failed id goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
