/*
 * Holds typed references to the views of the create_playlist_layout resource: its title input, its
 * cancel icon and frame, two background containers, its OK button and its heading. A caller gets
 * an instance from inflate, which builds the view tree from the layout and hands it to bind, or
 * from bind directly when a tree already exists. bind resolves each child by resource ID in a
 * fixed order and throws at the first absent one, so an instance exists only once every field
 * holds a view. The root view fills two fields, rootView and createPlaylistBackground.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class CreatePlaylistLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching for
   * it among the children.
   */
  @NonNull
  public final ConstraintLayout createPlaylistBackground;

  @NonNull
  public final AppCompatEditText edtCreatePlayListTitle;

  @NonNull
  public final FrameLayout frameLayoutIconCancel;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutPlaylistBackground;

  @NonNull
  public final ConstraintLayout layoutPlaylistBackgroundLayout;

  @NonNull
  public final AppCompatButton playListCustomOkbtn;

  @NonNull
  public final AppCompatTextView playListCustomTitle;

  /**
   * Private, so instances come only from bind, which passes a located view for every argument.
   */
  private CreatePlaylistLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout createPlaylistBackground,
      @NonNull AppCompatEditText edtCreatePlayListTitle,
      @NonNull FrameLayout frameLayoutIconCancel, @NonNull AppCompatImageView imgCancel,
      @NonNull ConstraintLayout layoutPlaylistBackground,
      @NonNull ConstraintLayout layoutPlaylistBackgroundLayout,
      @NonNull AppCompatButton playListCustomOkbtn, @NonNull AppCompatTextView playListCustomTitle) {
    this.rootView = rootView;
    this.createPlaylistBackground = createPlaylistBackground;
    this.edtCreatePlayListTitle = edtCreatePlayListTitle;
    this.frameLayoutIconCancel = frameLayoutIconCancel;
    this.imgCancel = imgCancel;
    this.layoutPlaylistBackground = layoutPlaylistBackground;
    this.layoutPlaylistBackgroundLayout = layoutPlaylistBackgroundLayout;
    this.playListCustomOkbtn = playListCustomOkbtn;
    this.playListCustomTitle = playListCustomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static CreatePlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout parameters
    // from parent while leaving the attach step to the check below. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.create_playlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlaylistLayoutBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, because findChildViewById searches only the root's
    // descendants. A root of any other class throws ClassCastException here, before any child
    // lookup.
    ConstraintLayout createPlaylistBackground = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, and id still
    // holds the ID just tried. If edtCreatePlayListTitle and imgCancel are both absent, the
    // exception names edtCreatePlayListTitle, because that lookup runs first.
    missingId: {
      id = R.id.edtCreatePlayListTitle;
      AppCompatEditText edtCreatePlayListTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtCreatePlayListTitle == null) {
        break missingId;
      }

      id = R.id.frameLayoutIconCancel;
      FrameLayout frameLayoutIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutIconCancel == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutPlaylistBackground;
      ConstraintLayout layoutPlaylistBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaylistBackground == null) {
        break missingId;
      }

      id = R.id.layoutPlaylistBackgroundLayout;
      ConstraintLayout layoutPlaylistBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaylistBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.playListCustomOkbtn;
      AppCompatButton playListCustomOkbtn = ViewBindings.findChildViewById(rootView, id);
      if (playListCustomOkbtn == null) {
        break missingId;
      }

      id = R.id.playListCustomTitle;
      AppCompatTextView playListCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (playListCustomTitle == null) {
        break missingId;
      }

      return new CreatePlaylistLayoutBinding((ConstraintLayout) rootView, createPlaylistBackground,
          edtCreatePlayListTitle, frameLayoutIconCancel, imgCancel, layoutPlaylistBackground,
          layoutPlaylistBackgroundLayout, playListCustomOkbtn, playListCustomTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
