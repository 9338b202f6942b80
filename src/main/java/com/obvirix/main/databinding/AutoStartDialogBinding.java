/*
 * Binds the auto-start dialog layout, whose root is a CardView, to typed fields for its message,
 * title, OK button and inner LinearLayout. inflate inflates R.layout.auto_start_dialog and passes
 * the root to bind. bind finds all four children by id and throws a NullPointerException naming
 * the first id that is missing; otherwise it builds the binding with all fields set.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.font.HelveticaNeueMediumBtn;
import com.obvirix.main.R;

/**
 * No field maps to the root's own id, so the root is reached only through getRoot().
 */
public final class AutoStartDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HelveticaNeueMedium autoStartMsg;

  @NonNull
  public final HelveticaNeueMediumBtn autoStartOkbtn;

  @NonNull
  public final HelveticaNeueMedium autoStartTitle;

  @NonNull
  public final LinearLayout customMainLayout;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private AutoStartDialogBinding(@NonNull CardView rootView,
      @NonNull HelveticaNeueMedium autoStartMsg,
      @NonNull HelveticaNeueMediumBtn autoStartOkbtn,
      @NonNull HelveticaNeueMedium autoStartTitle,
      @NonNull LinearLayout customMainLayout) {
    this.rootView = rootView;
    this.autoStartMsg = autoStartMsg;
    this.autoStartOkbtn = autoStartOkbtn;
    this.autoStartTitle = autoStartTitle;
    this.customMainLayout = customMainLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind receives the CardView root itself;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.auto_start_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoStartDialogBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup just failed.
    int id;
    missingId: {
      id = R.id.autoStartMsg;
      // Looks only among rootView's descendants and returns null when nothing matches. The checks
      // run in field order, so the first missing id is the one reported.
      HelveticaNeueMedium autoStartMsg = ViewBindings.findChildViewById(rootView, id);
      if (autoStartMsg == null) {
        break missingId;
      }

      id = R.id.autoStartOkbtn;
      HelveticaNeueMediumBtn autoStartOkbtn = ViewBindings.findChildViewById(rootView, id);
      if (autoStartOkbtn == null) {
        break missingId;
      }

      id = R.id.autoStartTitle;
      HelveticaNeueMedium autoStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoStartTitle == null) {
        break missingId;
      }

      id = R.id.customMainLayout;
      LinearLayout customMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (customMainLayout == null) {
        break missingId;
      }

      // The CardView cast comes only after every lookup. A root of another type therefore fails
      // here with ClassCastException, not with the missing-view error.
      return new AutoStartDialogBinding((CardView) rootView, autoStartMsg, autoStartOkbtn,
          autoStartTitle, customMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
