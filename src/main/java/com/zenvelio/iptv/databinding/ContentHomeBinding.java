/*
 * Binds the content_home layout, rooted in a RelativeLayout, to seven children: a RecyclerView
 * list, an AppBarLayout, a Toolbar, a toolbar icon and title view, a SwipeRefreshLayout and a
 * LoaderScreen from the project's uiutils package. Callers get a binding either by inflating
 * through an inflate overload or by passing an existing root to bind, and every path ends in bind.
 * That method resolves the seven ids in a fixed order. It either returns a holder whose fields are
 * all non-null or throws a NullPointerException naming the first absent id, so no partly bound
 * instance escapes.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView advertsList;

  @NonNull
  public final AppBarLayout mainActivityApBarLayout;

  @NonNull
  public final LoaderScreen mainActivityLoading;

  @NonNull
  public final Toolbar mainActivityToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshHome;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Assigns fields without checks; only bind verifies that each view exists, so direct
   * construction skips that guarantee.
   */
  public ContentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView advertsList,
      @NonNull AppBarLayout mainActivityApBarLayout, @NonNull LoaderScreen mainActivityLoading,
      @NonNull Toolbar mainActivityToolbar, @NonNull SwipeRefreshLayout refreshHome,
      @NonNull AppCompatImageView toolbarIcon, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.advertsList = advertsList;
    this.mainActivityApBarLayout = mainActivityApBarLayout;
    this.mainActivityLoading = mainActivityLoading;
    this.mainActivityToolbar = mainActivityToolbar;
    this.refreshHome = refreshHome;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts, not the
    // parent; attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to report its resource name.
    int id;
    // The ids mix naming styles (advertsList, main_activity_Loading, refresh_home) and must match
    // the layout exactly, case included, or the lookup fails. For example, if refresh_home is
    // missing, the first four lookups pass, id is left at R.id.refresh_home and the message names
    // it.
    missingId: {
      id = R.id.advertsList;
      RecyclerView advertsList = ViewBindings.findChildViewById(rootView, id);
      if (advertsList == null) {
        break missingId;
      }

      id = R.id.main_activity_ap_bar_layout;
      AppBarLayout mainActivityApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityApBarLayout == null) {
        break missingId;
      }

      id = R.id.main_activity_Loading;
      LoaderScreen mainActivityLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityLoading == null) {
        break missingId;
      }

      id = R.id.main_activity_toolbar;
      Toolbar mainActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityToolbar == null) {
        break missingId;
      }

      id = R.id.refresh_home;
      SwipeRefreshLayout refreshHome = ViewBindings.findChildViewById(rootView, id);
      if (refreshHome == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ContentHomeBinding((RelativeLayout) rootView, advertsList,
          mainActivityApBarLayout, mainActivityLoading, mainActivityToolbar, refreshHome,
          toolbarIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
