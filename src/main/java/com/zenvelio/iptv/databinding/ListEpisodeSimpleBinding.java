/*
 * Binds the list_episode_simple layout, a RelativeLayout root with a plain View and a
 * MaterialTextView below it, into final fields. The inflate overloads build the view tree and hand
 * it to bind. bind resolves both children by id in order and throws on the first one missing, so a
 * constructed binding has both fields set.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ListEpisodeSimpleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as plain View, so a view of any class that carries this id passes the lookup without
   * a cast failure.
   */
  @NonNull
  public final View episodePlayingIndicator;

  @NonNull
  public final MaterialTextView simpleEpisodeTitle;

  public ListEpisodeSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull View episodePlayingIndicator, @NonNull MaterialTextView simpleEpisodeTitle) {
    this.rootView = rootView;
    this.episodePlayingIndicator = episodePlayingIndicator;
    this.simpleEpisodeTitle = simpleEpisodeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEpisodeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEpisodeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_episode_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEpisodeSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked before the title, so when both are missing the exception names
      // episode_playing_indicator.
      id = R.id.episode_playing_indicator;
      View episodePlayingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (episodePlayingIndicator == null) {
        break missingId;
      }

      id = R.id.simple_episode_title;
      MaterialTextView simpleEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleEpisodeTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type with both ids
      // present fails here with a ClassCastException.
      return new ListEpisodeSimpleBinding((RelativeLayout) rootView, episodePlayingIndicator,
          simpleEpisodeTitle);
    }
    // Reached only through a break; id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
