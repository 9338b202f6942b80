/*
 * Binds the custom_details_layout tree, whose root is a RelativeLayout, to thirteen typed child
 * fields: an OK button, a main LinearLayout, a title, and five pairs of text views for song name,
 * singer name, duration, path and size. The text views are the project's HelveticaNeueMedium class
 * and the button is HelveticaNeueMediumBtn, so the layout must declare those classes for the
 * assignments in bind to hold. inflate creates the tree and calls bind. bind looks up each child
 * by ID, throws at the first absent one, and only then constructs the object.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.font.HelveticaNeueMediumBtn;
import com.obvirix.main.R;

/**
 * Every field is final and set once in the private constructor, so a binding always points at the
 * views it was built with; a new tree needs a new bind call.
 */
public final class CustomDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelveticaNeueMediumBtn customOkbtn;

  /**
   * Found by ID like the other children rather than taken from the root, so it is a descendant of
   * the RelativeLayout, not the root itself.
   */
  @NonNull
  public final LinearLayout detailsCustomMainLayout;

  @NonNull
  public final HelveticaNeueMedium detailsCustomTitle;

  /**
   * Each detail comes in two fields, one without and one with Tv in its name. Both fields of every
   * pair are required, so removing either view from the layout makes bind throw.
   */
  @NonNull
  public final HelveticaNeueMedium detailsDuration;

  @NonNull
  public final HelveticaNeueMedium detailsPath;

  @NonNull
  public final HelveticaNeueMedium detailsSingerName;

  @NonNull
  public final HelveticaNeueMedium detailsSongName;

  @NonNull
  public final HelveticaNeueMedium detailsSongSize;

  @NonNull
  public final HelveticaNeueMedium detailsTvSingerName;

  @NonNull
  public final HelveticaNeueMedium detailsTvSongDuration;

  @NonNull
  public final HelveticaNeueMedium detailsTvSongName;

  @NonNull
  public final HelveticaNeueMedium detailsTvSongPath;

  @NonNull
  public final HelveticaNeueMedium detailsTvSongSize;

  /**
   * Private, so instances come only from bind, which supplies a located view for each of the
   * thirteen children.
   */
  private CustomDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HelveticaNeueMediumBtn customOkbtn,
      @NonNull LinearLayout detailsCustomMainLayout,
      @NonNull HelveticaNeueMedium detailsCustomTitle,
      @NonNull HelveticaNeueMedium detailsDuration, @NonNull HelveticaNeueMedium detailsPath,
      @NonNull HelveticaNeueMedium detailsSingerName, @NonNull HelveticaNeueMedium detailsSongName,
      @NonNull HelveticaNeueMedium detailsSongSize,
      @NonNull HelveticaNeueMedium detailsTvSingerName,
      @NonNull HelveticaNeueMedium detailsTvSongDuration,
      @NonNull HelveticaNeueMedium detailsTvSongName,
      @NonNull HelveticaNeueMedium detailsTvSongPath,
      @NonNull HelveticaNeueMedium detailsTvSongSize) {
    this.rootView = rootView;
    this.customOkbtn = customOkbtn;
    this.detailsCustomMainLayout = detailsCustomMainLayout;
    this.detailsCustomTitle = detailsCustomTitle;
    this.detailsDuration = detailsDuration;
    this.detailsPath = detailsPath;
    this.detailsSingerName = detailsSingerName;
    this.detailsSongName = detailsSongName;
    this.detailsSongSize = detailsSongSize;
    this.detailsTvSingerName = detailsTvSingerName;
    this.detailsTvSongDuration = detailsTvSongDuration;
    this.detailsTvSongName = detailsTvSongName;
    this.detailsTvSongPath = detailsTvSongPath;
    this.detailsTvSongSize = detailsTvSongSize;
  }

  /**
   * Returns the RelativeLayout root; the thirteen fields are all views found below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attach, leaving the caller to place getRoot()
   * in a window or container.
   */
  @NonNull
  public static CustomDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the call returns the layout root
    // rather than parent; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.custom_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDetailsLayoutBinding bind(@NonNull View rootView) {
    // Lookup order follows the field list and decides which ID the exception reports. If both
    // customOkbtn and detailsPath are missing, the search stops at customOkbtn.
    int id;
    missingId: {
      id = R.id.customOkbtn;
      HelveticaNeueMediumBtn customOkbtn = ViewBindings.findChildViewById(rootView, id);
      if (customOkbtn == null) {
        break missingId;
      }

      id = R.id.detailsCustomMainLayout;
      LinearLayout detailsCustomMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomMainLayout == null) {
        break missingId;
      }

      id = R.id.detailsCustomTitle;
      HelveticaNeueMedium detailsCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsCustomTitle == null) {
        break missingId;
      }

      id = R.id.detailsDuration;
      HelveticaNeueMedium detailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (detailsDuration == null) {
        break missingId;
      }

      id = R.id.detailsPath;
      HelveticaNeueMedium detailsPath = ViewBindings.findChildViewById(rootView, id);
      if (detailsPath == null) {
        break missingId;
      }

      id = R.id.detailsSingerName;
      HelveticaNeueMedium detailsSingerName = ViewBindings.findChildViewById(rootView, id);
      if (detailsSingerName == null) {
        break missingId;
      }

      id = R.id.detailsSongName;
      HelveticaNeueMedium detailsSongName = ViewBindings.findChildViewById(rootView, id);
      if (detailsSongName == null) {
        break missingId;
      }

      id = R.id.detailsSongSize;
      HelveticaNeueMedium detailsSongSize = ViewBindings.findChildViewById(rootView, id);
      if (detailsSongSize == null) {
        break missingId;
      }

      id = R.id.detailsTvSingerName;
      HelveticaNeueMedium detailsTvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (detailsTvSingerName == null) {
        break missingId;
      }

      id = R.id.detailsTvSongDuration;
      HelveticaNeueMedium detailsTvSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (detailsTvSongDuration == null) {
        break missingId;
      }

      id = R.id.detailsTvSongName;
      HelveticaNeueMedium detailsTvSongName = ViewBindings.findChildViewById(rootView, id);
      if (detailsTvSongName == null) {
        break missingId;
      }

      id = R.id.detailsTvSongPath;
      HelveticaNeueMedium detailsTvSongPath = ViewBindings.findChildViewById(rootView, id);
      if (detailsTvSongPath == null) {
        break missingId;
      }

      id = R.id.detailsTvSongSize;
      HelveticaNeueMedium detailsTvSongSize = ViewBindings.findChildViewById(rootView, id);
      if (detailsTvSongSize == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's class. A layout with a different
      // root class throws ClassCastException here instead of the missing-view exception.
      return new CustomDetailsLayoutBinding((RelativeLayout) rootView, customOkbtn,
          detailsCustomMainLayout, detailsCustomTitle, detailsDuration, detailsPath,
          detailsSingerName, detailsSongName, detailsSongSize, detailsTvSingerName,
          detailsTvSongDuration, detailsTvSongName, detailsTvSongPath, detailsTvSongSize);
    }
    // id holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
