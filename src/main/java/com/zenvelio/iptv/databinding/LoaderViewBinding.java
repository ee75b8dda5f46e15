/*
 * Wraps an inflated loader layout whose root is a RelativeLayout and exposes its three required
 * child views as final fields. Callers either go through inflate, which hands the new root to
 * bind, or call bind on a view tree they already hold. bind looks up every child by ID and only
 * then builds the object, so a returned binding never holds a null view.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class LoaderViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loadingBackgroundImage;

  @NonNull
  public final AppCompatImageView loadingPulsatingImage;

  @NonNull
  public final MaterialTextView loadingText;

  public LoaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loadingBackgroundImage,
      @NonNull AppCompatImageView loadingPulsatingImage, @NonNull MaterialTextView loadingText) {
    this.rootView = rootView;
    this.loadingBackgroundImage = loadingBackgroundImage;
    this.loadingPulsatingImage = loadingPulsatingImage;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than the parent,
    // so bind receives the RelativeLayout it casts; a given parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.loader_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's ID,
    // so the code after the block reports the first missing child in lookup order.
    missingId: {
      id = R.id.loading_background_image;
      AppCompatImageView loadingBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackgroundImage == null) {
        break missingId;
      }

      id = R.id.loading_pulsating_image;
      AppCompatImageView loadingPulsatingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPulsatingImage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      MaterialTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new LoaderViewBinding((RelativeLayout) rootView, loadingBackgroundImage,
          loadingPulsatingImage, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name, for example "Missing required view with ID:
    // <package>:id/loading_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
