/*
 * Binds the content_main layout, rooted in a RelativeLayout, to eight children: a
 * PreviewRecyclerView and a RecyclerView, an AppBarLayout, a TabLayout, a Toolbar, a toolbar icon
 * and title view, and a LoaderScreen. Callers reach bind either through the inflate overloads or
 * directly with an existing root. bind looks up the eight ids in a fixed order and returns a
 * holder only when all are found. The first missing id ends the lookup and is reported by resource
 * name in a NullPointerException; later ids are not checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.front.main.sync.PreviewRecyclerView;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with id channel_preview_list must be the project's PreviewRecyclerView;
   * findChildViewById returns it through an unchecked generic cast, so a different type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PreviewRecyclerView channelPreviewList;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final AppBarLayout mainActivityAppBarLayout;

  @NonNull
  public final LoaderScreen mainActivityLoading;

  @NonNull
  public final TabLayout mainActivityTabLayout;

  @NonNull
  public final Toolbar mainActivityToolbar;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores the references without checks; only bind ensures each one was found in the layout.
   */
  public ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewRecyclerView channelPreviewList, @NonNull RecyclerView channelsList,
      @NonNull AppBarLayout mainActivityAppBarLayout, @NonNull LoaderScreen mainActivityLoading,
      @NonNull TabLayout mainActivityTabLayout, @NonNull Toolbar mainActivityToolbar,
      @NonNull AppCompatImageView toolbarIcon, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.channelPreviewList = channelPreviewList;
    this.channelsList = channelsList;
    this.mainActivityAppBarLayout = mainActivityAppBarLayout;
    this.mainActivityLoading = mainActivityLoading;
    this.mainActivityTabLayout = mainActivityTabLayout;
    this.mainActivityToolbar = mainActivityToolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; the
    // parent only lends layout parameters at this point.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to report its resource name.
    int id;
    // If main_activity_tab_layout is absent, the four lookups before it succeed, id stays at
    // R.id.main_activity_tab_layout, and the toolbar, icon and title are never looked up.
    missingId: {
      id = R.id.channel_preview_list;
      PreviewRecyclerView channelPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (channelPreviewList == null) {
        break missingId;
      }

      id = R.id.channels_list;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.main_activity_app_bar_layout;
      AppBarLayout mainActivityAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityAppBarLayout == null) {
        break missingId;
      }

      id = R.id.main_activity_Loading;
      LoaderScreen mainActivityLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityLoading == null) {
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

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new ContentMainBinding((RelativeLayout) rootView, channelPreviewList, channelsList,
          mainActivityAppBarLayout, mainActivityLoading, mainActivityTabLayout, mainActivityToolbar,
          toolbarIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
