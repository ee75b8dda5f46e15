/*
 * Binds a DrawerLayout-rooted layout holding an app bar with toolbar, icon and search field, a
 * player view with image buttons, text buttons and a seek bar, a fragment container and a
 * navigation view with a logout text. inflate loads the layout and passes its root to bind. bind
 * resolves each required view by id in a fixed order, then either builds the binding from all of
 * them or throws, naming the first one missing. The resulting object holds only final view
 * references; it keeps no other state and attaches no listeners.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.AppPlayerView;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ActivityAltHomeBinding implements ViewBinding {
  /**
   * The layout's root, which is the same object as drawerLayout, since bind takes both from
   * rootView.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout altHomeBarLayout;

  @NonNull
  public final MaterialTextView altHomeChannelName;

  @NonNull
  public final MaterialButton altHomeEpgSwitch;

  @NonNull
  public final AppCompatImageButton altHomeFavoriteButton;

  @NonNull
  public final AppCompatImageButton altHomeFullScreenButton;

  @NonNull
  public final MaterialButton altHomeGoLiveSwitch;

  @NonNull
  public final LoaderScreen altHomeLoading;

  @NonNull
  public final AppCompatImageButton altHomeMuteButton;

  @NonNull
  public final FrameLayout altHomePortRoot;

  @NonNull
  public final AppCompatSeekBar altHomeProgressBar;

  @NonNull
  public final TextInputLayout altHomeSearchInputLayout;

  @NonNull
  public final TextInputEditText altHomeSearchText;

  @NonNull
  public final Toolbar altHomeToolbar;

  @NonNull
  public final AppPlayerView appPlayerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  /**
   * Stores every argument as given, with no checks; bind is the caller here and passes only views
   * it has already found.
   */
  public ActivityAltHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout altHomeBarLayout, @NonNull MaterialTextView altHomeChannelName,
      @NonNull MaterialButton altHomeEpgSwitch,
      @NonNull AppCompatImageButton altHomeFavoriteButton,
      @NonNull AppCompatImageButton altHomeFullScreenButton,
      @NonNull MaterialButton altHomeGoLiveSwitch, @NonNull LoaderScreen altHomeLoading,
      @NonNull AppCompatImageButton altHomeMuteButton, @NonNull FrameLayout altHomePortRoot,
      @NonNull AppCompatSeekBar altHomeProgressBar,
      @NonNull TextInputLayout altHomeSearchInputLayout,
      @NonNull TextInputEditText altHomeSearchText, @NonNull Toolbar altHomeToolbar,
      @NonNull AppPlayerView appPlayerView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull MaterialTextView logout,
      @NonNull NavigationView navView, @NonNull AppCompatImageView toolbarIcon) {
    this.rootView = rootView;
    this.altHomeBarLayout = altHomeBarLayout;
    this.altHomeChannelName = altHomeChannelName;
    this.altHomeEpgSwitch = altHomeEpgSwitch;
    this.altHomeFavoriteButton = altHomeFavoriteButton;
    this.altHomeFullScreenButton = altHomeFullScreenButton;
    this.altHomeGoLiveSwitch = altHomeGoLiveSwitch;
    this.altHomeLoading = altHomeLoading;
    this.altHomeMuteButton = altHomeMuteButton;
    this.altHomePortRoot = altHomePortRoot;
    this.altHomeProgressBar = altHomeProgressBar;
    this.altHomeSearchInputLayout = altHomeSearchInputLayout;
    this.altHomeSearchText = altHomeSearchText;
    this.altHomeToolbar = altHomeToolbar;
    this.appPlayerView = appPlayerView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.logout = logout;
    this.navView = navView;
    this.toolbarIcon = toolbarIcon;
  }

  /**
   * Returns the root narrowed to DrawerLayout, so callers can use drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAltHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need a parent's LayoutParams are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAltHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the view is inflated detached, with the parent used only
    // for layout params, then added by hand. A true flag with a null parent would throw at
    // addView.
    View root = inflater.inflate(R.layout.activity_alt_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the view lookups, so both inflate overloads fail the same way when the layout
    // lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivityAltHomeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets every failed lookup jump straight to the error path with id naming that
    // view; only a complete set of views reaches the return.
    missingId: {
      id = R.id.alt_home_bar_layout;
      // The lookup searches the views below the root, not the root itself, for a view with this
      // id, and returns null when none matches.
      AppBarLayout altHomeBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (altHomeBarLayout == null) {
        break missingId;
      }

      id = R.id.alt_home_channel_name;
      MaterialTextView altHomeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (altHomeChannelName == null) {
        break missingId;
      }

      id = R.id.alt_home_epg_switch;
      MaterialButton altHomeEpgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (altHomeEpgSwitch == null) {
        break missingId;
      }

      id = R.id.alt_home_favorite_button;
      AppCompatImageButton altHomeFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (altHomeFavoriteButton == null) {
        break missingId;
      }

      id = R.id.alt_home_full_screen_button;
      AppCompatImageButton altHomeFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (altHomeFullScreenButton == null) {
        break missingId;
      }

      id = R.id.alt_home_go_live_switch;
      MaterialButton altHomeGoLiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (altHomeGoLiveSwitch == null) {
        break missingId;
      }

      id = R.id.alt_home_loading;
      // The lookup is generic, and its result is cast to the declared type on assignment. A view
      // with this id but a different class therefore throws ClassCastException here instead of
      // reaching the missing-view error.
      LoaderScreen altHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (altHomeLoading == null) {
        break missingId;
      }

      id = R.id.alt_home_mute_button;
      AppCompatImageButton altHomeMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (altHomeMuteButton == null) {
        break missingId;
      }

      id = R.id.alt_home_port_root;
      FrameLayout altHomePortRoot = ViewBindings.findChildViewById(rootView, id);
      if (altHomePortRoot == null) {
        break missingId;
      }

      id = R.id.alt_home_progress_bar;
      AppCompatSeekBar altHomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (altHomeProgressBar == null) {
        break missingId;
      }

      id = R.id.alt_home_search_input_layout;
      TextInputLayout altHomeSearchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (altHomeSearchInputLayout == null) {
        break missingId;
      }

      id = R.id.alt_home_search_text;
      TextInputEditText altHomeSearchText = ViewBindings.findChildViewById(rootView, id);
      if (altHomeSearchText == null) {
        break missingId;
      }

      id = R.id.alt_home_toolbar;
      Toolbar altHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (altHomeToolbar == null) {
        break missingId;
      }

      id = R.id.app_player_view;
      AppPlayerView appPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (appPlayerView == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the layout root is some other type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      // This is the last lookup; when several views are missing, the earliest in this sequence is
      // the one reported.
      id = R.id.toolbar_icon;
      AppCompatImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; rootView and drawerLayout
      // receive the same object.
      return new ActivityAltHomeBinding((DrawerLayout) rootView, altHomeBarLayout,
          altHomeChannelName, altHomeEpgSwitch, altHomeFavoriteButton, altHomeFullScreenButton,
          altHomeGoLiveSwitch, altHomeLoading, altHomeMuteButton, altHomePortRoot,
          altHomeProgressBar, altHomeSearchInputLayout, altHomeSearchText, altHomeToolbar,
          appPlayerView, drawerLayout, fragmentContainer, logout, navView, toolbarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing logout view gives "Missing required view with ID:
    // com.zenvelio.iptv:id/logout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
