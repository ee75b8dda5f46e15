/*
 * Holds typed references to the views of the programme list row, so callers reach each one through
 * a field instead of searching by ID. inflate builds R.layout.list_item_programme and passes the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up the eight
 * child views in a fixed order and builds the binding only when all of them are found. Otherwise
 * it throws, naming the first missing ID.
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

public final class ListItemProgrammeBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout, so getRoot returns that type rather than a
   * plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView epgImageHistory;

  @NonNull
  public final MaterialTextView epgLocalProgramme;

  @NonNull
  public final LinearLayout epgMetaContainer;

  @NonNull
  public final AppCompatImageButton epgPlayButton;

  @NonNull
  public final AppCompatSeekBar epgProgressBar;

  @NonNull
  public final View epgSelectedProgrammeIndicator;

  @NonNull
  public final MaterialTextView epgStartTime;

  @NonNull
  public final MaterialTextView epgTitle;

  public ListItemProgrammeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView epgImageHistory, @NonNull MaterialTextView epgLocalProgramme,
      @NonNull LinearLayout epgMetaContainer, @NonNull AppCompatImageButton epgPlayButton,
      @NonNull AppCompatSeekBar epgProgressBar, @NonNull View epgSelectedProgrammeIndicator,
      @NonNull MaterialTextView epgStartTime, @NonNull MaterialTextView epgTitle) {
    this.rootView = rootView;
    this.epgImageHistory = epgImageHistory;
    this.epgLocalProgramme = epgLocalProgramme;
    this.epgMetaContainer = epgMetaContainer;
    this.epgPlayButton = epgPlayButton;
    this.epgProgressBar = epgProgressBar;
    this.epgSelectedProgrammeIndicator = epgSelectedProgrammeIndicator;
    this.epgStartTime = epgStartTime;
    this.epgTitle = epgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but attaching
    // is left to the addView below. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgrammeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it holding the ID
    // that failed. For example, if epg_play_button is absent, the first three lookups succeed, id
    // equals R.id.epg_play_button at the break, and no later view is searched.
    missingId: {
      id = R.id.epg_image_history;
      AppCompatImageView epgImageHistory = ViewBindings.findChildViewById(rootView, id);
      if (epgImageHistory == null) {
        break missingId;
      }

      id = R.id.epg_local_programme;
      MaterialTextView epgLocalProgramme = ViewBindings.findChildViewById(rootView, id);
      if (epgLocalProgramme == null) {
        break missingId;
      }

      id = R.id.epg_meta_container;
      LinearLayout epgMetaContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgMetaContainer == null) {
        break missingId;
      }

      id = R.id.epg_play_button;
      AppCompatImageButton epgPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (epgPlayButton == null) {
        break missingId;
      }

      id = R.id.epg_progress_bar;
      AppCompatSeekBar epgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (epgProgressBar == null) {
        break missingId;
      }

      id = R.id.epg_selected_programme_indicator;
      View epgSelectedProgrammeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (epgSelectedProgrammeIndicator == null) {
        break missingId;
      }

      id = R.id.epg_start_time;
      MaterialTextView epgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (epgStartTime == null) {
        break missingId;
      }

      id = R.id.epg_title;
      MaterialTextView epgTitle = ViewBindings.findChildViewById(rootView, id);
      if (epgTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. The cast throws ClassCastException if
      // bind was given a root that is not a LinearLayout.
      return new ListItemProgrammeBinding((LinearLayout) rootView, epgImageHistory,
          epgLocalProgramme, epgMetaContainer, epgPlayButton, epgProgressBar,
          epgSelectedProgrammeIndicator, epgStartTime, epgTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
