/*
 * Binds the arena screen layout, a drawer root holding a navigation view, a logout label, an app
 * bar with toolbar and title text, and a FrameLayout container. inflate builds the tree from
 * activity_our_arena and passes it to bind. bind casts the root, resolves six children by ID, and
 * throws a NullPointerException naming the first absent one. Otherwise it returns an instance
 * whose final fields stay bound to that tree.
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
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityOurArenaBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppBarLayout ourArenaActivityApBarLayout;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so the view with
   * our_arena_activity_toolbar must be that class or a subclass.
   */
  @NonNull
  public final Toolbar ourArenaActivityToolbar;

  @NonNull
  public final FrameLayout ourArenaContainer;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Arguments are positional. rootView and drawerLayout share a type and, when built by bind, are
   * the same object, so swapping them changes nothing; swapping other arguments of matching types
   * would still compile and misplace views.
   */
  public ActivityOurArenaBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialTextView logout,
      @NonNull NavigationView navView, @NonNull AppBarLayout ourArenaActivityApBarLayout,
      @NonNull Toolbar ourArenaActivityToolbar, @NonNull FrameLayout ourArenaContainer,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.navView = navView;
    this.ourArenaActivityApBarLayout = ourArenaActivityApBarLayout;
    this.ourArenaActivityToolbar = ourArenaActivityToolbar;
    this.ourArenaContainer = ourArenaContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurArenaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or container layout parameters; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. A
    // true attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_our_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurArenaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws a
      // ClassCastException straight away. rootView itself cannot be found by findChildViewById,
      // which searches only below it.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here, each null result breaks out of the block with id still naming the lookup that
      // failed.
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

      return new ActivityOurArenaBinding((DrawerLayout) rootView, drawerLayout, logout, navView,
          ourArenaActivityApBarLayout, ourArenaActivityToolbar, ourArenaContainer, toolbarTitle);
    }
    // Converts the failing numeric ID to its full resource name, so the exception reports which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
