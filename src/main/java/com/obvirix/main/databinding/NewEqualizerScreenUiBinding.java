/*
 * Holds typed references to the views of the new_equalizer_screen_ui layout, so screen code can
 * reach each one without its own findViewById calls and casts. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or from bind directly when they
 * already have that root view. bind looks up every required child by id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names that id. Only when
 * every lookup succeeds does it call the private constructor. The result is a set of final,
 * non-null view fields plus getRoot, which returns the CustomScrollView at the top of the layout.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.obvirix.common.CustomHorizontalScrollView;
import com.obvirix.common.CustomScrollView;
import com.obvirix.common.CustomVerticalSeekbar;
import com.obvirix.common.CustomVolumeBar;
import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

/**
 * Implementing ViewBinding lets code that handles any binding ask this one for its root view.
 * Because the class is final and its constructor private, the only way to build an instance is
 * bind's all-or-nothing lookup.
 */
public final class NewEqualizerScreenUiBinding implements ViewBinding {
  /**
   * Top view of the inflated hierarchy, cast from the View passed to bind. It is private and
   * exposed only through getRoot, and it is the same object as the public mainScrollView field.
   */
  @NonNull
  private final CustomScrollView rootView;

  /**
   * Every public field is final, assigned once in the constructor, and never given null by bind,
   * so readers need no null checks. The references stay fixed for the life of the binding. If code
   * later removes or replaces a view in the hierarchy, the field still points at the old instance
   * rather than the new one. Fields, constructor parameters and bind's lookups all follow the same
   * case-sensitive name order, so a new view should be slotted into all three at the matching
   * place.
   */
  @NonNull
  public final LinearLayout balanceSoundLayout;

  /**
   * Four fields use the Croller type: bassControl, leftBalanceSeekbar, rightBalanceSeekbar and
   * virtualizerControl. Each of them has a RelativeLayout field with the same name plus Layout, so
   * the two are paired by name only.
   */
  @NonNull
  public final Croller bassControl;

  @NonNull
  public final RelativeLayout bassControlLayout;

  @NonNull
  public final LinearLayout bassVirtualizerLayout;

  @NonNull
  public final AppCompatImageView blackBackground;

  /**
   * equalizerLayout and equalizerMainLayout are separate ids with separate lookups. Confusing the
   * two in screen code compiles without error, because both have the same type.
   */
  @NonNull
  public final ConstraintLayout equalizerLayout;

  @NonNull
  public final ConstraintLayout equalizerMainLayout;

  /**
   * The two spinner fields come from the snake_case ids equalizer_preset_spinner and
   * equalizer_reverb_spinner. The field names are camel-case forms of those ids, so a search of
   * the layout files needs the underscore spelling.
   */
  @NonNull
  public final AppCompatSpinner equalizerPresetSpinner;

  @NonNull
  public final AppCompatSpinner equalizerReverbSpinner;

  @NonNull
  public final AppCompatImageView equalizerScreenImgBack;

  @NonNull
  public final HelveticaNeuBold equalizerScreenTvTitle;

  @NonNull
  public final SwitchCompat equalizerSwitch;

  @NonNull
  public final RelativeLayout equalizerToolbar;

  /**
   * Three Guideline fields are bound: guideline2, leftEqualizerGuideLine and
   * rightEqalizerGuideLine. A Guideline draws nothing, but these are still required by bind, so
   * deleting one from the layout makes binding fail with the missing-view error.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView imgVolumeOff;

  @NonNull
  public final Croller leftBalanceSeekbar;

  @NonNull
  public final RelativeLayout leftBalanceSeekbarLayout;

  @NonNull
  public final Guideline leftEqualizerGuideLine;

  /**
   * Typed ConstraintLayout even though its name says linear layout. Methods specific to
   * LinearLayout, such as setOrientation, are not available through this field.
   */
  @NonNull
  public final ConstraintLayout linearLayoutControls;

  /**
   * This view is not looked up by id. bind fills it from the root itself, so it is the same
   * CustomScrollView returned by getRoot().
   */
  @NonNull
  public final CustomScrollView mainScrollView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * PlayerView from the ExoPlayer UI library, bound under the id player_view. As with the
   * spinners, the id is spelled differently from the field name.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Croller rightBalanceSeekbar;

  @NonNull
  public final RelativeLayout rightBalanceSeekbarLayout;

  @NonNull
  public final Guideline rightEqalizerGuideLine;

  /**
   * Start of the CustomVerticalSeekbar fields: seekBar1 to seekBar31 plus seekBar133. They are
   * ordered as strings, which is why seekBar10 comes before seekBar2. Each one has a tvSeekBar
   * field with the same suffix further down.
   */
  @NonNull
  public final CustomVerticalSeekbar seekBar1;

  @NonNull
  public final CustomVerticalSeekbar seekBar10;

  @NonNull
  public final CustomVerticalSeekbar seekBar11;

  @NonNull
  public final CustomVerticalSeekbar seekBar12;

  @NonNull
  public final CustomVerticalSeekbar seekBar13;

  /**
   * seekBar133 sits between seekBar13 and seekBar14 because "13" sorts before "133", which sorts
   * before "14". The constructor and bind keep exactly this order.
   */
  @NonNull
  public final CustomVerticalSeekbar seekBar133;

  @NonNull
  public final CustomVerticalSeekbar seekBar14;

  @NonNull
  public final CustomVerticalSeekbar seekBar15;

  @NonNull
  public final CustomVerticalSeekbar seekBar16;

  @NonNull
  public final CustomVerticalSeekbar seekBar17;

  @NonNull
  public final CustomVerticalSeekbar seekBar18;

  @NonNull
  public final CustomVerticalSeekbar seekBar19;

  @NonNull
  public final CustomVerticalSeekbar seekBar2;

  @NonNull
  public final CustomVerticalSeekbar seekBar20;

  @NonNull
  public final CustomVerticalSeekbar seekBar21;

  @NonNull
  public final CustomVerticalSeekbar seekBar22;

  @NonNull
  public final CustomVerticalSeekbar seekBar23;

  @NonNull
  public final CustomVerticalSeekbar seekBar24;

  @NonNull
  public final CustomVerticalSeekbar seekBar25;

  @NonNull
  public final CustomVerticalSeekbar seekBar26;

  @NonNull
  public final CustomVerticalSeekbar seekBar27;

  @NonNull
  public final CustomVerticalSeekbar seekBar28;

  @NonNull
  public final CustomVerticalSeekbar seekBar29;

  @NonNull
  public final CustomVerticalSeekbar seekBar3;

  @NonNull
  public final CustomVerticalSeekbar seekBar30;

  @NonNull
  public final CustomVerticalSeekbar seekBar31;

  @NonNull
  public final CustomVerticalSeekbar seekBar4;

  @NonNull
  public final CustomVerticalSeekbar seekBar5;

  @NonNull
  public final CustomVerticalSeekbar seekBar6;

  @NonNull
  public final CustomVerticalSeekbar seekBar7;

  @NonNull
  public final CustomVerticalSeekbar seekBar8;

  @NonNull
  public final CustomVerticalSeekbar seekBar9;

  /**
   * The capital B in seekBarScrollView places it after every seekBarN field and before the
   * lowercase seekbar fields, because uppercase letters sort before lowercase ones.
   */
  @NonNull
  public final CustomHorizontalScrollView seekBarScrollView;

  /**
   * The two volume fields have different types: seekbarDiscreteVolume is a plain AppCompatSeekBar,
   * while seekbarDiscreteVolumeMain is a CustomVolumeBar. If the layout swapped their view types,
   * bind would fail with a ClassCastException at the lookup rather than with a missing-id error.
   */
  @NonNull
  public final AppCompatSeekBar seekbarDiscreteVolume;

  @NonNull
  public final CustomVolumeBar seekbarDiscreteVolumeMain;

  @NonNull
  public final ConstraintLayout soundTitleLayout;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * Two TriStateToggleButton fields. The ONOFF capitals are part of the resource ids and must
   * match the layout exactly.
   */
  @NonNull
  public final TriStateToggleButton tbEqualizerONOFF;

  @NonNull
  public final TriStateToggleButton tbSoundONOFF;

  /**
   * Start of the AppCompatTextView fields whose suffixes match the seekBar fields one for one:
   * tvSeekBar1 to tvSeekBar31 plus tvSeekBar133, in the same string order.
   */
  @NonNull
  public final AppCompatTextView tvSeekBar1;

  @NonNull
  public final AppCompatTextView tvSeekBar10;

  @NonNull
  public final AppCompatTextView tvSeekBar11;

  @NonNull
  public final AppCompatTextView tvSeekBar12;

  @NonNull
  public final AppCompatTextView tvSeekBar13;

  @NonNull
  public final AppCompatTextView tvSeekBar133;

  @NonNull
  public final AppCompatTextView tvSeekBar14;

  @NonNull
  public final AppCompatTextView tvSeekBar15;

  @NonNull
  public final AppCompatTextView tvSeekBar16;

  @NonNull
  public final AppCompatTextView tvSeekBar17;

  @NonNull
  public final AppCompatTextView tvSeekBar18;

  @NonNull
  public final AppCompatTextView tvSeekBar19;

  @NonNull
  public final AppCompatTextView tvSeekBar2;

  @NonNull
  public final AppCompatTextView tvSeekBar20;

  @NonNull
  public final AppCompatTextView tvSeekBar21;

  @NonNull
  public final AppCompatTextView tvSeekBar22;

  @NonNull
  public final AppCompatTextView tvSeekBar23;

  @NonNull
  public final AppCompatTextView tvSeekBar24;

  @NonNull
  public final AppCompatTextView tvSeekBar25;

  @NonNull
  public final AppCompatTextView tvSeekBar26;

  @NonNull
  public final AppCompatTextView tvSeekBar27;

  @NonNull
  public final AppCompatTextView tvSeekBar28;

  @NonNull
  public final AppCompatTextView tvSeekBar29;

  @NonNull
  public final AppCompatTextView tvSeekBar3;

  @NonNull
  public final AppCompatTextView tvSeekBar30;

  @NonNull
  public final AppCompatTextView tvSeekBar31;

  @NonNull
  public final AppCompatTextView tvSeekBar4;

  @NonNull
  public final AppCompatTextView tvSeekBar5;

  @NonNull
  public final AppCompatTextView tvSeekBar6;

  @NonNull
  public final AppCompatTextView tvSeekBar7;

  @NonNull
  public final AppCompatTextView tvSeekBar8;

  @NonNull
  public final AppCompatTextView tvSeekBar9;

  /**
   * tvSoundTitle and equalizerScreenTvTitle use the app's HelveticaNeueMedium and HelveticaNeuBold
   * types. A layout that puts a view of any other class under these ids fails the type check in
   * bind.
   */
  @NonNull
  public final HelveticaNeueMedium tvSoundTitle;

  @NonNull
  public final AppCompatTextView tvVolumeTitle;

  /**
   * Last pair in name order. bind looks these two up last, so they are the final checks before
   * construction.
   */
  @NonNull
  public final Croller virtualizerControl;

  @NonNull
  public final RelativeLayout virtualizerControlLayout;

  /**
   * bind calls this constructor only after every lookup has returned a non-null view. Parameters
   * follow the field order exactly. Many neighbouring parameters share a type, so swapping two of
   * them would still compile and would bind the wrong view to a field.
   */
  private NewEqualizerScreenUiBinding(@NonNull CustomScrollView rootView,
      @NonNull LinearLayout balanceSoundLayout, @NonNull Croller bassControl,
      @NonNull RelativeLayout bassControlLayout, @NonNull LinearLayout bassVirtualizerLayout,
      @NonNull AppCompatImageView blackBackground, @NonNull ConstraintLayout equalizerLayout,
      @NonNull ConstraintLayout equalizerMainLayout,
      @NonNull AppCompatSpinner equalizerPresetSpinner,
      @NonNull AppCompatSpinner equalizerReverbSpinner,
      @NonNull AppCompatImageView equalizerScreenImgBack,
      @NonNull HelveticaNeuBold equalizerScreenTvTitle, @NonNull SwitchCompat equalizerSwitch,
      @NonNull RelativeLayout equalizerToolbar, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView imgVolumeOff, @NonNull Croller leftBalanceSeekbar,
      @NonNull RelativeLayout leftBalanceSeekbarLayout, @NonNull Guideline leftEqualizerGuideLine,
      @NonNull ConstraintLayout linearLayoutControls, @NonNull CustomScrollView mainScrollView,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull PlayerView playerView,
      @NonNull Croller rightBalanceSeekbar, @NonNull RelativeLayout rightBalanceSeekbarLayout,
      @NonNull Guideline rightEqalizerGuideLine, @NonNull CustomVerticalSeekbar seekBar1,
      @NonNull CustomVerticalSeekbar seekBar10, @NonNull CustomVerticalSeekbar seekBar11,
      @NonNull CustomVerticalSeekbar seekBar12, @NonNull CustomVerticalSeekbar seekBar13,
      @NonNull CustomVerticalSeekbar seekBar133, @NonNull CustomVerticalSeekbar seekBar14,
      @NonNull CustomVerticalSeekbar seekBar15, @NonNull CustomVerticalSeekbar seekBar16,
      @NonNull CustomVerticalSeekbar seekBar17, @NonNull CustomVerticalSeekbar seekBar18,
      @NonNull CustomVerticalSeekbar seekBar19, @NonNull CustomVerticalSeekbar seekBar2,
      @NonNull CustomVerticalSeekbar seekBar20, @NonNull CustomVerticalSeekbar seekBar21,
      @NonNull CustomVerticalSeekbar seekBar22, @NonNull CustomVerticalSeekbar seekBar23,
      @NonNull CustomVerticalSeekbar seekBar24, @NonNull CustomVerticalSeekbar seekBar25,
      @NonNull CustomVerticalSeekbar seekBar26, @NonNull CustomVerticalSeekbar seekBar27,
      @NonNull CustomVerticalSeekbar seekBar28, @NonNull CustomVerticalSeekbar seekBar29,
      @NonNull CustomVerticalSeekbar seekBar3, @NonNull CustomVerticalSeekbar seekBar30,
      @NonNull CustomVerticalSeekbar seekBar31, @NonNull CustomVerticalSeekbar seekBar4,
      @NonNull CustomVerticalSeekbar seekBar5, @NonNull CustomVerticalSeekbar seekBar6,
      @NonNull CustomVerticalSeekbar seekBar7, @NonNull CustomVerticalSeekbar seekBar8,
      @NonNull CustomVerticalSeekbar seekBar9, @NonNull CustomHorizontalScrollView seekBarScrollView,
      @NonNull AppCompatSeekBar seekbarDiscreteVolume,
      @NonNull CustomVolumeBar seekbarDiscreteVolumeMain,
      @NonNull ConstraintLayout soundTitleLayout, @NonNull LinearLayout spinnerLayout,
      @NonNull TriStateToggleButton tbEqualizerONOFF, @NonNull TriStateToggleButton tbSoundONOFF,
      @NonNull AppCompatTextView tvSeekBar1, @NonNull AppCompatTextView tvSeekBar10,
      @NonNull AppCompatTextView tvSeekBar11, @NonNull AppCompatTextView tvSeekBar12,
      @NonNull AppCompatTextView tvSeekBar13, @NonNull AppCompatTextView tvSeekBar133,
      @NonNull AppCompatTextView tvSeekBar14, @NonNull AppCompatTextView tvSeekBar15,
      @NonNull AppCompatTextView tvSeekBar16, @NonNull AppCompatTextView tvSeekBar17,
      @NonNull AppCompatTextView tvSeekBar18, @NonNull AppCompatTextView tvSeekBar19,
      @NonNull AppCompatTextView tvSeekBar2, @NonNull AppCompatTextView tvSeekBar20,
      @NonNull AppCompatTextView tvSeekBar21, @NonNull AppCompatTextView tvSeekBar22,
      @NonNull AppCompatTextView tvSeekBar23, @NonNull AppCompatTextView tvSeekBar24,
      @NonNull AppCompatTextView tvSeekBar25, @NonNull AppCompatTextView tvSeekBar26,
      @NonNull AppCompatTextView tvSeekBar27, @NonNull AppCompatTextView tvSeekBar28,
      @NonNull AppCompatTextView tvSeekBar29, @NonNull AppCompatTextView tvSeekBar3,
      @NonNull AppCompatTextView tvSeekBar30, @NonNull AppCompatTextView tvSeekBar31,
      @NonNull AppCompatTextView tvSeekBar4, @NonNull AppCompatTextView tvSeekBar5,
      @NonNull AppCompatTextView tvSeekBar6, @NonNull AppCompatTextView tvSeekBar7,
      @NonNull AppCompatTextView tvSeekBar8, @NonNull AppCompatTextView tvSeekBar9,
      @NonNull HelveticaNeueMedium tvSoundTitle, @NonNull AppCompatTextView tvVolumeTitle,
      @NonNull Croller virtualizerControl, @NonNull RelativeLayout virtualizerControlLayout) {
    // Plain assignments with no checks; non-nullness comes from bind, not from here.
    this.rootView = rootView;
    this.balanceSoundLayout = balanceSoundLayout;
    this.bassControl = bassControl;
    this.bassControlLayout = bassControlLayout;
    this.bassVirtualizerLayout = bassVirtualizerLayout;
    this.blackBackground = blackBackground;
    this.equalizerLayout = equalizerLayout;
    this.equalizerMainLayout = equalizerMainLayout;
    this.equalizerPresetSpinner = equalizerPresetSpinner;
    this.equalizerReverbSpinner = equalizerReverbSpinner;
    this.equalizerScreenImgBack = equalizerScreenImgBack;
    this.equalizerScreenTvTitle = equalizerScreenTvTitle;
    this.equalizerSwitch = equalizerSwitch;
    this.equalizerToolbar = equalizerToolbar;
    this.guideline2 = guideline2;
    this.imgVolumeOff = imgVolumeOff;
    this.leftBalanceSeekbar = leftBalanceSeekbar;
    this.leftBalanceSeekbarLayout = leftBalanceSeekbarLayout;
    this.leftEqualizerGuideLine = leftEqualizerGuideLine;
    this.linearLayoutControls = linearLayoutControls;
    this.mainScrollView = mainScrollView;
    this.pageIndicatorView = pageIndicatorView;
    this.playerView = playerView;
    this.rightBalanceSeekbar = rightBalanceSeekbar;
    this.rightBalanceSeekbarLayout = rightBalanceSeekbarLayout;
    this.rightEqalizerGuideLine = rightEqalizerGuideLine;
    this.seekBar1 = seekBar1;
    this.seekBar10 = seekBar10;
    this.seekBar11 = seekBar11;
    this.seekBar12 = seekBar12;
    this.seekBar13 = seekBar13;
    this.seekBar133 = seekBar133;
    this.seekBar14 = seekBar14;
    this.seekBar15 = seekBar15;
    this.seekBar16 = seekBar16;
    this.seekBar17 = seekBar17;
    this.seekBar18 = seekBar18;
    this.seekBar19 = seekBar19;
    this.seekBar2 = seekBar2;
    this.seekBar20 = seekBar20;
    this.seekBar21 = seekBar21;
    this.seekBar22 = seekBar22;
    this.seekBar23 = seekBar23;
    this.seekBar24 = seekBar24;
    this.seekBar25 = seekBar25;
    this.seekBar26 = seekBar26;
    this.seekBar27 = seekBar27;
    this.seekBar28 = seekBar28;
    this.seekBar29 = seekBar29;
    this.seekBar3 = seekBar3;
    this.seekBar30 = seekBar30;
    this.seekBar31 = seekBar31;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.seekBar6 = seekBar6;
    this.seekBar7 = seekBar7;
    this.seekBar8 = seekBar8;
    this.seekBar9 = seekBar9;
    this.seekBarScrollView = seekBarScrollView;
    this.seekbarDiscreteVolume = seekbarDiscreteVolume;
    this.seekbarDiscreteVolumeMain = seekbarDiscreteVolumeMain;
    this.soundTitleLayout = soundTitleLayout;
    this.spinnerLayout = spinnerLayout;
    this.tbEqualizerONOFF = tbEqualizerONOFF;
    this.tbSoundONOFF = tbSoundONOFF;
    this.tvSeekBar1 = tvSeekBar1;
    this.tvSeekBar10 = tvSeekBar10;
    this.tvSeekBar11 = tvSeekBar11;
    this.tvSeekBar12 = tvSeekBar12;
    this.tvSeekBar13 = tvSeekBar13;
    this.tvSeekBar133 = tvSeekBar133;
    this.tvSeekBar14 = tvSeekBar14;
    this.tvSeekBar15 = tvSeekBar15;
    this.tvSeekBar16 = tvSeekBar16;
    this.tvSeekBar17 = tvSeekBar17;
    this.tvSeekBar18 = tvSeekBar18;
    this.tvSeekBar19 = tvSeekBar19;
    this.tvSeekBar2 = tvSeekBar2;
    this.tvSeekBar20 = tvSeekBar20;
    this.tvSeekBar21 = tvSeekBar21;
    this.tvSeekBar22 = tvSeekBar22;
    this.tvSeekBar23 = tvSeekBar23;
    this.tvSeekBar24 = tvSeekBar24;
    this.tvSeekBar25 = tvSeekBar25;
    this.tvSeekBar26 = tvSeekBar26;
    this.tvSeekBar27 = tvSeekBar27;
    this.tvSeekBar28 = tvSeekBar28;
    this.tvSeekBar29 = tvSeekBar29;
    this.tvSeekBar3 = tvSeekBar3;
    this.tvSeekBar30 = tvSeekBar30;
    this.tvSeekBar31 = tvSeekBar31;
    this.tvSeekBar4 = tvSeekBar4;
    this.tvSeekBar5 = tvSeekBar5;
    this.tvSeekBar6 = tvSeekBar6;
    this.tvSeekBar7 = tvSeekBar7;
    this.tvSeekBar8 = tvSeekBar8;
    this.tvSeekBar9 = tvSeekBar9;
    this.tvSoundTitle = tvSoundTitle;
    this.tvVolumeTitle = tvVolumeTitle;
    this.virtualizerControl = virtualizerControl;
    this.virtualizerControlLayout = virtualizerControlLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to CustomScrollView, so callers get the scroll
   * view without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout parameters from the root's layout_ attributes, so a caller who adds the root to a
   * container must supply them or use the three-argument form.
   */
  @NonNull
  public static NewEqualizerScreenUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both inflate forms reach bind through one path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException before bind runs.
   */
  @NonNull
  public static NewEqualizerScreenUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants the view attached. When
    // LayoutInflater attaches, it returns the parent instead of the inflated root, and bind needs
    // that root so it can cast it to CustomScrollView. Passing parent still lets the inflater
    // create matching layout parameters for the root.
    View root = inflater.inflate(R.layout.new_equalizer_screen_ui, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as attaching inside inflate,
    // while root keeps pointing at the inflated view. Because the view is added before bind runs,
    // a failure in bind leaves the inflated hierarchy already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind; inflate only creates the hierarchy
    // and places it.
    return bind(root);
  }

  /**
   * rootView must be a CustomScrollView, and every id below must name a child of the matching
   * type. A missing id ends in the NullPointerException at the bottom. A view of the wrong type
   * ends in a ClassCastException at its own lookup, because the generic result is cast to the type
   * of the local variable it is assigned to.
   */
  @NonNull
  public static NewEqualizerScreenUiBinding bind(@NonNull View rootView) {
    // id is set before each search, so after a break it still names the view that was not found.
    int id;
    // Labeled block that gives every failed lookup one exit. break missingId jumps past the return
    // to the error code after the block; the only other way out of the block is the return itself.
    missingId: {
      id = R.id.balanceSoundLayout;
      // ViewBindings.findChildViewById searches the children of rootView but not rootView itself,
      // and returns null when no descendant has the id. If the layout repeats an id, it returns
      // the first match its tree walk reaches.
      LinearLayout balanceSoundLayout = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the whole bind, and later views are never searched. For example, if
      // both bassControl and seekBar5 were absent, only bassControl would be reported, because it
      // is checked first.
      if (balanceSoundLayout == null) {
        break missingId;
      }

      id = R.id.bassControl;
      Croller bassControl = ViewBindings.findChildViewById(rootView, id);
      if (bassControl == null) {
        break missingId;
      }

      id = R.id.bassControlLayout;
      RelativeLayout bassControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassControlLayout == null) {
        break missingId;
      }

      id = R.id.bassVirtualizerLayout;
      LinearLayout bassVirtualizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bassVirtualizerLayout == null) {
        break missingId;
      }

      id = R.id.blackBackground;
      AppCompatImageView blackBackground = ViewBindings.findChildViewById(rootView, id);
      if (blackBackground == null) {
        break missingId;
      }

      id = R.id.equalizerLayout;
      ConstraintLayout equalizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerLayout == null) {
        break missingId;
      }

      id = R.id.equalizerMainLayout;
      ConstraintLayout equalizerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (equalizerMainLayout == null) {
        break missingId;
      }

      // The R.id constant name, not the local variable name, is what must match the layout. Here
      // the two spinner ids use snake_case while their locals use camel case.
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

      id = R.id.equalizerToolbar;
      RelativeLayout equalizerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (equalizerToolbar == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgVolumeOff;
      AppCompatImageView imgVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (imgVolumeOff == null) {
        break missingId;
      }

      // Typed Croller despite the word Seekbar in its name, so SeekBar methods do not apply to it.
      // The lowercase b in Seekbar is part of the id.
      id = R.id.leftBalanceSeekbar;
      Croller leftBalanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (leftBalanceSeekbar == null) {
        break missingId;
      }

      id = R.id.leftBalanceSeekbarLayout;
      RelativeLayout leftBalanceSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftBalanceSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.leftEqualizerGuideLine;
      Guideline leftEqualizerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftEqualizerGuideLine == null) {
        break missingId;
      }

      id = R.id.linearLayoutControls;
      ConstraintLayout linearLayoutControls = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutControls == null) {
        break missingId;
      }

      // The scroll view is the root itself, which findChildViewById never returns, so it is
      // obtained by casting rootView instead of by id. The cast runs here, in the middle of the
      // sequence. A root of another type therefore throws ClassCastException before the later ids
      // are checked, while a missing id among the earlier lookups is still reported first.
      CustomScrollView mainScrollView = (CustomScrollView) rootView;

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // Uses the id player_view, whose spelling differs from the playerView field and local.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rightBalanceSeekbar;
      Croller rightBalanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rightBalanceSeekbar == null) {
        break missingId;
      }

      id = R.id.rightBalanceSeekbarLayout;
      RelativeLayout rightBalanceSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBalanceSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.rightEqalizerGuideLine;
      Guideline rightEqalizerGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rightEqalizerGuideLine == null) {
        break missingId;
      }

      // Bars are checked in string order, so seekBar1 is followed by seekBar10, not seekBar2. If
      // several bars are missing, the error names the first one in this order.
      id = R.id.seekBar1;
      CustomVerticalSeekbar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar10;
      CustomVerticalSeekbar seekBar10 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar10 == null) {
        break missingId;
      }

      id = R.id.seekBar11;
      CustomVerticalSeekbar seekBar11 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar11 == null) {
        break missingId;
      }

      id = R.id.seekBar12;
      CustomVerticalSeekbar seekBar12 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar12 == null) {
        break missingId;
      }

      id = R.id.seekBar13;
      CustomVerticalSeekbar seekBar13 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar13 == null) {
        break missingId;
      }

      // seekBar133 is as required as the other bars. Its lookup falls between seekBar13 and
      // seekBar14 because of the same string ordering.
      id = R.id.seekBar133;
      CustomVerticalSeekbar seekBar133 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar133 == null) {
        break missingId;
      }

      id = R.id.seekBar14;
      CustomVerticalSeekbar seekBar14 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar14 == null) {
        break missingId;
      }

      id = R.id.seekBar15;
      CustomVerticalSeekbar seekBar15 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar15 == null) {
        break missingId;
      }

      id = R.id.seekBar16;
      CustomVerticalSeekbar seekBar16 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar16 == null) {
        break missingId;
      }

      id = R.id.seekBar17;
      CustomVerticalSeekbar seekBar17 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar17 == null) {
        break missingId;
      }

      id = R.id.seekBar18;
      CustomVerticalSeekbar seekBar18 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar18 == null) {
        break missingId;
      }

      id = R.id.seekBar19;
      CustomVerticalSeekbar seekBar19 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar19 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      CustomVerticalSeekbar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar20;
      CustomVerticalSeekbar seekBar20 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar20 == null) {
        break missingId;
      }

      id = R.id.seekBar21;
      CustomVerticalSeekbar seekBar21 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar21 == null) {
        break missingId;
      }

      id = R.id.seekBar22;
      CustomVerticalSeekbar seekBar22 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar22 == null) {
        break missingId;
      }

      id = R.id.seekBar23;
      CustomVerticalSeekbar seekBar23 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar23 == null) {
        break missingId;
      }

      id = R.id.seekBar24;
      CustomVerticalSeekbar seekBar24 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar24 == null) {
        break missingId;
      }

      id = R.id.seekBar25;
      CustomVerticalSeekbar seekBar25 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar25 == null) {
        break missingId;
      }

      id = R.id.seekBar26;
      CustomVerticalSeekbar seekBar26 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar26 == null) {
        break missingId;
      }

      id = R.id.seekBar27;
      CustomVerticalSeekbar seekBar27 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar27 == null) {
        break missingId;
      }

      id = R.id.seekBar28;
      CustomVerticalSeekbar seekBar28 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar28 == null) {
        break missingId;
      }

      id = R.id.seekBar29;
      CustomVerticalSeekbar seekBar29 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar29 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      CustomVerticalSeekbar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar30;
      CustomVerticalSeekbar seekBar30 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar30 == null) {
        break missingId;
      }

      id = R.id.seekBar31;
      CustomVerticalSeekbar seekBar31 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar31 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      CustomVerticalSeekbar seekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      CustomVerticalSeekbar seekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.seekBar6;
      CustomVerticalSeekbar seekBar6 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar6 == null) {
        break missingId;
      }

      id = R.id.seekBar7;
      CustomVerticalSeekbar seekBar7 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar7 == null) {
        break missingId;
      }

      id = R.id.seekBar8;
      CustomVerticalSeekbar seekBar8 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar8 == null) {
        break missingId;
      }

      id = R.id.seekBar9;
      CustomVerticalSeekbar seekBar9 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar9 == null) {
        break missingId;
      }

      // Found by searching from rootView like every other view, not by searching inside a
      // particular container. Nesting it deeper in the layout does not change this lookup.
      id = R.id.seekBarScrollView;
      CustomHorizontalScrollView seekBarScrollView = ViewBindings.findChildViewById(rootView, id);
      if (seekBarScrollView == null) {
        break missingId;
      }

      // The id decides which view is fetched, and the type of the local decides the cast. The two
      // volume views therefore need different local types even though their ids differ only by the
      // suffix Main.
      id = R.id.seekbarDiscreteVolume;
      AppCompatSeekBar seekbarDiscreteVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDiscreteVolume == null) {
        break missingId;
      }

      id = R.id.seekbarDiscreteVolumeMain;
      CustomVolumeBar seekbarDiscreteVolumeMain = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDiscreteVolumeMain == null) {
        break missingId;
      }

      id = R.id.soundTitleLayout;
      ConstraintLayout soundTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleLayout == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      // The ONOFF capitals belong to the R.id names and must match the layout ids letter for
      // letter.
      id = R.id.tbEqualizerONOFF;
      TriStateToggleButton tbEqualizerONOFF = ViewBindings.findChildViewById(rootView, id);
      if (tbEqualizerONOFF == null) {
        break missingId;
      }

      id = R.id.tbSoundONOFF;
      TriStateToggleButton tbSoundONOFF = ViewBindings.findChildViewById(rootView, id);
      if (tbSoundONOFF == null) {
        break missingId;
      }

      // Labels are checked only after every bar, the scroll view, the volume views and the
      // toggles. A missing bar is therefore always reported ahead of a missing label.
      id = R.id.tvSeekBar1;
      AppCompatTextView tvSeekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar1 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar10;
      AppCompatTextView tvSeekBar10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar10 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar11;
      AppCompatTextView tvSeekBar11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar11 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar12;
      AppCompatTextView tvSeekBar12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar12 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar13;
      AppCompatTextView tvSeekBar13 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar13 == null) {
        break missingId;
      }

      // Same string-order rule as the bars: tvSeekBar133 is checked between tvSeekBar13 and
      // tvSeekBar14.
      id = R.id.tvSeekBar133;
      AppCompatTextView tvSeekBar133 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar133 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar14;
      AppCompatTextView tvSeekBar14 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar14 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar15;
      AppCompatTextView tvSeekBar15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar15 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar16;
      AppCompatTextView tvSeekBar16 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar16 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar17;
      AppCompatTextView tvSeekBar17 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar17 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar18;
      AppCompatTextView tvSeekBar18 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar18 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar19;
      AppCompatTextView tvSeekBar19 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar19 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar2;
      AppCompatTextView tvSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar2 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar20;
      AppCompatTextView tvSeekBar20 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar20 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar21;
      AppCompatTextView tvSeekBar21 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar21 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar22;
      AppCompatTextView tvSeekBar22 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar22 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar23;
      AppCompatTextView tvSeekBar23 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar23 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar24;
      AppCompatTextView tvSeekBar24 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar24 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar25;
      AppCompatTextView tvSeekBar25 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar25 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar26;
      AppCompatTextView tvSeekBar26 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar26 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar27;
      AppCompatTextView tvSeekBar27 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar27 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar28;
      AppCompatTextView tvSeekBar28 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar28 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar29;
      AppCompatTextView tvSeekBar29 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar29 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar3;
      AppCompatTextView tvSeekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar3 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar30;
      AppCompatTextView tvSeekBar30 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar30 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar31;
      AppCompatTextView tvSeekBar31 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar31 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar4;
      AppCompatTextView tvSeekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar4 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar5;
      AppCompatTextView tvSeekBar5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar5 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar6;
      AppCompatTextView tvSeekBar6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar6 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar7;
      AppCompatTextView tvSeekBar7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar7 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar8;
      AppCompatTextView tvSeekBar8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar8 == null) {
        break missingId;
      }

      id = R.id.tvSeekBar9;
      AppCompatTextView tvSeekBar9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar9 == null) {
        break missingId;
      }

      // tvSoundTitle must be a HelveticaNeueMedium. Any other view class under this id throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.tvSoundTitle;
      HelveticaNeueMedium tvSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTitle == null) {
        break missingId;
      }

      id = R.id.tvVolumeTitle;
      AppCompatTextView tvVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTitle == null) {
        break missingId;
      }

      // The last two lookups. Reaching the return below means every id lookup above found a view.
      id = R.id.virtualizerControl;
      Croller virtualizerControl = ViewBindings.findChildViewById(rootView, id);
      if (virtualizerControl == null) {
        break missingId;
      }

      id = R.id.virtualizerControlLayout;
      RelativeLayout virtualizerControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualizerControlLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, and mainScrollView goes to its own
      // field, so both fields hold the same object. The arguments must stay in constructor order.
      // Same-typed neighbours, such as the seekBar locals, would compile in any order and silently
      // bind the wrong view.
      return new NewEqualizerScreenUiBinding((CustomScrollView) rootView, balanceSoundLayout,
          bassControl, bassControlLayout, bassVirtualizerLayout, blackBackground, equalizerLayout,
          equalizerMainLayout, equalizerPresetSpinner, equalizerReverbSpinner, equalizerScreenImgBack,
          equalizerScreenTvTitle, equalizerSwitch, equalizerToolbar, guideline2, imgVolumeOff,
          leftBalanceSeekbar, leftBalanceSeekbarLayout, leftEqualizerGuideLine, linearLayoutControls,
          mainScrollView, pageIndicatorView, playerView, rightBalanceSeekbar,
          rightBalanceSeekbarLayout, rightEqalizerGuideLine, seekBar1, seekBar10, seekBar11,
          seekBar12, seekBar13, seekBar133, seekBar14, seekBar15, seekBar16, seekBar17, seekBar18,
          seekBar19, seekBar2, seekBar20, seekBar21, seekBar22, seekBar23, seekBar24, seekBar25,
          seekBar26, seekBar27, seekBar28, seekBar29, seekBar3, seekBar30, seekBar31, seekBar4,
          seekBar5, seekBar6, seekBar7, seekBar8, seekBar9, seekBarScrollView, seekbarDiscreteVolume,
          seekbarDiscreteVolumeMain, soundTitleLayout, spinnerLayout, tbEqualizerONOFF, tbSoundONOFF,
          tvSeekBar1, tvSeekBar10, tvSeekBar11, tvSeekBar12, tvSeekBar13, tvSeekBar133, tvSeekBar14,
          tvSeekBar15, tvSeekBar16, tvSeekBar17, tvSeekBar18, tvSeekBar19, tvSeekBar2, tvSeekBar20,
          tvSeekBar21, tvSeekBar22, tvSeekBar23, tvSeekBar24, tvSeekBar25, tvSeekBar26, tvSeekBar27,
          tvSeekBar28, tvSeekBar29, tvSeekBar3, tvSeekBar30, tvSeekBar31, tvSeekBar4, tvSeekBar5,
          tvSeekBar6, tvSeekBar7, tvSeekBar8, tvSeekBar9, tvSoundTitle, tvVolumeTitle,
          virtualizerControl, virtualizerControlLayout);
    }
    // Reached only through a break, so id still holds the constant whose lookup failed.
    // getResourceName turns it into a package:type/entry string, so a missing bassControl yields a
    // message ending in :id/bassControl.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for every missing required view, so bind never returns a partly filled binding. The
    // message, not the exception type, tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
