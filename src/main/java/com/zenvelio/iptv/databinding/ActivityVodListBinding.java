/*
 * Binds the vod list layout: a DrawerLayout root with an AppBarLayout, a Toolbar, a title text
 * view, a RecyclerView, a LoaderScreen, a logout text view and a NavigationView. inflate and bind
 * share one validation path, so a returned binding always has all seven children. The drawer is
 * stored as both rootView and drawerLayout, and all fields are final once constructed.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ActivityVodListBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Refers to the same DrawerLayout as rootView, because bind fills both from the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialTextView logout;

  @NonNull
  public final AppBarLayout mainActivityAppBarLayout;

  @NonNull
  public final Toolbar mainActivityToolbar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final RecyclerView vodList;

  @NonNull
  public final LoaderScreen vodListLoading;

  public ActivityVodListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MaterialTextView logout,
      @NonNull AppBarLayout mainActivityAppBarLayout, @NonNull Toolbar mainActivityToolbar,
      @NonNull NavigationView navView, @NonNull AppCompatTextView toolbarTitle,
      @NonNull RecyclerView vodList, @NonNull LoaderScreen vodListLoading) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.mainActivityAppBarLayout = mainActivityAppBarLayout;
    this.mainActivityToolbar = mainActivityToolbar;
    this.navView = navView;
    this.toolbarTitle = toolbarTitle;
    this.vodList = vodList;
    this.vodListLoading = vodListLoading;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater does not add the root to parent. addView below does
    // it, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_vod_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first and outside any null check. A root that is not a DrawerLayout
      // therefore throws ClassCastException before any child id is searched, and the missing-id
      // message is never built.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here each lookup sets id before searching. The order is logout, app bar, toolbar, nav
      // view, title, list, loader, so if the title and the list are both absent, the exception
      // names toolbar_title only.
      id = R.id.logout;
      MaterialTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.main_activity_app_bar_layout;
      AppBarLayout mainActivityAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityAppBarLayout == null) {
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

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vod_list;
      RecyclerView vodList = ViewBindings.findChildViewById(rootView, id);
      if (vodList == null) {
        break missingId;
      }

      id = R.id.vod_list_Loading;
      LoaderScreen vodListLoading = ViewBindings.findChildViewById(rootView, id);
      if (vodListLoading == null) {
        break missingId;
      }

      return new ActivityVodListBinding((DrawerLayout) rootView, drawerLayout, logout,
          mainActivityAppBarLayout, mainActivityToolbar, navView, toolbarTitle, vodList,
          vodListLoading);
    }
    // Reached only after a break. id still holds the resource id that was not found, and its full
    // resource name becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
