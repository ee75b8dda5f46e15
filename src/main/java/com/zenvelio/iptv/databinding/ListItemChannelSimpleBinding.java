/*
 * Binds the list_item_channel_simple layout: a RelativeLayout root with an AppCompatImageView and
 * a plain View below it. The inflate overloads route to bind, which resolves the two children by
 * id in order and throws naming the first one missing. Otherwise bind returns a binding with both
 * fields set.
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

import com.zenvelio.iptv.R;

public final class ListItemChannelSimpleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView channelSimpleLogo;

  /**
   * Declared as plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View channelSimplePlayingIndicator;

  public ListItemChannelSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView channelSimpleLogo,
      @NonNull View channelSimplePlayingIndicator) {
    this.rootView = rootView;
    this.channelSimpleLogo = channelSimpleLogo;
    this.channelSimplePlayingIndicator = channelSimplePlayingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChannelSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChannelSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attachToRoot is false; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_channel_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChannelSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo is looked up first, so if both children are missing the exception names
      // channel_simple_logo.
      id = R.id.channel_simple_logo;
      AppCompatImageView channelSimpleLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelSimpleLogo == null) {
        break missingId;
      }

      id = R.id.channel_simple_playing_indicator;
      View channelSimplePlayingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (channelSimplePlayingIndicator == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type with both ids
      // present fails here with a ClassCastException.
      return new ListItemChannelSimpleBinding((RelativeLayout) rootView, channelSimpleLogo,
          channelSimplePlayingIndicator);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
