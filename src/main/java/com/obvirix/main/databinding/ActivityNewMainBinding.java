/*
 * Connects the views of the activity_new_main layout to typed, final fields, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, which hand the new tree to bind, or passes an already inflated tree straight to
 * bind. bind looks up each required child by its R.id constant in a fixed order. It builds an
 * instance only after every lookup has succeeded. The root must be a DrawerLayout; it is kept both
 * as the private root behind getRoot and as the public drawerLayout field.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.google.android.gms.ads.AdView;
import com.obvirix.main.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Instances never
 * change: every field is final and is set once, in the constructor.
 */
public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot. It is the same object
   * as drawerLayout, because bind supplies the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field below is non-null for the life of the binding. The constructor is private
   * and bind calls it only after each lookup has returned a view, so callers need no null checks.
   */
  @NonNull
  public final AdView adContainerView;

  @NonNull
  public final AppCompatImageView aiRepeat;

  @NonNull
  public final ConstraintLayout aiRepeatLayout;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView btnSongPlay;

  /**
   * Not found by ID like the other fields: bind fills it by casting the root itself, so it always
   * refers to the same view that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView eightDIcon;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ConstraintLayout homeToolbarLayout;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageMenu;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView imgEqualizer;

  @NonNull
  public final AppCompatImageView imgFavorite;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgForwardSong;

  @NonNull
  public final AppCompatImageView imgForwardSong10second;

  @NonNull
  public final ConstraintLayout imgForwardSong10secondLayout;

  @NonNull
  public final ConstraintLayout imgForwardSongLayout;

  @NonNull
  public final AppCompatImageView imgPrevious10Second;

  @NonNull
  public final ConstraintLayout imgPrevious10SecondLayout;

  @NonNull
  public final AppCompatImageView imgPreviousSong;

  @NonNull
  public final ConstraintLayout imgPreviousSongLayout;

  @NonNull
  public final AppCompatImageView imgShuffle;

  @NonNull
  public final ConstraintLayout imgShuffleLayout;

  @NonNull
  public final AppCompatImageView imgSongLyrics;

  @NonNull
  public final AppCompatImageView imgSongLyricsHide;

  @NonNull
  public final AppCompatImageView imgSongOnOff;

  @NonNull
  public final AppCompatImageView imgVolumeOff;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView navigationHeaderImg;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final RecyclerView recMenuItem;

  @NonNull
  public final AppCompatSeekBar seekBarSong;

  @NonNull
  public final AppCompatSeekBar seekbarDiscreteVolume;

  @NonNull
  public final AppCompatTextView textViewToolbarName;

  @NonNull
  public final AppCompatTextView tvArtistsName;

  @NonNull
  public final AppCompatTextView tvForward10;

  @NonNull
  public final AppCompatTextView tvLyricsNotFound;

  @NonNull
  public final AppCompatTextView tvNoSongFound;

  @NonNull
  public final AppCompatTextView tvPrevious10;

  @NonNull
  public final AppCompatTextView tvRepeatOne;

  @NonNull
  public final AppCompatTextView tvSongDuration;

  @NonNull
  public final AppCompatTextView tvSongLyrics;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final AppCompatTextView tvSongTotalDuration;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Declared with the third-party scroll view type, so the layout must use that class, or a
   * subclass of it, under viewPagerImageSlider for the typed lookup in bind to succeed.
   */
  @NonNull
  public final DiscreteScrollView viewPagerImageSlider;

  @NonNull
  public final BarVisualizer visualizerMinaLayout;

  /**
   * Private, so bind is the only way to get an instance. Parameters follow the field order. Many
   * share a type, so swapping two same-typed arguments would still compile but would wire those
   * fields to the wrong views.
   */
  private ActivityNewMainBinding(@NonNull DrawerLayout rootView, @NonNull AdView adContainerView,
      @NonNull AppCompatImageView aiRepeat, @NonNull ConstraintLayout aiRepeatLayout,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView btnSongPlay,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView eightDIcon,
      @NonNull Guideline glCenter, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ConstraintLayout homeToolbarLayout, @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageMenu, @NonNull AppCompatImageView imageRight,
      @NonNull AppCompatImageView imgEqualizer, @NonNull AppCompatImageView imgFavorite,
      @NonNull AppCompatImageView imgFilter, @NonNull AppCompatImageView imgForwardSong,
      @NonNull AppCompatImageView imgForwardSong10second,
      @NonNull ConstraintLayout imgForwardSong10secondLayout,
      @NonNull ConstraintLayout imgForwardSongLayout,
      @NonNull AppCompatImageView imgPrevious10Second,
      @NonNull ConstraintLayout imgPrevious10SecondLayout,
      @NonNull AppCompatImageView imgPreviousSong,
      @NonNull ConstraintLayout imgPreviousSongLayout, @NonNull AppCompatImageView imgShuffle,
      @NonNull ConstraintLayout imgShuffleLayout, @NonNull AppCompatImageView imgSongLyrics,
      @NonNull AppCompatImageView imgSongLyricsHide, @NonNull AppCompatImageView imgSongOnOff,
      @NonNull AppCompatImageView imgVolumeOff, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatImageView navigationHeaderImg,
      @NonNull ConstraintLayout navigationLayout, @NonNull RecyclerView recMenuItem,
      @NonNull AppCompatSeekBar seekBarSong, @NonNull AppCompatSeekBar seekbarDiscreteVolume,
      @NonNull AppCompatTextView textViewToolbarName, @NonNull AppCompatTextView tvArtistsName,
      @NonNull AppCompatTextView tvForward10, @NonNull AppCompatTextView tvLyricsNotFound,
      @NonNull AppCompatTextView tvNoSongFound, @NonNull AppCompatTextView tvPrevious10,
      @NonNull AppCompatTextView tvRepeatOne, @NonNull AppCompatTextView tvSongDuration,
      @NonNull AppCompatTextView tvSongLyrics, @NonNull AppCompatTextView tvSongName,
      @NonNull AppCompatTextView tvSongTotalDuration, @NonNull AppCompatTextView tvVersionName,
      @NonNull DiscreteScrollView viewPagerImageSlider,
      @NonNull BarVisualizer visualizerMinaLayout) {
    // Plain assignments only. No view is searched or checked here, so all lookup and validation
    // has already happened in bind.
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.aiRepeat = aiRepeat;
    this.aiRepeatLayout = aiRepeatLayout;
    this.background = background;
    this.btnSongPlay = btnSongPlay;
    this.drawerLayout = drawerLayout;
    this.eightDIcon = eightDIcon;
    this.glCenter = glCenter;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.homeToolbarLayout = homeToolbarLayout;
    this.imageLeft = imageLeft;
    this.imageMenu = imageMenu;
    this.imageRight = imageRight;
    this.imgEqualizer = imgEqualizer;
    this.imgFavorite = imgFavorite;
    this.imgFilter = imgFilter;
    this.imgForwardSong = imgForwardSong;
    this.imgForwardSong10second = imgForwardSong10second;
    this.imgForwardSong10secondLayout = imgForwardSong10secondLayout;
    this.imgForwardSongLayout = imgForwardSongLayout;
    this.imgPrevious10Second = imgPrevious10Second;
    this.imgPrevious10SecondLayout = imgPrevious10SecondLayout;
    this.imgPreviousSong = imgPreviousSong;
    this.imgPreviousSongLayout = imgPreviousSongLayout;
    this.imgShuffle = imgShuffle;
    this.imgShuffleLayout = imgShuffleLayout;
    this.imgSongLyrics = imgSongLyrics;
    this.imgSongLyricsHide = imgSongLyricsHide;
    this.imgSongOnOff = imgSongOnOff;
    this.imgVolumeOff = imgVolumeOff;
    this.mainLayout = mainLayout;
    this.navigationHeaderImg = navigationHeaderImg;
    this.navigationLayout = navigationLayout;
    this.recMenuItem = recMenuItem;
    this.seekBarSong = seekBarSong;
    this.seekbarDiscreteVolume = seekbarDiscreteVolume;
    this.textViewToolbarName = textViewToolbarName;
    this.tvArtistsName = tvArtistsName;
    this.tvForward10 = tvForward10;
    this.tvLyricsNotFound = tvLyricsNotFound;
    this.tvNoSongFound = tvNoSongFound;
    this.tvPrevious10 = tvPrevious10;
    this.tvRepeatOne = tvRepeatOne;
    this.tvSongDuration = tvSongDuration;
    this.tvSongLyrics = tvSongLyrics;
    this.tvSongName = tvSongName;
    this.tvSongTotalDuration = tvSongTotalDuration;
    this.tvVersionName = tvVersionName;
    this.viewPagerImageSlider = viewPagerImageSlider;
    this.visualizerMinaLayout = visualizerMinaLayout;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers get the drawer methods without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams that fit it, but attaches the root in a
   * separate step, only when asked.
   */
  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here so that it returns the new root. With true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been added. If a required view is missing, bind throws while
    // the root is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. rootView must be a DrawerLayout; otherwise the
   * cast for drawerLayout throws ClassCastException once the lookups that come before it have
   * passed.
   */
  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each search, so when the block
    // below is left early it still names the view that was not found.
    int id;
    // Labeled block used as a single exit: each failed lookup runs break missingId, which skips
    // the return and falls through to the throw below. Lookups run in this fixed order, so when
    // several views are absent only the first one is reported.
    missingId: {
      id = R.id.adContainerView;
      // findChildViewById is generic and takes its target type from the assignment. A view that
      // has this ID but a different class therefore passes the null check and fails with
      // ClassCastException at this assignment instead.
      AdView adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.aiRepeat;
      AppCompatImageView aiRepeat = ViewBindings.findChildViewById(rootView, id);
      if (aiRepeat == null) {
        break missingId;
      }

      id = R.id.aiRepeatLayout;
      ConstraintLayout aiRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiRepeatLayout == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnSongPlay;
      AppCompatImageView btnSongPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSongPlay == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for it, so there is no null check and id keeps
      // its previous value. A root that is not a DrawerLayout throws ClassCastException here
      // rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eightDIcon;
      AppCompatImageView eightDIcon = ViewBindings.findChildViewById(rootView, id);
      if (eightDIcon == null) {
        break missingId;
      }

      // Guidelines are required like every other view: a layout without glCenter, glEnd or glStart
      // makes bind throw, even if no caller reads those fields.
      id = R.id.glCenter;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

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

      id = R.id.homeToolbarLayout;
      ConstraintLayout homeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      AppCompatImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imageRight;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imgEqualizer;
      AppCompatImageView imgEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (imgEqualizer == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      AppCompatImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgForwardSong;
      AppCompatImageView imgForwardSong = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardSong == null) {
        break missingId;
      }

      id = R.id.imgForwardSong10second;
      AppCompatImageView imgForwardSong10second = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardSong10second == null) {
        break missingId;
      }

      id = R.id.imgForwardSong10secondLayout;
      ConstraintLayout imgForwardSong10secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardSong10secondLayout == null) {
        break missingId;
      }

      id = R.id.imgForwardSongLayout;
      ConstraintLayout imgForwardSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardSongLayout == null) {
        break missingId;
      }

      id = R.id.imgPrevious10Second;
      AppCompatImageView imgPrevious10Second = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious10Second == null) {
        break missingId;
      }

      id = R.id.imgPrevious10SecondLayout;
      ConstraintLayout imgPrevious10SecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious10SecondLayout == null) {
        break missingId;
      }

      id = R.id.imgPreviousSong;
      AppCompatImageView imgPreviousSong = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousSong == null) {
        break missingId;
      }

      id = R.id.imgPreviousSongLayout;
      ConstraintLayout imgPreviousSongLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousSongLayout == null) {
        break missingId;
      }

      id = R.id.imgShuffle;
      AppCompatImageView imgShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffle == null) {
        break missingId;
      }

      id = R.id.imgShuffleLayout;
      ConstraintLayout imgShuffleLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffleLayout == null) {
        break missingId;
      }

      id = R.id.imgSongLyrics;
      AppCompatImageView imgSongLyrics = ViewBindings.findChildViewById(rootView, id);
      if (imgSongLyrics == null) {
        break missingId;
      }

      id = R.id.imgSongLyricsHide;
      AppCompatImageView imgSongLyricsHide = ViewBindings.findChildViewById(rootView, id);
      if (imgSongLyricsHide == null) {
        break missingId;
      }

      id = R.id.imgSongOnOff;
      AppCompatImageView imgSongOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imgSongOnOff == null) {
        break missingId;
      }

      id = R.id.imgVolumeOff;
      AppCompatImageView imgVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (imgVolumeOff == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The resource ID is written with underscores, while the local and the field use the
      // camel-case form. A search of the layout XML needs navigation_header_img, and
      // navigation_layout for the next lookup.
      id = R.id.navigation_header_img;
      AppCompatImageView navigationHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderImg == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.recMenuItem;
      RecyclerView recMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (recMenuItem == null) {
        break missingId;
      }

      id = R.id.seekBarSong;
      AppCompatSeekBar seekBarSong = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSong == null) {
        break missingId;
      }

      id = R.id.seekbarDiscreteVolume;
      AppCompatSeekBar seekbarDiscreteVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDiscreteVolume == null) {
        break missingId;
      }

      id = R.id.textViewToolbarName;
      AppCompatTextView textViewToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarName == null) {
        break missingId;
      }

      id = R.id.tvArtistsName;
      AppCompatTextView tvArtistsName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsName == null) {
        break missingId;
      }

      id = R.id.tvForward10;
      AppCompatTextView tvForward10 = ViewBindings.findChildViewById(rootView, id);
      if (tvForward10 == null) {
        break missingId;
      }

      id = R.id.tvLyricsNotFound;
      AppCompatTextView tvLyricsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvLyricsNotFound == null) {
        break missingId;
      }

      id = R.id.tvNoSongFound;
      AppCompatTextView tvNoSongFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSongFound == null) {
        break missingId;
      }

      id = R.id.tvPrevious10;
      AppCompatTextView tvPrevious10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious10 == null) {
        break missingId;
      }

      id = R.id.tvRepeatOne;
      AppCompatTextView tvRepeatOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatOne == null) {
        break missingId;
      }

      id = R.id.tvSongDuration;
      AppCompatTextView tvSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSongDuration == null) {
        break missingId;
      }

      id = R.id.tvSongLyrics;
      AppCompatTextView tvSongLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvSongLyrics == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSongTotalDuration;
      AppCompatTextView tvSongTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.viewPagerImageSlider;
      DiscreteScrollView viewPagerImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local is non-null, which is what the constructor call
      // below relies on.
      id = R.id.visualizerMinaLayout;
      BarVisualizer visualizerMinaLayout = ViewBindings.findChildViewById(rootView, id);
      if (visualizerMinaLayout == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once cast here as rootView, and once as
      // drawerLayout, which was cast from the same view earlier.
      return new ActivityNewMainBinding((DrawerLayout) rootView, adContainerView, aiRepeat,
          aiRepeatLayout, background, btnSongPlay, drawerLayout, eightDIcon, glCenter, glEnd,
          glStart, homeToolbarLayout, imageLeft, imageMenu, imageRight, imgEqualizer, imgFavorite,
          imgFilter, imgForwardSong, imgForwardSong10second, imgForwardSong10secondLayout,
          imgForwardSongLayout, imgPrevious10Second, imgPrevious10SecondLayout, imgPreviousSong,
          imgPreviousSongLayout, imgShuffle, imgShuffleLayout, imgSongLyrics, imgSongLyricsHide,
          imgSongOnOff, imgVolumeOff, mainLayout, navigationHeaderImg, navigationLayout,
          recMenuItem, seekBarSong, seekbarDiscreteVolume, textViewToolbarName, tvArtistsName,
          tvForward10, tvLyricsNotFound, tvNoSongFound, tvPrevious10, tvRepeatOne, tvSongDuration,
          tvSongLyrics, tvSongName, tvSongTotalDuration, tvVersionName, viewPagerImageSlider,
          visualizerMinaLayout);
    }
    // Reached only through a break, when id holds the ID of the failed lookup and getResourceName
    // turns it into the package:type/entry form. For example, if adContainerView is found but
    // aiRepeat is absent, id is set to R.id.aiRepeat, the null check breaks, and the message ends
    // in id/aiRepeat.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so nothing is returned and no partly filled binding
    // exists. Callers that catch this type are seeing a required view that the inflated tree
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
