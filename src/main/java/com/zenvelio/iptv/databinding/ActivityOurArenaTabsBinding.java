/*
 * Gives typed, final references to the views of the activity_our_arena_tabs layout so callers need
 * no id lookups of their own. Both inflate methods inflate that layout and pass the new tree to
 * bind, and bind can also take a tree that is already inflated. bind resolves every required child
 * in a fixed order and either returns a complete binding or throws, so it never returns a partial
 * one. The root must be a DrawerLayout and is exposed twice, as rootView and as drawerLayout.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityOurArenaTabsBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Not looked up by id: bind fills it with the root itself, so when built through bind it and
   * rootView point at one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppBarLayout ourArenaActivityApBarLayout;

  @NonNull
  public final TabLayout ourArenaActivityTabLayout;

  @NonNull
  public final Toolbar ourArenaActivityToolbar;

  @NonNull
  public final FrameLayout ourArenaContainer;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  public ActivityOurArenaTabsBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialTextView logout, @NonNull NavigationView navView,
      @NonNull AppBarLayout ourArenaActivityApBarLayout,
      @NonNull TabLayout ourArenaActivityTabLayout, @NonNull Toolbar ourArenaActivityToolbar,
      @NonNull FrameLayout ourArenaContainer, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.navView = navView;
    this.ourArenaActivityApBarLayout = ourArenaActivityApBarLayout;
    this.ourArenaActivityTabLayout = ourArenaActivityTabLayout;
    this.ourArenaActivityToolbar = ourArenaActivityToolbar;
    this.ourArenaContainer = ourArenaContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityOurArenaTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to resolve layout parameters, and attaching is done
   * separately by addView; with attachToParent true and parent null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityOurArenaTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_our_arena_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to DrawerLayout only after bottom_navigation is found, so a tree with another
   * root type and no bottom_navigation reports the missing id rather than a ClassCastException.
   * Each found view is also cast to its field type on assignment, so a view of another class under
   * a required id throws ClassCastException.
   */
  @NonNull
  public static ActivityOurArenaTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break out of this labelled block leaves the failing
    // id in place and falls through to the throw. Example: with logout and nav_view both absent,
    // the break happens at logout and only logout is named.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.our_arena_activity_ap_bar_layout;
      AppBarLayout ourArenaActivityApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaActivityApBarLayout == null) {
        break missingId;
      }

      id = R.id.our_arena_activity_tab_layout;
      TabLayout ourArenaActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.our_arena_activity_toolbar;
      Toolbar ourArenaActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaActivityToolbar == null) {
        break missingId;
      }

      id = R.id.our_arena_container;
      FrameLayout ourArenaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityOurArenaTabsBinding((DrawerLayout) rootView, bottomNavigation, drawerLayout,
          logout, navView, ourArenaActivityApBarLayout, ourArenaActivityTabLayout,
          ourArenaActivityToolbar, ourArenaContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // these resources do not define throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
