/*
 * Keeps direct references to the views of the menu_bottom_sheet layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout's view tree and hand its root
 * to bind. bind finds each required child by id, stops at the first one missing, and otherwise
 * passes them all to the private constructor. A caller places getRoot() on screen and works with
 * the views through the public final fields, which never change after construction.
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

/**
 * The constructor is private, so instances come only from bind, and bind returns one only after
 * every lookup has succeeded; every field is therefore non-null.
 */
public final class MenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Holds the same object as rootView, because bind takes it from the root by a cast and not by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout menuBottomLayout;

  @NonNull
  public final ConstraintLayout menuBottomLayoutSecond;

  @NonNull
  public final AppCompatTextView tvAddToPlayList;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvGetInfo;

  @NonNull
  public final AppCompatTextView tvRemovePlayList;

  @NonNull
  public final AppCompatTextView tvSetAsRingtone;

  @NonNull
  public final AppCompatTextView tvShear;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  private MenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull ConstraintLayout menuBottomLayout,
      @NonNull ConstraintLayout menuBottomLayoutSecond,
      @NonNull AppCompatTextView tvAddToPlayList, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvGetInfo, @NonNull AppCompatTextView tvRemovePlayList,
      @NonNull AppCompatTextView tvSetAsRingtone, @NonNull AppCompatTextView tvShear,
      @NonNull View viewLine0, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.menuBottomLayout = menuBottomLayout;
    this.menuBottomLayoutSecond = menuBottomLayoutSecond;
    this.tvAddToPlayList = tvAddToPlayList;
    this.tvDelete = tvDelete;
    this.tvGetInfo = tvGetInfo;
    this.tvRemovePlayList = tvRemovePlayList;
    this.tvSetAsRingtone = tvSetAsRingtone;
    this.tvShear = tvShear;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and nothing
   * is attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return the parent instead of the layout's own
    // root, so attaching is done by hand below and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.menu_bottom_sheet, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, with id set before each lookup. If several views are
   * absent, only the first in this order is named. A view that exists but has an unexpected class
   * fails its typed assignment with a ClassCastException instead.
   */
  @NonNull
  public static MenuBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than looked up. A root that is not
      // a ConstraintLayout throws a ClassCastException here, before any of the later lookups run.
      ConstraintLayout menuBottomLayout = (ConstraintLayout) rootView;

      id = R.id.menuBottomLayoutSecond;
      ConstraintLayout menuBottomLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomLayoutSecond == null) {
        break missingId;
      }

      id = R.id.tvAddToPlayList;
      AppCompatTextView tvAddToPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToPlayList == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvGetInfo;
      AppCompatTextView tvGetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGetInfo == null) {
        break missingId;
      }

      id = R.id.tvRemovePlayList;
      AppCompatTextView tvRemovePlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePlayList == null) {
        break missingId;
      }

      id = R.id.tvSetAsRingtone;
      AppCompatTextView tvSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsRingtone == null) {
        break missingId;
      }

      id = R.id.tvShear;
      AppCompatTextView tvShear = ViewBindings.findChildViewById(rootView, id);
      if (tvShear == null) {
        break missingId;
      }

      id = R.id.viewLine0;
      View viewLine0 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      return new MenuBottomSheetBinding((ConstraintLayout) rootView, btnCancel, menuBottomLayout,
          menuBottomLayoutSecond, tvAddToPlayList, tvDelete, tvGetInfo, tvRemovePlayList,
          tvSetAsRingtone, tvShear, viewLine0, viewLine1, viewLine2, viewLine3, viewLine4);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tvDelete is reported by a name ending in id/tvDelete rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
