/*
 * Binds the views of the fullscreen player bottom sheet layout to typed fields, so callers can
 * reach them without their own lookups. Both inflate methods end in bind, and a caller can also
 * pass an already inflated view straight to bind. bind casts the root, then looks up thirteen
 * child views by ID in a fixed order. Only if every one is found does it pass them all to the
 * constructor; the first one missing ends the search and raises an exception naming its ID. All
 * fields are final and set once, so a binding reflects the view tree as it was when bound.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class BottomSheetFullscreenPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same LinearLayout object as root, because bind passes the root view for both
   * parameters; changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout bottomSheetControls;

  @NonNull
  public final LinearLayout controlsBottomSheetFragmentContainer;

  @NonNull
  public final AppCompatImageButton controlsCloseFullscreenButton;

  @NonNull
  public final MaterialTextView controlsEndTime;

  @NonNull
  public final MediaRouteButton controlsMediaRouteButton;

  @NonNull
  public final AppCompatImageButton controlsPlayPauseButton;

  @NonNull
  public final MaterialTextView controlsProgrammeDescriptionText;

  @NonNull
  public final AppCompatImageView controlsProgrammePosterImage;

  @NonNull
  public final MaterialTextView controlsProgrammeTitleText;

  @NonNull
  public final AppCompatSeekBar controlsProgressBar;

  @NonNull
  public final MaterialTextView controlsProgressTime;

  @NonNull
  public final AppCompatImageView controlsShowHideDetailsButton;

  @NonNull
  public final MaterialTextView controlsStartTime;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Stores each view as given, with no checks or lookups; bind is the path that guarantees every
   * argument is a view from this layout.
   */
  public BottomSheetFullscreenPlayerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout bottomSheetControls,
      @NonNull LinearLayout controlsBottomSheetFragmentContainer,
      @NonNull AppCompatImageButton controlsCloseFullscreenButton,
      @NonNull MaterialTextView controlsEndTime,
      @NonNull MediaRouteButton controlsMediaRouteButton,
      @NonNull AppCompatImageButton controlsPlayPauseButton,
      @NonNull MaterialTextView controlsProgrammeDescriptionText,
      @NonNull AppCompatImageView controlsProgrammePosterImage,
      @NonNull MaterialTextView controlsProgrammeTitleText,
      @NonNull AppCompatSeekBar controlsProgressBar,
      @NonNull MaterialTextView controlsProgressTime,
      @NonNull AppCompatImageView controlsShowHideDetailsButton,
      @NonNull MaterialTextView controlsStartTime, @NonNull LinearLayout progressLayout) {
    this.root = root;
    this.bottomSheetControls = bottomSheetControls;
    this.controlsBottomSheetFragmentContainer = controlsBottomSheetFragmentContainer;
    this.controlsCloseFullscreenButton = controlsCloseFullscreenButton;
    this.controlsEndTime = controlsEndTime;
    this.controlsMediaRouteButton = controlsMediaRouteButton;
    this.controlsPlayPauseButton = controlsPlayPauseButton;
    this.controlsProgrammeDescriptionText = controlsProgrammeDescriptionText;
    this.controlsProgrammePosterImage = controlsProgrammePosterImage;
    this.controlsProgrammeTitleText = controlsProgrammeTitleText;
    this.controlsProgressBar = controlsProgressBar;
    this.controlsProgressTime = controlsProgressTime;
    this.controlsShowHideDetailsButton = controlsShowHideDetailsButton;
    this.controlsStartTime = controlsStartTime;
    this.progressLayout = progressLayout;
  }

  /**
   * Returns the LinearLayout root that the ViewBinding interface exposes, which is the same object
   * as bottomSheetControls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static BottomSheetFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFullscreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent and bind gets the view it expects; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.bottom_sheet_fullscreen_player, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views from a tree that already exists; rootView must be the LinearLayout root of
   * this layout.
   */
  @NonNull
  public static BottomSheetFullscreenPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and lands on the error path below, with
    // id still holding the lookup that failed.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // rather than the named missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.controls_bottom_sheet_fragment_container;
      // Null means no view beneath the root carries this ID. The result is cast to the declared
      // type through generic inference, so a view with this ID but of another class throws a
      // ClassCastException instead.
      LinearLayout controlsBottomSheetFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsBottomSheetFragmentContainer == null) {
        break missingId;
      }

      id = R.id.controls_close_fullscreen_button;
      AppCompatImageButton controlsCloseFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (controlsCloseFullscreenButton == null) {
        break missingId;
      }

      id = R.id.controls_end_time;
      MaterialTextView controlsEndTime = ViewBindings.findChildViewById(rootView, id);
      if (controlsEndTime == null) {
        break missingId;
      }

      id = R.id.controls_media_route_button;
      MediaRouteButton controlsMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (controlsMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.controls_play_pause_button;
      AppCompatImageButton controlsPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (controlsPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.controls_programme_description_text;
      MaterialTextView controlsProgrammeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (controlsProgrammeDescriptionText == null) {
        break missingId;
      }

      id = R.id.controls_programme_poster_image;
      AppCompatImageView controlsProgrammePosterImage = ViewBindings.findChildViewById(rootView, id);
      if (controlsProgrammePosterImage == null) {
        break missingId;
      }

      id = R.id.controls_programme_title_text;
      MaterialTextView controlsProgrammeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (controlsProgrammeTitleText == null) {
        break missingId;
      }

      id = R.id.controls_progress_bar;
      AppCompatSeekBar controlsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (controlsProgressBar == null) {
        break missingId;
      }

      id = R.id.controls_progress_time;
      MaterialTextView controlsProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (controlsProgressTime == null) {
        break missingId;
      }

      id = R.id.controls_show_hide_details_button;
      AppCompatImageView controlsShowHideDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (controlsShowHideDetailsButton == null) {
        break missingId;
      }

      id = R.id.controls_start_time;
      MaterialTextView controlsStartTime = ViewBindings.findChildViewById(rootView, id);
      if (controlsStartTime == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // root is passed twice, once as the root and once as bottomSheetControls, which is why both
      // fields hold one object; argument order must match the constructor exactly, since many
      // parameters share a type.
      return new BottomSheetFullscreenPlayerBinding(root, root, controlsBottomSheetFragmentContainer,
          controlsCloseFullscreenButton, controlsEndTime, controlsMediaRouteButton,
          controlsPlayPauseButton, controlsProgrammeDescriptionText, controlsProgrammePosterImage,
          controlsProgrammeTitleText, controlsProgressBar, controlsProgressTime,
          controlsShowHideDetailsButton, controlsStartTime, progressLayout);
    }
    // Reached only through a break, so id is the first required view that was not found;
    // getResourceName turns it into the package:type/entry form, for example one ending in
    // id/controls_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing required views surface as a NullPointerException, so callers cannot tell them apart
    // from other null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
