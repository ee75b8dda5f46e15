/*
 * Binds the radio list screen, whose root is a DrawerLayout holding a navigation view, a logout
 * label and an included content area. bind resolves the content area first, then hands that
 * subtree to ContentRadioListBinding.bind so it gets its own nested binding. It then checks the
 * remaining views and throws with the first missing id's name.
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

public final class ActivityRadioListBinding implements ViewBinding {
  public final DrawerLayout rootView;

  /**
   * A nested binding built from the view with id content_radio, not a single widget. Its inner
   * views are reached through this object.
   */
  @NonNull
  public final ContentRadioListBinding contentRadio;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  public ActivityRadioListBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentRadioListBinding contentRadio, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialTextView logout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentRadio = contentRadio;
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
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done manually, and a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind call.
      id = R.id.content_radio;
      View contentRadio = ViewBindings.findChildViewById(rootView, id);
      if (contentRadio == null) {
        break missingId;
      }
      // If the content subtree itself lacks a required view, the exception comes from this nested
      // call and not from the throw at the end of this method.
      ContentRadioListBinding binding_contentRadio = ContentRadioListBinding.bind(contentRadio);

      // The root is used directly as the drawer. A root of any other class throws
      // ClassCastException here.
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

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new ActivityRadioListBinding((DrawerLayout) rootView, binding_contentRadio,
          drawerLayout, logout, navView);
    }
    // id still holds the last id tried, so this names the first top-level view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
