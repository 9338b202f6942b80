/*
 * Binds the pro version screen layout: inflate builds R.layout.activity_pro_version and bind fills
 * a public final field for each required child, looked up by id in a fixed order. The root must be
 * a ConstraintLayout and is stored both as rootView and as mainLayoutProVersion. If any child is
 * absent, bind throws a NullPointerException naming that id, so a constructed binding never has an
 * unset field.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.main.R;

public final class ActivityProVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  @NonNull
  public final AppCompatButton btnProVerison;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainLayoutProVersion;

  @NonNull
  public final ConstraintLayout proToolbar;

  @NonNull
  public final AppCompatTextView textViewToolbarName;

  @NonNull
  public final AppCompatTextView tvMessThemes;

  @NonNull
  public final AppCompatTextView tvTitleAdFree;

  @NonNull
  public final AppCompatTextView tvTitleMessAdFree;

  @NonNull
  public final AppCompatTextView tvTitleThemes;

  private ActivityProVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView, @NonNull AppCompatButton btnProVerison,
      @NonNull AppCompatImageView imgBack, @NonNull ConstraintLayout mainLayoutProVersion,
      @NonNull ConstraintLayout proToolbar, @NonNull AppCompatTextView textViewToolbarName,
      @NonNull AppCompatTextView tvMessThemes, @NonNull AppCompatTextView tvTitleAdFree,
      @NonNull AppCompatTextView tvTitleMessAdFree, @NonNull AppCompatTextView tvTitleThemes) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btnProVerison = btnProVerison;
    this.imgBack = imgBack;
    this.mainLayoutProVersion = mainLayoutProVersion;
    this.proToolbar = proToolbar;
    this.textViewToolbarName = textViewToolbarName;
    this.tvMessThemes = tvMessThemes;
    this.tvTitleAdFree = tvTitleAdFree;
    this.tvTitleMessAdFree = tvTitleMessAdFree;
    this.tvTitleThemes = tvTitleThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no container layout params; the
   * caller is responsible for placing getRoot().
   */
  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so the returned view is the layout's own root, which bind needs; a
    // non-null parent still lets the inflater build fitting layout params. attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pro_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The order of these checks decides which id the error names when more than one view is
    // missing; no binding object is created until all of them pass.
    missingId: {
      id = R.id.adContainerView;
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.btnProVerison;
      AppCompatButton btnProVerison = ViewBindings.findChildViewById(rootView, id);
      if (btnProVerison == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; a root of another type throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout mainLayoutProVersion = (ConstraintLayout) rootView;

      id = R.id.proToolbar;
      ConstraintLayout proToolbar = ViewBindings.findChildViewById(rootView, id);
      if (proToolbar == null) {
        break missingId;
      }

      id = R.id.textViewToolbarName;
      AppCompatTextView textViewToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarName == null) {
        break missingId;
      }

      id = R.id.tvMessThemes;
      AppCompatTextView tvMessThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvMessThemes == null) {
        break missingId;
      }

      id = R.id.tvTitleAdFree;
      AppCompatTextView tvTitleAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdFree == null) {
        break missingId;
      }

      id = R.id.tvTitleMessAdFree;
      AppCompatTextView tvTitleMessAdFree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessAdFree == null) {
        break missingId;
      }

      id = R.id.tvTitleThemes;
      AppCompatTextView tvTitleThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThemes == null) {
        break missingId;
      }

      return new ActivityProVersionBinding((ConstraintLayout) rootView, adContainerView,
          btnProVerison, imgBack, mainLayoutProVersion, proToolbar, textViewToolbarName,
          tvMessThemes, tvTitleAdFree, tvTitleMessAdFree, tvTitleThemes);
    }
    // Only reached through a break; id still holds the failing value, and getResourceName turns it
    // into a "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
