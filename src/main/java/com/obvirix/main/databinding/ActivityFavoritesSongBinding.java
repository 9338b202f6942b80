/*
 * Holds the favorites screen's views, found once, as final fields. inflate builds
 * activity_favorites_song and passes its root to bind, which looks up each required child by ID
 * and calls the private constructor. Two children are included layouts, so bind finds their roots
 * by ID and wraps each in its own binding class, exposing nested bindings instead of plain views.
 * The root ConstraintLayout also fills favoritesScreenMainLayout. Any missing ID stops binding
 * with a NullPointerException that names it.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.main.R;

public final class ActivityFavoritesSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  /**
   * Nested binding over the view with ID allTrackesBottomLayout; that layout's inner views are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final BottomSongLayoutNewBinding allTrackesBottomLayout;

  @NonNull
  public final ConstraintLayout favoritesScreenMainLayout;

  @NonNull
  public final CustomToolbarBinding favoritesToolbar;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final RecyclerView recItemFavorites;

  @NonNull
  public final AppCompatTextView tvNoSongFound;

  private ActivityFavoritesSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView, @NonNull BottomSongLayoutNewBinding allTrackesBottomLayout,
      @NonNull ConstraintLayout favoritesScreenMainLayout,
      @NonNull CustomToolbarBinding favoritesToolbar, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull RecyclerView recItemFavorites,
      @NonNull AppCompatTextView tvNoSongFound) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.allTrackesBottomLayout = allTrackesBottomLayout;
    this.favoritesScreenMainLayout = favoritesScreenMainLayout;
    this.favoritesToolbar = favoritesToolbar;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.recItemFavorites = recItemFavorites;
    this.tvNoSongFound = tvNoSongFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so the returned view is the layout's root; a given parent
   * supplies layout parameters, and addView below attaches only when asked, which needs parent to
   * be non-null.
   */
  @NonNull
  public static ActivityFavoritesSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorites_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesSongBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it pointing at the view that was not found,
    // and the code after this block runs only on failure.
    missingId: {
      id = R.id.adContainerView;
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.allTrackesBottomLayout;
      View allTrackesBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTrackesBottomLayout == null) {
        break missingId;
      }
      // Only the included layout's root is checked in this class; resolving its inner views is
      // left to BottomSongLayoutNewBinding.bind.
      BottomSongLayoutNewBinding binding_allTrackesBottomLayout = BottomSongLayoutNewBinding.bind(allTrackesBottomLayout);

      // The root is taken by a cast, not a lookup, because the lookup searches only descendants; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout favoritesScreenMainLayout = (ConstraintLayout) rootView;

      id = R.id.favoritesToolbar;
      View favoritesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_favoritesToolbar = CustomToolbarBinding.bind(favoritesToolbar);

      id = R.id.glEnd;
      // Guidelines are looked up and null-checked like any other view, so a layout without glEnd
      // or glStart also fails binding.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.recItemFavorites;
      RecyclerView recItemFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recItemFavorites == null) {
        break missingId;
      }

      id = R.id.tvNoSongFound;
      AppCompatTextView tvNoSongFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSongFound == null) {
        break missingId;
      }

      return new ActivityFavoritesSongBinding((ConstraintLayout) rootView, adContainerView,
          binding_allTrackesBottomLayout, favoritesScreenMainLayout, binding_favoritesToolbar,
          glEnd, glStart, recItemFavorites, tvNoSongFound);
    }
    // Example: if recItemFavorites is absent, id still equals R.id.recItemFavorites, the message
    // ends in id/recItemFavorites, and the tvNoSongFound lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
