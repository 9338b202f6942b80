/*
 * Binds the activity_album_screen layout, a RelativeLayout root holding a RecyclerView, a
 * ConstraintLayout, a title text and six AppCompatImageView icons, to typed fields. inflate builds
 * the tree and passes it to bind. bind searches nine required views by id in a fixed order, takes
 * albumScreenMainLayout from the root itself, and only then calls the private constructor. The
 * first missing view ends the search with a NullPointerException naming its id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivityAlbumScreenBinding implements ViewBinding {
  /**
   * Same object as albumScreenMainLayout; bind hands the one root view to both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView albumLvAlbumList;

  @NonNull
  public final AppCompatImageView albumScreenImgBack;

  @NonNull
  public final AppCompatImageView albumScreenImgCancel;

  @NonNull
  public final AppCompatImageView albumScreenImgDelete;

  @NonNull
  public final AppCompatImageView albumScreenImgEdit;

  @NonNull
  public final AppCompatImageView albumScreenImgRefresh;

  @NonNull
  public final AppCompatImageView albumScreenImgSearch;

  @NonNull
  public final RelativeLayout albumScreenMainLayout;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be a ConstraintLayout
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout albumScreenRelLayTop;

  @NonNull
  public final HelveticaNeuBold albumScreenTvTitle;

  private ActivityAlbumScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView albumLvAlbumList, @NonNull AppCompatImageView albumScreenImgBack,
      @NonNull AppCompatImageView albumScreenImgCancel,
      @NonNull AppCompatImageView albumScreenImgDelete,
      @NonNull AppCompatImageView albumScreenImgEdit,
      @NonNull AppCompatImageView albumScreenImgRefresh,
      @NonNull AppCompatImageView albumScreenImgSearch,
      @NonNull RelativeLayout albumScreenMainLayout,
      @NonNull ConstraintLayout albumScreenRelLayTop,
      @NonNull HelveticaNeuBold albumScreenTvTitle) {
    this.rootView = rootView;
    this.albumLvAlbumList = albumLvAlbumList;
    this.albumScreenImgBack = albumScreenImgBack;
    this.albumScreenImgCancel = albumScreenImgCancel;
    this.albumScreenImgDelete = albumScreenImgDelete;
    this.albumScreenImgEdit = albumScreenImgEdit;
    this.albumScreenImgRefresh = albumScreenImgRefresh;
    this.albumScreenImgSearch = albumScreenImgSearch;
    this.albumScreenMainLayout = albumScreenMainLayout;
    this.albumScreenRelLayTop = albumScreenRelLayTop;
    this.albumScreenTvTitle = albumScreenTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; a given parent only supplies layout params, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_album_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root; another root type throws ClassCastException when the root cast
   * after the icon lookups runs, unless a lookup failed earlier.
   */
  @NonNull
  public static ActivityAlbumScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.albumLvAlbumList;
      // The list is only found here; its adapter and layout manager are not set by this class.
      RecyclerView albumLvAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (albumLvAlbumList == null) {
        break missingId;
      }

      id = R.id.albumScreenImgBack;
      AppCompatImageView albumScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenImgBack == null) {
        break missingId;
      }

      id = R.id.albumScreenImgCancel;
      AppCompatImageView albumScreenImgCancel = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenImgCancel == null) {
        break missingId;
      }

      id = R.id.albumScreenImgDelete;
      AppCompatImageView albumScreenImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenImgDelete == null) {
        break missingId;
      }

      id = R.id.albumScreenImgEdit;
      AppCompatImageView albumScreenImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenImgEdit == null) {
        break missingId;
      }

      id = R.id.albumScreenImgRefresh;
      AppCompatImageView albumScreenImgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenImgRefresh == null) {
        break missingId;
      }

      id = R.id.albumScreenImgSearch;
      AppCompatImageView albumScreenImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenImgSearch == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so a failure here is a ClassCastException, not
      // the missing-view exception below.
      RelativeLayout albumScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.albumScreenRelLayTop;
      ConstraintLayout albumScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.albumScreenTvTitle;
      // Last lookup; its failure is reported only if all eight before it succeeded.
      HelveticaNeuBold albumScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenTvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every field of the new binding is
      // non-null.
      return new ActivityAlbumScreenBinding((RelativeLayout) rootView, albumLvAlbumList,
          albumScreenImgBack, albumScreenImgCancel, albumScreenImgDelete, albumScreenImgEdit,
          albumScreenImgRefresh, albumScreenImgSearch, albumScreenMainLayout, albumScreenRelLayTop,
          albumScreenTvTitle);
    }
    // For example, with every view present except albumScreenImgRefresh, id still holds that
    // resource and the message ends with id/albumScreenImgRefresh; later views such as
    // albumScreenTvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
