/*
 * Holds the lock screen's player views under a linear-layout root: an artwork image, close,
 * previous, play-pause and next images, a top container, and artist and title texts. Instances
 * come only from bind, reached either directly or through inflate. bind checks the required ids in
 * a fixed order, so the first absent view decides which name the exception carries. All fields are
 * final and set once, so a binding keeps the views it found when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class ActivityLockscreenBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot. It is the same object as mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView screenlockwidgetImage;

  @NonNull
  public final AppCompatImageView screenlockwidgetImgClose;

  @NonNull
  public final AppCompatImageView screenlockwidgetImgNext;

  @NonNull
  public final AppCompatImageView screenlockwidgetImgPlaypause;

  @NonNull
  public final AppCompatImageView screenlockwidgetImgPrevious;

  @NonNull
  public final RelativeLayout screenlockwidgetRelTop;

  /**
   * The field is declared with the custom text view type, so the layout must use that class under
   * this id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final HelveticaNeueMedium screenlockwidgetTxtArtist;

  @NonNull
  public final HelveticaNeueMedium screenlockwidgetTxtTitle;

  /**
   * The constructor is private so that only bind can create a binding. This keeps the non-null
   * annotations true for every instance.
   */
  private ActivityLockscreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatImageView screenlockwidgetImage,
      @NonNull AppCompatImageView screenlockwidgetImgClose,
      @NonNull AppCompatImageView screenlockwidgetImgNext,
      @NonNull AppCompatImageView screenlockwidgetImgPlaypause,
      @NonNull AppCompatImageView screenlockwidgetImgPrevious,
      @NonNull RelativeLayout screenlockwidgetRelTop,
      @NonNull HelveticaNeueMedium screenlockwidgetTxtArtist,
      @NonNull HelveticaNeueMedium screenlockwidgetTxtTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.screenlockwidgetImage = screenlockwidgetImage;
    this.screenlockwidgetImgClose = screenlockwidgetImgClose;
    this.screenlockwidgetImgNext = screenlockwidgetImgNext;
    this.screenlockwidgetImgPlaypause = screenlockwidgetImgPlaypause;
    this.screenlockwidgetImgPrevious = screenlockwidgetImgPrevious;
    this.screenlockwidgetRelTop = screenlockwidgetRelTop;
    this.screenlockwidgetTxtArtist = screenlockwidgetTxtArtist;
    this.screenlockwidgetTxtTitle = screenlockwidgetTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for callers with no container: the root is inflated without a parent and
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. Attaching, when requested, happens through addView, so
    // the same root reaches bind on both paths.
    View root = inflater.inflate(R.layout.activity_lockscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockscreenBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names that view.
    int id;
    missingId: {
      // The passed view is itself the main layout. A root that is not a LinearLayout throws
      // ClassCastException at once, before any id check.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The R.id constants use the underscore spelling, while the fields use camel case. A renamed
      // id in the layout must be matched here and in the field.
      id = R.id.screenlockwidget_image;
      AppCompatImageView screenlockwidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetImage == null) {
        break missingId;
      }

      id = R.id.screenlockwidget_img_close;
      AppCompatImageView screenlockwidgetImgClose = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetImgClose == null) {
        break missingId;
      }

      id = R.id.screenlockwidget_img_next;
      AppCompatImageView screenlockwidgetImgNext = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetImgNext == null) {
        break missingId;
      }

      id = R.id.screenlockwidget_img_playpause;
      AppCompatImageView screenlockwidgetImgPlaypause = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetImgPlaypause == null) {
        break missingId;
      }

      id = R.id.screenlockwidget_img_previous;
      AppCompatImageView screenlockwidgetImgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetImgPrevious == null) {
        break missingId;
      }

      id = R.id.screenlockwidget_rel_top;
      RelativeLayout screenlockwidgetRelTop = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetRelTop == null) {
        break missingId;
      }

      id = R.id.screenlockwidget_txt_artist;
      HelveticaNeueMedium screenlockwidgetTxtArtist = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetTxtArtist == null) {
        break missingId;
      }

      id = R.id.screenlockwidget_txt_title;
      HelveticaNeueMedium screenlockwidgetTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenlockwidgetTxtTitle == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeeded. The root is passed twice, as
      // rootView and as mainLayout.
      return new ActivityLockscreenBinding((LinearLayout) rootView, mainLayout,
          screenlockwidgetImage, screenlockwidgetImgClose, screenlockwidgetImgNext,
          screenlockwidgetImgPlaypause, screenlockwidgetImgPrevious, screenlockwidgetRelTop,
          screenlockwidgetTxtArtist, screenlockwidgetTxtTitle);
    }
    // This line is reached only through a break, so id holds the last id tried, which is the
    // missing one. For example, a layout lacking the title text gives
    // package:id/screenlockwidget_txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
