/*
 * Holds typed references to a layout with an image and a floating close button under a
 * CoordinatorLayout. inflate loads the layout and hands its root to bind. bind looks up both views
 * by id and fails fast with the missing view's resource name if either is absent. Callers keep the
 * returned object and reach the root through getRoot.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvelio.iptv.R;

public final class ActivityAdvertisementBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView advertisementImage;

  @NonNull
  public final FloatingActionButton closeAdvertisement;

  public ActivityAdvertisementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView advertisementImage,
      @NonNull FloatingActionButton closeAdvertisement) {
    this.rootView = rootView;
    this.advertisementImage = advertisementImage;
    this.closeAdvertisement = closeAdvertisement;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so root layout attributes that need a parent's
    // LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, so the error below names the first missing view in lookup order.
    missingId: {
      id = R.id.advertisementImage;
      AppCompatImageView advertisementImage = ViewBindings.findChildViewById(rootView, id);
      if (advertisementImage == null) {
        break missingId;
      }

      id = R.id.close_advertisement;
      FloatingActionButton closeAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (closeAdvertisement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdvertisementBinding((CoordinatorLayout) rootView, advertisementImage,
          closeAdvertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
