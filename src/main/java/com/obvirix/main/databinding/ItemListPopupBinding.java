/*
 * Gives typed handles to the views of one item_list_popup row: a CardView, two image views, a text
 * view and a plain View under the id viewLine, all inside a ConstraintLayout root that is also
 * stored as popupMainLayout. Both inflate overloads pass through bind, which checks five child ids
 * in declaration order and builds the binding only when every one is found. If any id is absent,
 * bind throws NullPointerException carrying that id's resource name.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.main.R;

public final class ItemListPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatImageView imgAddPlayList;

  @NonNull
  public final ConstraintLayout popupMainLayout;

  @NonNull
  public final AppCompatTextView popupText;

  /**
   * Declared as a plain View, so any view type carrying the viewLine id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemListPopupBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCard,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatImageView imgAddPlayList,
      @NonNull ConstraintLayout popupMainLayout, @NonNull AppCompatTextView popupText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.imageIcon = imageIcon;
    this.imgAddPlayList = imgAddPlayList;
    this.popupMainLayout = popupMainLayout;
    this.popupText = popupText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the manual addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts an already inflated tree, such as a recycled row; its root must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemListPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imgAddPlayList;
      AppCompatImageView imgAddPlayList = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPlayList == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it can never trigger the missing-view
      // error.
      ConstraintLayout popupMainLayout = (ConstraintLayout) rootView;

      id = R.id.popupText;
      AppCompatTextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemListPopupBinding((ConstraintLayout) rootView, imageCard, imageIcon,
          imgAddPlayList, popupMainLayout, popupText, viewLine);
    }
    // Example: if only viewLine is absent, the four earlier lookups succeed, id ends as
    // R.id.viewLine, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
