/*
 * Binds the main screen layout, whose root is a drawer, and reaches its content section through a
 * nested ContentMainBinding instead of flat fields. inflate creates the tree from activity_main
 * and calls bind. bind resolves each child by ID, stops at the first missing one with a
 * NullPointerException naming it, and builds the instance.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Nested binding built from the child with ID content, so that section's views are reached as
   * content.someField.
   */
  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ContentMainBinding content,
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // Looked up as a plain View, then handed to ContentMainBinding.bind, which resolves the
      // content section's own children.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentMainBinding binding_content = ContentMainBinding.bind(content);

      // Taken from the root itself, not from a lookup, because findChildViewById searches only
      // below rootView; rootView and drawerLayout therefore end up as the same object.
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

      return new ActivityMainBinding((DrawerLayout) rootView, binding_content, drawerLayout, logout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
