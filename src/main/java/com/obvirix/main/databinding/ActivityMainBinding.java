/*
 * Gathers the main player screen's views into one object: a song pager, arc seek bars for song
 * position and volume, playback and mode buttons, time, song and singer texts, and header images.
 * bind resolves the views in a fixed order and calls the private constructor only if every
 * required view exists. aiFavorite alone may be absent and then stays null. Both inflate overloads
 * end in bind, so they apply the same checks and produce a binding whose required fields never
 * hold null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.marcinmoskala.arcseekbar.ArcSeekBar;
import com.obvirix.common.ViewPagerCustomDuration;
import com.obvirix.font.HelveticaNeuBold;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field that may be null. bind stores whatever its lookup returns without a
   * check, so callers must test it before use.
   */
  @Nullable
  public final AppCompatTextView aiFavorite;

  @NonNull
  public final AppCompatImageView imgNextSong;

  @NonNull
  public final AppCompatImageView imgPreviousSong;

  @NonNull
  public final AppCompatImageView mainImgDrawer;

  @NonNull
  public final ArcSeekBar mainScreenArcSeekVolume;

  @NonNull
  public final AppCompatImageView mainScreenImgEqualizer;

  @NonNull
  public final AppCompatImageView mainScreenImgNextBtn;

  @NonNull
  public final AppCompatImageView mainScreenImgPlayBtn;

  @NonNull
  public final AppCompatImageView mainScreenImgPreviBtn;

  @NonNull
  public final AppCompatImageView mainScreenImgRepeatBtn;

  @NonNull
  public final AppCompatImageView mainScreenImgSemiCircle;

  @NonNull
  public final AppCompatImageView mainScreenImgShuffleBtn;

  /**
   * The field is typed as plain View, so any view class under this id passes bind. Callers get
   * only the View API and must cast for anything more.
   */
  @NonNull
  public final View mainScreenImgSongLayout;

  @NonNull
  public final AppCompatImageView mainScreenImgTheme;

  @NonNull
  public final AppCompatImageView mainScreenImgVolHigh;

  @NonNull
  public final AppCompatImageView mainScreenImgVolLow;

  /**
   * This is the same object as the private rootView field, because both come from the one view
   * passed to bind.
   */
  @NonNull
  public final LinearLayout mainScreenMainLayout;

  @NonNull
  public final RelativeLayout mainScreenRelLayTop;

  @NonNull
  public final ArcSeekBar mainScreenSeekSong;

  @NonNull
  public final ViewPagerCustomDuration mainScreenSongPager;

  @NonNull
  public final HelveticaNeueMedium mainScreenTvEndTime;

  @NonNull
  public final HelveticaNeueMedium mainScreenTvSingerName;

  @NonNull
  public final HelveticaNeuBold mainScreenTvSongName;

  @NonNull
  public final HelveticaNeueMedium mainScreenTvStartTime;

  @NonNull
  public final HelveticaNeuBold mainScreenTvTitle;

  /**
   * The parameter order must match the argument order in bind's return. Many parameters share a
   * type, so swapping two of them would still compile and bind the wrong views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @Nullable AppCompatTextView aiFavorite, @NonNull AppCompatImageView imgNextSong,
      @NonNull AppCompatImageView imgPreviousSong, @NonNull AppCompatImageView mainImgDrawer,
      @NonNull ArcSeekBar mainScreenArcSeekVolume,
      @NonNull AppCompatImageView mainScreenImgEqualizer,
      @NonNull AppCompatImageView mainScreenImgNextBtn,
      @NonNull AppCompatImageView mainScreenImgPlayBtn,
      @NonNull AppCompatImageView mainScreenImgPreviBtn,
      @NonNull AppCompatImageView mainScreenImgRepeatBtn,
      @NonNull AppCompatImageView mainScreenImgSemiCircle,
      @NonNull AppCompatImageView mainScreenImgShuffleBtn,
      @NonNull View mainScreenImgSongLayout, @NonNull AppCompatImageView mainScreenImgTheme,
      @NonNull AppCompatImageView mainScreenImgVolHigh,
      @NonNull AppCompatImageView mainScreenImgVolLow,
      @NonNull LinearLayout mainScreenMainLayout, @NonNull RelativeLayout mainScreenRelLayTop,
      @NonNull ArcSeekBar mainScreenSeekSong,
      @NonNull ViewPagerCustomDuration mainScreenSongPager,
      @NonNull HelveticaNeueMedium mainScreenTvEndTime,
      @NonNull HelveticaNeueMedium mainScreenTvSingerName,
      @NonNull HelveticaNeuBold mainScreenTvSongName,
      @NonNull HelveticaNeueMedium mainScreenTvStartTime,
      @NonNull HelveticaNeuBold mainScreenTvTitle) {
    this.rootView = rootView;
    this.aiFavorite = aiFavorite;
    this.imgNextSong = imgNextSong;
    this.imgPreviousSong = imgPreviousSong;
    this.mainImgDrawer = mainImgDrawer;
    this.mainScreenArcSeekVolume = mainScreenArcSeekVolume;
    this.mainScreenImgEqualizer = mainScreenImgEqualizer;
    this.mainScreenImgNextBtn = mainScreenImgNextBtn;
    this.mainScreenImgPlayBtn = mainScreenImgPlayBtn;
    this.mainScreenImgPreviBtn = mainScreenImgPreviBtn;
    this.mainScreenImgRepeatBtn = mainScreenImgRepeatBtn;
    this.mainScreenImgSemiCircle = mainScreenImgSemiCircle;
    this.mainScreenImgShuffleBtn = mainScreenImgShuffleBtn;
    this.mainScreenImgSongLayout = mainScreenImgSongLayout;
    this.mainScreenImgTheme = mainScreenImgTheme;
    this.mainScreenImgVolHigh = mainScreenImgVolHigh;
    this.mainScreenImgVolLow = mainScreenImgVolLow;
    this.mainScreenMainLayout = mainScreenMainLayout;
    this.mainScreenRelLayTop = mainScreenRelLayTop;
    this.mainScreenSeekSong = mainScreenSeekSong;
    this.mainScreenSongPager = mainScreenSongPager;
    this.mainScreenTvEndTime = mainScreenTvEndTime;
    this.mainScreenTvSingerName = mainScreenTvSingerName;
    this.mainScreenTvSongName = mainScreenTvSongName;
    this.mainScreenTvStartTime = mainScreenTvStartTime;
    this.mainScreenTvTitle = mainScreenTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates the layout with no container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. The parent then only supplies
    // layout parameters, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent is required. addView is called on it directly, so
      // a null parent throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; id then names that view.
    int id;
    // Inside this block, each required lookup first stores its id and then breaks on null. The
    // constructor call at the end is reached only if no break fired.
    missingId: {
      // Optional view: not present in every layout variant.
      AppCompatTextView aiFavorite = ViewBindings.findChildViewById(rootView, R.id.aiFavorite);

      // The optional lookup above uses R.id.aiFavorite directly and leaves id untouched, so this
      // assignment is the first one a break can rely on.
      id = R.id.imgNextSong;
      AppCompatImageView imgNextSong = ViewBindings.findChildViewById(rootView, id);
      if (imgNextSong == null) {
        break missingId;
      }

      id = R.id.imgPreviousSong;
      AppCompatImageView imgPreviousSong = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousSong == null) {
        break missingId;
      }

      id = R.id.mainImgDrawer;
      AppCompatImageView mainImgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (mainImgDrawer == null) {
        break missingId;
      }

      id = R.id.mainScreenArcSeekVolume;
      // The lookup casts to ArcSeekBar, so the layout must declare that class under this id, or
      // bind throws ClassCastException instead of the missing-view exception.
      ArcSeekBar mainScreenArcSeekVolume = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenArcSeekVolume == null) {
        break missingId;
      }

      id = R.id.mainScreenImgEqualizer;
      AppCompatImageView mainScreenImgEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgEqualizer == null) {
        break missingId;
      }

      id = R.id.mainScreenImgNextBtn;
      AppCompatImageView mainScreenImgNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgNextBtn == null) {
        break missingId;
      }

      id = R.id.mainScreenImgPlayBtn;
      AppCompatImageView mainScreenImgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgPlayBtn == null) {
        break missingId;
      }

      id = R.id.mainScreenImgPreviBtn;
      AppCompatImageView mainScreenImgPreviBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgPreviBtn == null) {
        break missingId;
      }

      id = R.id.mainScreenImgRepeatBtn;
      AppCompatImageView mainScreenImgRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgRepeatBtn == null) {
        break missingId;
      }

      id = R.id.mainScreenImgSemiCircle;
      AppCompatImageView mainScreenImgSemiCircle = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgSemiCircle == null) {
        break missingId;
      }

      id = R.id.mainScreenImgShuffleBtn;
      AppCompatImageView mainScreenImgShuffleBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgShuffleBtn == null) {
        break missingId;
      }

      id = R.id.mainScreenImgSongLayout;
      // This lookup is still required even though its type is the generic View. A missing view
      // here ends bind just as it does for the typed lookups.
      View mainScreenImgSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgSongLayout == null) {
        break missingId;
      }

      id = R.id.mainScreenImgTheme;
      AppCompatImageView mainScreenImgTheme = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgTheme == null) {
        break missingId;
      }

      id = R.id.mainScreenImgVolHigh;
      AppCompatImageView mainScreenImgVolHigh = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgVolHigh == null) {
        break missingId;
      }

      id = R.id.mainScreenImgVolLow;
      AppCompatImageView mainScreenImgVolLow = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImgVolLow == null) {
        break missingId;
      }

      // The root cast comes after fifteen required lookups, so a missing button or image is
      // reported before a wrong root type can fail the cast.
      LinearLayout mainScreenMainLayout = (LinearLayout) rootView;

      id = R.id.mainScreenRelLayTop;
      RelativeLayout mainScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.mainScreenSeekSong;
      ArcSeekBar mainScreenSeekSong = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenSeekSong == null) {
        break missingId;
      }

      id = R.id.mainScreenSongPager;
      // The pager must be the custom ViewPagerCustomDuration class under this id. A plain pager
      // with the same id would fail the generic cast.
      ViewPagerCustomDuration mainScreenSongPager = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenSongPager == null) {
        break missingId;
      }

      id = R.id.mainScreenTvEndTime;
      HelveticaNeueMedium mainScreenTvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenTvEndTime == null) {
        break missingId;
      }

      id = R.id.mainScreenTvSingerName;
      HelveticaNeueMedium mainScreenTvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenTvSingerName == null) {
        break missingId;
      }

      id = R.id.mainScreenTvSongName;
      HelveticaNeuBold mainScreenTvSongName = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenTvSongName == null) {
        break missingId;
      }

      id = R.id.mainScreenTvStartTime;
      HelveticaNeueMedium mainScreenTvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenTvStartTime == null) {
        break missingId;
      }

      id = R.id.mainScreenTvTitle;
      HelveticaNeuBold mainScreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenTvTitle == null) {
        break missingId;
      }

      // This point is reached only after all twenty-three required lookups succeed. rootView is
      // passed twice, as the private root and as mainScreenMainLayout, and aiFavorite goes in as
      // found, possibly null.
      return new ActivityMainBinding((LinearLayout) rootView, aiFavorite, imgNextSong,
          imgPreviousSong, mainImgDrawer, mainScreenArcSeekVolume, mainScreenImgEqualizer,
          mainScreenImgNextBtn, mainScreenImgPlayBtn, mainScreenImgPreviBtn,
          mainScreenImgRepeatBtn, mainScreenImgSemiCircle, mainScreenImgShuffleBtn,
          mainScreenImgSongLayout, mainScreenImgTheme, mainScreenImgVolHigh, mainScreenImgVolLow,
          mainScreenMainLayout, mainScreenRelLayTop, mainScreenSeekSong, mainScreenSongPager,
          mainScreenTvEndTime, mainScreenTvSingerName, mainScreenTvSongName, mainScreenTvStartTime,
          mainScreenTvTitle);
    }
    // For example, if every view up to mainScreenSeekSong exists but mainScreenSongPager does not,
    // id equals R.id.mainScreenSongPager here. The message then ends with a name of the form
    // package:id/mainScreenSongPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing layout view as this NullPointerException, which carries the resource
    // name instead of the bare numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
