/*
 * Binds the views of the activity_all_tracks_screen layout, rooted at a RelativeLayout, to typed
 * final fields. Both inflate overloads end in bind, which finds each required child by id in a
 * fixed order. It builds a BottomSongLayoutBinding from the included tempLay view and passes
 * everything to the private constructor. If any lookup fails, binding stops at that view and
 * throws a NullPointerException carrying its resource name, so the caller never receives a partly
 * filled binding.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivityAllTracksScreenBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the cast view handed to bind and the same object
   * as allTracksScreenMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView allTrackScreenImgBack;

  @NonNull
  public final AppCompatImageView allTrackScreenImgRefresh;

  @NonNull
  public final AppCompatImageView allTrackScreenImgSearch;

  @NonNull
  public final ListView allTracksLvSongList;

  @NonNull
  public final RelativeLayout allTracksScreenMainLayout;

  @NonNull
  public final RelativeLayout allTracksScreenRelLayTop;

  @NonNull
  public final HelveticaNeuBold allTracksScreenTvTitle;

  /**
   * A LinearLayout found by its own id, so it is a different view from the root of the nested
   * tempLay binding.
   */
  @NonNull
  public final LinearLayout bottomSongLay;

  @NonNull
  public final View lineView;

  /**
   * Wraps the included view with id tempLay; widgets inside that layout are reached through this
   * binding's own fields.
   */
  @NonNull
  public final BottomSongLayoutBinding tempLay;

  /**
   * Private, so the only way to get an instance is bind, which has found every view before calling
   * it.
   */
  private ActivityAllTracksScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView allTrackScreenImgBack,
      @NonNull AppCompatImageView allTrackScreenImgRefresh,
      @NonNull AppCompatImageView allTrackScreenImgSearch, @NonNull ListView allTracksLvSongList,
      @NonNull RelativeLayout allTracksScreenMainLayout,
      @NonNull RelativeLayout allTracksScreenRelLayTop,
      @NonNull HelveticaNeuBold allTracksScreenTvTitle, @NonNull LinearLayout bottomSongLay,
      @NonNull View lineView, @NonNull BottomSongLayoutBinding tempLay) {
    this.rootView = rootView;
    this.allTrackScreenImgBack = allTrackScreenImgBack;
    this.allTrackScreenImgRefresh = allTrackScreenImgRefresh;
    this.allTrackScreenImgSearch = allTrackScreenImgSearch;
    this.allTracksLvSongList = allTracksLvSongList;
    this.allTracksScreenMainLayout = allTracksScreenMainLayout;
    this.allTracksScreenRelLayTop = allTracksScreenRelLayTop;
    this.allTracksScreenTvTitle = allTracksScreenTvTitle;
    this.bottomSongLay = bottomSongLay;
    this.lineView = lineView;
    this.tempLay = tempLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAllTracksScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it only builds layout params from parent;
   * addView then attaches the root when requested, and bind runs on it either way.
   */
  @NonNull
  public static ActivityAllTracksScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_tracks_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree as well as the one from inflate. Each lookup overwrites id
   * first, so when the block is left early id still names the missing view; e.g.
   * R.id.allTrackScreenImgSearch when back and refresh were found but search was not.
   */
  @NonNull
  public static ActivityAllTracksScreenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.allTrackScreenImgBack;
      // findChildViewById searches only below rootView and returns its result typed to this local,
      // so a view of another class under this id throws ClassCastException.
      AppCompatImageView allTrackScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (allTrackScreenImgBack == null) {
        break missingId;
      }

      id = R.id.allTrackScreenImgRefresh;
      AppCompatImageView allTrackScreenImgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (allTrackScreenImgRefresh == null) {
        break missingId;
      }

      id = R.id.allTrackScreenImgSearch;
      AppCompatImageView allTrackScreenImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (allTrackScreenImgSearch == null) {
        break missingId;
      }

      id = R.id.allTracksLvSongList;
      ListView allTracksLvSongList = ViewBindings.findChildViewById(rootView, id);
      if (allTracksLvSongList == null) {
        break missingId;
      }

      // There is no lookup for this field: the root itself is cast, since findChildViewById never
      // matches the view it starts from.
      RelativeLayout allTracksScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.allTracksScreenRelLayTop;
      RelativeLayout allTracksScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (allTracksScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.allTracksScreenTvTitle;
      HelveticaNeuBold allTracksScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (allTracksScreenTvTitle == null) {
        break missingId;
      }

      id = R.id.bottomSongLay;
      LinearLayout bottomSongLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSongLay == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tempLay;
      View tempLay = ViewBindings.findChildViewById(rootView, id);
      if (tempLay == null) {
        break missingId;
      }
      BottomSongLayoutBinding binding_tempLay = BottomSongLayoutBinding.bind(tempLay);

      // Reached only when all nine lookups have succeeded; rootView is cast once more for the
      // private root field.
      return new ActivityAllTracksScreenBinding((RelativeLayout) rootView, allTrackScreenImgBack,
          allTrackScreenImgRefresh, allTrackScreenImgSearch, allTracksLvSongList,
          allTracksScreenMainLayout, allTracksScreenRelLayTop, allTracksScreenTvTitle,
          bottomSongLay, lineView, binding_tempLay);
    }
    // Only failed lookups land here; the numeric id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
