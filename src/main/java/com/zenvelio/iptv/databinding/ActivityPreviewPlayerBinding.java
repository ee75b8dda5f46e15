/*
 * Binds the preview player screen by inflating R.layout.activity_preview_player and resolving its
 * player surface, double-tap zones, control bars, time labels, cast button and title into typed
 * final fields. Control flows from either inflate overload into bind, which resolves sixteen child
 * views one at a time after taking the root as videoPlayerContainer. The first failed lookup ends
 * the search with an exception that carries that id's resource name. A returned binding therefore
 * always has every field set.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityPreviewPlayerBinding implements ViewBinding {
  /**
   * Refers to the same object as videoPlayerContainer. Both come from the one root view handed to
   * bind.
   */
  public final RelativeLayout rootView;

  /**
   * The root itself, obtained by a cast and not by an id lookup.
   */
  @NonNull
  public final RelativeLayout videoPlayerContainer;

  @NonNull
  public final AppCompatSeekBar vodEpgProgressBar;

  @NonNull
  public final FrameLayout vodPlayerDoubleTapLeft;

  @NonNull
  public final MaterialTextView vodPlayerDoubleTapLeftText;

  @NonNull
  public final FrameLayout vodPlayerDoubleTapRight;

  @NonNull
  public final MaterialTextView vodPlayerDoubleTapRightText;

  @NonNull
  public final AppCompatImageButton vodPlayerExitButton;

  @NonNull
  public final LinearLayout vodPlayerLocalBottomControls;

  @NonNull
  public final MaterialTextView vodPlayerLocalEndTime;

  /**
   * A nested container inside the root. Its own children are still found by root-level lookups,
   * because the search descends through each child's whole subtree.
   */
  @NonNull
  public final RelativeLayout vodPlayerLocalLayout;

  @NonNull
  public final MediaRouteButton vodPlayerLocalMediaRouteButton;

  @NonNull
  public final AppCompatImageView vodPlayerLocalPlayPauseButton;

  @NonNull
  public final MaterialTextView vodPlayerLocalProgressTime;

  @NonNull
  public final MaterialTextView vodPlayerLocalStartTime;

  @NonNull
  public final LinearLayout vodPlayerLocalTopControls;

  @NonNull
  public final PlayerView vodPlayerLocalView;

  @NonNull
  public final MaterialTextView vodPlayerTitle;

  /**
   * Copies each reference into a public final field. Nothing is checked here, so calling this
   * directly with nulls would break the non-null promise that bind keeps.
   */
  public ActivityPreviewPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoPlayerContainer, @NonNull AppCompatSeekBar vodEpgProgressBar,
      @NonNull FrameLayout vodPlayerDoubleTapLeft,
      @NonNull MaterialTextView vodPlayerDoubleTapLeftText,
      @NonNull FrameLayout vodPlayerDoubleTapRight,
      @NonNull MaterialTextView vodPlayerDoubleTapRightText,
      @NonNull AppCompatImageButton vodPlayerExitButton,
      @NonNull LinearLayout vodPlayerLocalBottomControls,
      @NonNull MaterialTextView vodPlayerLocalEndTime,
      @NonNull RelativeLayout vodPlayerLocalLayout,
      @NonNull MediaRouteButton vodPlayerLocalMediaRouteButton,
      @NonNull AppCompatImageView vodPlayerLocalPlayPauseButton,
      @NonNull MaterialTextView vodPlayerLocalProgressTime,
      @NonNull MaterialTextView vodPlayerLocalStartTime,
      @NonNull LinearLayout vodPlayerLocalTopControls, @NonNull PlayerView vodPlayerLocalView,
      @NonNull MaterialTextView vodPlayerTitle) {
    this.rootView = rootView;
    this.videoPlayerContainer = videoPlayerContainer;
    this.vodEpgProgressBar = vodEpgProgressBar;
    this.vodPlayerDoubleTapLeft = vodPlayerDoubleTapLeft;
    this.vodPlayerDoubleTapLeftText = vodPlayerDoubleTapLeftText;
    this.vodPlayerDoubleTapRight = vodPlayerDoubleTapRight;
    this.vodPlayerDoubleTapRightText = vodPlayerDoubleTapRightText;
    this.vodPlayerExitButton = vodPlayerExitButton;
    this.vodPlayerLocalBottomControls = vodPlayerLocalBottomControls;
    this.vodPlayerLocalEndTime = vodPlayerLocalEndTime;
    this.vodPlayerLocalLayout = vodPlayerLocalLayout;
    this.vodPlayerLocalMediaRouteButton = vodPlayerLocalMediaRouteButton;
    this.vodPlayerLocalPlayPauseButton = vodPlayerLocalPlayPauseButton;
    this.vodPlayerLocalProgressTime = vodPlayerLocalProgressTime;
    this.vodPlayerLocalStartTime = vodPlayerLocalStartTime;
    this.vodPlayerLocalTopControls = vodPlayerLocalTopControls;
    this.vodPlayerLocalView = vodPlayerLocalView;
    this.vodPlayerTitle = vodPlayerTitle;
  }

  /**
   * Returns the top of the inflated tree, which is the same object as videoPlayerContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params here. Attaching is done by hand
    // below, so this call still returns the root.
    View root = inflater.inflate(R.layout.activity_preview_player, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPlayerBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so it always names the view that was being searched for when
    // a break happens.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the exception
    // below. The return inside the block is the only way to leave normally.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any id is
      // checked.
      RelativeLayout videoPlayerContainer = (RelativeLayout) rootView;

      // Lookups run in this fixed order, and the first one that finds nothing is the one reported.
      // For example, if both vod_player_local_view and vod_player_title are absent, only
      // vod_player_local_view appears in the message.
      id = R.id.vod_epg_progress_bar;
      // Returns null when no descendant below the root has this id. Each null check below turns
      // that case into a break.
      AppCompatSeekBar vodEpgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vodEpgProgressBar == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_left;
      FrameLayout vodPlayerDoubleTapLeft = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapLeft == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_left_text;
      MaterialTextView vodPlayerDoubleTapLeftText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapLeftText == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_right;
      FrameLayout vodPlayerDoubleTapRight = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapRight == null) {
        break missingId;
      }

      id = R.id.vod_player_double_tap_right_text;
      MaterialTextView vodPlayerDoubleTapRightText = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerDoubleTapRightText == null) {
        break missingId;
      }

      id = R.id.vod_player_exit_button;
      AppCompatImageButton vodPlayerExitButton = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerExitButton == null) {
        break missingId;
      }

      id = R.id.vod_player_local_bottom_controls;
      LinearLayout vodPlayerLocalBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalBottomControls == null) {
        break missingId;
      }

      id = R.id.vod_player_local_end_time;
      MaterialTextView vodPlayerLocalEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalEndTime == null) {
        break missingId;
      }

      id = R.id.vod_player_local_layout;
      RelativeLayout vodPlayerLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalLayout == null) {
        break missingId;
      }

      // The declared type is taken on trust from the layout. A view with this id but an
      // incompatible class fails with ClassCastException at this assignment, not through the
      // missing-id path.
      id = R.id.vod_player_local_media_route_button;
      MediaRouteButton vodPlayerLocalMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.vod_player_local_play_pause_button;
      AppCompatImageView vodPlayerLocalPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.vod_player_local_progress_time;
      MaterialTextView vodPlayerLocalProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalProgressTime == null) {
        break missingId;
      }

      id = R.id.vod_player_local_start_time;
      MaterialTextView vodPlayerLocalStartTime = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalStartTime == null) {
        break missingId;
      }

      id = R.id.vod_player_local_top_controls;
      LinearLayout vodPlayerLocalTopControls = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalTopControls == null) {
        break missingId;
      }

      id = R.id.vod_player_local_view;
      PlayerView vodPlayerLocalView = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerLocalView == null) {
        break missingId;
      }

      id = R.id.vod_player_title;
      MaterialTextView vodPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayerTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is passed twice, as rootView and
      // as videoPlayerContainer.
      return new ActivityPreviewPlayerBinding((RelativeLayout) rootView, videoPlayerContainer,
          vodEpgProgressBar, vodPlayerDoubleTapLeft, vodPlayerDoubleTapLeftText,
          vodPlayerDoubleTapRight, vodPlayerDoubleTapRightText, vodPlayerExitButton,
          vodPlayerLocalBottomControls, vodPlayerLocalEndTime, vodPlayerLocalLayout,
          vodPlayerLocalMediaRouteButton, vodPlayerLocalPlayPauseButton,
          vodPlayerLocalProgressTime, vodPlayerLocalStartTime, vodPlayerLocalTopControls,
          vodPlayerLocalView, vodPlayerTitle);
    }
    // Converts the numeric id into its "package:type/entry" form so the message names the view
    // instead of an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an immediate failure at bind time instead of a null surfacing at some
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
