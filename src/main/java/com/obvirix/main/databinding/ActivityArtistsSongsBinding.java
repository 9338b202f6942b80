/*
 * Binds the activity_artists_songs layout to typed public fields: a ConstraintLayout root holding
 * an AdView, a nested bottom-song layout, three Guidelines, a RecyclerView, image views and text
 * views. The inflate overloads build the tree and pass it to bind. bind finds sixteen children by
 * id in declaration order and wraps the nested bottom layout in its own binding. It reuses the
 * root as mainLayoutArtistsSongs and passes everything to the private constructor. A returned
 * object has every field set, because bind throws a NullPointerException naming the first missing
 * id rather than return with gaps.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.main.R;

public final class ActivityArtistsSongsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  /**
   * Holds a binding object, not a View; bind builds it from the nested layout's root through
   * BottomSongLayoutNewBinding.bind.
   */
  @NonNull
  public final BottomSongLayoutNewBinding artistScreenBottomLayout;

  @NonNull
  public final ConstraintLayout artistsScreenRelLayTop;

  /**
   * Guidelines are looked up and null-checked like any other child, so a layout that lacks one
   * also makes bind fail.
   */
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
  public final AppCompatImageView imgIconDelete;

  @NonNull
  public final AppCompatImageView imgIconEdit;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayoutArtistsSongs;

  @NonNull
  public final RecyclerView recItemALlTrack;

  @NonNull
  public final AppCompatTextView tvArtistName;

  @NonNull
  public final AppCompatTextView tvSelectSongCount;

  @NonNull
  public final AppCompatTextView tvTitlePopularSong;

  @NonNull
  public final AppCompatTextView tvTitleTotalSong;

  private ActivityArtistsSongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView,
      @NonNull BottomSongLayoutNewBinding artistScreenBottomLayout,
      @NonNull ConstraintLayout artistsScreenRelLayTop, @NonNull Guideline gulEnd,
      @NonNull Guideline gulStart, @NonNull Guideline gulTop, @NonNull AppCompatImageView imgArtist,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatImageView imgIconDelete, @NonNull AppCompatImageView imgIconEdit,
      @NonNull ConstraintLayout mainLayoutArtistsSongs, @NonNull RecyclerView recItemALlTrack,
      @NonNull AppCompatTextView tvArtistName, @NonNull AppCompatTextView tvSelectSongCount,
      @NonNull AppCompatTextView tvTitlePopularSong, @NonNull AppCompatTextView tvTitleTotalSong) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.artistScreenBottomLayout = artistScreenBottomLayout;
    this.artistsScreenRelLayTop = artistsScreenRelLayTop;
    this.gulEnd = gulEnd;
    this.gulStart = gulStart;
    this.gulTop = gulTop;
    this.imgArtist = imgArtist;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.imgIconDelete = imgIconDelete;
    this.imgIconEdit = imgIconEdit;
    this.mainLayoutArtistsSongs = mainLayoutArtistsSongs;
    this.recItemALlTrack = recItemALlTrack;
    this.tvArtistName = tvArtistName;
    this.tvSelectSongCount = tvSelectSongCount;
    this.tvTitlePopularSong = tvTitlePopularSong;
    this.tvTitleTotalSong = tvTitleTotalSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached
   * until the caller adds getRoot().
   */
  @NonNull
  public static ActivityArtistsSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params, because the inflater is told not to attach.
   * This method calls addView itself when attachToParent is true, which then needs a non-null
   * parent or it throws a NullPointerException.
   */
  @NonNull
  public static ActivityArtistsSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artists_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistsSongsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this labeled block it holds the
    // id of the view that came back null. Checks run top to bottom and stop at the first gap, so
    // only that one id is reported. A view found with the wrong type throws ClassCastException at
    // its cast instead.
    missingId: {
      id = R.id.adContainerView;
      AdView adContainerView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.artistScreenBottomLayout;
      // Fetched as a plain View with no cast, because the nested layout's root type is handled by
      // its own binding. Only after the null check does BottomSongLayoutNewBinding.bind wrap it,
      // and that happens before the remaining lookups run.
      View artistScreenBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (artistScreenBottomLayout == null) {
        break missingId;
      }
      BottomSongLayoutNewBinding binding_artistScreenBottomLayout = BottomSongLayoutNewBinding.bind(artistScreenBottomLayout);

      id = R.id.artistsScreenRelLayTop;
      ConstraintLayout artistsScreenRelLayTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (artistsScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.gulEnd;
      Guideline gulEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gulEnd == null) {
        break missingId;
      }

      id = R.id.gulStart;
      Guideline gulStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gulStart == null) {
        break missingId;
      }

      id = R.id.gulTop;
      Guideline gulTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gulTop == null) {
        break missingId;
      }

      id = R.id.imgArtist;
      AppCompatImageView imgArtist = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArtist == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgIconDelete;
      AppCompatImageView imgIconDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIconDelete == null) {
        break missingId;
      }

      id = R.id.imgIconEdit;
      AppCompatImageView imgIconEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIconEdit == null) {
        break missingId;
      }

      // The root itself serves as this layout, so it is cast rather than searched for; a root of
      // another type throws ClassCastException.
      ConstraintLayout mainLayoutArtistsSongs = (ConstraintLayout) rootView;

      id = R.id.recItemALlTrack;
      RecyclerView recItemALlTrack = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recItemALlTrack == null) {
        break missingId;
      }

      id = R.id.tvArtistName;
      AppCompatTextView tvArtistName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tvSelectSongCount;
      AppCompatTextView tvSelectSongCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSongCount == null) {
        break missingId;
      }

      id = R.id.tvTitlePopularSong;
      AppCompatTextView tvTitlePopularSong = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePopularSong == null) {
        break missingId;
      }

      id = R.id.tvTitleTotalSong;
      AppCompatTextView tvTitleTotalSong = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalSong == null) {
        break missingId;
      }

      // rootView is cast twice here, once for the private root field and once already held as
      // mainLayoutArtistsSongs, so both refer to one object.
      return new ActivityArtistsSongsBinding((ConstraintLayout) rootView, adContainerView,
          binding_artistScreenBottomLayout, artistsScreenRelLayTop, gulEnd, gulStart, gulTop,
          imgArtist, imgBack, imgCancel, imgIconDelete, imgIconEdit, mainLayoutArtistsSongs,
          recItemALlTrack, tvArtistName, tvSelectSongCount, tvTitlePopularSong, tvTitleTotalSong);
    }
    // Runs only after a break. The numeric id is turned into its resource name: if tvArtistName
    // were absent, the message would end with a name of the form package:id/tvArtistName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
