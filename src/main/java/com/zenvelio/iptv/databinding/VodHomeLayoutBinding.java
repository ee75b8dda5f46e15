/*
 * Binds the vod_home_layout: a ConstraintLayout root holding a ViewPager2, a featured title text
 * view, a featured name image, and add-to-list, info and play buttons. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up the six children in a fixed order and
 * throws a NullPointerException naming the first missing one, so a returned binding always has
 * every field set.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class VodHomeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 movieHomePager;

  @NonNull
  public final AppCompatButton vodAddToMyList;

  @NonNull
  public final MaterialTextView vodFeaturedName;

  @NonNull
  public final AppCompatImageView vodFeaturedNamePoster;

  @NonNull
  public final AppCompatButton vodInfo;

  @NonNull
  public final AppCompatButton vodPlay;

  public VodHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 movieHomePager, @NonNull AppCompatButton vodAddToMyList,
      @NonNull MaterialTextView vodFeaturedName,
      @NonNull AppCompatImageView vodFeaturedNamePoster, @NonNull AppCompatButton vodInfo,
      @NonNull AppCompatButton vodPlay) {
    this.rootView = rootView;
    this.movieHomePager = movieHomePager;
    this.vodAddToMyList = vodAddToMyList;
    this.vodFeaturedName = vodFeaturedName;
    this.vodFeaturedNamePoster = vodFeaturedNamePoster;
    this.vodInfo = vodInfo;
    this.vodPlay = vodPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflated view itself is returned; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.vod_home_layout, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodHomeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    // Labeled block: id is set before each lookup, so a break carries the failing ID to the throw
    // below. The return inside runs only after all six views are found.
    missingId: {
      id = R.id.movie_home_pager;
      ViewPager2 movieHomePager = ViewBindings.findChildViewById(rootView, id);
      if (movieHomePager == null) {
        break missingId;
      }

      id = R.id.vod_add_to_my_list;
      AppCompatButton vodAddToMyList = ViewBindings.findChildViewById(rootView, id);
      if (vodAddToMyList == null) {
        break missingId;
      }

      id = R.id.vod_featured_name;
      MaterialTextView vodFeaturedName = ViewBindings.findChildViewById(rootView, id);
      if (vodFeaturedName == null) {
        break missingId;
      }

      // Example: if vod_featured_name_poster is absent, the pager, add-to-list button and featured
      // name have already been found, and id holds R.id.vod_featured_name_poster when the throw
      // runs.
      id = R.id.vod_featured_name_poster;
      AppCompatImageView vodFeaturedNamePoster = ViewBindings.findChildViewById(rootView, id);
      if (vodFeaturedNamePoster == null) {
        break missingId;
      }

      id = R.id.vod_info;
      AppCompatButton vodInfo = ViewBindings.findChildViewById(rootView, id);
      if (vodInfo == null) {
        break missingId;
      }

      id = R.id.vod_play;
      AppCompatButton vodPlay = ViewBindings.findChildViewById(rootView, id);
      if (vodPlay == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      // The three AppCompatButton arguments must stay in constructor order, because a swap would
      // still compile.
      return new VodHomeLayoutBinding((ConstraintLayout) rootView, movieHomePager, vodAddToMyList,
          vodFeaturedName, vodFeaturedNamePoster, vodInfo, vodPlay);
    }
    // Reached only through a break. getResourceName gives the full name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
