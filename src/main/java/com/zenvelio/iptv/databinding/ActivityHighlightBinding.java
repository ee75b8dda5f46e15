/*
 * Wraps the view tree of the activity_highlight layout in one object. Its final fields hold the
 * DrawerLayout root and eight descendant views found by id. Callers either inflate the layout
 * through inflate, which then delegates to bind, or hand an already inflated tree to bind
 * directly. bind casts the root and looks up each id in a fixed order. It then either builds the
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public final class ActivityHighlightBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built by bind it is the same object as drawerLayout, because both
   * come from one cast of the root view.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout highlightsActivityApBarLayout;

  @NonNull
  public final Toolbar highlightsActivityToolbar;

  @NonNull
  public final LinearLayout highlightsAvailableContainer;

  @NonNull
  public final FrameLayout highlightsContainer;

  @NonNull
  public final AppCompatTextView highlightsUnavailable;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * found before calling this.
   */
  public ActivityHighlightBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull AppBarLayout highlightsActivityApBarLayout,
      @NonNull Toolbar highlightsActivityToolbar,
      @NonNull LinearLayout highlightsAvailableContainer, @NonNull FrameLayout highlightsContainer,
      @NonNull AppCompatTextView highlightsUnavailable, @NonNull MaterialTextView logout,
      @NonNull NavigationView navView, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.highlightsActivityApBarLayout = highlightsActivityApBarLayout;
    this.highlightsActivityToolbar = highlightsActivityToolbar;
    this.highlightsAvailableContainer = highlightsAvailableContainer;
    this.highlightsContainer = highlightsContainer;
    this.highlightsUnavailable = highlightsUnavailable;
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
  public static ActivityHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to supply layout params while attachToRoot stays
    // false, so the returned view is the layout root rather than the parent; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.activity_highlight, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighlightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.highlights_activity_ap_bar_layout;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class ends in a ClassCastException here instead of breaking out.
      AppBarLayout highlightsActivityApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightsActivityApBarLayout == null) {
        break missingId;
      }

      id = R.id.highlights_activity_toolbar;
      Toolbar highlightsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (highlightsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.highlights_available_container;
      LinearLayout highlightsAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightsAvailableContainer == null) {
        break missingId;
      }

      id = R.id.highlights_container;
      FrameLayout highlightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightsContainer == null) {
        break missingId;
      }

      id = R.id.highlights_unavailable;
      AppCompatTextView highlightsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (highlightsUnavailable == null) {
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

      // Reached only after all eight lookups returned non-null views.
      return new ActivityHighlightBinding((DrawerLayout) rootView, drawerLayout,
          highlightsActivityApBarLayout, highlightsActivityToolbar, highlightsAvailableContainer,
          highlightsContainer, highlightsUnavailable, logout, navView, toolbarTitle);
    }
    // id still holds the id of the lookup that failed, so with the toolbar absent the message ends
    // in id/highlights_activity_toolbar; when several views are missing, only the first in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
