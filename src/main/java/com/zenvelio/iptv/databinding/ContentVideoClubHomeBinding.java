/*
 * Holds typed references to the views of the content_video_club_home layout: toolbar parts, a
 * ScrollView content area, an app bar, a loader screen, LinearLayout section containers and the
 * MovieCompactListView and RecyclerView lists. inflate creates the layout and passes its root to
 * bind. bind looks up all seventeen children in a fixed order and either builds the binding or
 * throws naming the first missing ID. Every lookup starts from the root, so bind never checks that
 * a list sits inside any particular container. The root must be a RelativeLayout, because bind
 * casts it.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;
import com.zenvelio.iptv.front.vod.views.MovieCompactListView;
import com.zenvelio.iptv.uiutils.LoaderScreen;

public final class ContentVideoClubHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ScrollView vodActivityContent;

  @NonNull
  public final Toolbar vodActivityToolbar;

  @NonNull
  public final MovieCompactListView vodAdultMovieList;

  @NonNull
  public final LinearLayout vodAdultMovies;

  @NonNull
  public final AppBarLayout vodAppBarLayout;

  @NonNull
  public final LinearLayout vodContinueWatching;

  @NonNull
  public final RecyclerView vodContinueWatchingList;

  @NonNull
  public final MaterialTextView vodContinueWatchingText;

  @NonNull
  public final MovieCompactListView vodDomesticMovieList;

  @NonNull
  public final LinearLayout vodDomesticMovies;

  @NonNull
  public final LinearLayout vodDomesticShows;

  @NonNull
  public final LinearLayout vodFavorites;

  @NonNull
  public final MovieCompactListView vodFavoritesList;

  @NonNull
  public final MovieCompactListView vodItemsList;

  @NonNull
  public final LoaderScreen vodListLoading;

  /**
   * Five LinearLayout and four MovieCompactListView parameters sit side by side. Swapping two of
   * the same type still compiles and quietly binds the wrong view, so bind must keep passing them
   * in exactly this order.
   */
  public ContentVideoClubHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView toolbarIcon, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ScrollView vodActivityContent, @NonNull Toolbar vodActivityToolbar,
      @NonNull MovieCompactListView vodAdultMovieList, @NonNull LinearLayout vodAdultMovies,
      @NonNull AppBarLayout vodAppBarLayout, @NonNull LinearLayout vodContinueWatching,
      @NonNull RecyclerView vodContinueWatchingList,
      @NonNull MaterialTextView vodContinueWatchingText,
      @NonNull MovieCompactListView vodDomesticMovieList, @NonNull LinearLayout vodDomesticMovies,
      @NonNull LinearLayout vodDomesticShows, @NonNull LinearLayout vodFavorites,
      @NonNull MovieCompactListView vodFavoritesList, @NonNull MovieCompactListView vodItemsList,
      @NonNull LoaderScreen vodListLoading) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
    this.vodActivityContent = vodActivityContent;
    this.vodActivityToolbar = vodActivityToolbar;
    this.vodAdultMovieList = vodAdultMovieList;
    this.vodAdultMovies = vodAdultMovies;
    this.vodAppBarLayout = vodAppBarLayout;
    this.vodContinueWatching = vodContinueWatching;
    this.vodContinueWatchingList = vodContinueWatchingList;
    this.vodContinueWatchingText = vodContinueWatchingText;
    this.vodDomesticMovieList = vodDomesticMovieList;
    this.vodDomesticMovies = vodDomesticMovies;
    this.vodDomesticShows = vodDomesticShows;
    this.vodFavorites = vodFavorites;
    this.vodFavoritesList = vodFavoritesList;
    this.vodItemsList = vodItemsList;
    this.vodListLoading = vodListLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root; each other field is a view that bind found beneath it.
    return rootView;
  }

  @NonNull
  public static ContentVideoClubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoClubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent. The parent still supplies layout params, while
    // attaching is done by hand below so root is the layout's own root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.content_video_club_home, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent, addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    // Binding comes after the attach, so a layout missing a child throws here with its root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ContentVideoClubHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id holding the ID that was not found, so the message
    // below names that view; the block can otherwise only be left through the return.
    missingId: {
      // The lookups run in this order, so when several views are missing, the one checked first is
      // the one reported.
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

      id = R.id.vod_activity_content;
      ScrollView vodActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (vodActivityContent == null) {
        break missingId;
      }

      id = R.id.vod_activity_toolbar;
      Toolbar vodActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vodActivityToolbar == null) {
        break missingId;
      }

      id = R.id.vod_adult_movie_list;
      MovieCompactListView vodAdultMovieList = ViewBindings.findChildViewById(rootView, id);
      if (vodAdultMovieList == null) {
        break missingId;
      }

      id = R.id.vod_adult_movies;
      LinearLayout vodAdultMovies = ViewBindings.findChildViewById(rootView, id);
      if (vodAdultMovies == null) {
        break missingId;
      }

      id = R.id.vod_app_bar_layout;
      AppBarLayout vodAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (vodAppBarLayout == null) {
        break missingId;
      }

      id = R.id.vod_continue_watching;
      LinearLayout vodContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (vodContinueWatching == null) {
        break missingId;
      }

      id = R.id.vod_continue_watching_list;
      RecyclerView vodContinueWatchingList = ViewBindings.findChildViewById(rootView, id);
      if (vodContinueWatchingList == null) {
        break missingId;
      }

      id = R.id.vod_continue_watching_text;
      MaterialTextView vodContinueWatchingText = ViewBindings.findChildViewById(rootView, id);
      if (vodContinueWatchingText == null) {
        break missingId;
      }

      id = R.id.vod_domestic_movie_list;
      MovieCompactListView vodDomesticMovieList = ViewBindings.findChildViewById(rootView, id);
      if (vodDomesticMovieList == null) {
        break missingId;
      }

      id = R.id.vod_domestic_movies;
      LinearLayout vodDomesticMovies = ViewBindings.findChildViewById(rootView, id);
      if (vodDomesticMovies == null) {
        break missingId;
      }

      id = R.id.vod_domestic_shows;
      LinearLayout vodDomesticShows = ViewBindings.findChildViewById(rootView, id);
      if (vodDomesticShows == null) {
        break missingId;
      }

      id = R.id.vod_favorites;
      LinearLayout vodFavorites = ViewBindings.findChildViewById(rootView, id);
      if (vodFavorites == null) {
        break missingId;
      }

      id = R.id.vod_favorites_list;
      MovieCompactListView vodFavoritesList = ViewBindings.findChildViewById(rootView, id);
      if (vodFavoritesList == null) {
        break missingId;
      }

      id = R.id.vod_items_list;
      MovieCompactListView vodItemsList = ViewBindings.findChildViewById(rootView, id);
      if (vodItemsList == null) {
        break missingId;
      }

      // The lookup uses the ID exactly as spelled, vod_list_Loading with a capital L. An ID in the
      // layout that does not match this spelling makes bind throw.
      id = R.id.vod_list_Loading;
      LoaderScreen vodListLoading = ViewBindings.findChildViewById(rootView, id);
      if (vodListLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // after all seventeen lookups have already succeeded.
      return new ContentVideoClubHomeBinding((RelativeLayout) rootView, toolbarIcon, toolbarTitle,
          vodActivityContent, vodActivityToolbar, vodAdultMovieList, vodAdultMovies, vodAppBarLayout,
          vodContinueWatching, vodContinueWatchingList, vodContinueWatchingText, vodDomesticMovieList,
          vodDomesticMovies, vodDomesticShows, vodFavorites, vodFavoritesList, vodItemsList,
          vodListLoading);
    }
    // Example message: "Missing required view with ID: com.zenvelio.iptv:id/vod_items_list".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time instead of leaving
    // a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
