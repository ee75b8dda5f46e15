/*
 * Binds the VOD list row: a ConstraintLayout root with a poster image and title, rating, year and
 * dot text views. inflate builds the tree from R.layout.list_item_vod_list and passes its root to
 * bind. bind looks up the five children by ID and returns a binding only when every one exists;
 * otherwise it throws a NullPointerException naming the first missing resource. It uses the same
 * IDs for these five views as the continue row, but has no play button and no second reference to
 * the root.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ListItemVodListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView channelPlayerLocalTitleText;

  @NonNull
  public final MaterialTextView dotText;

  @NonNull
  public final AppCompatImageView posterImage;

  @NonNull
  public final MaterialTextView vodRating;

  @NonNull
  public final MaterialTextView yearText;

  public ListItemVodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView channelPlayerLocalTitleText, @NonNull MaterialTextView dotText,
      @NonNull AppCompatImageView posterImage, @NonNull MaterialTextView vodRating,
      @NonNull MaterialTextView yearText) {
    this.rootView = rootView;
    this.channelPlayerLocalTitleText = channelPlayerLocalTitleText;
    this.dotText = dotText;
    this.posterImage = posterImage;
    this.vodRating = vodRating;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_vod_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVodListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported. For example, a row lacking both posterImage
      // and yearText reports posterImage: the title and dot text are found first, and the search
      // stops at the image.
      id = R.id.channel_player_local_title_text;
      MaterialTextView channelPlayerLocalTitleText = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayerLocalTitleText == null) {
        break missingId;
      }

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

      // The ConstraintLayout cast throws ClassCastException if bind received a root of another
      // type.
      return new ListItemVodListBinding((ConstraintLayout) rootView, channelPlayerLocalTitleText,
          dotText, posterImage, vodRating, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
