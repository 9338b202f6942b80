/*
 * Binds the item_alltrack layout: a ConstraintLayout root whose children include a FrameLayout, a
 * CardView, two AppCompatImageView icons, an ImageView, a nested ConstraintLayout, a ToggleButton,
 * two text labels, two plain View lines and a MusicVisualizer. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up twelve children by id in declaration order,
 * reusing the root itself as mainLayoutSongList. It returns a binding only when all are found;
 * otherwise it throws with the first missing resource name. getRoot and mainLayoutSongList return
 * the same view.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.common.MusicVisualizer;
import com.obvirix.main.R;

public final class ItemAlltrackBinding implements ViewBinding {
  /**
   * Root of the row layout, returned by getRoot and also assigned to mainLayoutSongList.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dotsFrame;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView imgDotsMenu;

  @NonNull
  public final AppCompatImageView imgFavorite;

  /**
   * Not looked up by id: bind assigns the root view here, so this and getRoot always refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainLayoutSongList;

  @NonNull
  public final ImageView songImage;

  @NonNull
  public final ConstraintLayout songLayout;

  @NonNull
  public final ToggleButton tobDeleteSong;

  @NonNull
  public final AppCompatTextView tvArtistsName;

  @NonNull
  public final AppCompatTextView tvSongName;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup; both line fields work
   * this way.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineSecond;

  /**
   * MusicVisualizer is a view class from com.obvirix.common; the binding only stores the reference
   * found by id.
   */
  @NonNull
  public final MusicVisualizer visualizer;

  private ItemAlltrackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dotsFrame,
      @NonNull CardView imageCard, @NonNull AppCompatImageView imgDotsMenu,
      @NonNull AppCompatImageView imgFavorite,
      @NonNull ConstraintLayout mainLayoutSongList, @NonNull ImageView songImage,
      @NonNull ConstraintLayout songLayout, @NonNull ToggleButton tobDeleteSong,
      @NonNull AppCompatTextView tvArtistsName, @NonNull AppCompatTextView tvSongName,
      @NonNull View viewLine, @NonNull View viewLineSecond, @NonNull MusicVisualizer visualizer) {
    this.rootView = rootView;
    this.dotsFrame = dotsFrame;
    this.imageCard = imageCard;
    this.imgDotsMenu = imgDotsMenu;
    this.imgFavorite = imgFavorite;
    this.mainLayoutSongList = mainLayoutSongList;
    this.songImage = songImage;
    this.songLayout = songLayout;
    this.tobDeleteSong = tobDeleteSong;
    this.tvArtistsName = tvArtistsName;
    this.tvSongName = tvSongName;
    this.viewLine = viewLine;
    this.viewLineSecond = viewLineSecond;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlltrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlltrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate so that the returned View is always the row root;
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.item_alltrack, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlltrackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Lookups run in constructor order; any null leaves the block with id holding that view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.dotsFrame;
      // findChildViewById searches only the root's descendants and returns the view cast to the
      // declared type, so a view of the wrong type with this id throws a ClassCastException
      // instead.
      FrameLayout dotsFrame = ViewBindings.findChildViewById(rootView, id);
      if (dotsFrame == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imgDotsMenu;
      AppCompatImageView imgDotsMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgDotsMenu == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      AppCompatImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      // The root carries this container's role; the child search does not check the root itself,
      // so it is cast and reused. A root that is not a ConstraintLayout fails here before the
      // remaining lookups run.
      ConstraintLayout mainLayoutSongList = (ConstraintLayout) rootView;

      id = R.id.songImage;
      ImageView songImage = ViewBindings.findChildViewById(rootView, id);
      if (songImage == null) {
        break missingId;
      }

      id = R.id.songLayout;
      // A separate nested ConstraintLayout below the root, distinct from mainLayoutSongList.
      ConstraintLayout songLayout = ViewBindings.findChildViewById(rootView, id);
      if (songLayout == null) {
        break missingId;
      }

      id = R.id.tobDeleteSong;
      ToggleButton tobDeleteSong = ViewBindings.findChildViewById(rootView, id);
      if (tobDeleteSong == null) {
        break missingId;
      }

      id = R.id.tvArtistsName;
      AppCompatTextView tvArtistsName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsName == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineSecond;
      View viewLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSecond == null) {
        break missingId;
      }

      id = R.id.visualizer;
      // The last required lookup; a layout missing only this view still throws, naming the
      // visualizer id.
      MusicVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed; the root cast here is the same one
      // already done for mainLayoutSongList.
      return new ItemAlltrackBinding((ConstraintLayout) rootView, dotsFrame, imageCard, imgDotsMenu,
          imgFavorite, mainLayoutSongList, songImage, songLayout, tobDeleteSong, tvArtistsName,
          tvSongName, viewLine, viewLineSecond, visualizer);
    }
    // Converts the failed id into its resource name for the exception message, which therefore
    // names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
