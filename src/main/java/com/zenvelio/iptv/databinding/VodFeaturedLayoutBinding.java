/*
 * Binds the vod_featured_layout, whose entire content is a single AppCompatImageView acting as
 * both root and poster. bind does no child lookup: it checks for null and casts the given view, so
 * rootView and vodFeaturedPoster always hold the same object.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zenvelio.iptv.R;

public final class VodFeaturedLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView vodFeaturedPoster;

  public VodFeaturedLayoutBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView vodFeaturedPoster) {
    this.rootView = rootView;
    this.vodFeaturedPoster = vodFeaturedPoster;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodFeaturedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodFeaturedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vod_featured_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodFeaturedLayoutBinding bind(@NonNull View rootView) {
    // With no child to search, this null check is the only failure path besides the cast. A null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an AppCompatImageView.
    AppCompatImageView vodFeaturedPoster = (AppCompatImageView) rootView;

    return new VodFeaturedLayoutBinding((AppCompatImageView) rootView, vodFeaturedPoster);
  }
}
