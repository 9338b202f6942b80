/*
 * Binds the delete-song dialog layout: a root ConstraintLayout holding an inner ConstraintLayout,
 * a title text and Yes and NO buttons. inflate expands R.layout.alert_dialog_delect_song and
 * passes the root to bind. bind finds the four children by id in order and fills deleteLayout from
 * the root by cast. It then returns a binding or throws NullPointerException with the name of the
 * first absent id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class AlertDialogDelectSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNO;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * The root itself, not a child; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout deleteLayout;

  /**
   * A separate ConstraintLayout found inside the root by id, distinct from deleteLayout.
   */
  @NonNull
  public final ConstraintLayout deleteLayoutMain;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private AlertDialogDelectSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNO, @NonNull AppCompatButton btnYes,
      @NonNull ConstraintLayout deleteLayout, @NonNull ConstraintLayout deleteLayoutMain,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnYes = btnYes;
    this.deleteLayout = deleteLayout;
    this.deleteLayoutMain = deleteLayoutMain;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDelectSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the layout root; the parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.alert_dialog_delect_song, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDelectSongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNO;
      AppCompatButton btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both buttons
      // were found, instead of producing the missing-view message.
      ConstraintLayout deleteLayout = (ConstraintLayout) rootView;

      id = R.id.deleteLayoutMain;
      ConstraintLayout deleteLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayoutMain == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast twice, so rootView and deleteLayout hold the same reference.
      return new AlertDialogDelectSongBinding((ConstraintLayout) rootView, btnNO, btnYes,
          deleteLayout, deleteLayoutMain, tvDialogTitle);
    }
    // The message holds the full resource name of the first absent id, such as
    // "com.obvirix.main:id/tvDialogTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
