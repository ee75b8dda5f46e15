/*
 * Binds the list_item_channel layout, a LinearLayout root with eight required descendants, to
 * final fields. Callers get a binding from an inflate overload, which inflates the layout and
 * passes it to bind, or they call bind on a root they already have. bind checks the children in a
 * fixed order, records the id before each lookup, and throws naming the first missing one. A
 * returned binding therefore holds every child, and the constructor writes each field once.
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

public final class ListItemChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView channelEpgLocalProgramme;

  @NonNull
  public final AppCompatSeekBar channelEpgProgressBar;

  @NonNull
  public final AppCompatImageButton channelFavoriteButton;

  /**
   * Found by id below the root, so it is a different object from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout channelFullContainer;

  @NonNull
  public final AppCompatImageView channelLogo;

  @NonNull
  public final AppCompatImageButton channelPlayButton;

  @NonNull
  public final MaterialTextView channelPlayerName;

  /**
   * Declared as plain View, so a view of any class that carries this id passes the lookup.
   */
  @NonNull
  public final View channelSelectedIndicator;

  public ListItemChannelBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from it
    // while returning the row root itself; attachToParent true then needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.list_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChannelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing;
      // channel_epg_local_programme is checked first and channel_selected_indicator last.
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

      // The root is cast only after all eight lookups succeed, so a root of another type with
      // every id present fails here with a ClassCastException instead of the missing-view
      // exception.
      return new ListItemChannelBinding((LinearLayout) rootView, channelEpgLocalProgramme,
          channelEpgProgressBar, channelFavoriteButton, channelFullContainer, channelLogo,
          channelPlayButton, channelPlayerName, channelSelectedIndicator);
    }
    // This is reached only via break. The message carries the full resource name, e.g. "Missing
    // required view with ID: com.zenvelio.iptv:id/channel_logo".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers use every field of a binding without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
