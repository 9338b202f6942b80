/*
 * Binds the song pager item layout. inflate builds the tree from R.layout.song_pager_item, and
 * bind finds a CardView and an image view by id, using the root LinearLayout as the third view. If
 * either id is absent, bind throws with that id's resource name, so a returned binding has every
 * field set.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class SongPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView mainScreenImgCard;

  /**
   * Not looked up by id: it is the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainScreenImgSongLayout;

  @NonNull
  public final AppCompatImageView mainScreenImgSongPreview;

  private SongPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView mainScreenImgCard, @NonNull LinearLayout mainScreenImgSongLayout,
      @NonNull AppCompatImageView mainScreenImgSongPreview) {
    this.rootView = rootView;
    this.mainScreenImgCard = mainScreenImgCard;
    this.mainScreenImgSongLayout = mainScreenImgSongLayout;
    this.mainScreenImgSongPreview = mainScreenImgSongPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflated root is returned. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.song_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongPagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup so the throw below can name it. Example: if the card is found
    // but the preview is missing, id holds R.id.mainScreenImgSongPreview when the block is left.
    missingId: {
      id = R.id.mainScreenImgCard;
      CardView mainScreenImgCard = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgCard == null) {
        break missingId;
      }

      // The root cast runs between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException before the preview is searched for.
      LinearLayout mainScreenImgSongLayout = (LinearLayout) rootView;

      id = R.id.mainScreenImgSongPreview;
      AppCompatImageView mainScreenImgSongPreview = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgSongPreview == null) {
        break missingId;
      }

      return new SongPagerItemBinding((LinearLayout) rootView, mainScreenImgCard,
          mainScreenImgSongLayout, mainScreenImgSongPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
