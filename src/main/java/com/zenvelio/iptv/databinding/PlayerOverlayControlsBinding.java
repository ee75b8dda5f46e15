/*
 * Holds typed references to the views of the player overlay layout: a FrameLayout root, two arrow
 * images, and a left and a right double-tap area, each with its own text view. Either inflate
 * overload creates the layout and passes it to bind, which looks up each child by id and fails
 * fast if any is absent, so a returned binding always has every field set. The root is stored
 * twice, as rootView and as playerOverlayLayout, both the same FrameLayout.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class PlayerOverlayControlsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView playerArrowDown;

  @NonNull
  public final AppCompatImageView playerArrowUp;

  @NonNull
  public final FrameLayout playerDoubleTapLeft;

  @NonNull
  public final MaterialTextView playerDoubleTapLeftText;

  @NonNull
  public final FrameLayout playerDoubleTapRight;

  @NonNull
  public final MaterialTextView playerDoubleTapRightText;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout playerOverlayLayout;

  public PlayerOverlayControlsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView playerArrowDown, @NonNull AppCompatImageView playerArrowUp,
      @NonNull FrameLayout playerDoubleTapLeft,
      @NonNull MaterialTextView playerDoubleTapLeftText,
      @NonNull FrameLayout playerDoubleTapRight,
      @NonNull MaterialTextView playerDoubleTapRightText,
      @NonNull FrameLayout playerOverlayLayout) {
    this.rootView = rootView;
    this.playerArrowDown = playerArrowDown;
    this.playerArrowUp = playerArrowUp;
    this.playerDoubleTapLeft = playerDoubleTapLeft;
    this.playerDoubleTapLeftText = playerDoubleTapLeftText;
    this.playerDoubleTapRight = playerDoubleTapRight;
    this.playerDoubleTapRightText = playerDoubleTapRightText;
    this.playerOverlayLayout = playerOverlayLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so a caller that adds it
    // somewhere later must give it params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always this layout's root;
    // parent is still passed so it can build the root's layout params, and addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_overlay_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayControlsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the child just tried; for
    // example, if player_arrow_down exists but player_arrow_up does not, the message below names
    // the resource ending in id/player_arrow_up.
    missingId: {
      id = R.id.player_arrow_down;
      AppCompatImageView playerArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (playerArrowDown == null) {
        break missingId;
      }

      id = R.id.player_arrow_up;
      AppCompatImageView playerArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (playerArrowUp == null) {
        break missingId;
      }

      id = R.id.player_double_tap_left;
      FrameLayout playerDoubleTapLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerDoubleTapLeft == null) {
        break missingId;
      }

      id = R.id.player_double_tap_left_text;
      MaterialTextView playerDoubleTapLeftText = ViewBindings.findChildViewById(rootView, id);
      if (playerDoubleTapLeftText == null) {
        break missingId;
      }

      id = R.id.player_double_tap_right;
      FrameLayout playerDoubleTapRight = ViewBindings.findChildViewById(rootView, id);
      if (playerDoubleTapRight == null) {
        break missingId;
      }

      id = R.id.player_double_tap_right_text;
      MaterialTextView playerDoubleTapRightText = ViewBindings.findChildViewById(rootView, id);
      if (playerDoubleTapRightText == null) {
        break missingId;
      }

      // The root cannot be missing, so it is cast rather than looked up; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout playerOverlayLayout = (FrameLayout) rootView;

      return new PlayerOverlayControlsBinding((FrameLayout) rootView, playerArrowDown,
          playerArrowUp, playerDoubleTapLeft, playerDoubleTapLeftText, playerDoubleTapRight,
          playerDoubleTapRightText, playerOverlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
