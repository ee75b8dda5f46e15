/*
 * Holds typed references to the views of the fragment_our_arena_teams layout, so callers need no
 * findViewById calls. Both inflate overloads build the view tree and hand its root to bind. bind
 * casts the root to SwipeRefreshLayout, looks up five required children by ID in a fixed order,
 * and constructs the binding only when all of them are found. The root is exposed twice, as
 * rootView and highlightRefresh, and both fields always point at the same object.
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

public final class FragmentOurArenaTeamsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout highlightRefresh;

  @NonNull
  public final RelativeLayout ourArenaEventsContainer;

  @NonNull
  public final ContentLoadingProgressBar ourArenaLoadingIndicator;

  @NonNull
  public final MaterialTextView ourArenaTeamsEmptyText;

  @NonNull
  public final RecyclerView ourArenaTeamsList;

  @NonNull
  public final TabLayout ourArenaTeamsTabLayout;

  /**
   * Parameter order differs from field order, so callers must match arguments by name; bind passes
   * the same root object for both rootView and highlightRefresh.
   */
  public FragmentOurArenaTeamsBinding(@NonNull RelativeLayout ourArenaEventsContainer,
      @NonNull ContentLoadingProgressBar ourArenaLoadingIndicator,
      @NonNull RecyclerView ourArenaTeamsList, @NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout highlightRefresh,
      @NonNull TabLayout ourArenaTeamsTabLayout,
      @NonNull MaterialTextView ourArenaTeamsEmptyText) {
    this.rootView = rootView;
    this.highlightRefresh = highlightRefresh;
    this.ourArenaEventsContainer = ourArenaEventsContainer;
    this.ourArenaLoadingIndicator = ourArenaLoadingIndicator;
    this.ourArenaTeamsEmptyText = ourArenaTeamsEmptyText;
    this.ourArenaTeamsList = ourArenaTeamsList;
    this.ourArenaTeamsTabLayout = ourArenaTeamsTabLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOurArenaTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML are not turned into
    // LayoutParams, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOurArenaTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams are generated; attaching is done by the
    // explicit addView below, so bind always receives the layout's own root rather than the
    // parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_our_arena_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOurArenaTeamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // rather than with the missing-ID exception below.
      SwipeRefreshLayout highlightRefresh = (SwipeRefreshLayout) rootView;

      // Each lookup stores its ID in id first, so when a view is absent the break leaves id naming
      // exactly that view for the message after the block.
      id = R.id.our_arena_events_container;
      RelativeLayout ourArenaEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaEventsContainer == null) {
        break missingId;
      }

      id = R.id.our_arena_loading_indicator;
      ContentLoadingProgressBar ourArenaLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.our_arena_teams_empty_text;
      MaterialTextView ourArenaTeamsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamsEmptyText == null) {
        break missingId;
      }

      id = R.id.our_arena_teams_list;
      RecyclerView ourArenaTeamsList = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamsList == null) {
        break missingId;
      }

      id = R.id.our_arena_teams_tab_layout;
      TabLayout ourArenaTeamsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamsTabLayout == null) {
        break missingId;
      }

      return new FragmentOurArenaTeamsBinding(ourArenaEventsContainer, ourArenaLoadingIndicator,
          ourArenaTeamsList, highlightRefresh, highlightRefresh, ourArenaTeamsTabLayout,
          ourArenaTeamsEmptyText);
    }
    // The message carries the full resource name, for example
    // "com.zenvelio.iptv:id/our_arena_teams_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
