/*
 * Holds typed references to the views in the player's top controls layout: a RelativeLayout root
 * with five image controls, a go-live text, and two text views for the channel name and programme.
 * The inflate overloads create the layout and delegate to bind, which finds each of the eight
 * children by id in a fixed order and throws on the first absent one, so a returned binding never
 * has a null field. The root is kept only as rootView.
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

public final class PlayerTopControlsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView fullscreenAddToFavourites;

  @NonNull
  public final AppCompatImageView fullscreenChannelImage;

  @NonNull
  public final MaterialTextView fullscreenGoLive;

  @NonNull
  public final AppCompatImageView fullscreenMuteSwitch;

  @NonNull
  public final AppCompatImageView fullscreenShowHideBets;

  @NonNull
  public final AppCompatImageView fullscreenSwitchToEpg;

  @NonNull
  public final MaterialTextView playerChannelName;

  @NonNull
  public final MaterialTextView playerChannelProgramme;

  public PlayerTopControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView fullscreenAddToFavourites,
      @NonNull AppCompatImageView fullscreenChannelImage,
      @NonNull MaterialTextView fullscreenGoLive,
      @NonNull AppCompatImageView fullscreenMuteSwitch,
      @NonNull AppCompatImageView fullscreenShowHideBets,
      @NonNull AppCompatImageView fullscreenSwitchToEpg,
      @NonNull MaterialTextView playerChannelName,
      @NonNull MaterialTextView playerChannelProgramme) {
    this.rootView = rootView;
    this.fullscreenAddToFavourites = fullscreenAddToFavourites;
    this.fullscreenChannelImage = fullscreenChannelImage;
    this.fullscreenGoLive = fullscreenGoLive;
    this.fullscreenMuteSwitch = fullscreenMuteSwitch;
    this.fullscreenShowHideBets = fullscreenShowHideBets;
    this.fullscreenSwitchToEpg = fullscreenSwitchToEpg;
    this.playerChannelName = playerChannelName;
    this.playerChannelProgramme = playerChannelProgramme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTopControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes the root declares for a container are not
    // applied until it is given params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTopControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout's own root;
    // parent is passed only for layout params, and addView does the attaching, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.player_top_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTopControlsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written; if both fullscreen_mute_switch and player_channel_name are
    // absent, the break happens at fullscreen_mute_switch, so that is the id named in the
    // exception.
    missingId: {
      id = R.id.fullscreen_add_to_favourites;
      AppCompatImageView fullscreenAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenAddToFavourites == null) {
        break missingId;
      }

      id = R.id.fullscreen_channel_image;
      AppCompatImageView fullscreenChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenChannelImage == null) {
        break missingId;
      }

      id = R.id.fullscreen_go_live;
      MaterialTextView fullscreenGoLive = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenGoLive == null) {
        break missingId;
      }

      id = R.id.fullscreen_mute_switch;
      AppCompatImageView fullscreenMuteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenMuteSwitch == null) {
        break missingId;
      }

      id = R.id.fullscreen_show_hide_bets;
      AppCompatImageView fullscreenShowHideBets = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenShowHideBets == null) {
        break missingId;
      }

      id = R.id.fullscreen_switch_to_epg;
      AppCompatImageView fullscreenSwitchToEpg = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSwitchToEpg == null) {
        break missingId;
      }

      id = R.id.player_channel_name;
      MaterialTextView playerChannelName = ViewBindings.findChildViewById(rootView, id);
      if (playerChannelName == null) {
        break missingId;
      }

      id = R.id.player_channel_programme;
      MaterialTextView playerChannelProgramme = ViewBindings.findChildViewById(rootView, id);
      if (playerChannelProgramme == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new PlayerTopControlsBinding((RelativeLayout) rootView, fullscreenAddToFavourites,
          fullscreenChannelImage, fullscreenGoLive, fullscreenMuteSwitch, fullscreenShowHideBets,
          fullscreenSwitchToEpg, playerChannelName, playerChannelProgramme);
    }
    // getResourceName yields the full package, type and entry name, such as a value ending in
    // id/player_channel_name, which makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
