/*
 * Holds typed references to the views of the search screen layout, whose root is a RelativeLayout.
 * inflate builds the layout and passes its root to bind, and bind can also be called directly on
 * an existing view tree. bind checks each required id and returns an object with every field set,
 * or it throws. The fields are final and are assigned once in the constructor, so the object holds
 * no other state.
 */
package com.obvirix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvirix.font.HelveticaNeueMediumEt;
import com.obvirix.main.R;

public final class ActivitySearchScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView searchScreenImgBack;

  @NonNull
  public final ListView searchScreenLvSongList;

  @NonNull
  public final RelativeLayout searchScreenMainLayout;

  @NonNull
  public final RelativeLayout searchScreenRelLayTop;

  @NonNull
  public final RelativeLayout searchScreenSearchLayout;

  @NonNull
  public final HelveticaNeueMediumEt searchScreenSongEt;

  @NonNull
  public final AppCompatImageView serarchScreenImgSearch;

  @NonNull
  public final AppCompatImageView serarchScreenImgSearchClose;

  /**
   * The constructor is private, so bind is the only way to build an instance. Every reference has
   * therefore passed its null check before the object exists.
   */
  private ActivitySearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView searchScreenImgBack, @NonNull ListView searchScreenLvSongList,
      @NonNull RelativeLayout searchScreenMainLayout,
      @NonNull RelativeLayout searchScreenRelLayTop,
      @NonNull RelativeLayout searchScreenSearchLayout,
      @NonNull HelveticaNeueMediumEt searchScreenSongEt,
      @NonNull AppCompatImageView serarchScreenImgSearch,
      @NonNull AppCompatImageView serarchScreenImgSearchClose) {
    this.rootView = rootView;
    this.searchScreenImgBack = searchScreenImgBack;
    this.searchScreenLvSongList = searchScreenLvSongList;
    this.searchScreenMainLayout = searchScreenMainLayout;
    this.searchScreenRelLayTop = searchScreenRelLayTop;
    this.searchScreenSearchLayout = searchScreenSearchLayout;
    this.searchScreenSongEt = searchScreenSongEt;
    this.serarchScreenImgSearch = serarchScreenImgSearch;
    this.serarchScreenImgSearchClose = serarchScreenImgSearchClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and attaching is done
    // by hand below, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a lookup returns null and control breaks out of this
    // block, id still names the missing view. The checks run in this order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.searchScreenImgBack;
      AppCompatImageView searchScreenImgBack = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenImgBack == null) {
        break missingId;
      }

      id = R.id.searchScreenLvSongList;
      ListView searchScreenLvSongList = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenLvSongList == null) {
        break missingId;
      }

      // The root itself fills this role, so it needs no lookup or null check. A root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the NullPointerException
      // below.
      RelativeLayout searchScreenMainLayout = (RelativeLayout) rootView;

      id = R.id.searchScreenRelLayTop;
      RelativeLayout searchScreenRelLayTop = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenRelLayTop == null) {
        break missingId;
      }

      id = R.id.searchScreenSearchLayout;
      RelativeLayout searchScreenSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenSearchLayout == null) {
        break missingId;
      }

      id = R.id.searchScreenSongEt;
      HelveticaNeueMediumEt searchScreenSongEt = ViewBindings.findChildViewById(rootView, id);
      if (searchScreenSongEt == null) {
        break missingId;
      }

      id = R.id.serarchScreenImgSearch;
      AppCompatImageView serarchScreenImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (serarchScreenImgSearch == null) {
        break missingId;
      }

      id = R.id.serarchScreenImgSearchClose;
      AppCompatImageView serarchScreenImgSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (serarchScreenImgSearchClose == null) {
        break missingId;
      }

      return new ActivitySearchScreenBinding((RelativeLayout) rootView, searchScreenImgBack,
          searchScreenLvSongList, searchScreenMainLayout, searchScreenRelLayTop,
          searchScreenSearchLayout, searchScreenSongEt, serarchScreenImgSearch,
          serarchScreenImgSearchClose);
    }
    // The numeric id is turned into its resource name. For example, if searchScreenSongEt were
    // absent, id would hold R.id.searchScreenSongEt and the message would end in the form
    // package:id/searchScreenSongEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
