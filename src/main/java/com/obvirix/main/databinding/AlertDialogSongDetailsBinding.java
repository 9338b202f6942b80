/*
 * Holds typed references to the views of the song details dialog layout, so callers can reach them
 * without repeated lookups. A caller either uses an inflate overload, which inflates
 * R.layout.alert_dialog_song_details and passes the root to bind, or calls bind directly on a view
 * already inflated from that layout. bind looks up each required child by id and stops with a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor, so every public field is set and non-null. songInfoBlurLayout and
 * getRoot() return the same ConstraintLayout object.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to one inflated
 * view tree for its whole life.
 */
public final class AlertDialogSongDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because the layout's root carries this id. bind takes it by casting
   * the root rather than searching, since findChildViewById only looks below the root.
   */
  @NonNull
  public final ConstraintLayout songInfoBlurLayout;

  @NonNull
  public final AppCompatTextView tvArtistsName;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvDialogTitleArtistName;

  @NonNull
  public final AppCompatTextView tvDialogTitleDuration;

  @NonNull
  public final AppCompatTextView tvDialogTitlePath;

  @NonNull
  public final AppCompatTextView tvDialogTitleSize;

  @NonNull
  public final AppCompatTextView tvDialogTitleSongName;

  @NonNull
  public final AppCompatButton tvOK;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final AppCompatTextView tvSongSize;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvsongPath;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private AlertDialogSongDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout songInfoBlurLayout, @NonNull AppCompatTextView tvArtistsName,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull AppCompatTextView tvDialogTitleArtistName,
      @NonNull AppCompatTextView tvDialogTitleDuration,
      @NonNull AppCompatTextView tvDialogTitlePath, @NonNull AppCompatTextView tvDialogTitleSize,
      @NonNull AppCompatTextView tvDialogTitleSongName, @NonNull AppCompatButton tvOK,
      @NonNull AppCompatTextView tvSongName, @NonNull AppCompatTextView tvSongSize,
      @NonNull AppCompatTextView tvTotalDuration, @NonNull AppCompatTextView tvsongPath) {
    this.rootView = rootView;
    this.songInfoBlurLayout = songInfoBlurLayout;
    this.tvArtistsName = tvArtistsName;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTitleArtistName = tvDialogTitleArtistName;
    this.tvDialogTitleDuration = tvDialogTitleDuration;
    this.tvDialogTitlePath = tvDialogTitlePath;
    this.tvDialogTitleSize = tvDialogTitleSize;
    this.tvDialogTitleSongName = tvDialogTitleSongName;
    this.tvOK = tvOK;
    this.tvSongName = tvSongName;
    this.tvSongSize = tvSongSize;
    this.tvTotalDuration = tvTotalDuration;
    this.tvsongPath = tvsongPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSongDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSongDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true. The parent still supplies
    // layout params for the root, addView below does the attaching, and bind always receives the
    // layout's root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.alert_dialog_song_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSongDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that failed, and the code
    // after the block turns it into the error message.
    int id;
    missingId: {
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child lookup runs.
      final ConstraintLayout songInfoBlurLayout = (ConstraintLayout) rootView;

      id = R.id.tvArtistsName;
      // Returns null when no descendant has the id. The order of these checks decides which id is
      // reported: if both tvDialogTitle and tvOK are absent, only tvDialogTitle is named, because
      // the first break ends the block.
      AppCompatTextView tvArtistsName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsName == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitleArtistName;
      AppCompatTextView tvDialogTitleArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleArtistName == null) {
        break missingId;
      }

      id = R.id.tvDialogTitleDuration;
      AppCompatTextView tvDialogTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleDuration == null) {
        break missingId;
      }

      id = R.id.tvDialogTitlePath;
      AppCompatTextView tvDialogTitlePath = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitlePath == null) {
        break missingId;
      }

      id = R.id.tvDialogTitleSize;
      AppCompatTextView tvDialogTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleSize == null) {
        break missingId;
      }

      id = R.id.tvDialogTitleSongName;
      AppCompatTextView tvDialogTitleSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleSongName == null) {
        break missingId;
      }

      id = R.id.tvOK;
      AppCompatButton tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSongSize;
      AppCompatTextView tvSongSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSize == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvsongPath;
      AppCompatTextView tvsongPath = ViewBindings.findChildViewById(rootView, id);
      if (tvsongPath == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed. rootView is passed twice, once as the
      // root and once as songInfoBlurLayout, which is the same object.
      return new AlertDialogSongDetailsBinding((ConstraintLayout) rootView, songInfoBlurLayout,
          tvArtistsName, tvDialogTitle, tvDialogTitleArtistName, tvDialogTitleDuration,
          tvDialogTitlePath, tvDialogTitleSize, tvDialogTitleSongName, tvOK, tvSongName, tvSongSize,
          tvTotalDuration, tvsongPath);
    }
    // Reached only through a break. getResourceName turns the int id into a name such as
    // com.obvirix.main:id/tvOK for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
