/*
 * Binds the list_item_playing_channel layout, a RelativeLayout row combining a media3 PlayerView
 * with the channel name, an EPG image and text, an on-air label, a program SeekBar, a button and
 * an EPG container. The root is exposed both as rootView and as playingChannelContainer, two
 * fields for one object. Both inflate overloads inflate the layout and call bind. bind looks up
 * eight children in order, throws at the first one absent, and otherwise returns the binding.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ListItemPlayingChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton playingChannelButton;

  /**
   * The same object as rootView, so changes to its layout or visibility through either field act
   * on the whole row.
   */
  @NonNull
  public final RelativeLayout playingChannelContainer;

  @NonNull
  public final MaterialTextView playingChannelCurrentlyOnAir;

  @NonNull
  public final AppCompatImageView playingChannelEpgImage;

  @NonNull
  public final MaterialTextView playingChannelEpgText;

  @NonNull
  public final MaterialTextView playingChannelName;

  /**
   * Only the view is bound here; this class attaches no player to it.
   */
  @NonNull
  public final PlayerView playingChannelView;

  /**
   * Typed as the framework SeekBar, unlike the AppCompat types of the other widgets, so any
   * SeekBar subclass in the layout satisfies it.
   */
  @NonNull
  public final SeekBar playingProgramDuration;

  @NonNull
  public final LinearLayout previewEpgContainer;

  /**
   * Arguments follow field order, with the container placed second although bind takes it from the
   * root rather than by lookup.
   */
  public ListItemPlayingChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton playingChannelButton,
      @NonNull RelativeLayout playingChannelContainer,
      @NonNull MaterialTextView playingChannelCurrentlyOnAir,
      @NonNull AppCompatImageView playingChannelEpgImage,
      @NonNull MaterialTextView playingChannelEpgText,
      @NonNull MaterialTextView playingChannelName, @NonNull PlayerView playingChannelView,
      @NonNull SeekBar playingProgramDuration, @NonNull LinearLayout previewEpgContainer) {
    this.rootView = rootView;
    this.playingChannelButton = playingChannelButton;
    this.playingChannelContainer = playingChannelContainer;
    this.playingChannelCurrentlyOnAir = playingChannelCurrentlyOnAir;
    this.playingChannelEpgImage = playingChannelEpgImage;
    this.playingChannelEpgText = playingChannelEpgText;
    this.playingChannelName = playingChannelName;
    this.playingChannelView = playingChannelView;
    this.playingProgramDuration = playingProgramDuration;
    this.previewEpgContainer = previewEpgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams and the caller must
    // provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only fixes the root's LayoutParams type; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_playing_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayingChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it names the first absent child in this
    // order; with playing_channel_name and playing_channel_view both absent, the message names
    // playing_channel_name.
    missingId: {
      id = R.id.playing_channel_button;
      AppCompatImageButton playingChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (playingChannelButton == null) {
        break missingId;
      }

      // The root fills this field with no lookup, so it can never be the missing view; this step
      // leaves id unchanged, which is harmless because the next step reassigns it before
      // searching.
      RelativeLayout playingChannelContainer = (RelativeLayout) rootView;

      id = R.id.playing_channel_currently_on_air;
      MaterialTextView playingChannelCurrentlyOnAir = ViewBindings.findChildViewById(rootView, id);
      if (playingChannelCurrentlyOnAir == null) {
        break missingId;
      }

      id = R.id.playing_channel_epg_image;
      AppCompatImageView playingChannelEpgImage = ViewBindings.findChildViewById(rootView, id);
      if (playingChannelEpgImage == null) {
        break missingId;
      }

      id = R.id.playing_channel_epg_text;
      MaterialTextView playingChannelEpgText = ViewBindings.findChildViewById(rootView, id);
      if (playingChannelEpgText == null) {
        break missingId;
      }

      id = R.id.playing_channel_name;
      MaterialTextView playingChannelName = ViewBindings.findChildViewById(rootView, id);
      if (playingChannelName == null) {
        break missingId;
      }

      id = R.id.playing_channel_view;
      PlayerView playingChannelView = ViewBindings.findChildViewById(rootView, id);
      if (playingChannelView == null) {
        break missingId;
      }

      id = R.id.playing_program_duration;
      SeekBar playingProgramDuration = ViewBindings.findChildViewById(rootView, id);
      if (playingProgramDuration == null) {
        break missingId;
      }

      id = R.id.preview_epg_container;
      LinearLayout previewEpgContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewEpgContainer == null) {
        break missingId;
      }

      // Both RelativeLayout casts apply to the same root, so a root of another type fails with
      // ClassCastException at the earlier container assignment.
      return new ListItemPlayingChannelBinding((RelativeLayout) rootView, playingChannelButton,
          playingChannelContainer, playingChannelCurrentlyOnAir, playingChannelEpgImage,
          playingChannelEpgText, playingChannelName, playingChannelView, playingProgramDuration,
          previewEpgContainer);
    }
    // Reached only through a break, so the message names one of the eight looked-up children and
    // never the root container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
