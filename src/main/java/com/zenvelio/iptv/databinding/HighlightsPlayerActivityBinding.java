/*
 * Binds the views of the highlights_player_activity layout to typed, final fields so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order. The first child it cannot find aborts
 * construction with an exception naming that id, so a returned binding always has every field
 * non-null. The binding keeps no other state, and the constructor assigns every field once.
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

public final class HighlightsPlayerActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind passes this same object as
   * highlightPlayerContainer too.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * bind fills this by casting the root instead of looking it up by id, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout highlightPlayerContainer;

  @NonNull
  public final RecyclerView highlightPlayerDataList;

  @NonNull
  public final AppCompatImageButton highlightPlayerExitButton;

  @NonNull
  public final LinearLayout highlightPlayerLocalBottomControls;

  @NonNull
  public final MaterialTextView highlightPlayerLocalEndTime;

  @NonNull
  public final MediaRouteButton highlightPlayerLocalMediaRouteButton;

  @NonNull
  public final AppCompatImageView highlightPlayerLocalPlayPauseButton;

  @NonNull
  public final MaterialTextView highlightPlayerLocalProgressTime;

  @NonNull
  public final MaterialTextView highlightPlayerLocalStartTime;

  @NonNull
  public final LinearLayout highlightPlayerLocalTopControls;

  @NonNull
  public final PlayerView highlightPlayerLocalView;

  /**
   * Typed with a custom view class, so the view found under highlight_player_overlay_controls must
   * be that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final TvShowPlayerOverlayControls highlightPlayerOverlayControls;

  @NonNull
  public final AppCompatSeekBar highlightProgressBar;

  @NonNull
  public final MaterialTextView highlightTitle;

  @NonNull
  public final FrameLayout showPlayerLocalLayout;

  public HighlightsPlayerActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout highlightPlayerContainer,
      @NonNull RecyclerView highlightPlayerDataList,
      @NonNull AppCompatImageButton highlightPlayerExitButton,
      @NonNull LinearLayout highlightPlayerLocalBottomControls,
      @NonNull MaterialTextView highlightPlayerLocalEndTime,
      @NonNull MediaRouteButton highlightPlayerLocalMediaRouteButton,
      @NonNull AppCompatImageView highlightPlayerLocalPlayPauseButton,
      @NonNull MaterialTextView highlightPlayerLocalProgressTime,
      @NonNull MaterialTextView highlightPlayerLocalStartTime,
      @NonNull LinearLayout highlightPlayerLocalTopControls,
      @NonNull PlayerView highlightPlayerLocalView,
      @NonNull TvShowPlayerOverlayControls highlightPlayerOverlayControls,
      @NonNull AppCompatSeekBar highlightProgressBar, @NonNull MaterialTextView highlightTitle,
      @NonNull FrameLayout showPlayerLocalLayout) {
    this.rootView = rootView;
    this.highlightPlayerContainer = highlightPlayerContainer;
    this.highlightPlayerDataList = highlightPlayerDataList;
    this.highlightPlayerExitButton = highlightPlayerExitButton;
    this.highlightPlayerLocalBottomControls = highlightPlayerLocalBottomControls;
    this.highlightPlayerLocalEndTime = highlightPlayerLocalEndTime;
    this.highlightPlayerLocalMediaRouteButton = highlightPlayerLocalMediaRouteButton;
    this.highlightPlayerLocalPlayPauseButton = highlightPlayerLocalPlayPauseButton;
    this.highlightPlayerLocalProgressTime = highlightPlayerLocalProgressTime;
    this.highlightPlayerLocalStartTime = highlightPlayerLocalStartTime;
    this.highlightPlayerLocalTopControls = highlightPlayerLocalTopControls;
    this.highlightPlayerLocalView = highlightPlayerLocalView;
    this.highlightPlayerOverlayControls = highlightPlayerOverlayControls;
    this.highlightProgressBar = highlightProgressBar;
    this.highlightTitle = highlightTitle;
    this.showPlayerLocalLayout = showPlayerLocalLayout;
  }

  /**
   * Returns rootView, satisfying ViewBinding so the caller can hand the whole tree to, for
   * example, setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static HighlightsPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static HighlightsPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent then only lets
    // LayoutInflater build matching layout params, the call returns the layout root itself rather
    // than the parent, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.highlights_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and outside callers share bind, so every route applies the same checks
    // for missing views.
    return bind(root);
  }

  @NonNull
  public static HighlightsPlayerActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each lookup, it still names
    // the missing view when a break leaves the block.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the throw after it, and
    // only the path where every lookup succeeds returns from inside.
    missingId: {
      // This cast runs before any id check, so a root that is not a CoordinatorLayout fails at
      // once with a ClassCastException.
      CoordinatorLayout highlightPlayerContainer = (CoordinatorLayout) rootView;

      // Lookups run in this order and stop at the first miss, so if both the data list and the
      // title are absent only highlight_player_data_list is reported.
      id = R.id.highlight_player_data_list;
      // findChildViewById searches below rootView, not the root itself; a view that has the id but
      // is of another class fails with a ClassCastException at this assignment, not with the
      // missing-view exception.
      RecyclerView highlightPlayerDataList = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerDataList == null) {
        break missingId;
      }

      id = R.id.highlight_player_exit_button;
      AppCompatImageButton highlightPlayerExitButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerExitButton == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_bottom_controls;
      LinearLayout highlightPlayerLocalBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalBottomControls == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_end_time;
      MaterialTextView highlightPlayerLocalEndTime = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalEndTime == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_media_route_button;
      MediaRouteButton highlightPlayerLocalMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_play_pause_button;
      AppCompatImageView highlightPlayerLocalPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_progress_time;
      MaterialTextView highlightPlayerLocalProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalProgressTime == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_start_time;
      MaterialTextView highlightPlayerLocalStartTime = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalStartTime == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_top_controls;
      LinearLayout highlightPlayerLocalTopControls = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalTopControls == null) {
        break missingId;
      }

      id = R.id.highlight_player_local_view;
      PlayerView highlightPlayerLocalView = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerLocalView == null) {
        break missingId;
      }

      id = R.id.highlight_player_overlay_controls;
      TvShowPlayerOverlayControls highlightPlayerOverlayControls = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayerOverlayControls == null) {
        break missingId;
      }

      id = R.id.highlight_progress_bar;
      AppCompatSeekBar highlightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (highlightProgressBar == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      MaterialTextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      id = R.id.show_player_local_layout;
      FrameLayout showPlayerLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (showPlayerLocalLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first two constructor arguments are one
      // object.
      return new HighlightsPlayerActivityBinding((CoordinatorLayout) rootView,
          highlightPlayerContainer, highlightPlayerDataList, highlightPlayerExitButton,
          highlightPlayerLocalBottomControls, highlightPlayerLocalEndTime,
          highlightPlayerLocalMediaRouteButton, highlightPlayerLocalPlayPauseButton,
          highlightPlayerLocalProgressTime, highlightPlayerLocalStartTime,
          highlightPlayerLocalTopControls, highlightPlayerLocalView,
          highlightPlayerOverlayControls, highlightProgressBar, highlightTitle,
          showPlayerLocalLayout);
    }
    // This is reached only through a break. getResourceName returns the package:type/entry form,
    // so a missing title reads "Missing required view with ID:
    // com.zenvelio.iptv:id/highlight_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every constructed binding usable without null
    // checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
