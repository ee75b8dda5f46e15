/*
 * Binds the player screen layout, whose root is a CoordinatorLayout, to the playback view, the
 * overlay controls, the top and bottom control bars with their time labels, the play/pause image,
 * the media route button, the seek bar, the title and the exit button. The root doubles as the
 * player container, so rootView and ourArenaPlayerContainer hold the same object. inflate produces
 * the root and bind resolves thirteen children by ID in a fixed order, building the binding only
 * once all are found; the first missing one is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerOverlayControls;

public final class OurArenaPlayerActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same object as rootView when built by bind; reading this field or calling getRoot gives the
   * same view.
   */
  @NonNull
  public final CoordinatorLayout ourArenaPlayerContainer;

  @NonNull
  public final AppCompatImageButton ourArenaPlayerExitButton;

  @NonNull
  public final LinearLayout ourArenaPlayerLocalBottomControls;

  @NonNull
  public final MaterialTextView ourArenaPlayerLocalEndTime;

  @NonNull
  public final MediaRouteButton ourArenaPlayerLocalMediaRouteButton;

  @NonNull
  public final AppCompatImageView ourArenaPlayerLocalPlayPauseButton;

  @NonNull
  public final MaterialTextView ourArenaPlayerLocalProgressTime;

  @NonNull
  public final MaterialTextView ourArenaPlayerLocalStartTime;

  @NonNull
  public final LinearLayout ourArenaPlayerLocalTopControls;

  @NonNull
  public final PlayerView ourArenaPlayerLocalView;

  /**
   * A custom view type; the layout must place a TvShowPlayerOverlayControls at this ID for bind to
   * succeed.
   */
  @NonNull
  public final TvShowPlayerOverlayControls ourArenaPlayerOverlayControls;

  @NonNull
  public final AppCompatSeekBar ourArenaProgressBar;

  @NonNull
  public final MaterialTextView ourArenaTitle;

  @NonNull
  public final FrameLayout showPlayerLocalLayout;

  /**
   * bind passes one CoordinatorLayout as both the first and second argument; the constructor
   * stores them without comparing the two.
   */
  public OurArenaPlayerActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout ourArenaPlayerContainer,
      @NonNull AppCompatImageButton ourArenaPlayerExitButton,
      @NonNull LinearLayout ourArenaPlayerLocalBottomControls,
      @NonNull MaterialTextView ourArenaPlayerLocalEndTime,
      @NonNull MediaRouteButton ourArenaPlayerLocalMediaRouteButton,
      @NonNull AppCompatImageView ourArenaPlayerLocalPlayPauseButton,
      @NonNull MaterialTextView ourArenaPlayerLocalProgressTime,
      @NonNull MaterialTextView ourArenaPlayerLocalStartTime,
      @NonNull LinearLayout ourArenaPlayerLocalTopControls,
      @NonNull PlayerView ourArenaPlayerLocalView,
      @NonNull TvShowPlayerOverlayControls ourArenaPlayerOverlayControls,
      @NonNull AppCompatSeekBar ourArenaProgressBar, @NonNull MaterialTextView ourArenaTitle,
      @NonNull FrameLayout showPlayerLocalLayout) {
    this.rootView = rootView;
    this.ourArenaPlayerContainer = ourArenaPlayerContainer;
    this.ourArenaPlayerExitButton = ourArenaPlayerExitButton;
    this.ourArenaPlayerLocalBottomControls = ourArenaPlayerLocalBottomControls;
    this.ourArenaPlayerLocalEndTime = ourArenaPlayerLocalEndTime;
    this.ourArenaPlayerLocalMediaRouteButton = ourArenaPlayerLocalMediaRouteButton;
    this.ourArenaPlayerLocalPlayPauseButton = ourArenaPlayerLocalPlayPauseButton;
    this.ourArenaPlayerLocalProgressTime = ourArenaPlayerLocalProgressTime;
    this.ourArenaPlayerLocalStartTime = ourArenaPlayerLocalStartTime;
    this.ourArenaPlayerLocalTopControls = ourArenaPlayerLocalTopControls;
    this.ourArenaPlayerLocalView = ourArenaPlayerLocalView;
    this.ourArenaPlayerOverlayControls = ourArenaPlayerOverlayControls;
    this.ourArenaProgressBar = ourArenaProgressBar;
    this.ourArenaTitle = ourArenaTitle;
    this.showPlayerLocalLayout = showPlayerLocalLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurArenaPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurArenaPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CoordinatorLayout itself rather than the
    // parent, which bind casts in two places.
    View root = inflater.inflate(R.layout.our_arena_player_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurArenaPlayerActivityBinding bind(@NonNull View rootView) {
    // id keeps the ID of the most recent lookup, which is the one reported if the block is left
    // early.
    int id;
    missingId: {
      // The root view itself is the player container.
      CoordinatorLayout ourArenaPlayerContainer = (CoordinatorLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a CoordinatorLayout fails
      // with ClassCastException before any child is searched, never reaching the missing-ID
      // message.
      id = R.id.our_arena_player_exit_button;
      // findChildViewById returns whatever view carries this ID and the assignment casts it to the
      // declared type; a view of another class at the ID raises ClassCastException, not the
      // missing-ID error.
      AppCompatImageButton ourArenaPlayerExitButton = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerExitButton == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_bottom_controls;
      LinearLayout ourArenaPlayerLocalBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalBottomControls == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_end_time;
      MaterialTextView ourArenaPlayerLocalEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalEndTime == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_media_route_button;
      MediaRouteButton ourArenaPlayerLocalMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_play_pause_button;
      AppCompatImageView ourArenaPlayerLocalPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_progress_time;
      MaterialTextView ourArenaPlayerLocalProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalProgressTime == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_start_time;
      MaterialTextView ourArenaPlayerLocalStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalStartTime == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_top_controls;
      LinearLayout ourArenaPlayerLocalTopControls = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalTopControls == null) {
        break missingId;
      }

      id = R.id.our_arena_player_local_view;
      PlayerView ourArenaPlayerLocalView = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerLocalView == null) {
        break missingId;
      }

      id = R.id.our_arena_player_overlay_controls;
      // Resolved like the standard widgets; a plain View at this ID passes the null check but
      // fails the cast to TvShowPlayerOverlayControls.
      TvShowPlayerOverlayControls ourArenaPlayerOverlayControls = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaPlayerOverlayControls == null) {
        break missingId;
      }

      id = R.id.our_arena_progress_bar;
      AppCompatSeekBar ourArenaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaProgressBar == null) {
        break missingId;
      }

      id = R.id.our_arena_title;
      MaterialTextView ourArenaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTitle == null) {
        break missingId;
      }

      // Checked last, so when this layout and any earlier child are both missing, the earlier
      // child's ID is the one reported.
      id = R.id.show_player_local_layout;
      FrameLayout showPlayerLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (showPlayerLocalLayout == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already passed as
      // ourArenaPlayerContainer.
      return new OurArenaPlayerActivityBinding((CoordinatorLayout) rootView, ourArenaPlayerContainer,
          ourArenaPlayerExitButton, ourArenaPlayerLocalBottomControls, ourArenaPlayerLocalEndTime,
          ourArenaPlayerLocalMediaRouteButton, ourArenaPlayerLocalPlayPauseButton,
          ourArenaPlayerLocalProgressTime, ourArenaPlayerLocalStartTime, ourArenaPlayerLocalTopControls,
          ourArenaPlayerLocalView, ourArenaPlayerOverlayControls, ourArenaProgressBar,
          ourArenaTitle, showPlayerLocalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the readable resource name, for example "Missing required view with ID:
    // <package>:id/our_arena_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
