/*
 * Wraps the sleep-timer screen layout in an object whose public final fields hold its ad view, six
 * radio buttons, apply button, two guidelines, toolbar and text views. Both inflate overloads
 * expand R.layout.activity_sleep_time and pass the result to bind. bind looks up each required
 * child by id in a fixed order. It then either builds the binding or throws NullPointerException
 * naming the first id it could not find. An instance never changes after construction, and every
 * field points into the same view tree that getRoot returns.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivitySleepTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the inflated root cast to
   * ConstraintLayout, the same object that sleepTimeLayout holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  @NonNull
  public final RadioButton btn15Mins;

  @NonNull
  public final RadioButton btn30Mins;

  @NonNull
  public final RadioButton btn45Mins;

  @NonNull
  public final RadioButton btn60Mins;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final RadioButton btnClose;

  @NonNull
  public final RadioButton btnCustom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView imgIconBack;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Not searched for by id: bind fills it by casting the root, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout sleepTimeLayout;

  @NonNull
  public final ConstraintLayout sleepToolBar;

  @NonNull
  public final AppCompatTextView tvSelectedTime;

  @NonNull
  public final HelveticaNeuBold tvTitleName;

  private ActivitySleepTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView, @NonNull RadioButton btn15Mins,
      @NonNull RadioButton btn30Mins, @NonNull RadioButton btn45Mins,
      @NonNull RadioButton btn60Mins, @NonNull AppCompatButton btnApply,
      @NonNull RadioButton btnClose, @NonNull RadioButton btnCustom, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull AppCompatImageView imgIconBack,
      @NonNull RadioGroup radioGroup, @NonNull ConstraintLayout sleepTimeLayout,
      @NonNull ConstraintLayout sleepToolBar, @NonNull AppCompatTextView tvSelectedTime,
      @NonNull HelveticaNeuBold tvTitleName) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.btn15Mins = btn15Mins;
    this.btn30Mins = btn30Mins;
    this.btn45Mins = btn45Mins;
    this.btn60Mins = btn60Mins;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnCustom = btnCustom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imgIconBack = imgIconBack;
    this.radioGroup = radioGroup;
    this.sleepTimeLayout = sleepTimeLayout;
    this.sleepToolBar = sleepToolBar;
    this.tvSelectedTime = tvSelectedTime;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers can
   * use constraint-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Attach
    // is always false here and attaching is done by hand below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sleep_time, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both btnApply and
      // tvTitleName are absent, only btnApply is named in the exception.
      id = R.id.adContainerView;
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.btn15Mins;
      RadioButton btn15Mins = ViewBindings.findChildViewById(rootView, id);
      if (btn15Mins == null) {
        break missingId;
      }

      id = R.id.btn30Mins;
      RadioButton btn30Mins = ViewBindings.findChildViewById(rootView, id);
      if (btn30Mins == null) {
        break missingId;
      }

      id = R.id.btn45Mins;
      RadioButton btn45Mins = ViewBindings.findChildViewById(rootView, id);
      if (btn45Mins == null) {
        break missingId;
      }

      id = R.id.btn60Mins;
      RadioButton btn60Mins = ViewBindings.findChildViewById(rootView, id);
      if (btn60Mins == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RadioButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      RadioButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      // Both guidelines are required as well, so a layout that drops either one fails here even
      // though neither draws anything.
      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.imgIconBack;
      AppCompatImageView imgIconBack = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBack == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.radioGroup. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after the earlier lookups have
      // passed, rather than producing the missing-view message.
      ConstraintLayout sleepTimeLayout = (ConstraintLayout) rootView;

      id = R.id.sleepToolBar;
      ConstraintLayout sleepToolBar = ViewBindings.findChildViewById(rootView, id);
      if (sleepToolBar == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      AppCompatTextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      HelveticaNeuBold tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and sleepTimeLayout end
      // up as one object.
      return new ActivitySleepTimeBinding((ConstraintLayout) rootView, adContainerView, btn15Mins,
          btn30Mins, btn45Mins, btn60Mins, btnApply, btnClose, btnCustom, glEnd, glStart, imgIconBack,
          radioGroup, sleepTimeLayout, sleepToolBar, tvSelectedTime, tvTitleName);
    }
    // getResourceName gives the full name, for example "com.obvirix.main:id/btnApply", so the message
    // points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
