/*
 * Binds the views of the fullscreen channel player layout to typed fields: a CoordinatorLayout
 * holding the player view, several custom control views and two lists. inflate always ends in
 * bind, which looks up eight child views by ID and casts the root. It builds the binding only when
 * every lookup succeeds, and otherwise throws with the name of the first missing ID. Callers then
 * reach each control directly through its field instead of searching the tree again.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.front.channels.landscape.ChannelBottomControlsView;
import com.zenvelio.iptv.front.channels.landscape.PlayerOverlayControls;
import com.zenvelio.iptv.front.channels.landscape.PlayerTopControls;
import com.zenvelio.iptv.uiutils.AppPlayerView;

public final class ChannelFullscreenPlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppPlayerView appPlayerView;

  @NonNull
  public final ChannelBottomControlsView bottomSheetControls;

  /**
   * Holds the same CoordinatorLayout object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final CoordinatorLayout channelPlayerBaseLayout;

  @NonNull
  public final FrameLayout playerBetsContainer;

  @NonNull
  public final RecyclerView playerBetsList;

  @NonNull
  public final MaterialTextView playerBetsNoData;

  @NonNull
  public final RecyclerView playerDataList;

  @NonNull
  public final PlayerTopControls playerLocalTopControls;

  @NonNull
  public final PlayerOverlayControls playerOverlayControls;

  /**
   * Assigns each argument unchanged; only bind guarantees they come from one inflated layout.
   */
  public ChannelFullscreenPlayerLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppPlayerView appPlayerView, @NonNull ChannelBottomControlsView bottomSheetControls,
      @NonNull CoordinatorLayout channelPlayerBaseLayout,
      @NonNull FrameLayout playerBetsContainer, @NonNull RecyclerView playerBetsList,
      @NonNull MaterialTextView playerBetsNoData, @NonNull RecyclerView playerDataList,
      @NonNull PlayerTopControls playerLocalTopControls,
      @NonNull PlayerOverlayControls playerOverlayControls) {
    this.rootView = rootView;
    this.appPlayerView = appPlayerView;
    this.bottomSheetControls = bottomSheetControls;
    this.channelPlayerBaseLayout = channelPlayerBaseLayout;
    this.playerBetsContainer = playerBetsContainer;
    this.playerBetsList = playerBetsList;
    this.playerBetsNoData = playerBetsNoData;
    this.playerDataList = playerDataList;
    this.playerLocalTopControls = playerLocalTopControls;
    this.playerOverlayControls = playerOverlayControls;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelFullscreenPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelFullscreenPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and not the parent;
    // when attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.channel_fullscreen_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelFullscreenPlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // app_player_view and bottom_sheet_controls are looked up before the root is cast, so if
      // either is missing, the named missing-view error is raised even when the root is not a
      // CoordinatorLayout.
      id = R.id.app_player_view;
      AppPlayerView appPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (appPlayerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_controls;
      ChannelBottomControlsView bottomSheetControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetControls == null) {
        break missingId;
      }

      // From here on, a root of the wrong type fails with a ClassCastException rather than a
      // missing-view error.
      CoordinatorLayout channelPlayerBaseLayout = (CoordinatorLayout) rootView;

      id = R.id.player_bets_container;
      FrameLayout playerBetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBetsContainer == null) {
        break missingId;
      }

      id = R.id.player_bets_list;
      // The result is cast to the declared type by generic inference, so a view with this ID but
      // of another class throws a ClassCastException; null means no view beneath the root has the
      // ID.
      RecyclerView playerBetsList = ViewBindings.findChildViewById(rootView, id);
      if (playerBetsList == null) {
        break missingId;
      }

      id = R.id.player_bets_no_data;
      MaterialTextView playerBetsNoData = ViewBindings.findChildViewById(rootView, id);
      if (playerBetsNoData == null) {
        break missingId;
      }

      id = R.id.player_data_list;
      RecyclerView playerDataList = ViewBindings.findChildViewById(rootView, id);
      if (playerDataList == null) {
        break missingId;
      }

      id = R.id.player_local_top_controls;
      PlayerTopControls playerLocalTopControls = ViewBindings.findChildViewById(rootView, id);
      if (playerLocalTopControls == null) {
        break missingId;
      }

      id = R.id.player_overlay_controls;
      PlayerOverlayControls playerOverlayControls = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayControls == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, which include two
      // RecyclerViews and two CoordinatorLayouts that the compiler cannot tell apart.
      return new ChannelFullscreenPlayerLayoutBinding((CoordinatorLayout) rootView, appPlayerView,
          bottomSheetControls, channelPlayerBaseLayout, playerBetsContainer, playerBetsList,
          playerBetsNoData, playerDataList, playerLocalTopControls, playerOverlayControls);
    }
    // Reached only by a break, so id is the first ID not found; getResourceName expands it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
