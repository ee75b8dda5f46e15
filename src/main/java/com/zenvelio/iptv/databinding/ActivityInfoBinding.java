/*
 * Binds the activity_info layout: a DrawerLayout root plus eight descendants found by id. These
 * are a logout text, an AppBarLayout, a TabLayout, a Toolbar, a NavigationView, a ViewPager, a
 * toolbar icon and a toolbar title. inflate creates the tree and calls bind. bind casts the root,
 * then resolves each descendant in a fixed order. It either returns an instance holding them all
 * or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityInfoBinding implements ViewBinding {
  /**
   * When built by bind this is the same DrawerLayout as drawerLayout, both taken from the one root
   * view.
   */
  @NonNull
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

  /**
   * This class sets no adapter on the pager and does not link it to mainActivityTabLayout; it only
   * holds the reference.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores each view without checks; only bind makes sure every reference came from a successful
   * lookup.
   */
  public ActivityInfoBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialTextView logout,
      @NonNull AppBarLayout mainActivityApBarLayout, @NonNull TabLayout mainActivityTabLayout,
      @NonNull Toolbar mainActivityToolbar, @NonNull NavigationView navView,
      @NonNull ViewPager pager, @NonNull AppCompatImageView toolbarIcon,
      @NonNull AppCompatTextView toolbarTitle) {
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

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; a true attachToParent then
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException rather
      // than with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logout;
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

      id = R.id.pager;
      // The lookup's type comes from the variable, so a view with id pager that is not a ViewPager
      // throws ClassCastException instead of breaking out.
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

      // Reached only once all eight lookups are non-null; rootView is cast again, so both
      // DrawerLayout fields hold the same object.
      return new ActivityInfoBinding((DrawerLayout) rootView, drawerLayout, logout,
          mainActivityApBarLayout, mainActivityTabLayout, mainActivityToolbar, navView, pager,
          toolbarIcon, toolbarTitle);
    }
    // id names the lookup that failed; if both pager and toolbar_title are missing, the message
    // ends in id/pager because pager is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
