/*
 * Binds the views of the activity_album_screen_new layout to typed final fields so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * bottom layout in its own BottomSongLayoutNewBinding, and passes everything to the private
 * constructor. The first missing view stops binding with a NullPointerException naming its
 * resource id, so a returned instance has every field set. getRoot returns the top
 * ConstraintLayout of the tree.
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

public final class ActivityAlbumScreenNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given, so that view must be a ConstraintLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  /**
   * A nested binding rather than a view: bind finds the included layout's root and passes it to
   * BottomSongLayoutNewBinding.bind, so the children of that layout are reached through this
   * object.
   */
  @NonNull
  public final BottomSongLayoutNewBinding albumScreenBottomLayout;

  @NonNull
  public final AppCompatImageView albumScreenImgBack;

  @NonNull
  public final AppCompatImageView albumScreenImgCancel;

  @NonNull
  public final AppCompatImageView albumScreenImgDelete;

  @NonNull
  public final AppCompatImageView albumScreenImgEdit;

  @NonNull
  public final ConstraintLayout albumScreenRelLayTop;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout albumSongMainLayout;

  /**
   * Looked up under R.id.albumSongMainLayout_, an id of its own, so it is a separate view found
   * among the root's descendants, not the root.
   */
  @NonNull
  public final ConstraintLayout albumSongMainLayout1;

  @NonNull
  public final Guideline gulEnd;

  @NonNull
  public final Guideline gulStart;

  @NonNull
  public final Guideline gulTop;

  @NonNull
  public final AppCompatImageView imgArtist;

  @NonNull
  public final RecyclerView recItemALlTrack;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvSelectSongCount;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; it only stores references and performs no lookups.
   */
  private ActivityAlbumScreenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView, @NonNull BottomSongLayoutNewBinding albumScreenBottomLayout,
      @NonNull AppCompatImageView albumScreenImgBack, @NonNull AppCompatImageView albumScreenImgCancel,
      @NonNull AppCompatImageView albumScreenImgDelete, @NonNull AppCompatImageView albumScreenImgEdit,
      @NonNull ConstraintLayout albumScreenRelLayTop, @NonNull ConstraintLayout albumSongMainLayout,
      @NonNull ConstraintLayout albumSongMainLayout1, @NonNull Guideline gulEnd,
      @NonNull Guideline gulStart, @NonNull Guideline gulTop,
      @NonNull AppCompatImageView imgArtist, @NonNull RecyclerView recItemALlTrack,
      @NonNull AppCompatTextView tvAlbumName, @NonNull AppCompatTextView tvSelectSongCount) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.albumScreenBottomLayout = albumScreenBottomLayout;
    this.albumScreenImgBack = albumScreenImgBack;
    this.albumScreenImgCancel = albumScreenImgCancel;
    this.albumScreenImgDelete = albumScreenImgDelete;
    this.albumScreenImgEdit = albumScreenImgEdit;
    this.albumScreenRelLayTop = albumScreenRelLayTop;
    this.albumSongMainLayout = albumSongMainLayout;
    this.albumSongMainLayout1 = albumSongMainLayout1;
    this.gulEnd = gulEnd;
    this.gulStart = gulStart;
    this.gulTop = gulTop;
    this.imgArtist = imgArtist;
    this.recItemALlTrack = recItemALlTrack;
    this.tvAlbumName = tvAlbumName;
    this.tvSelectSongCount = tvSelectSongCount;
  }

  /**
   * Returns the same ConstraintLayout that bind received, cast to its concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAlbumScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it uses parent only to build the root's layout
   * params; the root is then added by hand with addView when asked, before bind runs, so a missing
   * view makes bind throw after the root is already attached.
   */
  @NonNull
  public static ActivityAlbumScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album_screen_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order and stops at the first one not found; e.g. if adContainerView is
   * present but albumScreenBottomLayout is absent, id is left at R.id.albumScreenBottomLayout, the
   * exception names that id, and no later lookups run.
   */
  @NonNull
  public static ActivityAlbumScreenNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, while full success returns
    // from inside, so control reaches the throw only on failure.
    missingId: {
      id = R.id.adContainerView;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result takes the declared type of the local, so a view of another class under this id
      // throws ClassCastException.
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.albumScreenBottomLayout;
      View albumScreenBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenBottomLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any exception raised while
      // binding the included layout surfaces before the lookups below run.
      BottomSongLayoutNewBinding binding_albumScreenBottomLayout = BottomSongLayoutNewBinding.bind(albumScreenBottomLayout);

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

      id = R.id.albumScreenRelLayTop;
      ConstraintLayout albumScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (albumScreenRelLayTop == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because findChildViewById does not
      // examine the view it starts from.
      ConstraintLayout albumSongMainLayout = (ConstraintLayout) rootView;

      id = R.id.albumSongMainLayout_;
      ConstraintLayout albumSongMainLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (albumSongMainLayout1 == null) {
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

      id = R.id.recItemALlTrack;
      RecyclerView recItemALlTrack = ViewBindings.findChildViewById(rootView, id);
      if (recItemALlTrack == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvSelectSongCount;
      AppCompatTextView tvSelectSongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSongCount == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; rootView is cast again for the private
      // root field, giving the same object as albumSongMainLayout.
      return new ActivityAlbumScreenNewBinding((ConstraintLayout) rootView, adContainerView,
          binding_albumScreenBottomLayout, albumScreenImgBack, albumScreenImgCancel,
          albumScreenImgDelete, albumScreenImgEdit, albumScreenRelLayTop, albumSongMainLayout,
          albumSongMainLayout1, gulEnd, gulStart, gulTop, imgArtist, recItemALlTrack, tvAlbumName,
          tvSelectSongCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
