/*
 * Binds the fragment_highlights_details_item layout, whose root is a RelativeLayout, to four typed
 * child views: a description, an image, a play button and a title. Both inflate overloads end in
 * bind, which resolves every child before building the instance, so a binding never holds a null
 * view. A layout lacking any of the four ids makes bind throw a NullPointerException naming that
 * id.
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

public final class FragmentHighlightsDetailsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView highlightDesc;

  @NonNull
  public final AppCompatImageView highlightImage;

  @NonNull
  public final AppCompatImageView highlightPlayButton;

  @NonNull
  public final AppCompatTextView highlightTitle;

  public FragmentHighlightsDetailsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView highlightDesc, @NonNull AppCompatImageView highlightImage,
      @NonNull AppCompatImageView highlightPlayButton, @NonNull AppCompatTextView highlightTitle) {
    this.rootView = rootView;
    this.highlightDesc = highlightDesc;
    this.highlightImage = highlightImage;
    this.highlightPlayButton = highlightPlayButton;
    this.highlightTitle = highlightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only on request, so the returned root is always the item view.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_highlights_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id tracks the current one. If, say, both highlight_image and
    // highlight_title are missing, the error names highlight_image, the first to fail.
    missingId: {
      id = R.id.highlight_desc;
      AppCompatTextView highlightDesc = ViewBindings.findChildViewById(rootView, id);
      if (highlightDesc == null) {
        break missingId;
      }

      id = R.id.highlight_image;
      AppCompatImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      id = R.id.highlight_play_button;
      AppCompatImageView highlightPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlayButton == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      AppCompatTextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentHighlightsDetailsItemBinding((RelativeLayout) rootView, highlightDesc,
          highlightImage, highlightPlayButton, highlightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
