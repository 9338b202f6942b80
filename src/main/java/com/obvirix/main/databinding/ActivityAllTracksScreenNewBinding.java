/*
 * Binds the views of the activity_all_tracks_screen_new layout, rooted at a ConstraintLayout, to
 * typed final fields. inflate produces the tree and calls bind, which finds each required child by
 * id in a fixed order. bind wraps the two included layouts in BottomSongLayoutNewBinding and
 * CustomToolbarBinding objects and passes them, with the plain views, to the private constructor.
 * A missing view ends binding with a NullPointerException naming the first absent id.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obvirix.main.R;

public final class ActivityAllTracksScreenNewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, and the same object as newAllTracksScreenMainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adContainerView;

  /**
   * Nested binding for the included bottom layout, built by BottomSongLayoutNewBinding.bind from
   * the view with id allTrackesBottomLayout.
   */
  @NonNull
  public final BottomSongLayoutNewBinding allTrackesBottomLayout;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout newAllTracksScreenMainLayout;

  @NonNull
  public final RecyclerView recItemALlTrack;

  /**
   * Nested binding for the included toolbar; its views are reached through CustomToolbarBinding,
   * not through this class.
   */
  @NonNull
  public final CustomToolbarBinding trackToolbar;

  private ActivityAllTracksScreenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adContainerView,
      @NonNull BottomSongLayoutNewBinding allTrackesBottomLayout, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Guideline guideline,
      @NonNull ConstraintLayout newAllTracksScreenMainLayout,
      @NonNull RecyclerView recItemALlTrack, @NonNull CustomToolbarBinding trackToolbar) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.allTrackesBottomLayout = allTrackesBottomLayout;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.guideline = guideline;
    this.newAllTracksScreenMainLayout = newAllTracksScreenMainLayout;
    this.recItemALlTrack = recItemALlTrack;
    this.trackToolbar = trackToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTracksScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent only supplies layout params, then adds the root
   * itself if asked, before bind.
   */
  @NonNull
  public static ActivityAllTracksScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_tracks_screen_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each sets id first, so a failure leaves id on the absent view;
   * e.g. if glStart is missing, glEnd has already been found, the message names glStart, and the
   * toolbar is never checked.
   */
  @NonNull
  public static ActivityAllTracksScreenNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainerView;
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.allTrackesBottomLayout;
      View allTrackesBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTrackesBottomLayout == null) {
        break missingId;
      }
      // The bottom layout's binding is created right after its root is found, so any exception it
      // raises surfaces before the guideline lookups.
      BottomSongLayoutNewBinding binding_allTrackesBottomLayout = BottomSongLayoutNewBinding.bind(allTrackesBottomLayout);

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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only the root's
      // descendants.
      ConstraintLayout newAllTracksScreenMainLayout = (ConstraintLayout) rootView;

      id = R.id.recItemALlTrack;
      RecyclerView recItemALlTrack = ViewBindings.findChildViewById(rootView, id);
      if (recItemALlTrack == null) {
        break missingId;
      }

      id = R.id.trackToolbar;
      View trackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trackToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built last, after every plain view here has been found.
      CustomToolbarBinding binding_trackToolbar = CustomToolbarBinding.bind(trackToolbar);

      return new ActivityAllTracksScreenNewBinding((ConstraintLayout) rootView, adContainerView,
          binding_allTrackesBottomLayout, glEnd, glStart, guideline, newAllTracksScreenMainLayout,
          recItemALlTrack, binding_trackToolbar);
    }
    // Reached only by a break; getResourceName converts the numeric id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
