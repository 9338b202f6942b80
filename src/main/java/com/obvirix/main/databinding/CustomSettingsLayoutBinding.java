/*
 * Holds the views of the custom_settings_layout tree: a title, a message, and OK and cancel
 * buttons, all of the project's HelveticaNeueMedium and HelveticaNeueMediumBtn classes, on a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up the four
 * children by ID, so an instance exists only when all of them are present. settingMainLayout is
 * the root itself and needs no lookup.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.font.HelveticaNeueMediumBtn;
import com.obvirix.main.R;

public final class CustomSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons share this class, so the layout must declare them with it or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final HelveticaNeueMediumBtn customCancelbtn;

  @NonNull
  public final HelveticaNeueMedium customMsg;

  @NonNull
  public final HelveticaNeueMediumBtn customOkbtn;

  @NonNull
  public final HelveticaNeueMedium customTitle;

  @NonNull
  public final ConstraintLayout settingMainLayout;

  private CustomSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaNeueMediumBtn customCancelbtn, @NonNull HelveticaNeueMedium customMsg,
      @NonNull HelveticaNeueMediumBtn customOkbtn, @NonNull HelveticaNeueMedium customTitle,
      @NonNull ConstraintLayout settingMainLayout) {
    this.rootView = rootView;
    this.customCancelbtn = customCancelbtn;
    this.customMsg = customMsg;
    this.customOkbtn = customOkbtn;
    this.customTitle = customTitle;
    this.settingMainLayout = settingMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * returned binding still wraps the layout root, not parent.
   */
  @NonNull
  public static CustomSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSettingsLayoutBinding bind(@NonNull View rootView) {
    // Cast first and reused as both the root and settingMainLayout; a root of another class throws
    // here before any child is searched.
    ConstraintLayout settingMainLayout = (ConstraintLayout) rootView;

    int id;
    // Four lookups run in order. A null from any of them skips the constructor call and jumps to
    // the throw, with id naming the view that failed.
    missingId: {
      id = R.id.customCancelbtn;
      HelveticaNeueMediumBtn customCancelbtn = ViewBindings.findChildViewById(rootView, id);
      if (customCancelbtn == null) {
        break missingId;
      }

      id = R.id.customMsg;
      HelveticaNeueMedium customMsg = ViewBindings.findChildViewById(rootView, id);
      if (customMsg == null) {
        break missingId;
      }

      id = R.id.customOkbtn;
      HelveticaNeueMediumBtn customOkbtn = ViewBindings.findChildViewById(rootView, id);
      if (customOkbtn == null) {
        break missingId;
      }

      id = R.id.customTitle;
      HelveticaNeueMedium customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      return new CustomSettingsLayoutBinding((ConstraintLayout) rootView, customCancelbtn,
          customMsg, customOkbtn, customTitle, settingMainLayout);
    }
    // getResourceName renders the failed ID as its package:type/entry name, so the exception
    // points at the exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
