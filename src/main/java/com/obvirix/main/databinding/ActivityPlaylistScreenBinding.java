/*
 * Wraps the playlist screen layout: inflate builds the view tree from
 * R.layout.activity_playlist_screen and hands it to bind. bind looks up each required child by id
 * and stores it in a public final field, so callers reach views without their own findViewById
 * calls. bind can also be called alone on a tree inflated elsewhere. The root must be a
 * ConstraintLayout, and it serves both as getRoot() and as playListScreenMainLayout. A missing
 * child makes bind throw a NullPointerException naming that id, so a built binding always has
 * every field set.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivityPlaylistScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView imgIconBack;

  @NonNull
  public final AppCompatImageView imgIconCancel;

  @NonNull
  public final AppCompatImageView imgIconDelete;

  @NonNull
  public final AppCompatImageView imgIconEdit;

  @NonNull
  public final AppCompatImageView imgIconRefresh;

  @NonNull
  public final AppCompatImageView imgIconSearch;

  @NonNull
  public final RecyclerView playListLvSongList;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout playListScreenMainLayout;

  @NonNull
  public final ConstraintLayout playListToolBar;

  @NonNull
  public final HelveticaNeuBold tvTitleName;

  private ActivityPlaylistScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull AppCompatImageView imgIconBack,
      @NonNull AppCompatImageView imgIconCancel, @NonNull AppCompatImageView imgIconDelete,
      @NonNull AppCompatImageView imgIconEdit, @NonNull AppCompatImageView imgIconRefresh,
      @NonNull AppCompatImageView imgIconSearch, @NonNull RecyclerView playListLvSongList,
      @NonNull ConstraintLayout playListScreenMainLayout,
      @NonNull ConstraintLayout playListToolBar, @NonNull HelveticaNeuBold tvTitleName) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imgIconBack = imgIconBack;
    this.imgIconCancel = imgIconCancel;
    this.imgIconDelete = imgIconDelete;
    this.imgIconEdit = imgIconEdit;
    this.imgIconRefresh = imgIconRefresh;
    this.imgIconSearch = imgIconSearch;
    this.playListLvSongList = playListLvSongList;
    this.playListScreenMainLayout = playListScreenMainLayout;
    this.playListToolBar = playListToolBar;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPlaylistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout's own root, which is what
    // bind needs, rather than the parent. The parent is still passed so the inflater can build
    // matching layout params. When attachToParent is true, parent must be non-null, or addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_playlist_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Checks run in field order and stop at the first null, so when several ids are absent the
    // error names the earliest one in this sequence (glEnd before glStart, and so on). Nothing is
    // constructed until every lookup passes.
    missingId: {
      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.imgIconBack;
      AppCompatImageView imgIconBack = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBack == null) {
        break missingId;
      }

      id = R.id.imgIconCancel;
      AppCompatImageView imgIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCancel == null) {
        break missingId;
      }

      id = R.id.imgIconDelete;
      AppCompatImageView imgIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDelete == null) {
        break missingId;
      }

      id = R.id.imgIconEdit;
      AppCompatImageView imgIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEdit == null) {
        break missingId;
      }

      id = R.id.imgIconRefresh;
      AppCompatImageView imgIconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRefresh == null) {
        break missingId;
      }

      id = R.id.imgIconSearch;
      AppCompatImageView imgIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSearch == null) {
        break missingId;
      }

      id = R.id.playListLvSongList;
      RecyclerView playListLvSongList = ViewBindings.findChildViewById(rootView, id);
      if (playListLvSongList == null) {
        break missingId;
      }

      // Cast rather than looked up, because the main layout is the root itself; a root of another
      // type fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout playListScreenMainLayout = (ConstraintLayout) rootView;

      id = R.id.playListToolBar;
      ConstraintLayout playListToolBar = ViewBindings.findChildViewById(rootView, id);
      if (playListToolBar == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      HelveticaNeuBold tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ActivityPlaylistScreenBinding((ConstraintLayout) rootView, glEnd, glStart,
          imgIconBack, imgIconCancel, imgIconDelete, imgIconEdit, imgIconRefresh, imgIconSearch,
          playListLvSongList, playListScreenMainLayout, playListToolBar, tvTitleName);
    }
    // Reached only through a break; id still holds the value that failed, and getResourceName
    // renders it in "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
