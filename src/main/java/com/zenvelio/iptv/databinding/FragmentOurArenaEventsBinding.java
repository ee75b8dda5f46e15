/*
 * Binds the fragment_our_arena_events layout: a SwipeRefreshLayout root containing a
 * RelativeLayout container, a TabLayout, a RecyclerView, a text view and a
 * ContentLoadingProgressBar. bind finds the five children by ID, reuses the root as the refresh
 * layout, and throws a NullPointerException naming the first child it cannot find. The
 * constructor's parameter order differs from the field order. bind passes the refresh layout in
 * both the rootView and ourArenaEventsRefresh positions.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentOurArenaEventsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout ourArenaEventsContainer;

  @NonNull
  public final MaterialTextView ourArenaEventsEmptyText;

  @NonNull
  public final RecyclerView ourArenaEventsList;

  @NonNull
  public final SwipeRefreshLayout ourArenaEventsRefresh;

  @NonNull
  public final TabLayout ourArenaEventsTabLayout;

  @NonNull
  public final ContentLoadingProgressBar ourArenaLoadingIndicator;

  /**
   * Parameter order is container, loading indicator, list, root, refresh, tabs, empty text, which
   * differs from the field order, so any direct caller must follow this signature. The two
   * SwipeRefreshLayout parameters share a type, so swapping them still compiles.
   */
  public FragmentOurArenaEventsBinding(@NonNull RelativeLayout ourArenaEventsContainer,
      @NonNull ContentLoadingProgressBar ourArenaLoadingIndicator,
      @NonNull RecyclerView ourArenaEventsList, @NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout ourArenaEventsRefresh,
      @NonNull TabLayout ourArenaEventsTabLayout,
      @NonNull MaterialTextView ourArenaEventsEmptyText) {
    this.rootView = rootView;
    this.ourArenaEventsContainer = ourArenaEventsContainer;
    this.ourArenaEventsEmptyText = ourArenaEventsEmptyText;
    this.ourArenaEventsList = ourArenaEventsList;
    this.ourArenaEventsRefresh = ourArenaEventsRefresh;
    this.ourArenaEventsTabLayout = ourArenaEventsTabLayout;
    this.ourArenaLoadingIndicator = ourArenaLoadingIndicator;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurArenaEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurArenaEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_our_arena_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurArenaEventsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, empty text, list, tabs, indicator, with the root cast taken between
    // list and tabs. id tracks the current lookup, so the first absent view is the one reported.
    missingId: {
      id = R.id.our_arena_events_container;
      RelativeLayout ourArenaEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventsContainer == null) {
        break missingId;
      }

      id = R.id.our_arena_events_empty_text;
      MaterialTextView ourArenaEventsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventsEmptyText == null) {
        break missingId;
      }

      id = R.id.our_arena_events_list;
      RecyclerView ourArenaEventsList = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventsList == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SwipeRefreshLayout ourArenaEventsRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.our_arena_events_tab_layout;
      TabLayout ourArenaEventsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventsTabLayout == null) {
        break missingId;
      }

      id = R.id.our_arena_loading_indicator;
      ContentLoadingProgressBar ourArenaLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaLoadingIndicator == null) {
        break missingId;
      }

      // ourArenaEventsRefresh fills both the rootView and refresh parameters, so the two fields
      // hold the same SwipeRefreshLayout and getRoot returns it.
      return new FragmentOurArenaEventsBinding(ourArenaEventsContainer, ourArenaLoadingIndicator,
          ourArenaEventsList, ourArenaEventsRefresh, ourArenaEventsRefresh,
          ourArenaEventsTabLayout, ourArenaEventsEmptyText);
    }
    // Only reached by a break. getResourceName renders id as package:type/name, or throws
    // Resources.NotFoundException if the ID names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
