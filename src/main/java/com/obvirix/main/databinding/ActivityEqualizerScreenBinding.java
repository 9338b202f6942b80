/*
 * Looks up the equalizer screen's views once and holds them as final fields, so callers avoid
 * repeated findViewById calls. Callers either let inflate build the view tree from
 * activity_equalizer_screen or pass an existing tree to bind. Both paths end in bind, which
 * resolves each required child by ID and hands the results to the private constructor. The
 * instance holds only these references, so it is useful only while the view tree it was bound to
 * is in use. A failed lookup aborts with an exception naming the missing ID instead of returning a
 * partly filled binding.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.obvirix.common.Equalizer.AnalogController;
import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

public final class ActivityEqualizerScreenBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and exposed through getRoot with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bassLayout;

  @NonNull
  public final AppCompatImageView blackBackground;

  @NonNull
  public final AnalogController controller3D;

  @NonNull
  public final AnalogController controllerBass;

  @NonNull
  public final RelativeLayout equalizerActionContainer;

  @NonNull
  public final LinearLayout equalizerContainer;

  @NonNull
  public final LinearLayout equalizerMainLayout;

  @NonNull
  public final AppCompatSpinner equalizerPresetSpinner;

  @NonNull
  public final AppCompatSpinner equalizerReverbSpinner;

  @NonNull
  public final AppCompatImageView equalizerScreenImgBack;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout equalizerScreenMainLayout;

  @NonNull
  public final HelveticaNeuBold equalizerScreenTvTitle;

  @NonNull
  public final SwitchCompat equalizerSwitch;

  /**
   * The five seek bars and textView1 to textView5 are each looked up by their own ID, and nothing
   * in this class links a seek bar to a text view.
   */
  @NonNull
  public final VerticalSeekBar seekBar1;

  @NonNull
  public final VerticalSeekBar seekBar2;

  @NonNull
  public final VerticalSeekBar seekBar3;

  @NonNull
  public final VerticalSeekBar seekBar4;

  @NonNull
  public final VerticalSeekBar seekBar5;

  @NonNull
  public final TriStateToggleButton tbEqualizerONOFF;

  @NonNull
  public final HelveticaNeueMedium textView1;

  @NonNull
  public final HelveticaNeueMedium textView2;

  @NonNull
  public final HelveticaNeueMedium textView3;

  @NonNull
  public final HelveticaNeueMedium textView4;

  @NonNull
  public final HelveticaNeueMedium textView5;

  @NonNull
  public final HelveticaNeueMedium tvBass;

  @NonNull
  public final HelveticaNeueMedium tvVirtualizer;

  @NonNull
  public final LinearLayout visualizerLayout;

  @NonNull
  public final LinearLayout visualizerLinLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the constructor only stores the references and does no null checks of its own.
   */
  private ActivityEqualizerScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bassLayout, @NonNull AppCompatImageView blackBackground,
      @NonNull AnalogController controller3D, @NonNull AnalogController controllerBass,
      @NonNull RelativeLayout equalizerActionContainer, @NonNull LinearLayout equalizerContainer,
      @NonNull LinearLayout equalizerMainLayout, @NonNull AppCompatSpinner equalizerPresetSpinner,
      @NonNull AppCompatSpinner equalizerReverbSpinner,
      @NonNull AppCompatImageView equalizerScreenImgBack,
      @NonNull RelativeLayout equalizerScreenMainLayout,
      @NonNull HelveticaNeuBold equalizerScreenTvTitle, @NonNull SwitchCompat equalizerSwitch,
      @NonNull VerticalSeekBar seekBar1, @NonNull VerticalSeekBar seekBar2,
      @NonNull VerticalSeekBar seekBar3, @NonNull VerticalSeekBar seekBar4,
      @NonNull VerticalSeekBar seekBar5, @NonNull TriStateToggleButton tbEqualizerONOFF,
      @NonNull HelveticaNeueMedium textView1, @NonNull HelveticaNeueMedium textView2,
      @NonNull HelveticaNeueMedium textView3, @NonNull HelveticaNeueMedium textView4,
      @NonNull HelveticaNeueMedium textView5, @NonNull HelveticaNeueMedium tvBass,
      @NonNull HelveticaNeueMedium tvVirtualizer, @NonNull LinearLayout visualizerLayout,
      @NonNull LinearLayout visualizerLinLayout) {
    this.rootView = rootView;
    this.bassLayout = bassLayout;
    this.blackBackground = blackBackground;
    this.controller3D = controller3D;
    this.controllerBass = controllerBass;
    this.equalizerActionContainer = equalizerActionContainer;
    this.equalizerContainer = equalizerContainer;
    this.equalizerMainLayout = equalizerMainLayout;
    this.equalizerPresetSpinner = equalizerPresetSpinner;
    this.equalizerReverbSpinner = equalizerReverbSpinner;
    this.equalizerScreenImgBack = equalizerScreenImgBack;
    this.equalizerScreenMainLayout = equalizerScreenMainLayout;
    this.equalizerScreenTvTitle = equalizerScreenTvTitle;
    this.equalizerSwitch = equalizerSwitch;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.tbEqualizerONOFF = tbEqualizerONOFF;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvBass = tvBass;
    this.tvVirtualizer = tvVirtualizer;
    this.visualizerLayout = visualizerLayout;
    this.visualizerLinLayout = visualizerLinLayout;
  }

  /**
   * Overrides the View-typed getter of ViewBinding with the narrower RelativeLayout type and
   * returns the object stored by the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding without a parent: it delegates with parent null and attachToParent false, so
   * the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityEqualizerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_equalizer_screen and binds it; parent may be null only when attachToParent
   * is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityEqualizerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; a non-null parent only lends its layout parameters, and attaching is done by the
    // next step instead.
    View root = inflater.inflate(R.layout.activity_equalizer_screen, parent, false);
    // With attachToParent true and parent null, parent.addView throws a NullPointerException
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout whose descendants carry every listed ID; otherwise it
   * throws and returns nothing.
   */
  @NonNull
  public static ActivityEqualizerScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the ID whose lookup failed, can still
    // be read after a break.
    int id;
    // Each lookup sets id first and breaks out on null, while success reaches the return inside
    // the block, so the code after the block runs only on failure. Lookups go in a fixed order and
    // the first missing view stops the rest, so only one ID is reported even if several are
    // missing.
    missingId: {
      id = R.id.bassLayout;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID; the result is typed by the assignment, so a view of another class under this ID fails
      // with ClassCastException instead of reaching the null check.
      RelativeLayout bassLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassLayout == null) {
        break missingId;
      }

      id = R.id.blackBackground;
      AppCompatImageView blackBackground = ViewBindings.findChildViewById(rootView, id);
      if (blackBackground == null) {
        break missingId;
      }

      id = R.id.controller3D;
      AnalogController controller3D = ViewBindings.findChildViewById(rootView, id);
      if (controller3D == null) {
        break missingId;
      }

      id = R.id.controllerBass;
      AnalogController controllerBass = ViewBindings.findChildViewById(rootView, id);
      if (controllerBass == null) {
        break missingId;
      }

      id = R.id.equalizer_action_container;
      RelativeLayout equalizerActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (equalizerActionContainer == null) {
        break missingId;
      }

      id = R.id.equalizerContainer;
      LinearLayout equalizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (equalizerContainer == null) {
        break missingId;
      }

      id = R.id.equalizerMainLayout;
      LinearLayout equalizerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerMainLayout == null) {
        break missingId;
      }

      id = R.id.equalizer_preset_spinner;
      AppCompatSpinner equalizerPresetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (equalizerPresetSpinner == null) {
        break missingId;
      }

      id = R.id.equalizer_reverb_spinner;
      AppCompatSpinner equalizerReverbSpinner = ViewBindings.findChildViewById(rootView, id);
      if (equalizerReverbSpinner == null) {
        break missingId;
      }

      id = R.id.equalizerScreenImgBack;
      AppCompatImageView equalizerScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (equalizerScreenImgBack == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, since the lookup covers only
      // descendants; a root of any other class throws ClassCastException here.
      RelativeLayout equalizerScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.equalizerScreenTvTitle;
      HelveticaNeuBold equalizerScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (equalizerScreenTvTitle == null) {
        break missingId;
      }

      id = R.id.equalizerSwitch;
      SwitchCompat equalizerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (equalizerSwitch == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      VerticalSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      VerticalSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      // Example: if the layout lacks seekBar3, the break leaves id equal to R.id.seekBar3, and the
      // lookups from seekBar4 onward never run.
      id = R.id.seekBar3;
      VerticalSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      VerticalSeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      VerticalSeekBar seekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.tbEqualizerONOFF;
      TriStateToggleButton tbEqualizerONOFF = ViewBindings.findChildViewById(rootView, id);
      if (tbEqualizerONOFF == null) {
        break missingId;
      }

      id = R.id.textView1;
      HelveticaNeueMedium textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      HelveticaNeueMedium textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      HelveticaNeueMedium textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      HelveticaNeueMedium textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      HelveticaNeueMedium textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvBass;
      HelveticaNeueMedium tvBass = ViewBindings.findChildViewById(rootView, id);
      if (tvBass == null) {
        break missingId;
      }

      id = R.id.tvVirtualizer;
      HelveticaNeueMedium tvVirtualizer = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualizer == null) {
        break missingId;
      }

      id = R.id.visualizerLayout;
      LinearLayout visualizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (visualizerLayout == null) {
        break missingId;
      }

      id = R.id.visualizerLinLayout;
      LinearLayout visualizerLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (visualizerLinLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, and the same object also fills equalizerScreenMainLayout.
      return new ActivityEqualizerScreenBinding((RelativeLayout) rootView, bassLayout,
          blackBackground, controller3D, controllerBass, equalizerActionContainer,
          equalizerContainer, equalizerMainLayout, equalizerPresetSpinner, equalizerReverbSpinner,
          equalizerScreenImgBack, equalizerScreenMainLayout, equalizerScreenTvTitle,
          equalizerSwitch, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, tbEqualizerONOFF,
          textView1, textView2, textView3, textView4, textView5, tvBass, tvVirtualizer,
          visualizerLayout, visualizerLinLayout);
    }
    // getResourceName turns the failing int ID into package:type/name form, so a missing seekBar3
    // gives a message ending in id/seekBar3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
