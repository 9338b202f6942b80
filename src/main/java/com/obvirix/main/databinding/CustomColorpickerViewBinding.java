/*
 * Gives typed access to the views of the custom_colorpicker_view layout: the picker, its alpha and
 * brightness slide bars, a color-code input, an opacity input, a title, and cancel and select
 * buttons. inflate creates the tree and passes it to bind, and bind can also wrap a tree that
 * already exists. No field other than rootView refers to the root, which is kept only for getRoot.
 * An instance is built only after all eight child lookups return a view.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.common.ColorEditText;
import com.obvirix.main.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class CustomColorpickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlphaSlideBar alphaSlideBar;

  @NonNull
  public final BrightnessSlideBar brightnessSlide;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSelect;

  /**
   * Picker widget from the colorpickerview library. The two slide bars above are separate views
   * that bind finds on its own, so this class does not connect them to the picker.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final AppCompatEditText edColorOpacity;

  /**
   * Declared as the project's ColorEditText, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ColorEditText tvColorCode;

  @NonNull
  public final AppCompatTextView tvColorPickerTitle;

  /**
   * Only bind calls this constructor, after every child lookup has returned a view.
   */
  private CustomColorpickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaSlideBar alphaSlideBar, @NonNull BrightnessSlideBar brightnessSlide,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSelect,
      @NonNull ColorPickerView colorPickerView, @NonNull AppCompatEditText edColorOpacity,
      @NonNull ColorEditText tvColorCode, @NonNull AppCompatTextView tvColorPickerTitle) {
    this.rootView = rootView;
    this.alphaSlideBar = alphaSlideBar;
    this.brightnessSlide = brightnessSlide;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.colorPickerView = colorPickerView;
    this.edColorOpacity = edColorOpacity;
    this.tvColorCode = tvColorCode;
    this.tvColorPickerTitle = tvColorPickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorpickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it. The
   * returned binding still wraps the layout's own root.
   */
  @NonNull
  public static CustomColorpickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.custom_colorpicker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorpickerViewBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The first null lookup breaks to the throw with id left at that
    // view's ID, and when all eight succeed, the return inside the block ends the method.
    int id;
    missingId: {
      id = R.id.alphaSlideBar;
      AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSlideBar == null) {
        break missingId;
      }

      id = R.id.brightnessSlide;
      BrightnessSlideBar brightnessSlide = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.edColorOpacity;
      AppCompatEditText edColorOpacity = ViewBindings.findChildViewById(rootView, id);
      if (edColorOpacity == null) {
        break missingId;
      }

      id = R.id.tvColorCode;
      ColorEditText tvColorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvColorCode == null) {
        break missingId;
      }

      id = R.id.tvColorPickerTitle;
      AppCompatTextView tvColorPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPickerTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only once every child exists.
      return new CustomColorpickerViewBinding((ConstraintLayout) rootView, alphaSlideBar,
          brightnessSlide, btnCancel, btnSelect, colorPickerView, edColorOpacity, tvColorCode,
          tvColorPickerTitle);
    }
    // For example, if tvColorCode is absent, the message names that entry, because id was set to
    // R.id.tvColorCode just before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
