/*
 * Binds the bottom_sheet_catchup layout, a RelativeLayout root, to typed fields: three image
 * buttons, a programme image, three programme texts, a details LinearLayout, a time-controls
 * RelativeLayout and a plain View with id chatchup_view_padding. Both inflate overloads load the
 * layout and pass the root to bind. bind finds each child by id in a fixed order and stops at the
 * first absent one with an exception naming it. The root is exposed twice, as rootView and as
 * catchupView, so after bind both fields refer to the same object.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class BottomSheetCatchupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton catchupDecTimeButton;

  @NonNull
  public final LinearLayout catchupDetailsContainer;

  @NonNull
  public final AppCompatImageButton catchupIncTimeButton;

  @NonNull
  public final AppCompatImageButton catchupPlayButton;

  @NonNull
  public final MaterialTextView catchupProgrammeDescriptionText;

  @NonNull
  public final AppCompatImageView catchupProgrammeImage;

  @NonNull
  public final MaterialTextView catchupProgrammeTimeText;

  @NonNull
  public final MaterialTextView catchupProgrammeTitleText;

  @NonNull
  public final RelativeLayout catchupTimeControls;

  /**
   * Set to the root by bind, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout catchupView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View chatchupViewPadding;

  /**
   * Takes catchupView separately from rootView; bind passes the same root for both, while direct
   * callers may pass any views, unchecked.
   */
  public BottomSheetCatchupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton catchupDecTimeButton,
      @NonNull LinearLayout catchupDetailsContainer,
      @NonNull AppCompatImageButton catchupIncTimeButton,
      @NonNull AppCompatImageButton catchupPlayButton,
      @NonNull MaterialTextView catchupProgrammeDescriptionText,
      @NonNull AppCompatImageView catchupProgrammeImage,
      @NonNull MaterialTextView catchupProgrammeTimeText,
      @NonNull MaterialTextView catchupProgrammeTitleText,
      @NonNull RelativeLayout catchupTimeControls, @NonNull RelativeLayout catchupView,
      @NonNull View chatchupViewPadding) {
    this.rootView = rootView;
    this.catchupDecTimeButton = catchupDecTimeButton;
    this.catchupDetailsContainer = catchupDetailsContainer;
    this.catchupIncTimeButton = catchupIncTimeButton;
    this.catchupPlayButton = catchupPlayButton;
    this.catchupProgrammeDescriptionText = catchupProgrammeDescriptionText;
    this.catchupProgrammeImage = catchupProgrammeImage;
    this.catchupProgrammeTimeText = catchupProgrammeTimeText;
    this.catchupProgrammeTitleText = catchupProgrammeTitleText;
    this.catchupTimeControls = catchupTimeControls;
    this.catchupView = catchupView;
    this.chatchupViewPadding = chatchupViewPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCatchupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCatchupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_catchup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCatchupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; the first null leaves the block with id set to it,
    // so only that view is named even when several are missing.
    missingId: {
      id = R.id.catchup_dec_time_button;
      AppCompatImageButton catchupDecTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (catchupDecTimeButton == null) {
        break missingId;
      }

      id = R.id.catchup_details_container;
      LinearLayout catchupDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (catchupDetailsContainer == null) {
        break missingId;
      }

      id = R.id.catchup_inc_time_button;
      AppCompatImageButton catchupIncTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (catchupIncTimeButton == null) {
        break missingId;
      }

      id = R.id.catchup_play_button;
      AppCompatImageButton catchupPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (catchupPlayButton == null) {
        break missingId;
      }

      id = R.id.catchup_programme_description_text;
      MaterialTextView catchupProgrammeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (catchupProgrammeDescriptionText == null) {
        break missingId;
      }

      id = R.id.catchup_programme_image;
      AppCompatImageView catchupProgrammeImage = ViewBindings.findChildViewById(rootView, id);
      if (catchupProgrammeImage == null) {
        break missingId;
      }

      id = R.id.catchup_programme_time_text;
      MaterialTextView catchupProgrammeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (catchupProgrammeTimeText == null) {
        break missingId;
      }

      id = R.id.catchup_programme_title_text;
      MaterialTextView catchupProgrammeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (catchupProgrammeTitleText == null) {
        break missingId;
      }

      id = R.id.catchup_time_controls;
      RelativeLayout catchupTimeControls = ViewBindings.findChildViewById(rootView, id);
      if (catchupTimeControls == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, because findChildViewById searches only the
      // views below the root. It cannot be the missing view, but a root that is not a
      // RelativeLayout throws ClassCastException here, before chatchup_view_padding is checked.
      RelativeLayout catchupView = (RelativeLayout) rootView;

      // Checked last, so if this and catchup_play_button are both absent, the message names
      // catchup_play_button.
      id = R.id.chatchup_view_padding;
      View chatchupViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (chatchupViewPadding == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; rootView and catchupView are passed the same
      // root object.
      return new BottomSheetCatchupBinding((RelativeLayout) rootView, catchupDecTimeButton,
          catchupDetailsContainer, catchupIncTimeButton, catchupPlayButton,
          catchupProgrammeDescriptionText, catchupProgrammeImage, catchupProgrammeTimeText,
          catchupProgrammeTitleText, catchupTimeControls, catchupView, chatchupViewPadding);
    }
    // getResourceName returns the package:type/entry form and throws Resources.NotFoundException
    // for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
