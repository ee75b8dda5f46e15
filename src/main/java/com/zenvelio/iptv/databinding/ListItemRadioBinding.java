/*
 * Binds the radio list row: a LinearLayout root with two text views, two image buttons, a loading
 * image and a selection indicator. inflate builds the view tree from R.layout.list_item_radio and
 * passes its root to bind, which resolves the six children by ID in a fixed order. The binding is
 * created only once every child is found, so callers can use each field without null checks. A
 * missing child ends in a NullPointerException whose message names the first ID that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ListItemRadioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView loadingPulsatingImage;

  @NonNull
  public final MaterialTextView radioChannelText;

  @NonNull
  public final AppCompatImageButton radioFavoriteButton;

  @NonNull
  public final AppCompatImageButton radioPlayButton;

  @NonNull
  public final MaterialTextView radioStreamTitle;

  /**
   * Declared as View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View selectedRadioIndicator;

  public ListItemRadioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView loadingPulsatingImage,
      @NonNull MaterialTextView radioChannelText,
      @NonNull AppCompatImageButton radioFavoriteButton,
      @NonNull AppCompatImageButton radioPlayButton,
      @NonNull MaterialTextView radioStreamTitle, @NonNull View selectedRadioIndicator) {
    this.rootView = rootView;
    this.loadingPulsatingImage = loadingPulsatingImage;
    this.radioChannelText = radioChannelText;
    this.radioFavoriteButton = radioFavoriteButton;
    this.radioPlayButton = radioPlayButton;
    this.radioStreamTitle = radioStreamTitle;
    this.selectedRadioIndicator = selectedRadioIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. The addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the lookup that
    // failed. With radio_play_button missing, the first three lookups succeed, id is
    // R.id.radio_play_button, and the message names it.
    missingId: {
      id = R.id.loading_pulsating_image;
      AppCompatImageView loadingPulsatingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPulsatingImage == null) {
        break missingId;
      }

      id = R.id.radio_channel_text;
      MaterialTextView radioChannelText = ViewBindings.findChildViewById(rootView, id);
      if (radioChannelText == null) {
        break missingId;
      }

      id = R.id.radio_favorite_button;
      AppCompatImageButton radioFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (radioFavoriteButton == null) {
        break missingId;
      }

      id = R.id.radio_play_button;
      AppCompatImageButton radioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayButton == null) {
        break missingId;
      }

      id = R.id.radio_stream_title;
      MaterialTextView radioStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioStreamTitle == null) {
        break missingId;
      }

      id = R.id.selected_radio_indicator;
      View selectedRadioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedRadioIndicator == null) {
        break missingId;
      }

      // Reached only after all six lookups return views. The LinearLayout cast throws
      // ClassCastException if bind was given a root of another type.
      return new ListItemRadioBinding((LinearLayout) rootView, loadingPulsatingImage,
          radioChannelText, radioFavoriteButton, radioPlayButton, radioStreamTitle,
          selectedRadioIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
