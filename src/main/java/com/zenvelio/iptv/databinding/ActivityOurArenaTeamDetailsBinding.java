/*
 * Gives typed, final references to the views of the activity_our_arena_team_details layout, whose
 * root is a SwipeRefreshLayout. The inflate methods inflate that layout and hand the tree to bind,
 * which can also be used alone on a tree inflated elsewhere. bind checks each required child in a
 * fixed order and returns a binding only when all are present; otherwise it throws naming the
 * first absent id. The root is exposed twice, as rootView and as ourArenaEventsRefresh.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityOurArenaTeamDetailsBinding implements ViewBinding {
  /**
   * The same object as ourArenaEventsRefresh; getRoot returns it.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * A RelativeLayout child found under the id drawer_layout; here it is not the root, unlike the
   * field of that name in the tabs binding.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final Toolbar ourArenaActivityToolbar;

  /**
   * Filled by bind with the root itself rather than by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout ourArenaEventsRefresh;

  @NonNull
  public final ContentLoadingProgressBar ourArenaLoadingIndicator;

  @NonNull
  public final AppBarLayout ourArenaTeamDetailsApBarLayout;

  @NonNull
  public final RelativeLayout ourArenaTeamEventsContainer;

  @NonNull
  public final MaterialTextView ourArenaTeamEventsEmptyText;

  @NonNull
  public final RecyclerView ourArenaTeamEventsList;

  @NonNull
  public final AppCompatImageView ourArenaTeamLogo;

  @NonNull
  public final TabLayout ourArenaTeamTabLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Assigns the fields without any checks; only bind guarantees that every view was actually
   * found.
   */
  public ActivityOurArenaTeamDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout drawerLayout, @NonNull Toolbar ourArenaActivityToolbar,
      @NonNull SwipeRefreshLayout ourArenaEventsRefresh,
      @NonNull ContentLoadingProgressBar ourArenaLoadingIndicator,
      @NonNull AppBarLayout ourArenaTeamDetailsApBarLayout,
      @NonNull RelativeLayout ourArenaTeamEventsContainer,
      @NonNull MaterialTextView ourArenaTeamEventsEmptyText,
      @NonNull RecyclerView ourArenaTeamEventsList, @NonNull AppCompatImageView ourArenaTeamLogo,
      @NonNull TabLayout ourArenaTeamTabLayout, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ourArenaActivityToolbar = ourArenaActivityToolbar;
    this.ourArenaEventsRefresh = ourArenaEventsRefresh;
    this.ourArenaLoadingIndicator = ourArenaLoadingIndicator;
    this.ourArenaTeamDetailsApBarLayout = ourArenaTeamDetailsApBarLayout;
    this.ourArenaTeamEventsContainer = ourArenaTeamEventsContainer;
    this.ourArenaTeamEventsEmptyText = ourArenaTeamEventsEmptyText;
    this.ourArenaTeamEventsList = ourArenaTeamEventsList;
    this.ourArenaTeamLogo = ourArenaTeamLogo;
    this.ourArenaTeamTabLayout = ourArenaTeamTabLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root stays unattached and gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityOurArenaTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches by hand when asked; parent must be non-null in that
   * case or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityOurArenaTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_our_arena_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides only which id is reported when several are missing: drawer_layout
   * comes first, toolbar_title last. Each found view is cast to its field type on assignment, so a
   * layout view of another class under one of these ids throws ClassCastException instead.
   */
  @NonNull
  public static ActivityOurArenaTeamDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break out of this block leaves the failing id for the
    // message below, while reaching the return skips it. Example: with the team logo and tab
    // layout both missing, the break happens at our_arena_team_logo.
    missingId: {
      id = R.id.drawer_layout;
      RelativeLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.our_arena_activity_toolbar;
      Toolbar ourArenaActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaActivityToolbar == null) {
        break missingId;
      }

      // This cast comes after drawer_layout and the toolbar are checked, so a root of another type
      // lacking either of them reports the missing id, while one holding both throws
      // ClassCastException here.
      SwipeRefreshLayout ourArenaEventsRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.our_arena_loading_indicator;
      ContentLoadingProgressBar ourArenaLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.our_arena_team_details_ap_bar_layout;
      AppBarLayout ourArenaTeamDetailsApBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamDetailsApBarLayout == null) {
        break missingId;
      }

      id = R.id.our_arena_team_events_container;
      RelativeLayout ourArenaTeamEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamEventsContainer == null) {
        break missingId;
      }

      id = R.id.our_arena_team_events_empty_text;
      MaterialTextView ourArenaTeamEventsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamEventsEmptyText == null) {
        break missingId;
      }

      id = R.id.our_arena_team_events_list;
      RecyclerView ourArenaTeamEventsList = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamEventsList == null) {
        break missingId;
      }

      id = R.id.our_arena_team_logo;
      AppCompatImageView ourArenaTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamLogo == null) {
        break missingId;
      }

      id = R.id.our_arena_team_tab_layout;
      TabLayout ourArenaTeamTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourArenaTeamTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast again here; both casts yield the same object, so rootView and
      // ourArenaEventsRefresh are identical.
      return new ActivityOurArenaTeamDetailsBinding((SwipeRefreshLayout) rootView, drawerLayout,
          ourArenaActivityToolbar, ourArenaEventsRefresh, ourArenaLoadingIndicator,
          ourArenaTeamDetailsApBarLayout, ourArenaTeamEventsContainer,
          ourArenaTeamEventsEmptyText, ourArenaTeamEventsList, ourArenaTeamLogo,
          ourArenaTeamTabLayout, toolbarTitle);
    }
    // getResourceName gives the full resource name of the failing id; if these resources do not
    // define the id it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
