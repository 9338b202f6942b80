/*
 * Binds the custom_toolbar layout, whose root is a MaterialToolbar, to typed fields for its ten
 * AppCompatImageView icons and two AppCompatTextView labels. Both inflate overloads inflate that
 * layout and hand the result to bind, which resolves every child by id in a fixed order. All
 * twelve children are required: the first one that cannot be found stops the lookup and the method
 * throws with that view's resource name. Only a complete set of views reaches the private
 * constructor, so every public field of a returned instance is non-null. getRoot gives back the
 * toolbar so it can be set as content or added to a hierarchy.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvirix.main.R;

public final class CustomToolbarBinding implements ViewBinding {
  /**
   * The toolbar at the top of the layout; it is never looked up by id but is the view handed to
   * bind, cast to MaterialToolbar.
   */
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final AppCompatImageView imageMenu;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgDeleteNew;

  @NonNull
  public final AppCompatImageView imgEqualizer;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgPlayList;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgUnSelete;

  @NonNull
  public final AppCompatTextView textViewToolbarName;

  @NonNull
  public final AppCompatTextView tvSongSelectCont;

  private CustomToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull AppCompatImageView imageMenu, @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgDeleteNew,
      @NonNull AppCompatImageView imgEqualizer, @NonNull AppCompatImageView imgFilter,
      @NonNull AppCompatImageView imgPlayList, @NonNull AppCompatImageView imgRefresh,
      @NonNull AppCompatImageView imgSearch, @NonNull AppCompatImageView imgUnSelete,
      @NonNull AppCompatTextView textViewToolbarName,
      @NonNull AppCompatTextView tvSongSelectCont) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.imgCancel = imgCancel;
    this.imgDelete = imgDelete;
    this.imgDeleteNew = imgDeleteNew;
    this.imgEqualizer = imgEqualizer;
    this.imgFilter = imgFilter;
    this.imgPlayList = imgPlayList;
    this.imgRefresh = imgRefresh;
    this.imgSearch = imgSearch;
    this.imgUnSelete = imgUnSelete;
    this.textViewToolbarName = textViewToolbarName;
    this.tvSongSelectCont = tvSongSelectCont;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, leaving the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the toolbar itself
    // rather than the parent; the toolbar is then added by hand if requested.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Every successful lookup falls through to the next one; any null result leaves the block with
    // id still holding the id that failed.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so when several views are
      // missing only the first in this sequence is reported.
      id = R.id.imageMenu;
      // findChildViewById is generic and returns whatever view has this id; if that view is not an
      // AppCompatImageView, the assignment fails with a ClassCastException rather than the
      // missing-view exception.
      AppCompatImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDeleteNew;
      AppCompatImageView imgDeleteNew = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteNew == null) {
        break missingId;
      }

      id = R.id.imgEqualizer;
      AppCompatImageView imgEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (imgEqualizer == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgPlayList;
      AppCompatImageView imgPlayList = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayList == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgUnSelete;
      AppCompatImageView imgUnSelete = ViewBindings.findChildViewById(rootView, id);
      if (imgUnSelete == null) {
        break missingId;
      }

      id = R.id.textViewToolbarName;
      AppCompatTextView textViewToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarName == null) {
        break missingId;
      }

      id = R.id.tvSongSelectCont;
      AppCompatTextView tvSongSelectCont = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSelectCont == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; a root that is not a MaterialToolbar
      // fails this cast with a ClassCastException.
      return new CustomToolbarBinding((MaterialToolbar) rootView, imageMenu, imgCancel, imgDelete,
          imgDeleteNew, imgEqualizer, imgFilter, imgPlayList, imgRefresh, imgSearch, imgUnSelete,
          textViewToolbarName, tvSongSelectCont);
    }
    // Converts the int id of the missing view into its resource name so the thrown message
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
