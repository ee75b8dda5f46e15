/*
 * Binds the VOD row built from R.layout.list_item_vod_continue: a FrameLayout root holding a play
 * button, a poster image, and title, rating, year and dot text views. inflate builds the tree and
 * hands its root to bind. bind resolves six children by ID in a fixed order and uses the root
 * itself for channelPortRoot without a lookup. It builds the binding only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ListItemVodContinueBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton channelPlayButton;

  @NonNull
  public final MaterialTextView channelPlayerLocalTitleText;

  /**
   * Refers to the same FrameLayout object as rootView, because bind assigns both from the view it
   * receives.
   */
  @NonNull
  public final FrameLayout channelPortRoot;

  @NonNull
  public final MaterialTextView dotText;

  @NonNull
  public final AppCompatImageView posterImage;

  @NonNull
  public final MaterialTextView vodRating;

  @NonNull
  public final MaterialTextView yearText;

  public ListItemVodContinueBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton channelPlayButton,
      @NonNull MaterialTextView channelPlayerLocalTitleText,
      @NonNull FrameLayout channelPortRoot, @NonNull MaterialTextView dotText,
      @NonNull AppCompatImageView posterImage, @NonNull MaterialTextView vodRating,
      @NonNull MaterialTextView yearText) {
    this.rootView = rootView;
    this.channelPlayButton = channelPlayButton;
    this.channelPlayerLocalTitleText = channelPlayerLocalTitleText;
    this.channelPortRoot = channelPortRoot;
    this.dotText = dotText;
    this.posterImage = posterImage;
    this.vodRating = vodRating;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVodContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVodContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater, and addView does the attaching.
    // A true attachToParent with a null parent therefore throws at that call.
    View root = inflater.inflate(R.layout.list_item_vod_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVodContinueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so the code after the labelled block can report it. If
      // channel_play_button is missing, nothing else is searched and the message names that ID.
      id = R.id.channel_play_button;
      AppCompatImageButton channelPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayButton == null) {
        break missingId;
      }

      id = R.id.channel_player_local_title_text;
      MaterialTextView channelPlayerLocalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayerLocalTitleText == null) {
        break missingId;
      }

      // The root is taken as is, because findChildViewById searches only below the root and could
      // not return the root itself. id is not changed at this step and no break can follow from
      // it, but the cast already requires bind to receive a FrameLayout.
      FrameLayout channelPortRoot = (FrameLayout) rootView;

      id = R.id.dotText;
      MaterialTextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.posterImage;
      AppCompatImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.vod_rating;
      MaterialTextView vodRating = ViewBindings.findChildViewById(rootView, id);
      if (vodRating == null) {
        break missingId;
      }

      id = R.id.yearText;
      MaterialTextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      return new ListItemVodContinueBinding((FrameLayout) rootView, channelPlayButton,
          channelPlayerLocalTitleText, channelPortRoot, dotText, posterImage, vodRating, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
