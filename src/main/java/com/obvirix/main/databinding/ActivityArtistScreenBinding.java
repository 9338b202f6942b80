/*
 * Binds the activity_artist_screen layout to typed fields, so callers can reach its views without
 * looking them up again. Either inflate overload builds the view tree and passes it to bind. bind
 * can also be called directly on a tree that is already inflated. It finds each required child by
 * id in a fixed order and hands the results to the private constructor. A returned object holds
 * all seven views, because bind throws rather than return a partial binding.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivityArtistScreenBinding implements ViewBinding {
  /**
   * Same object as artistScreenMainLayout, since bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView artistScreenImgRefresh;

  @NonNull
  public final AppCompatImageView artistScreenImgSearch;

  @NonNull
  public final RelativeLayout artistScreenMainLayout;

  @NonNull
  public final RecyclerView artistsLvArtistList;

  @NonNull
  public final AppCompatImageView artistsScreenImgBack;

  @NonNull
  public final RelativeLayout artistsScreenRelLayTop;

  @NonNull
  public final HelveticaNeuBold artistsScreenTvTitle;

  private ActivityArtistScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView artistScreenImgRefresh,
      @NonNull AppCompatImageView artistScreenImgSearch,
      @NonNull RelativeLayout artistScreenMainLayout, @NonNull RecyclerView artistsLvArtistList,
      @NonNull AppCompatImageView artistsScreenImgBack,
      @NonNull RelativeLayout artistsScreenRelLayTop, @NonNull HelveticaNeuBold artistsScreenTvTitle) {
    this.rootView = rootView;
    this.artistScreenImgRefresh = artistScreenImgRefresh;
    this.artistScreenImgSearch = artistScreenImgSearch;
    this.artistScreenMainLayout = artistScreenMainLayout;
    this.artistsLvArtistList = artistsLvArtistList;
    this.artistsScreenImgBack = artistsScreenImgBack;
    this.artistsScreenRelLayTop = artistsScreenRelLayTop;
    this.artistsScreenTvTitle = artistsScreenTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to the screen itself.
   */
  @NonNull
  public static ActivityArtistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params can be built, and passing false
   * there stops the inflater from adding the view; this method adds it only when attachToParent is
   * true. In that case parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityArtistScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artist_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and breaks out of
    // this labeled block, id still names the missing view. Lookups run in declaration order, so
    // only the first missing view is reported. A view found with a different type fails the cast
    // with a ClassCastException instead.
    missingId: {
      id = R.id.artistScreenImgRefresh;
      AppCompatImageView artistScreenImgRefresh = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (artistScreenImgRefresh == null) {
        break missingId;
      }

      id = R.id.artistScreenImgSearch;
      AppCompatImageView artistScreenImgSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (artistScreenImgSearch == null) {
        break missingId;
      }

      // The main layout is the root itself, not a child, so it is cast rather than searched for; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout artistScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.artistsLvArtistList;
      RecyclerView artistsLvArtistList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (artistsLvArtistList == null) {
        break missingId;
      }

      id = R.id.artistsScreenImgBack;
      AppCompatImageView artistsScreenImgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (artistsScreenImgBack == null) {
        break missingId;
      }

      id = R.id.artistsScreenRelLayTop;
      RelativeLayout artistsScreenRelLayTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (artistsScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.artistsScreenTvTitle;
      HelveticaNeuBold artistsScreenTvTitle = (HelveticaNeuBold) ViewBindings.findChildViewById(rootView, id);
      if (artistsScreenTvTitle == null) {
        break missingId;
      }

      return new ActivityArtistScreenBinding((RelativeLayout) rootView, artistScreenImgRefresh,
          artistScreenImgSearch, artistScreenMainLayout, artistsLvArtistList, artistsScreenImgBack,
          artistsScreenRelLayTop, artistsScreenTvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its name: if
    // artistsLvArtistList is absent, the message ends with a name of the form
    // package:id/artistsLvArtistList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
