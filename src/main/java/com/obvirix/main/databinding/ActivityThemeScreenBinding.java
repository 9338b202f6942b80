/*
 * Binds the theme screen layout: an add image, a back image, a top bar, a title text and a
 * ListView inside a root RelativeLayout. inflate expands R.layout.activity_theme_screen and passes
 * the root to bind. bind searches for five children by id in a fixed order and takes the root
 * itself by cast. It then either returns a binding whose fields all point into that tree or throws
 * NullPointerException with the name of the first missing id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivityThemeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView themeScreenImgAdd;

  @NonNull
  public final AppCompatImageView themeScreenImgBack;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching for an id.
   */
  @NonNull
  public final RelativeLayout themeScreenMainLayout;

  @NonNull
  public final RelativeLayout themeScreenRelLayTop;

  @NonNull
  public final ListView themeScreenThemeListView;

  @NonNull
  public final HelveticaNeuBold themeScreenTvTitle;

  /**
   * Private, so every instance comes from bind with all fields already checked non-null.
   */
  private ActivityThemeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView themeScreenImgAdd,
      @NonNull AppCompatImageView themeScreenImgBack,
      @NonNull RelativeLayout themeScreenMainLayout,
      @NonNull RelativeLayout themeScreenRelLayTop, @NonNull ListView themeScreenThemeListView,
      @NonNull HelveticaNeuBold themeScreenTvTitle) {
    this.rootView = rootView;
    this.themeScreenImgAdd = themeScreenImgAdd;
    this.themeScreenImgBack = themeScreenImgBack;
    this.themeScreenMainLayout = themeScreenMainLayout;
    this.themeScreenRelLayTop = themeScreenRelLayTop;
    this.themeScreenThemeListView = themeScreenThemeListView;
    this.themeScreenTvTitle = themeScreenTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root, not the parent;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_theme_screen, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.themeScreenImgAdd;
      AppCompatImageView themeScreenImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (themeScreenImgAdd == null) {
        break missingId;
      }

      id = R.id.themeScreenImgBack;
      AppCompatImageView themeScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (themeScreenImgBack == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.themeScreenImgBack. A root that is not a
      // RelativeLayout throws ClassCastException at this cast once both image lookups have passed.
      RelativeLayout themeScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.themeScreenRelLayTop;
      RelativeLayout themeScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (themeScreenRelLayTop == null) {
        break missingId;
      }

      // If both the list view and the title are absent, the break happens here and only
      // themeScreenThemeListView is reported.
      id = R.id.themeScreenThemeListView;
      ListView themeScreenThemeListView = ViewBindings.findChildViewById(rootView, id);
      if (themeScreenThemeListView == null) {
        break missingId;
      }

      id = R.id.themeScreenTvTitle;
      HelveticaNeuBold themeScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeScreenTvTitle == null) {
        break missingId;
      }

      return new ActivityThemeScreenBinding((RelativeLayout) rootView, themeScreenImgAdd,
          themeScreenImgBack, themeScreenMainLayout, themeScreenRelLayTop, themeScreenThemeListView,
          themeScreenTvTitle);
    }
    // The message carries the resource name of the first absent id, such as
    // "com.obvirix.main:id/themeScreenTvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
