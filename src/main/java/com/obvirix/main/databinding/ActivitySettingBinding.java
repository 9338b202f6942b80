/*
 * Maps the settings screen layout to typed fields: an ad view, two guidelines, a toolbar, three
 * LinearLayout groups with their images and text views, a title, a version text and two plain
 * views. inflate builds the layout and passes its root to bind. bind looks up 22 ids below the
 * root, uses the root itself as settingsScreenMainLayout, and hands all 23 references plus the
 * root to the private constructor. The result either has every field set or is never built,
 * because bind throws at the first missing id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.main.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  /**
   * Guidelines are views in the tree, so they are bound and required like the rest. A layout
   * without glEnd or glStart fails bind.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final AppCompatImageView imgIconBack;

  @NonNull
  public final AppCompatImageView imgPrivacyNext;

  @NonNull
  public final AppCompatImageView imgPrivacyPolicy;

  @NonNull
  public final AppCompatImageView imgPro;

  @NonNull
  public final AppCompatImageView imgProVersionNext;

  @NonNull
  public final AppCompatImageView imgSleepTime;

  @NonNull
  public final AppCompatImageView imgSleepTimeNext;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout proVersionLayout;

  @NonNull
  public final ConstraintLayout settingsScreenMainLayout;

  @NonNull
  public final ConstraintLayout settingsToolBar;

  @NonNull
  public final LinearLayout sleepLayout;

  @NonNull
  public final AppCompatTextView tvLabelPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvLabelProVersion;

  @NonNull
  public final AppCompatTextView tvLabelSleepTime;

  @NonNull
  public final AppCompatTextView tvSleepTime;

  /**
   * This is the only field typed as HelveticaNeuBold. The view with this id must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final HelveticaNeuBold tvTitleName;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * This field is typed only as View, so any view class under this id is accepted. Callers need a
   * cast to use subtype methods.
   */
  @NonNull
  public final View viewFirstLine;

  @NonNull
  public final View viewSecondLine;

  /**
   * Apart from rootView, which comes first, the parameters are in alphabetical order by field
   * name. A new view must be inserted at the matching spot both here and in the call in bind. Many
   * parameters share a type, so a misplaced argument compiles but binds the wrong view.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adContainerView,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull AppCompatImageView imgIconBack,
      @NonNull AppCompatImageView imgPrivacyNext, @NonNull AppCompatImageView imgPrivacyPolicy,
      @NonNull AppCompatImageView imgPro, @NonNull AppCompatImageView imgProVersionNext,
      @NonNull AppCompatImageView imgSleepTime, @NonNull AppCompatImageView imgSleepTimeNext,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout proVersionLayout,
      @NonNull ConstraintLayout settingsScreenMainLayout, @NonNull ConstraintLayout settingsToolBar,
      @NonNull LinearLayout sleepLayout, @NonNull AppCompatTextView tvLabelPrivacyPolicy,
      @NonNull AppCompatTextView tvLabelProVersion, @NonNull AppCompatTextView tvLabelSleepTime,
      @NonNull AppCompatTextView tvSleepTime, @NonNull HelveticaNeuBold tvTitleName,
      @NonNull AppCompatTextView tvVersionName, @NonNull View viewFirstLine,
      @NonNull View viewSecondLine) {
    // Each assignment copies the reference passed in. No view is looked up or changed here.
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imgIconBack = imgIconBack;
    this.imgPrivacyNext = imgPrivacyNext;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgPro = imgPro;
    this.imgProVersionNext = imgProVersionNext;
    this.imgSleepTime = imgSleepTime;
    this.imgSleepTimeNext = imgSleepTimeNext;
    this.privacyLayout = privacyLayout;
    this.proVersionLayout = proVersionLayout;
    this.settingsScreenMainLayout = settingsScreenMainLayout;
    this.settingsToolBar = settingsToolBar;
    this.sleepLayout = sleepLayout;
    this.tvLabelPrivacyPolicy = tvLabelPrivacyPolicy;
    this.tvLabelProVersion = tvLabelProVersion;
    this.tvLabelSleepTime = tvLabelSleepTime;
    this.tvSleepTime = tvSleepTime;
    this.tvTitleName = tvTitleName;
    this.tvVersionName = tvVersionName;
    this.viewFirstLine = viewFirstLine;
    this.viewSecondLine = viewSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation. Attaching happens below, so passing true
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break out of this block leaves it naming the first
    // missing view. The lookups follow the alphabetical order of the fields, which means a layout
    // missing both imgPro and tvSleepTime reports imgPro.
    missingId: {
      id = R.id.adContainerView;
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.glEnd;
      // findChildViewById returns a generic type that is cast on assignment. A view that exists
      // under this id but is not a Guideline throws a ClassCastException here, not the
      // missing-view exception.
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

      id = R.id.imgPrivacyNext;
      AppCompatImageView imgPrivacyNext = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyNext == null) {
        break missingId;
      }

      id = R.id.imgPrivacyPolicy;
      AppCompatImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imgPro;
      AppCompatImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgProVersionNext;
      AppCompatImageView imgProVersionNext = ViewBindings.findChildViewById(rootView, id);
      if (imgProVersionNext == null) {
        break missingId;
      }

      id = R.id.imgSleepTime;
      AppCompatImageView imgSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (imgSleepTime == null) {
        break missingId;
      }

      id = R.id.imgSleepTimeNext;
      AppCompatImageView imgSleepTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (imgSleepTimeNext == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.proVersionLayout;
      LinearLayout proVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (proVersionLayout == null) {
        break missingId;
      }

      // The root itself is this field, so it has no lookup or null check. A root that is not a
      // ConstraintLayout throws a ClassCastException at this cast.
      ConstraintLayout settingsScreenMainLayout = (ConstraintLayout) rootView;

      id = R.id.settingsToolBar;
      ConstraintLayout settingsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolBar == null) {
        break missingId;
      }

      id = R.id.sleepLayout;
      LinearLayout sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.tvLabelPrivacyPolicy;
      AppCompatTextView tvLabelPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvLabelProVersion;
      AppCompatTextView tvLabelProVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProVersion == null) {
        break missingId;
      }

      id = R.id.tvLabelSleepTime;
      AppCompatTextView tvLabelSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      AppCompatTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      HelveticaNeuBold tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.viewFirstLine;
      // A plain View is enough here, so only absence can fail this lookup.
      View viewFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstLine == null) {
        break missingId;
      }

      id = R.id.viewSecondLine;
      View viewSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondLine == null) {
        break missingId;
      }

      // settingsScreenMainLayout and the cast rootView passed first are the same object, so the
      // built binding holds the root in two fields.
      return new ActivitySettingBinding((ConstraintLayout) rootView, adContainerView, glEnd,
          glStart, imgIconBack, imgPrivacyNext, imgPrivacyPolicy, imgPro, imgProVersionNext,
          imgSleepTime, imgSleepTimeNext, privacyLayout, proVersionLayout, settingsScreenMainLayout,
          settingsToolBar, sleepLayout, tvLabelPrivacyPolicy, tvLabelProVersion, tvLabelSleepTime,
          tvSleepTime, tvTitleName, tvVersionName, viewFirstLine, viewSecondLine);
    }
    // The numeric id becomes a resource name. For example, a missing sleepLayout gives a message
    // ending in the form package:id/sleepLayout. The exception type is NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
