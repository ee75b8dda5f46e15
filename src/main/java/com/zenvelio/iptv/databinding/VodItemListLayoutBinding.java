/*
 * Binds the vod_item_list_layout, whose whole content is a single MovieCompactListView acting as
 * both root and item list. bind searches for no children: it checks for null and casts the view,
 * so rootView and vodItemsList always hold the same object.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvelio.iptv.R;
import com.zenvelio.iptv.front.vod.views.MovieCompactListView;

public final class VodItemListLayoutBinding implements ViewBinding {
  @NonNull
  public final MovieCompactListView rootView;

  @NonNull
  public final MovieCompactListView vodItemsList;

  public VodItemListLayoutBinding(@NonNull MovieCompactListView rootView,
      @NonNull MovieCompactListView vodItemsList) {
    this.rootView = rootView;
    this.vodItemsList = vodItemsList;
  }

  @Override
  @NonNull
  public MovieCompactListView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the list view itself is returned; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodItemListLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only missing-view failure. A null root throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a MovieCompactListView.
    MovieCompactListView vodItemsList = (MovieCompactListView) rootView;

    return new VodItemListLayoutBinding((MovieCompactListView) rootView, vodItemsList);
  }
}
