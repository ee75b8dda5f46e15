/*
 * Binds a DrawerLayout-rooted layout holding an app bar with toolbar and title, a linear
 * container, two buttons, a navigation view and a logout text. inflate loads the layout and hands
 * its root to bind. bind finds each view by id in a fixed order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException carrying the first missing view's
 * resource name.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityAvatarBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, since bind passes rootView for both.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout avatarActivityApBarLayout;

  @NonNull
  public final Toolbar avatarActivityToolbar;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatButton event1;

  @NonNull
  public final AppCompatButton event2;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores each reference as given; bind's constructor call below must keep this parameter order.
   */
  public ActivityAvatarBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout avatarActivityApBarLayout, @NonNull Toolbar avatarActivityToolbar,
      @NonNull LinearLayout avatarContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatButton event1, @NonNull AppCompatButton event2,
      @NonNull MaterialTextView logout, @NonNull NavigationView navView,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.avatarActivityApBarLayout = avatarActivityApBarLayout;
    this.avatarActivityToolbar = avatarActivityToolbar;
    this.avatarContainer = avatarContainer;
    this.drawerLayout = drawerLayout;
    this.event1 = event1;
    this.event2 = event2;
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
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left pointing at the missing view,
    // skipping the constructor call.
    missingId: {
      id = R.id.avatar_activity_ap_bar_layout;
      AppBarLayout avatarActivityApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarActivityApBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_activity_toolbar;
      Toolbar avatarActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avatarActivityToolbar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      LinearLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // The root doubles as the drawer, so this step has no id check. It can fail only with
      // ClassCastException when the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.event1;
      // Each lookup matches any view below the root with this id, so nesting the buttons inside
      // other containers does not change this code.
      AppCompatButton event1 = ViewBindings.findChildViewById(rootView, id);
      if (event1 == null) {
        break missingId;
      }

      id = R.id.event2;
      AppCompatButton event2 = ViewBindings.findChildViewById(rootView, id);
      if (event2 == null) {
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

      // Reached only after all eight lookups succeed, so no field of the returned binding is null.
      return new ActivityAvatarBinding((DrawerLayout) rootView, avatarActivityApBarLayout,
          avatarActivityToolbar, avatarContainer, drawerLayout, event1, event2, logout, navView,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.zenvelio.iptv:id/event2" when
    // that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
