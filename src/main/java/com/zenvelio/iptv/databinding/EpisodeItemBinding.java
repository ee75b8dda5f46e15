/*
 * Binds one episode_item row: two image views and an episode-number text view under a
 * RelativeLayout root. inflate builds the row and passes its root to bind. bind finds the three
 * children in order and either builds the binding or throws naming the first missing ID.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView episodeInfo;

  @NonNull
  public final MaterialTextView episodeNumber;

  @NonNull
  public final AppCompatImageView episodePlay;

  /**
   * The parameter order (info, play, number) differs from the field order. Both image views share
   * a type, so swapping episodeInfo and episodePlay still compiles and binds them the wrong way
   * round; bind passes them in this order.
   */
  public EpisodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView episodeInfo, @NonNull AppCompatImageView episodePlay,
      @NonNull MaterialTextView episodeNumber) {
    this.rootView = rootView;
    this.episodeInfo = episodeInfo;
    this.episodeNumber = episodeNumber;
    this.episodePlay = episodePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the row itself; a given parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.episode_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent; with null this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.episode_info;
      AppCompatImageView episodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfo == null) {
        break missingId;
      }

      id = R.id.episode_number;
      MaterialTextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.episode_play;
      AppCompatImageView episodePlay = ViewBindings.findChildViewById(rootView, id);
      if (episodePlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new EpisodeItemBinding((RelativeLayout) rootView, episodeInfo, episodePlay,
          episodeNumber);
    }
    // Example message: "Missing required view with ID: com.zenvelio.iptv:id/episode_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
