/*
 * Gives typed access to the views of the list_item_chat_user layout, using the same eight child
 * IDs, widget types and field names as ListItemChatBinding; only the inflated layout differs. Both
 * inflate overloads inflate that layout and finish in bind, while bind alone wraps a view inflated
 * elsewhere. bind resolves each child by ID, throws at the first absent one, and otherwise returns
 * an instance whose final fields never change.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

/**
 * One row's LinearLayout root plus eight children, all final and assigned once by the constructor.
 */
public final class ListItemChatUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView channelEpgLocalProgramme;

  @NonNull
  public final AppCompatSeekBar channelEpgProgressBar;

  @NonNull
  public final AppCompatImageButton channelFavoriteButton;

  @NonNull
  public final LinearLayout channelFullContainer;

  @NonNull
  public final AppCompatImageView channelLogo;

  @NonNull
  public final AppCompatImageButton channelPlayButton;

  @NonNull
  public final MaterialTextView channelPlayerName;

  @NonNull
  public final View channelSelectedIndicator;

  /**
   * Takes the views in the same order bind finds them and keeps them unchecked, so callers using
   * this directly must pass views from one row.
   */
  public ListItemChatUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView channelEpgLocalProgramme,
      @NonNull AppCompatSeekBar channelEpgProgressBar,
      @NonNull AppCompatImageButton channelFavoriteButton,
      @NonNull LinearLayout channelFullContainer, @NonNull AppCompatImageView channelLogo,
      @NonNull AppCompatImageButton channelPlayButton,
      @NonNull MaterialTextView channelPlayerName, @NonNull View channelSelectedIndicator) {
    this.rootView = rootView;
    this.channelEpgLocalProgramme = channelEpgLocalProgramme;
    this.channelEpgProgressBar = channelEpgProgressBar;
    this.channelFavoriteButton = channelFavoriteButton;
    this.channelFullContainer = channelFullContainer;
    this.channelLogo = channelLogo;
    this.channelPlayButton = channelPlayButton;
    this.channelPlayerName = channelPlayerName;
    this.channelSelectedIndicator = channelSelectedIndicator;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast bind applies.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into LayoutParams, so whoever
    // adds this view later must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the root take the parent's LayoutParams type but
    // still returns the root itself; attaching happens only in the next step.
    View root = inflater.inflate(R.layout.list_item_chat_user, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each search, so leaving the block by break leaves it holding the
    // first absent ID in the lookup order; with channel_favorite_button and channel_logo both
    // absent, the message names channel_favorite_button.
    missingId: {
      id = R.id.channel_epg_local_programme;
      MaterialTextView channelEpgLocalProgramme = ViewBindings.findChildViewById(rootView, id);
      if (channelEpgLocalProgramme == null) {
        break missingId;
      }

      id = R.id.channel_epg_progress_bar;
      AppCompatSeekBar channelEpgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (channelEpgProgressBar == null) {
        break missingId;
      }

      id = R.id.channel_favorite_button;
      AppCompatImageButton channelFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (channelFavoriteButton == null) {
        break missingId;
      }

      id = R.id.channel_full_container;
      LinearLayout channelFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelFullContainer == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AppCompatImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_play_button;
      AppCompatImageButton channelPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayButton == null) {
        break missingId;
      }

      id = R.id.channel_player_name;
      MaterialTextView channelPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (channelPlayerName == null) {
        break missingId;
      }

      id = R.id.channel_selected_indicator;
      View channelSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (channelSelectedIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ListItemChatUserBinding((LinearLayout) rootView, channelEpgLocalProgramme,
          channelEpgProgressBar, channelFavoriteButton, channelFullContainer, channelLogo,
          channelPlayButton, channelPlayerName, channelSelectedIndicator);
    }
    // The full package:type/entry name makes the exception point at the exact view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
