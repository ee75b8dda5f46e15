/*
 * Gives typed, final references to every required view of the fragment_settings_preview layout so
 * callers reach its radio buttons, notification switch, hint texts and reload button without
 * searching by ID themselves. Both inflate overloads build the view tree from that layout and hand
 * its top view to bind. bind finds each child by ID inside that tree, stops at the first one that
 * is absent and throws, so a binding only exists when all fourteen children were found. The
 * constructor just stores what bind found, and getRoot returns the ScrollView that holds the rest.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentSettingsPreviewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Each of these fields is set once by the constructor; when built through bind, each refers to a
   * view inside the tree under rootView.
   */
  @NonNull
  public final MaterialTextView playbackRatio;

  @NonNull
  public final AppCompatRadioButton previewPlaybackAlways;

  @NonNull
  public final MaterialTextView previewPlaybackHint;

  @NonNull
  public final AppCompatRadioButton previewPlaybackNever;

  @NonNull
  public final AppCompatRadioButton previewPlaybackOnlyOnWifi;

  @NonNull
  public final RadioGroup previewPlaybackSelection;

  @NonNull
  public final SwitchCompat settingsNotifications;

  @NonNull
  public final AppCompatRadioButton settingsRatioFill;

  @NonNull
  public final AppCompatRadioButton settingsRatioFit;

  @NonNull
  public final AppCompatRadioButton settingsRatioHeight;

  @NonNull
  public final AppCompatRadioButton settingsRatioWidth;

  @NonNull
  public final AppCompatRadioButton settingsRatioZoom;

  @NonNull
  public final AppCompatButton settingsReloadHint;

  @NonNull
  public final RadioGroup settingsResizeGroup;

  /**
   * Stores the references as given without checking them; only bind guarantees that they were all
   * found under one root.
   */
  public FragmentSettingsPreviewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView playbackRatio,
      @NonNull AppCompatRadioButton previewPlaybackAlways,
      @NonNull MaterialTextView previewPlaybackHint,
      @NonNull AppCompatRadioButton previewPlaybackNever,
      @NonNull AppCompatRadioButton previewPlaybackOnlyOnWifi,
      @NonNull RadioGroup previewPlaybackSelection, @NonNull SwitchCompat settingsNotifications,
      @NonNull AppCompatRadioButton settingsRatioFill,
      @NonNull AppCompatRadioButton settingsRatioFit,
      @NonNull AppCompatRadioButton settingsRatioHeight,
      @NonNull AppCompatRadioButton settingsRatioWidth,
      @NonNull AppCompatRadioButton settingsRatioZoom, @NonNull AppCompatButton settingsReloadHint,
      @NonNull RadioGroup settingsResizeGroup) {
    this.rootView = rootView;
    this.playbackRatio = playbackRatio;
    this.previewPlaybackAlways = previewPlaybackAlways;
    this.previewPlaybackHint = previewPlaybackHint;
    this.previewPlaybackNever = previewPlaybackNever;
    this.previewPlaybackOnlyOnWifi = previewPlaybackOnlyOnWifi;
    this.previewPlaybackSelection = previewPlaybackSelection;
    this.settingsNotifications = settingsNotifications;
    this.settingsRatioFill = settingsRatioFill;
    this.settingsRatioFit = settingsRatioFit;
    this.settingsRatioHeight = settingsRatioHeight;
    this.settingsRatioWidth = settingsRatioWidth;
    this.settingsRatioZoom = settingsRatioZoom;
    this.settingsReloadHint = settingsReloadHint;
    this.settingsResizeGroup = settingsResizeGroup;
  }

  /**
   * Returns the exact ScrollView that bind received, which is the view a caller attaches or
   * displays; the other fields are its descendants.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container; the caller must add it somewhere.
   */
  @NonNull
  public static FragmentSettingsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used for addView below.
   */
  @NonNull
  public static FragmentSettingsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because inflate with attach true would return parent
    // rather than the inflated root; attaching by hand afterwards keeps bind working on the
    // layout's own root while parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_settings_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every lookup breaks out of this labeled block on null; reaching the return inside means all
    // fourteen children exist.
    missingId: {
      id = R.id.playback_ratio;
      MaterialTextView playbackRatio = ViewBindings.findChildViewById(rootView, id);
      if (playbackRatio == null) {
        break missingId;
      }

      id = R.id.preview_playback_always;
      AppCompatRadioButton previewPlaybackAlways = ViewBindings.findChildViewById(rootView, id);
      if (previewPlaybackAlways == null) {
        break missingId;
      }

      id = R.id.preview_playback_hint;
      MaterialTextView previewPlaybackHint = ViewBindings.findChildViewById(rootView, id);
      if (previewPlaybackHint == null) {
        break missingId;
      }

      id = R.id.preview_playback_never;
      AppCompatRadioButton previewPlaybackNever = ViewBindings.findChildViewById(rootView, id);
      if (previewPlaybackNever == null) {
        break missingId;
      }

      id = R.id.preview_playback_only_on_wifi;
      AppCompatRadioButton previewPlaybackOnlyOnWifi = ViewBindings.findChildViewById(rootView, id);
      if (previewPlaybackOnlyOnWifi == null) {
        break missingId;
      }

      id = R.id.preview_playback_selection;
      RadioGroup previewPlaybackSelection = ViewBindings.findChildViewById(rootView, id);
      if (previewPlaybackSelection == null) {
        break missingId;
      }

      id = R.id.settings_notifications;
      SwitchCompat settingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotifications == null) {
        break missingId;
      }

      id = R.id.settings_ratio_fill;
      AppCompatRadioButton settingsRatioFill = ViewBindings.findChildViewById(rootView, id);
      if (settingsRatioFill == null) {
        break missingId;
      }

      id = R.id.settings_ratio_fit;
      AppCompatRadioButton settingsRatioFit = ViewBindings.findChildViewById(rootView, id);
      if (settingsRatioFit == null) {
        break missingId;
      }

      id = R.id.settings_ratio_height;
      AppCompatRadioButton settingsRatioHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingsRatioHeight == null) {
        break missingId;
      }

      id = R.id.settings_ratio_width;
      AppCompatRadioButton settingsRatioWidth = ViewBindings.findChildViewById(rootView, id);
      if (settingsRatioWidth == null) {
        break missingId;
      }

      id = R.id.settings_ratio_zoom;
      AppCompatRadioButton settingsRatioZoom = ViewBindings.findChildViewById(rootView, id);
      if (settingsRatioZoom == null) {
        break missingId;
      }

      id = R.id.settings_reload_hint;
      AppCompatButton settingsReloadHint = ViewBindings.findChildViewById(rootView, id);
      if (settingsReloadHint == null) {
        break missingId;
      }

      id = R.id.settings_resize_group;
      RadioGroup settingsResizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsResizeGroup == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView or this cast throws ClassCastException.
      return new FragmentSettingsPreviewBinding((ScrollView) rootView, playbackRatio,
          previewPlaybackAlways, previewPlaybackHint, previewPlaybackNever,
          previewPlaybackOnlyOnWifi, previewPlaybackSelection, settingsNotifications,
          settingsRatioFill, settingsRatioFit, settingsRatioHeight, settingsRatioWidth,
          settingsRatioZoom, settingsReloadHint, settingsResizeGroup);
    }
    // getResourceName yields a full name of the form package:id/entry; for example, if
    // settings_ratio_fit is absent, the first eight lookups succeed, id is left at
    // R.id.settings_ratio_fit and the message ends in id/settings_ratio_fit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so no caller ever receives a binding
    // with an absent required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
