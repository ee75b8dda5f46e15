/*
 * Binds the highlight_list_item layout: a RelativeLayout root with an indicator view, an image and
 * two text views for title and description. inflate builds the tree and passes its root to bind,
 * which looks up the four children by ID in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The constructor stores the references unchecked and getRoot
 * returns the RelativeLayout.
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

public final class HighlightListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this ID in the layout satisfies the binding.
   */
  @NonNull
  public final View episodePlayingIndicator;

  @NonNull
  public final MaterialTextView highlightDescription;

  @NonNull
  public final AppCompatImageView highlightImage;

  @NonNull
  public final MaterialTextView highlightTitle;

  /**
   * Stores the four children and the root without checks; bind is the path that ensures they all
   * come from one tree.
   */
  public HighlightListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View episodePlayingIndicator, @NonNull MaterialTextView highlightDescription,
      @NonNull AppCompatImageView highlightImage, @NonNull MaterialTextView highlightTitle) {
    this.rootView = rootView;
    this.episodePlayingIndicator = episodePlayingIndicator;
    this.highlightDescription = highlightDescription;
    this.highlightImage = highlightImage;
    this.highlightTitle = highlightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the item's own root; when attachToParent is
    // true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.highlight_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run indicator, description, image, title; the first null leaves id at that view's ID
    // and breaks out.
    missingId: {
      id = R.id.episode_playing_indicator;
      View episodePlayingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (episodePlayingIndicator == null) {
        break missingId;
      }

      id = R.id.highlight_description;
      MaterialTextView highlightDescription = ViewBindings.findChildViewById(rootView, id);
      if (highlightDescription == null) {
        break missingId;
      }

      id = R.id.highlight_image;
      AppCompatImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      MaterialTextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new HighlightListItemBinding((RelativeLayout) rootView, episodePlayingIndicator,
          highlightDescription, highlightImage, highlightTitle);
    }
    // For example, if highlight_image is absent, the indicator and description were found, id is
    // R.id.highlight_image, and the message ends in id/highlight_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
