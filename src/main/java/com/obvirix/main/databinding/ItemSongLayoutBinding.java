/*
 * Wraps one inflated item_song_layout view tree in an object whose public final fields point at
 * its child views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which resolves each required child by id and calls the private constructor only when all
 * of them are found. If one is missing, bind throws an exception that names the first missing id.
 * The view references are fixed at construction, and getRoot exposes the root.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.common.CircleImageView;
import com.obvirix.common.MusicVisualizer;
import com.obvirix.font.HelveticaNeueMedium;
import com.obvirix.main.R;

public final class ItemSongLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgSong;

  @NonNull
  public final AppCompatImageView imgSongMenu;

  /**
   * Refers to the same object as the root view; bind takes it from rootView with no id lookup.
   */
  @NonNull
  public final RelativeLayout relSongLayout;

  @NonNull
  public final RelativeLayout songNameLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final HelveticaNeueMedium tvItemSingerName;

  @NonNull
  public final HelveticaNeueMedium tvItemSongName;

  @NonNull
  public final HelveticaNeueMedium tvItemSongTime;

  @NonNull
  public final MusicVisualizer visualizer;

  private ItemSongLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imgSong,
      @NonNull AppCompatImageView imgSongMenu, @NonNull RelativeLayout relSongLayout,
      @NonNull RelativeLayout songNameLayout, @NonNull RelativeLayout timeLayout,
      @NonNull HelveticaNeueMedium tvItemSingerName, @NonNull HelveticaNeueMedium tvItemSongName,
      @NonNull HelveticaNeueMedium tvItemSongTime, @NonNull MusicVisualizer visualizer) {
    this.rootView = rootView;
    this.imgSong = imgSong;
    this.imgSongMenu = imgSongMenu;
    this.relSongLayout = relSongLayout;
    this.songNameLayout = songNameLayout;
    this.timeLayout = timeLayout;
    this.tvItemSingerName = tvItemSingerName;
    this.tvItemSongName = tvItemSongName;
    this.tvItemSongTime = tvItemSongTime;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and the inflater has no ViewGroup to build
    // the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // the attach happens in the step below. The parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_song_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgSong;
      // findChildViewById is generic, so a view with this id but a different class fails at this
      // assignment with ClassCastException rather than taking the missing-view path.
      CircleImageView imgSong = ViewBindings.findChildViewById(rootView, id);
      if (imgSong == null) {
        break missingId;
      }

      id = R.id.imgSongMenu;
      AppCompatImageView imgSongMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgSongMenu == null) {
        break missingId;
      }

      // The root doubles as relSongLayout, and this cast throws ClassCastException if the inflated
      // root is not a RelativeLayout.
      RelativeLayout relSongLayout = (RelativeLayout) rootView;

      id = R.id.songNameLayout;
      RelativeLayout songNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (songNameLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvItemSingerName;
      HelveticaNeueMedium tvItemSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSingerName == null) {
        break missingId;
      }

      id = R.id.tvItemSongName;
      HelveticaNeueMedium tvItemSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSongName == null) {
        break missingId;
      }

      id = R.id.tvItemSongTime;
      HelveticaNeueMedium tvItemSongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSongTime == null) {
        break missingId;
      }

      id = R.id.visualizer;
      MusicVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      return new ItemSongLayoutBinding((RelativeLayout) rootView, imgSong, imgSongMenu,
          relSongLayout, songNameLayout, timeLayout, tvItemSingerName, tvItemSongName,
          tvItemSongTime, visualizer);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. If
    // imgSongMenu and visualizer are both absent, the message names imgSongMenu, in the
    // package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
