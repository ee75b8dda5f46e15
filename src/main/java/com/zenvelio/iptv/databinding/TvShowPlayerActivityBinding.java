/*
 * Binds the tv_show_player_activity layout: a CoordinatorLayout root holding a PlayerView, top and
 * bottom control bars, a seek bar, a media route button, show detail text views, a RecyclerView
 * and a custom overlay control view. The inflate overloads inflate the layout and hand it to bind.
 * bind resolves each child by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. A binding is returned only when every lookup succeeds, so
 * all fields of the object are non-null and fixed for its lifetime.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerOverlayControls;

public final class TvShowPlayerActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView fullscreenAddToFavourites;

  @NonNull
  public final FrameLayout showPlayerLocalLayout;

  @NonNull
  public final MaterialTextView tvShowDirector;

  @NonNull
  public final MaterialTextView tvShowLength;

  /**
   * This is not a separate child. bind stores the root CoordinatorLayout here, so this field and
   * rootView refer to the same object.
   */
  @NonNull
  public final CoordinatorLayout tvShowPlayerContainer;

  @NonNull
  public final RecyclerView tvShowPlayerDataList;

  @NonNull
  public final AppCompatImageButton tvShowPlayerExitButton;

  @NonNull
  public final LinearLayout tvShowPlayerLocalBottomControls;

  @NonNull
  public final MaterialTextView tvShowPlayerLocalEndTime;

  @NonNull
  public final MediaRouteButton tvShowPlayerLocalMediaRouteButton;

  @NonNull
  public final AppCompatImageView tvShowPlayerLocalPlayPauseButton;

  @NonNull
  public final MaterialTextView tvShowPlayerLocalProgressTime;

  @NonNull
  public final MaterialTextView tvShowPlayerLocalStartTime;

  @NonNull
  public final LinearLayout tvShowPlayerLocalTopControls;

  @NonNull
  public final PlayerView tvShowPlayerLocalView;

  /**
   * Typed as the app's own overlay view class, so the view carrying this ID in the layout must be
   * an instance of it.
   */
  @NonNull
  public final TvShowPlayerOverlayControls tvShowPlayerOverlayControls;

  @NonNull
  public final AppCompatSeekBar tvShowProgressBar;

  @NonNull
  public final MaterialTextView tvShowRating;

  @NonNull
  public final MaterialTextView tvShowTitle;

  @NonNull
  public final MaterialTextView tvShowYear;

  /**
   * Stores the references as given, without checks. bind is the path that ensures each one is
   * non-null before calling this.
   */
  public TvShowPlayerActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView fullscreenAddToFavourites,
      @NonNull FrameLayout showPlayerLocalLayout, @NonNull MaterialTextView tvShowDirector,
      @NonNull MaterialTextView tvShowLength, @NonNull CoordinatorLayout tvShowPlayerContainer,
      @NonNull RecyclerView tvShowPlayerDataList,
      @NonNull AppCompatImageButton tvShowPlayerExitButton,
      @NonNull LinearLayout tvShowPlayerLocalBottomControls,
      @NonNull MaterialTextView tvShowPlayerLocalEndTime,
      @NonNull MediaRouteButton tvShowPlayerLocalMediaRouteButton,
      @NonNull AppCompatImageView tvShowPlayerLocalPlayPauseButton,
      @NonNull MaterialTextView tvShowPlayerLocalProgressTime,
      @NonNull MaterialTextView tvShowPlayerLocalStartTime,
      @NonNull LinearLayout tvShowPlayerLocalTopControls, @NonNull PlayerView tvShowPlayerLocalView,
      @NonNull TvShowPlayerOverlayControls tvShowPlayerOverlayControls,
      @NonNull AppCompatSeekBar tvShowProgressBar, @NonNull MaterialTextView tvShowRating,
      @NonNull MaterialTextView tvShowTitle, @NonNull MaterialTextView tvShowYear) {
    this.rootView = rootView;
    this.fullscreenAddToFavourites = fullscreenAddToFavourites;
    this.showPlayerLocalLayout = showPlayerLocalLayout;
    this.tvShowDirector = tvShowDirector;
    this.tvShowLength = tvShowLength;
    this.tvShowPlayerContainer = tvShowPlayerContainer;
    this.tvShowPlayerDataList = tvShowPlayerDataList;
    this.tvShowPlayerExitButton = tvShowPlayerExitButton;
    this.tvShowPlayerLocalBottomControls = tvShowPlayerLocalBottomControls;
    this.tvShowPlayerLocalEndTime = tvShowPlayerLocalEndTime;
    this.tvShowPlayerLocalMediaRouteButton = tvShowPlayerLocalMediaRouteButton;
    this.tvShowPlayerLocalPlayPauseButton = tvShowPlayerLocalPlayPauseButton;
    this.tvShowPlayerLocalProgressTime = tvShowPlayerLocalProgressTime;
    this.tvShowPlayerLocalStartTime = tvShowPlayerLocalStartTime;
    this.tvShowPlayerLocalTopControls = tvShowPlayerLocalTopControls;
    this.tvShowPlayerLocalView = tvShowPlayerLocalView;
    this.tvShowPlayerOverlayControls = tvShowPlayerOverlayControls;
    this.tvShowProgressBar = tvShowProgressBar;
    this.tvShowRating = tvShowRating;
    this.tvShowTitle = tvShowTitle;
    this.tvShowYear = tvShowYear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvShowPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvShowPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflated view is returned and the parent only
    // supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.tv_show_player_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvShowPlayerActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    // Labeled block: each step sets id before its lookup, so a break leaves id naming the view
    // that failed and control drops to the throw below. The return inside is reached only when all
    // lookups succeed.
    missingId: {
      id = R.id.fullscreen_add_to_favourites;
      // findChildViewById returns the match as the declared type. A view of another class under
      // this ID therefore fails with ClassCastException, not with the missing-view message.
      AppCompatImageView fullscreenAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenAddToFavourites == null) {
        break missingId;
      }

      id = R.id.show_player_local_layout;
      FrameLayout showPlayerLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (showPlayerLocalLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_director;
      MaterialTextView tvShowDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDirector == null) {
        break missingId;
      }

      id = R.id.tv_show_length;
      MaterialTextView tvShowLength = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLength == null) {
        break missingId;
      }

      // Needs no lookup because it is the root. This cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout, and it leaves id unchanged between the lookups
      // around it.
      CoordinatorLayout tvShowPlayerContainer = (CoordinatorLayout) rootView;

      id = R.id.tv_show_player_data_list;
      RecyclerView tvShowPlayerDataList = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerDataList == null) {
        break missingId;
      }

      id = R.id.tv_show_player_exit_button;
      AppCompatImageButton tvShowPlayerExitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerExitButton == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_bottom_controls;
      LinearLayout tvShowPlayerLocalBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalBottomControls == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_end_time;
      MaterialTextView tvShowPlayerLocalEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalEndTime == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_media_route_button;
      MediaRouteButton tvShowPlayerLocalMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_play_pause_button;
      AppCompatImageView tvShowPlayerLocalPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_progress_time;
      MaterialTextView tvShowPlayerLocalProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalProgressTime == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_start_time;
      MaterialTextView tvShowPlayerLocalStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalStartTime == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_top_controls;
      LinearLayout tvShowPlayerLocalTopControls = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalTopControls == null) {
        break missingId;
      }

      id = R.id.tv_show_player_local_view;
      PlayerView tvShowPlayerLocalView = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerLocalView == null) {
        break missingId;
      }

      id = R.id.tv_show_player_overlay_controls;
      // Must resolve to the custom overlay class. A plain view under this ID would fail at this
      // assignment, not at the null check.
      TvShowPlayerOverlayControls tvShowPlayerOverlayControls = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPlayerOverlayControls == null) {
        break missingId;
      }

      id = R.id.tv_show_progress_bar;
      AppCompatSeekBar tvShowProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvShowProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_show_rating;
      MaterialTextView tvShowRating = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRating == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      MaterialTextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_year;
      MaterialTextView tvShowYear = ViewBindings.findChildViewById(rootView, id);
      if (tvShowYear == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as tvShowPlayerContainer. Argument order must
      // follow the constructor's parameter order, because many neighbours share the
      // MaterialTextView type and a swap would still compile.
      return new TvShowPlayerActivityBinding((CoordinatorLayout) rootView, fullscreenAddToFavourites,
          showPlayerLocalLayout, tvShowDirector, tvShowLength, tvShowPlayerContainer, tvShowPlayerDataList,
          tvShowPlayerExitButton, tvShowPlayerLocalBottomControls, tvShowPlayerLocalEndTime,
          tvShowPlayerLocalMediaRouteButton, tvShowPlayerLocalPlayPauseButton, tvShowPlayerLocalProgressTime,
          tvShowPlayerLocalStartTime, tvShowPlayerLocalTopControls, tvShowPlayerLocalView,
          tvShowPlayerOverlayControls, tvShowProgressBar, tvShowRating, tvShowTitle, tvShowYear);
    }
    // Example: if only tv_show_rating is absent, every earlier lookup succeeded and id holds
    // R.id.tv_show_rating. The message then ends with that resource's full name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
