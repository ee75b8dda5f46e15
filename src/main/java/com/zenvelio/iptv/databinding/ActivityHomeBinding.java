/*
 * Binds the activity_home layout: a DrawerLayout root, a nested ContentHomeBinding built from the
 * view with id content, and the logout and nav_view descendants. inflate builds the tree and
 * passes it to bind. bind resolves each view in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Holds a binding rather than a plain view, so views under content are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ContentHomeBinding content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull ContentHomeBinding content,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialTextView logout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, is done by hand so
    // that the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Built before the root cast and the remaining lookups, so whatever ContentHomeBinding.bind
      // throws surfaces before a missing logout or nav_view would be reported.
      ContentHomeBinding binding_content = ContentHomeBinding.bind(content);

      // This cast has no null check; a root that is not a DrawerLayout throws ClassCastException.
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

      // The root is cast a second time, so rootView and drawerLayout refer to the same object.
      return new ActivityHomeBinding((DrawerLayout) rootView, binding_content, drawerLayout, logout,
          navView);
    }
    // id is the one whose lookup just failed; with content absent the message ends in id/content
    // and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
