/*
 * Gives typed access to the genres screen's views: a relative-layout root, a top bar with a back
 * image and a title, and a recycler view. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and then delegates to bind. bind resolves each child by id and
 * builds the binding only if all of them are present. Otherwise it reports the first missing id in
 * lookup order.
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

public final class ActivityGenresScreenBinding implements ViewBinding {
  /**
   * This is the same view as genresScreenMainLayout, and it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView genresLvGenresList;

  @NonNull
  public final AppCompatImageView genresScreenImgBack;

  @NonNull
  public final RelativeLayout genresScreenMainLayout;

  @NonNull
  public final RelativeLayout genresScreenRelLayTop;

  @NonNull
  public final HelveticaNeuBold genresScreenTvTitle;

  private ActivityGenresScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView genresLvGenresList, @NonNull AppCompatImageView genresScreenImgBack,
      @NonNull RelativeLayout genresScreenMainLayout, @NonNull RelativeLayout genresScreenRelLayTop,
      @NonNull HelveticaNeuBold genresScreenTvTitle) {
    this.rootView = rootView;
    this.genresLvGenresList = genresLvGenresList;
    this.genresScreenImgBack = genresScreenImgBack;
    this.genresScreenMainLayout = genresScreenMainLayout;
    this.genresScreenRelLayTop = genresScreenRelLayTop;
    this.genresScreenTvTitle = genresScreenTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenresScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenresScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_genres_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenresScreenBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.genresLvGenresList;
      // findChildViewById is generic, so this assignment casts to RecyclerView. A view of another
      // class under this id throws ClassCastException here instead of the missing-view exception.
      RecyclerView genresLvGenresList = ViewBindings.findChildViewById(rootView, id);
      if (genresLvGenresList == null) {
        break missingId;
      }

      id = R.id.genresScreenImgBack;
      AppCompatImageView genresScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (genresScreenImgBack == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing list or back image is therefore reported before
      // a wrong root type could fail the cast.
      RelativeLayout genresScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.genresScreenRelLayTop;
      RelativeLayout genresScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (genresScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.genresScreenTvTitle;
      HelveticaNeuBold genresScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (genresScreenTvTitle == null) {
        break missingId;
      }

      // This point is reached only when all four lookups found a view. The root goes in twice, as
      // rootView and as genresScreenMainLayout.
      return new ActivityGenresScreenBinding((RelativeLayout) rootView, genresLvGenresList,
          genresScreenImgBack, genresScreenMainLayout, genresScreenRelLayTop, genresScreenTvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
