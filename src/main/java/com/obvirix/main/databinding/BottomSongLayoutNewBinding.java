/*
 * Binds the newer bottom song bar layout, a ConstraintLayout root holding play, previous and next
 * controls, a rounded song image and song and artist texts, to typed fields. inflate inflates
 * R.layout.bottom_song_layout_new and passes the root to bind. bind runs eleven child lookups in a
 * fixed order and throws a NullPointerException naming the first id it cannot find; otherwise it
 * calls the private constructor with every field set. The root is exposed both as getRoot() and as
 * bottomSongLayout.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obvirix.main.R;

public final class BottomSongLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; unlike bottomSongLayout, it is found by id lookup.
   */
  @NonNull
  public final ConstraintLayout bottomLayoutSecond;

  /**
   * Same object as rootView, so changes made through either reference act on the same view.
   */
  @NonNull
  public final ConstraintLayout bottomSongLayout;

  @NonNull
  public final AppCompatImageView btnNextSong;

  /**
   * Each of the next and previous controls has two fields: a FrameLayout container and the
   * AppCompatImageView inside it.
   */
  @NonNull
  public final FrameLayout btnNextSongLayout;

  @NonNull
  public final AppCompatImageView btnPreviousSong;

  @NonNull
  public final FrameLayout btnPreviousSongLayout;

  @NonNull
  public final AppCompatImageView btnSongPlay;

  @NonNull
  public final AppCompatImageView imgSongOnOff;

  @NonNull
  public final AppCompatImageView songBtnBackground;

  /**
   * RoundedImageView comes from the roundedimageview library, so the layout must use that exact
   * view type for songImage.
   */
  @NonNull
  public final RoundedImageView songImage;

  /**
   * tvArtistsName also appears in the song details dialog binding. Each binding searches only its
   * own inflated tree, so the shared id never picks up a view from the other layout.
   */
  @NonNull
  public final AppCompatTextView tvArtistsName;

  @NonNull
  public final AppCompatTextView tvSongNAme;

  /**
   * Private; bind is the only caller and passes rootView as both rootView and bottomSongLayout.
   */
  private BottomSongLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayoutSecond, @NonNull ConstraintLayout bottomSongLayout,
      @NonNull AppCompatImageView btnNextSong, @NonNull FrameLayout btnNextSongLayout,
      @NonNull AppCompatImageView btnPreviousSong, @NonNull FrameLayout btnPreviousSongLayout,
      @NonNull AppCompatImageView btnSongPlay, @NonNull AppCompatImageView imgSongOnOff,
      @NonNull AppCompatImageView songBtnBackground, @NonNull RoundedImageView songImage,
      @NonNull AppCompatTextView tvArtistsName, @NonNull AppCompatTextView tvSongNAme) {
    this.rootView = rootView;
    this.bottomLayoutSecond = bottomLayoutSecond;
    this.bottomSongLayout = bottomSongLayout;
    this.btnNextSong = btnNextSong;
    this.btnNextSongLayout = btnNextSongLayout;
    this.btnPreviousSong = btnPreviousSong;
    this.btnPreviousSongLayout = btnPreviousSongLayout;
    this.btnSongPlay = btnSongPlay;
    this.imgSongOnOff = imgSongOnOff;
    this.songBtnBackground = songBtnBackground;
    this.songImage = songImage;
    this.tvArtistsName = tvArtistsName;
    this.tvSongNAme = tvSongNAme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSongLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSongLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts; attaching happens below.
    View root = inflater.inflate(R.layout.bottom_song_layout_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSongLayoutNewBinding bind(@NonNull View rootView) {
    // After a break, id holds the id that failed, for example R.id.btnSongPlay if that view is
    // absent.
    int id;
    missingId: {
      id = R.id.bottomLayoutSecond;
      // Runs before the root cast below, so a missing bottomLayoutSecond is reported even when the
      // root also has the wrong type.
      ConstraintLayout bottomLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutSecond == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; reached only after
      // bottomLayoutSecond was found.
      final ConstraintLayout bottomSongLayout = (ConstraintLayout) rootView;

      id = R.id.btnNextSong;
      AppCompatImageView btnNextSong = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSong == null) {
        break missingId;
      }

      id = R.id.btnNextSongLayout;
      // The lookup order follows field order; if both btnNextSongLayout and songImage are missing,
      // only btnNextSongLayout is named.
      FrameLayout btnNextSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSongLayout == null) {
        break missingId;
      }

      id = R.id.btnPreviousSong;
      AppCompatImageView btnPreviousSong = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousSong == null) {
        break missingId;
      }

      id = R.id.btnPreviousSongLayout;
      FrameLayout btnPreviousSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousSongLayout == null) {
        break missingId;
      }

      id = R.id.btnSongPlay;
      AppCompatImageView btnSongPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSongPlay == null) {
        break missingId;
      }

      id = R.id.imgSongOnOff;
      AppCompatImageView imgSongOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imgSongOnOff == null) {
        break missingId;
      }

      id = R.id.songBtnBackground;
      AppCompatImageView songBtnBackground = ViewBindings.findChildViewById(rootView, id);
      if (songBtnBackground == null) {
        break missingId;
      }

      id = R.id.songImage;
      RoundedImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.tvArtistsName;
      AppCompatTextView tvArtistsName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsName == null) {
        break missingId;
      }

      id = R.id.tvSongNAme;
      AppCompatTextView tvSongNAme = ViewBindings.findChildViewById(rootView, id);
      if (tvSongNAme == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeed.
      return new BottomSongLayoutNewBinding((ConstraintLayout) rootView, bottomLayoutSecond,
          bottomSongLayout, btnNextSong, btnNextSongLayout, btnPreviousSong, btnPreviousSongLayout,
          btnSongPlay, imgSongOnOff, songBtnBackground, songImage, tvArtistsName, tvSongNAme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, so callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
