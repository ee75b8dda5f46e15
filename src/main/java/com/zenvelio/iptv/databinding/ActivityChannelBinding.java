/*
 * Gives typed access to the views of the activity_channel layout, whose DrawerLayout root contains
 * among its descendants a player view, a toolbar, image buttons, a fragment container and a
 * navigation view. inflate builds the tree and passes it to bind. Bind finds eleven children by id
 * and takes the drawer directly from the root instead of searching for it. The constructor only
 * stores these references, so rootView and drawerLayout end up as the same object.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.AppPlayerView;

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppPlayerView appPlayerView;

  @NonNull
  public final AppBarLayout channelActivityApBarLayout;

  @NonNull
  public final AppCompatImageButton channelActivityChatButton;

  @NonNull
  public final AppCompatImageButton channelActivityFullScreenButton;

  @NonNull
  public final AppCompatImageButton channelActivityMuteButton;

  @NonNull
  public final RelativeLayout channelActivityPortRoot;

  @NonNull
  public final Toolbar channelActivityToolbar;

  /**
   * This is the same instance as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Takes each reference as given, with no null checks. It is bind that ensures all thirteen are
   * non-null and come from one tree.
   */
  public ActivityChannelBinding(@NonNull DrawerLayout rootView,
      @NonNull AppPlayerView appPlayerView, @NonNull AppBarLayout channelActivityApBarLayout,
      @NonNull AppCompatImageButton channelActivityChatButton,
      @NonNull AppCompatImageButton channelActivityFullScreenButton,
      @NonNull AppCompatImageButton channelActivityMuteButton,
      @NonNull RelativeLayout channelActivityPortRoot, @NonNull Toolbar channelActivityToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull MaterialTextView logout, @NonNull NavigationView navView,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appPlayerView = appPlayerView;
    this.channelActivityApBarLayout = channelActivityApBarLayout;
    this.channelActivityChatButton = channelActivityChatButton;
    this.channelActivityFullScreenButton = channelActivityFullScreenButton;
    this.channelActivityMuteButton = channelActivityMuteButton;
    this.channelActivityPortRoot = channelActivityPortRoot;
    this.channelActivityToolbar = channelActivityToolbar;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.logout = logout;
    this.navView = navView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With a parent, the root still gets that parent's layout params,
    // and addView below attaches it only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each of the eleven lookups sets id first, so the error path names the lookup that broke out.
    // A root that is not a DrawerLayout fails instead at the cast partway through, before
    // fragment_container is searched.
    missingId: {
      id = R.id.app_player_view;
      AppPlayerView appPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (appPlayerView == null) {
        break missingId;
      }

      id = R.id.channel_activity_ap_bar_layout;
      AppBarLayout channelActivityApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelActivityApBarLayout == null) {
        break missingId;
      }

      id = R.id.channel_activity_chat_button;
      AppCompatImageButton channelActivityChatButton = ViewBindings.findChildViewById(rootView, id);
      if (channelActivityChatButton == null) {
        break missingId;
      }

      id = R.id.channel_activity_full_screen_button;
      AppCompatImageButton channelActivityFullScreenButton =
          ViewBindings.findChildViewById(rootView, id);
      if (channelActivityFullScreenButton == null) {
        break missingId;
      }

      id = R.id.channel_activity_mute_button;
      AppCompatImageButton channelActivityMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (channelActivityMuteButton == null) {
        break missingId;
      }

      id = R.id.channel_activity_port_root;
      RelativeLayout channelActivityPortRoot = ViewBindings.findChildViewById(rootView, id);
      if (channelActivityPortRoot == null) {
        break missingId;
      }

      id = R.id.channel_activity_toolbar;
      Toolbar channelActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (channelActivityToolbar == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id still holds channel_activity_toolbar across the cast above, which has no effect because
      // nothing can break between the two assignments.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object already held in drawerLayout.
      return new ActivityChannelBinding((DrawerLayout) rootView, appPlayerView,
          channelActivityApBarLayout, channelActivityChatButton,
          channelActivityFullScreenButton, channelActivityMuteButton, channelActivityPortRoot,
          channelActivityToolbar, drawerLayout, fragmentContainer, logout, navView, toolbarTitle);
    }
    // Only a break reaches this line, so id is a real resource, and getResourceName returns its
    // package:id/name form, for example ending in id/nav_view if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
