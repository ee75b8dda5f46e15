/*
 * Binds the vod home layout: a DrawerLayout root containing an included content layout, a logout
 * text view and a NavigationView. The included layout is wrapped in its own
 * ContentVideoClubHomeBinding, so callers reach its children through contentVideoClub instead of
 * through this class. inflate routes through bind, so both paths validate the same views.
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

public final class ActivityVodHomeBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ContentVideoClubHomeBinding contentVideoClub;

  /**
   * Holds the same object as rootView, since bind assigns it from the root rather than through a
   * child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final NavigationView navView;

  public ActivityVodHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentVideoClubHomeBinding contentVideoClub, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialTextView logout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentVideoClub = contentVideoClub;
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
  public static ActivityVodHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vod_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_video_club;
      // Found as a plain View because its content belongs to the included layout. It is then
      // passed to ContentVideoClubHomeBinding.bind, whose own checks apply to that subtree before
      // logout and nav_view are examined.
      View contentVideoClub = ViewBindings.findChildViewById(rootView, id);
      if (contentVideoClub == null) {
        break missingId;
      }
      ContentVideoClubHomeBinding binding_contentVideoClub = ContentVideoClubHomeBinding.bind(contentVideoClub);

      // No lookup or null check is needed because the root is the drawer. A root of another type
      // fails here with ClassCastException rather than through the missingId path, and no resource
      // name is reported.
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

      return new ActivityVodHomeBinding((DrawerLayout) rootView, binding_contentVideoClub,
          drawerLayout, logout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
