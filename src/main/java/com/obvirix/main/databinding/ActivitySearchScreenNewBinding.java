/*
 * Gives typed access to the views of the newer search screen layout, whose root is a
 * ConstraintLayout holding an ad view, a search field with its icons, a hint, a RecyclerView and
 * an included bottom song layout. inflate builds the layout and passes its root to bind. bind
 * finds each required view below the root and wraps the included layout in its own
 * BottomSongLayoutNewBinding. It then returns an object with every field set, or it throws and
 * names the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.main.R;

public final class ActivitySearchScreenNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  /**
   * The included layout is exposed through its own binding, so its inner views are reached through
   * this field and not through this class.
   */
  @NonNull
  public final BottomSongLayoutNewBinding allTrackesBottomLayout;

  @NonNull
  public final AppCompatEditText edtSearchSong;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgEDCancel;

  @NonNull
  public final AppCompatImageView imgEDSarch;

  @NonNull
  public final RecyclerView recItemALlTrack;

  @NonNull
  public final ConstraintLayout searchScreenMainLayout;

  @NonNull
  public final ConstraintLayout searchScreenTop;

  @NonNull
  public final AppCompatTextView tvHintSearch;

  /**
   * The constructor is private, so only bind creates instances. Every field has passed its check
   * before construction.
   */
  private ActivitySearchScreenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView,
      @NonNull BottomSongLayoutNewBinding allTrackesBottomLayout,
      @NonNull AppCompatEditText edtSearchSong, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgEDCancel, @NonNull AppCompatImageView imgEDSarch,
      @NonNull RecyclerView recItemALlTrack, @NonNull ConstraintLayout searchScreenMainLayout,
      @NonNull ConstraintLayout searchScreenTop, @NonNull AppCompatTextView tvHintSearch) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.allTrackesBottomLayout = allTrackesBottomLayout;
    this.edtSearchSong = edtSearchSong;
    this.imgBack = imgBack;
    this.imgEDCancel = imgEDCancel;
    this.imgEDSarch = imgEDSarch;
    this.recItemALlTrack = recItemALlTrack;
    this.searchScreenMainLayout = searchScreenMainLayout;
    this.searchScreenTop = searchScreenTop;
    this.tvHintSearch = tvHintSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, never by the inflater, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_screen_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchScreenNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id. Breaking out of this block on a null result leaves id
    // naming the first missing view, in the order listed here.
    missingId: {
      id = R.id.adContainerView;
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.allTrackesBottomLayout;
      // The included root is found as a plain View because only its presence matters here. It is
      // checked before being passed to BottomSongLayoutNewBinding.bind, and that nested binding is
      // built before the views listed after it are looked up.
      View allTrackesBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTrackesBottomLayout == null) {
        break missingId;
      }
      BottomSongLayoutNewBinding binding_allTrackesBottomLayout = BottomSongLayoutNewBinding.bind(allTrackesBottomLayout);

      id = R.id.edtSearchSong;
      AppCompatEditText edtSearchSong = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchSong == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEDCancel;
      AppCompatImageView imgEDCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgEDCancel == null) {
        break missingId;
      }

      id = R.id.imgEDSarch;
      AppCompatImageView imgEDSarch = ViewBindings.findChildViewById(rootView, id);
      if (imgEDSarch == null) {
        break missingId;
      }

      id = R.id.recItemALlTrack;
      RecyclerView recItemALlTrack = ViewBindings.findChildViewById(rootView, id);
      if (recItemALlTrack == null) {
        break missingId;
      }

      // The root needs no lookup, since it is the root itself. If it is not a ConstraintLayout,
      // this cast throws a ClassCastException.
      ConstraintLayout searchScreenMainLayout = (ConstraintLayout) rootView;

      id = R.id.searchScreenTop;
      ConstraintLayout searchScreenTop = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenTop == null) {
        break missingId;
      }

      id = R.id.tvHintSearch;
      AppCompatTextView tvHintSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSearch == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several of them share a type
      // (three AppCompatImageView, two ConstraintLayout), so a swap would still compile but would
      // bind the wrong views.
      return new ActivitySearchScreenNewBinding((ConstraintLayout) rootView, adContainerView,
          binding_allTrackesBottomLayout, edtSearchSong, imgBack, imgEDCancel, imgEDSarch,
          recItemALlTrack, searchScreenMainLayout, searchScreenTop, tvHintSearch);
    }
    // For example, a missing recItemALlTrack leaves id equal to R.id.recItemALlTrack. The message
    // then ends with that resource's full name, in the form package:id/recItemALlTrack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
