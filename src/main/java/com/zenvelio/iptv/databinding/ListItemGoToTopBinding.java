/*
 * Binds the list_item_go_to_top layout, a FrameLayout root holding one MaterialTextView. The root
 * is exposed twice, as rootView and as channelListingReturnToTop, so both fields refer to the same
 * object. Both inflate overloads finish in bind. bind looks up the text view, throws if it is
 * absent, and otherwise returns the binding.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ListItemGoToTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView channelListingReturnText;

  /**
   * The same object as rootView, so a listener or property set through either field affects the
   * other.
   */
  @NonNull
  public final FrameLayout channelListingReturnToTop;

  public ListItemGoToTopBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView channelListingReturnText,
      @NonNull FrameLayout channelListingReturnToTop) {
    this.rootView = rootView;
    this.channelListingReturnText = channelListingReturnText;
    this.channelListingReturnToTop = channelListingReturnToTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoToTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's LayoutParams while returning the root;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_go_to_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoToTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.channel_listing_return_text;
      MaterialTextView channelListingReturnText = ViewBindings.findChildViewById(rootView, id);
      if (channelListingReturnText == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is needed and it can never be the missing
      // view; only channel_listing_return_text can raise the exception below.
      FrameLayout channelListingReturnToTop = (FrameLayout) rootView;

      return new ListItemGoToTopBinding((FrameLayout) rootView, channelListingReturnText,
          channelListingReturnToTop);
    }
    // Reached only when the text view lookup breaks out, so the message always names
    // channel_listing_return_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
