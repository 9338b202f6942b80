/*
 * Gives typed access to the folder screen's views: a constraint-layout root, two guidelines, a
 * recycler view and an included toolbar. Both inflate overloads build the layout detached and pass
 * its root to bind. bind looks up each required child by id, wraps the toolbar view in its own
 * binding, and only then calls the private constructor. As a result, each returned instance has
 * every field filled.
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

import com.obvirix.main.R;

public final class ActivityFolderScreenNewBinding implements ViewBinding {
  /**
   * This is the same object as FolderScreenMainLayout, because bind passes the one root view into
   * both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout FolderScreenMainLayout;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final RecyclerView recItemALlTrack;

  /**
   * This holds a nested binding built by CustomToolbarBinding.bind on the view found under the
   * trackToolbar id, so the toolbar's own children are resolved in the same bind call.
   */
  @NonNull
  public final CustomToolbarBinding trackToolbar;

  private ActivityFolderScreenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout FolderScreenMainLayout, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull RecyclerView recItemALlTrack,
      @NonNull CustomToolbarBinding trackToolbar) {
    this.rootView = rootView;
    this.FolderScreenMainLayout = FolderScreenMainLayout;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.recItemALlTrack = recItemALlTrack;
    this.trackToolbar = trackToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent still supply layout parameters while attaching is done
    // below. If attachToParent is true, parent must be non-null, or addView throws before bind
    // runs.
    View root = inflater.inflate(R.layout.activity_folder_screen_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderScreenNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names that view.
    int id;
    // Every break comes after id is assigned, which Java's definite-assignment rule needs for the
    // name lookup after the block. For example, if glEnd exists but glStart does not, id holds
    // R.id.glStart on exit.
    missingId: {
      // No lookup is made for the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout FolderScreenMainLayout = (ConstraintLayout) rootView;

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
      CustomToolbarBinding binding_trackToolbar = CustomToolbarBinding.bind(trackToolbar);

      return new ActivityFolderScreenNewBinding((ConstraintLayout) rootView,
          FolderScreenMainLayout, glEnd, glStart, recItemALlTrack, binding_trackToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
