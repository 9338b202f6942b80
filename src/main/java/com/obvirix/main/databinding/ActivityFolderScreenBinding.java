/*
 * Collects the folder screen's views into final fields so callers reach them without repeated
 * lookups. inflate creates activity_folder_screen and delegates to bind. bind checks each required
 * ID in a fixed order, builds a nested BottomSongLayoutBinding for the included tempLay view, and
 * only then calls the private constructor. The root RelativeLayout also serves as
 * folderScreenMainLayout. If any ID is absent, bind throws a NullPointerException naming the first
 * missing one instead of returning a binding.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivityFolderScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomSongLay;

  @NonNull
  public final RecyclerView folderLvArtistList;

  @NonNull
  public final AppCompatImageView folderScreenImgBack;

  @NonNull
  public final AppCompatImageView folderScreenImgRefresh;

  @NonNull
  public final AppCompatImageView folderScreenImgSearch;

  @NonNull
  public final RelativeLayout folderScreenMainLayout;

  @NonNull
  public final RelativeLayout folderScreenRelLayTop;

  @NonNull
  public final HelveticaNeuBold folderScreenTvTitle;

  /**
   * Typed as plain View, so any view class under the lineView ID is accepted and the cast on
   * assignment cannot fail.
   */
  @NonNull
  public final View lineView;

  /**
   * Wraps the included view with ID tempLay; its inner views are reached through this nested
   * binding, kept apart from the bottomSongLay field.
   */
  @NonNull
  public final BottomSongLayoutBinding tempLay;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private ActivityFolderScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSongLay, @NonNull RecyclerView folderLvArtistList,
      @NonNull AppCompatImageView folderScreenImgBack,
      @NonNull AppCompatImageView folderScreenImgRefresh,
      @NonNull AppCompatImageView folderScreenImgSearch,
      @NonNull RelativeLayout folderScreenMainLayout,
      @NonNull RelativeLayout folderScreenRelLayTop,
      @NonNull HelveticaNeuBold folderScreenTvTitle, @NonNull View lineView,
      @NonNull BottomSongLayoutBinding tempLay) {
    this.rootView = rootView;
    this.bottomSongLay = bottomSongLay;
    this.folderLvArtistList = folderLvArtistList;
    this.folderScreenImgBack = folderScreenImgBack;
    this.folderScreenImgRefresh = folderScreenImgRefresh;
    this.folderScreenImgSearch = folderScreenImgSearch;
    this.folderScreenMainLayout = folderScreenMainLayout;
    this.folderScreenRelLayTop = folderScreenRelLayTop;
    this.folderScreenTvTitle = folderScreenTvTitle;
    this.lineView = lineView;
    this.tempLay = tempLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds with no parent and no attachment, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityFolderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the layout's own root comes back; attaching, when asked,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_folder_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break exits with id naming the missing view, and
    // the code after this block runs only on failure.
    missingId: {
      id = R.id.bottomSongLay;
      LinearLayout bottomSongLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSongLay == null) {
        break missingId;
      }

      id = R.id.folderLvArtistList;
      RecyclerView folderLvArtistList = ViewBindings.findChildViewById(rootView, id);
      if (folderLvArtistList == null) {
        break missingId;
      }

      id = R.id.folderScreenImgBack;
      AppCompatImageView folderScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (folderScreenImgBack == null) {
        break missingId;
      }

      id = R.id.folderScreenImgRefresh;
      AppCompatImageView folderScreenImgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (folderScreenImgRefresh == null) {
        break missingId;
      }

      id = R.id.folderScreenImgSearch;
      AppCompatImageView folderScreenImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (folderScreenImgSearch == null) {
        break missingId;
      }

      // The outermost view is cast rather than looked up, since the lookup covers only
      // descendants; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout folderScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.folderScreenRelLayTop;
      RelativeLayout folderScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (folderScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.folderScreenTvTitle;
      HelveticaNeuBold folderScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderScreenTvTitle == null) {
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
      // Only the root of tempLay is checked here; its inner views are resolved by
      // BottomSongLayoutBinding.bind.
      BottomSongLayoutBinding binding_tempLay = BottomSongLayoutBinding.bind(tempLay);

      return new ActivityFolderScreenBinding((RelativeLayout) rootView, bottomSongLay,
          folderLvArtistList, folderScreenImgBack, folderScreenImgRefresh, folderScreenImgSearch,
          folderScreenMainLayout, folderScreenRelLayTop, folderScreenTvTitle, lineView,
          binding_tempLay);
    }
    // Example: without folderScreenImgSearch, id is R.id.folderScreenImgSearch at the break, the
    // message ends in id/folderScreenImgSearch, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
