/*
 * Binds the settings screen, whose root is a DrawerLayout holding an app bar with a toolbar, icon
 * and title, a tab layout, a ViewPager, a navigation view and a logout label. Either inflate
 * overload inflates R.layout.activity_settings and passes the root to bind. bind casts the root
 * into drawerLayout and then resolves eight child views in a fixed order. It returns a fully
 * populated binding, or throws at the first missing id with that id's resource name.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Refers to the same object as drawerLayout.
   */
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final AppBarLayout mainActivityApBarLayout;

  @NonNull
  public final TabLayout mainActivityTabLayout;

  @NonNull
  public final Toolbar mainActivityToolbar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Assigns the arguments without checking them. bind only calls this after every lookup has
   * succeeded.
   */
  public ActivitySettingsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialTextView logout,
      @NonNull AppBarLayout mainActivityApBarLayout, @NonNull TabLayout mainActivityTabLayout,
      @NonNull Toolbar mainActivityToolbar, @NonNull NavigationView navView, @NonNull ViewPager pager,
      @NonNull AppCompatImageView toolbarIcon, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.mainActivityApBarLayout = mainActivityApBarLayout;
    this.mainActivityTabLayout = mainActivityTabLayout;
    this.mainActivityToolbar = mainActivityToolbar;
    this.navView = navView;
    this.pager = pager;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the inflated DrawerLayout, the same object as drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root has no container layout
   * params yet.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. The parent,
    // if any, only lends layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // This branch requires a non-null parent. Calling it with true and null throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view that failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and landing on the
    // throw.
    missingId: {
      // Cast instead of looked up: the search below covers only views under the root, never the
      // root itself.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logout;
      // findChildViewById walks each child's subtree of the root and returns null if nothing there
      // has this id.
      MaterialTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.main_activity_ap_bar_layout;
      AppBarLayout mainActivityApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityApBarLayout == null) {
        break missingId;
      }

      id = R.id.main_activity_tab_layout;
      TabLayout mainActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.main_activity_toolbar;
      Toolbar mainActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityToolbar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Only the ViewPager widget is resolved here. Its adapter and pages are set up elsewhere.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      AppCompatImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null. The root is passed twice, as rootView
      // and as drawerLayout.
      return new ActivitySettingsBinding((DrawerLayout) rootView, drawerLayout, logout,
          mainActivityApBarLayout, mainActivityTabLayout, mainActivityToolbar, navView, pager,
          toolbarIcon, toolbarTitle);
    }
    // getResourceName yields the "package:type/entry" name of the failing id, so a layout missing,
    // say, pager reports that name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException at bind time, so a mismatched layout
    // fails at once instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
