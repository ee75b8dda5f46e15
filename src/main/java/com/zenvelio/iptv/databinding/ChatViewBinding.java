/*
 * Binds the chat_view layout, rooted in a LinearLayout, to a RecyclerView and a FrameLayout
 * container. Both inflate overloads end in bind, which finds the two children by id. It either
 * returns a full holder or throws a NullPointerException naming the first id not found.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class ChatViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelPortEpgList;

  @NonNull
  public final FrameLayout channelPortSwitchEpgDateContainer;

  public ChatViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView channelPortEpgList,
      @NonNull FrameLayout channelPortSwitchEpgDateContainer) {
    this.rootView = rootView;
    this.channelPortEpgList = channelPortEpgList;
    this.channelPortSwitchEpgDateContainer = channelPortSwitchEpgDateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root and bind can cast it; the
    // parent, if any, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to report its resource name.
    int id;
    // With two lookups there are three outcomes: both found returns the binding, a missing
    // channel_port_epg_list reports that id, and a missing container reports
    // channel_port_switch_epg_date_container.
    missingId: {
      id = R.id.channel_port_epg_list;
      RecyclerView channelPortEpgList = ViewBindings.findChildViewById(rootView, id);
      if (channelPortEpgList == null) {
        break missingId;
      }

      id = R.id.channel_port_switch_epg_date_container;
      FrameLayout channelPortSwitchEpgDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelPortSwitchEpgDateContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ChatViewBinding((LinearLayout) rootView, channelPortEpgList,
          channelPortSwitchEpgDateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
