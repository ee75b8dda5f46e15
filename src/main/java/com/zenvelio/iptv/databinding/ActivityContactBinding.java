/*
 * Maps the activity_contact layout, whose root is a DrawerLayout, onto typed fields for the
 * toolbar, navigation drawer, support list and texts. inflate creates the tree and passes it to
 * bind. bind resolves nine children by id, then hands them to the constructor along with the root.
 * A missing child stops the process with a NullPointerException that names it. The drawerLayout
 * field is not looked up: it is the root cast to DrawerLayout, so it and rootView refer to the
 * same object.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

/**
 * Holds one final reference per bound view; getRoot and drawerLayout both lead to the root drawer.
 */
public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppCompatTextView countrySupportEmail;

  @NonNull
  public final RecyclerView countrySupportList;

  @NonNull
  public final AppCompatTextView countrySupportText;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppBarLayout supportApBarLayout;

  @NonNull
  public final Toolbar supportToolbar;

  @NonNull
  public final AppCompatTextView supportToolbarTitle;

  @NonNull
  public final RelativeLayout web;

  /**
   * bind passes the same object for rootView and drawerLayout; the constructor stores both without
   * comparing them.
   */
  public ActivityContactBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatTextView countrySupportEmail, @NonNull RecyclerView countrySupportList,
      @NonNull AppCompatTextView countrySupportText, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialTextView logout, @NonNull NavigationView navView,
      @NonNull AppBarLayout supportApBarLayout, @NonNull Toolbar supportToolbar,
      @NonNull AppCompatTextView supportToolbarTitle, @NonNull RelativeLayout web) {
    this.rootView = rootView;
    this.countrySupportEmail = countrySupportEmail;
    this.countrySupportList = countrySupportList;
    this.countrySupportText = countrySupportText;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.navView = navView;
    this.supportApBarLayout = supportApBarLayout;
    this.supportToolbar = supportToolbar;
    this.supportToolbarTitle = supportToolbarTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated standalone, and its layout_* attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below, with id naming that view; the binding is
    // built only when all nine lookups succeed.
    missingId: {
      id = R.id.country_support_email;
      AppCompatTextView countrySupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (countrySupportEmail == null) {
        break missingId;
      }

      id = R.id.country_support_list;
      RecyclerView countrySupportList = ViewBindings.findChildViewById(rootView, id);
      if (countrySupportList == null) {
        break missingId;
      }

      id = R.id.country_support_text;
      AppCompatTextView countrySupportText = ViewBindings.findChildViewById(rootView, id);
      if (countrySupportText == null) {
        break missingId;
      }

      // No lookup is done here: findChildViewById searches below rootView, not rootView itself,
      // and the drawer is the root. If the root is not a DrawerLayout, this cast throws
      // ClassCastException after the first three lookups have already run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logout;
      // logout is searched across the whole tree below the root, so it is found even inside the
      // navigation view or another nested container.
      MaterialTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // A view with this id that is not a NavigationView fails the implicit cast with
      // ClassCastException rather than the missing-view error.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.support_ap_bar_layout;
      AppBarLayout supportApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportApBarLayout == null) {
        break missingId;
      }

      id = R.id.support_toolbar;
      Toolbar supportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (supportToolbar == null) {
        break missingId;
      }

      id = R.id.support_toolbar_title;
      AppCompatTextView supportToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportToolbarTitle == null) {
        break missingId;
      }

      id = R.id.web;
      RelativeLayout web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // rootView is cast a second time here; this cast succeeds because the same cast already
      // passed at the drawerLayout assignment.
      return new ActivityContactBinding((DrawerLayout) rootView, countrySupportEmail,
          countrySupportList, countrySupportText, drawerLayout, logout, navView, supportApBarLayout,
          supportToolbar, supportToolbarTitle, web);
    }
    // Example: with only web absent, the eight lookups before it succeed, id holds R.id.web, and
    // the exception message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
