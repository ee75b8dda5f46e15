/*
 * Binds the fragment_highlights_sport_item layout, a RelativeLayout with an image and a name text.
 * bind finds both by id and returns a binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class FragmentHighlightsSportItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView highlightImage;

  @NonNull
  public final AppCompatTextView highlightName;

  public FragmentHighlightsSportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView highlightImage, @NonNull AppCompatTextView highlightName) {
    this.rootView = rootView;
    this.highlightImage = highlightImage;
    this.highlightName = highlightName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the item root rather than the
    // parent; it is then added to parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_highlights_sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsSportItemBinding bind(@NonNull View rootView) {
    int id;
    // highlight_image is checked before highlight_name, so if both are absent the error names
    // highlight_image.
    missingId: {
      id = R.id.highlight_image;
      AppCompatImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      id = R.id.highlight_name;
      AppCompatTextView highlightName = ViewBindings.findChildViewById(rootView, id);
      if (highlightName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when both children are found.
      return new FragmentHighlightsSportItemBinding((RelativeLayout) rootView, highlightImage,
          highlightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
