/*
 * Binds the custom_player_view layout, a FrameLayout root holding an ad image and a media3
 * PlayerView. bind uses the root itself as drawerLayout instead of looking it up, so rootView and
 * drawerLayout are the same object. It then requires the two children by ID, returning the binding
 * or throwing with the first missing ID.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class CustomPlayerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout drawerLayout;

  @NonNull
  public final AppCompatImageView playerAdImage;

  @NonNull
  public final PlayerView playerView;

  public CustomPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout drawerLayout,
      @NonNull AppCompatImageView playerAdImage, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.playerAdImage = playerAdImage;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The root is added by
    // hand below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlayerViewBinding bind(@NonNull View rootView) {
    // The root itself serves as the drawer layout; the other views are required children.
    int id;
    missingId: {
      // This is a cast, not a lookup: a root that is not a FrameLayout fails here with
      // ClassCastException before any child is searched.
      FrameLayout drawerLayout = (FrameLayout) rootView;
      id = R.id.player_ad_image;
      AppCompatImageView playerAdImage = ViewBindings.findChildViewById(rootView, id);
      if (playerAdImage == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new CustomPlayerViewBinding((FrameLayout) rootView, drawerLayout, playerAdImage,
          playerView);
    }
    // Only the two child lookups can lead here, so the message names one of them, e.g. "Missing
    // required view with ID: com.zenvelio.iptv:id/player_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
