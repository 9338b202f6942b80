/*
 * Binds the notification_layout view tree and keeps typed references to its required children. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Otherwise it
 * builds the immutable binding through the private constructor, and callers then update the
 * children through the public fields and reach the top view through getRoot.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

/**
 * Every field is set once in the private constructor and is non-null, because bind refuses to
 * construct an instance while any view is missing.
 */
public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAlbum;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final AppCompatSeekBar seekBarNotification;

  @NonNull
  public final AppCompatTextView tvNotifiArtistsName;

  @NonNull
  public final AppCompatTextView tvNotifiSongName;

  @NonNull
  public final AppCompatTextView tvSongEndTime;

  @NonNull
  public final AppCompatTextView tvSongStartTime;

  private NotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAlbum, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgPlay,
      @NonNull AppCompatImageView imgPrevious, @NonNull AppCompatSeekBar seekBarNotification,
      @NonNull AppCompatTextView tvNotifiArtistsName, @NonNull AppCompatTextView tvNotifiSongName,
      @NonNull AppCompatTextView tvSongEndTime, @NonNull AppCompatTextView tvSongStartTime) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.imgClose = imgClose;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrevious = imgPrevious;
    this.seekBarNotification = seekBarNotification;
    this.tvNotifiArtistsName = tvNotifiArtistsName;
    this.tvNotifiSongName = tvNotifiSongName;
    this.tvSongEndTime = tvSongEndTime;
    this.tvSongStartTime = tvSongStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attach forced off. Otherwise
    // the inflater would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    // Attaching requires a non-null parent; with a null parent, this branch fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress, so on failure it names exactly the view that
   * came back null. Any view found with a class other than the declared one fails the typed
   * assignment with a ClassCastException rather than reaching the constructor.
   */
  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgAlbum;
      AppCompatImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgNext;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      AppCompatImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.seekBarNotification;
      AppCompatSeekBar seekBarNotification = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNotification == null) {
        break missingId;
      }

      id = R.id.tvNotifiArtistsName;
      AppCompatTextView tvNotifiArtistsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifiArtistsName == null) {
        break missingId;
      }

      id = R.id.tvNotifiSongName;
      AppCompatTextView tvNotifiSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifiSongName == null) {
        break missingId;
      }

      id = R.id.tvSongEndTime;
      AppCompatTextView tvSongEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSongEndTime == null) {
        break missingId;
      }

      id = R.id.tvSongStartTime;
      AppCompatTextView tvSongStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSongStartTime == null) {
        break missingId;
      }

      // The root is cast here only after all ten lookups have succeeded. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException only when every child is present.
      return new NotificationLayoutBinding((ConstraintLayout) rootView, imgAlbum, imgClose, imgNext,
          imgPlay, imgPrevious, seekBarNotification, tvNotifiArtistsName, tvNotifiSongName,
          tvSongEndTime, tvSongStartTime);
    }
    // The numeric id is converted to its resource name so the message is readable. For example, a
    // missing seek bar is reported by a name ending in id/seekBarNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
