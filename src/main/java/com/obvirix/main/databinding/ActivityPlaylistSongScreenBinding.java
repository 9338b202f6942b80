/*
 * Binds the playlist song screen layout: inflate builds R.layout.activity_playlist_song_screen and
 * passes the root to bind, which finds each required child by id and keeps it in a public final
 * field. The bottom area is not exposed as a plain View but wrapped in its own
 * BottomSongLayoutNewBinding, so its inner views sit one level down. The root must be a
 * ConstraintLayout and doubles as pLayListSongLayout. A missing child ends bind with a
 * NullPointerException naming that id, so a built binding has every field set.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.main.R;

public final class ActivityPlaylistSongScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AdView from the Google Mobile Ads library; this class only looks it up and loads nothing
   * into it.
   */
  @NonNull
  public final AdView adContainerView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatEditText edPLayListName;

  @NonNull
  public final Guideline gulEnd;

  @NonNull
  public final Guideline gulStart;

  @NonNull
  public final Guideline gulTop;

  @NonNull
  public final AppCompatImageView imgArtist;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgDeleted;

  @NonNull
  public final AppCompatImageView imgIconEdit;

  @NonNull
  public final AppCompatImageView imgIconPlaylist;

  @NonNull
  public final AppCompatImageView imgIconUnSelect;

  /**
   * Set to the root view itself rather than found by id, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout pLayListSongLayout;

  @NonNull
  public final ConstraintLayout playListSongToolbar;

  /**
   * A nested binding over the child with id playlistScreenBottomLayout; views inside that area are
   * reached through this object's fields, not through fields of this class.
   */
  @NonNull
  public final BottomSongLayoutNewBinding playlistScreenBottomLayout;

  @NonNull
  public final RecyclerView recItemALlTrack;

  @NonNull
  public final AppCompatTextView tvSelectSongCount;

  @NonNull
  public final AppCompatTextView tvTotalSong;

  private ActivityPlaylistSongScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatEditText edPLayListName, @NonNull Guideline gulEnd,
      @NonNull Guideline gulStart, @NonNull Guideline gulTop, @NonNull AppCompatImageView imgArtist,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatImageView imgDeleted, @NonNull AppCompatImageView imgIconEdit,
      @NonNull AppCompatImageView imgIconPlaylist, @NonNull AppCompatImageView imgIconUnSelect,
      @NonNull ConstraintLayout pLayListSongLayout,
      @NonNull ConstraintLayout playListSongToolbar,
      @NonNull BottomSongLayoutNewBinding playlistScreenBottomLayout,
      @NonNull RecyclerView recItemALlTrack, @NonNull AppCompatTextView tvSelectSongCount,
      @NonNull AppCompatTextView tvTotalSong) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.appCompatImageView2 = appCompatImageView2;
    this.edPLayListName = edPLayListName;
    this.gulEnd = gulEnd;
    this.gulStart = gulStart;
    this.gulTop = gulTop;
    this.imgArtist = imgArtist;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.imgDeleted = imgDeleted;
    this.imgIconEdit = imgIconEdit;
    this.imgIconPlaylist = imgIconPlaylist;
    this.imgIconUnSelect = imgIconUnSelect;
    this.pLayListSongLayout = pLayListSongLayout;
    this.playListSongToolbar = playListSongToolbar;
    this.playlistScreenBottomLayout = playlistScreenBottomLayout;
    this.recItemALlTrack = recItemALlTrack;
    this.tvSelectSongCount = tvSelectSongCount;
    this.tvTotalSong = tvTotalSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params;
   * the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityPlaylistSongScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistSongScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so the inflater returns the layout's own root for bind instead of
    // the parent; passing parent still lets it supply matching layout params. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_playlist_song_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistSongScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the order below and stop at the first null, so if several ids are missing
    // only the earliest one in this sequence is reported, and nothing is constructed.
    missingId: {
      id = R.id.adContainerView;
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.edPLayListName;
      AppCompatEditText edPLayListName = ViewBindings.findChildViewById(rootView, id);
      if (edPLayListName == null) {
        break missingId;
      }

      id = R.id.gulEnd;
      Guideline gulEnd = ViewBindings.findChildViewById(rootView, id);
      if (gulEnd == null) {
        break missingId;
      }

      id = R.id.gulStart;
      Guideline gulStart = ViewBindings.findChildViewById(rootView, id);
      if (gulStart == null) {
        break missingId;
      }

      id = R.id.gulTop;
      Guideline gulTop = ViewBindings.findChildViewById(rootView, id);
      if (gulTop == null) {
        break missingId;
      }

      id = R.id.imgArtist;
      AppCompatImageView imgArtist = ViewBindings.findChildViewById(rootView, id);
      if (imgArtist == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgDeleted;
      AppCompatImageView imgDeleted = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleted == null) {
        break missingId;
      }

      id = R.id.imgIconEdit;
      AppCompatImageView imgIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEdit == null) {
        break missingId;
      }

      id = R.id.imgIconPlaylist;
      AppCompatImageView imgIconPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgIconPlaylist == null) {
        break missingId;
      }

      id = R.id.imgIconUnSelect;
      AppCompatImageView imgIconUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgIconUnSelect == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id; a root of another type throws ClassCastException
      // here, after the lookups above have already passed.
      ConstraintLayout pLayListSongLayout = (ConstraintLayout) rootView;

      id = R.id.playListSongToolbar;
      ConstraintLayout playListSongToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playListSongToolbar == null) {
        break missingId;
      }

      // Only the nested root is checked here; views inside it are left to
      // BottomSongLayoutNewBinding.bind, and any exception that call throws passes straight out of
      // this method without reaching the message built below.
      id = R.id.playlistScreenBottomLayout;
      View playlistScreenBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistScreenBottomLayout == null) {
        break missingId;
      }
      BottomSongLayoutNewBinding binding_playlistScreenBottomLayout = BottomSongLayoutNewBinding.bind(playlistScreenBottomLayout);

      id = R.id.recItemALlTrack;
      RecyclerView recItemALlTrack = ViewBindings.findChildViewById(rootView, id);
      if (recItemALlTrack == null) {
        break missingId;
      }

      id = R.id.tvSelectSongCount;
      AppCompatTextView tvSelectSongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSongCount == null) {
        break missingId;
      }

      id = R.id.tvTotalSong;
      AppCompatTextView tvTotalSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSong == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast again for rootView, giving the same object as
      // pLayListSongLayout.
      return new ActivityPlaylistSongScreenBinding((ConstraintLayout) rootView, adContainerView,
          appCompatImageView2, edPLayListName, gulEnd, gulStart, gulTop, imgArtist, imgBack,
          imgCancel, imgDeleted, imgIconEdit, imgIconPlaylist, imgIconUnSelect, pLayListSongLayout,
          playListSongToolbar, binding_playlistScreenBottomLayout, recItemALlTrack,
          tvSelectSongCount, tvTotalSong);
    }
    // Reached only by a break; id holds the id that failed, and getResourceName renders it as
    // "package:type/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
