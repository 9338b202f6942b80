/*
 * Wraps the action_item layout, whose root is a LinearLayout holding one required button, so
 * callers reach that button through a typed field instead of a lookup. The inflate methods build
 * the view tree and hand it to bind. bind finds the button, throws a NullPointerException naming
 * its id when it is absent, and otherwise creates the only instance through the private
 * constructor.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeueMediumBtn;
import com.obvirix.main.R;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueMediumBtn actionitemButton;

  private ActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueMediumBtn actionitemButton) {
    this.rootView = rootView;
    this.actionitemButton = actionitemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionitem_button;
      HelveticaNeueMediumBtn actionitemButton = ViewBindings.findChildViewById(rootView, id);
      if (actionitemButton == null) {
        break missingId;
      }

      return new ActionItemBinding((LinearLayout) rootView, actionitemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
