/*
 * Binds the fragment_channel_port_mode layout: a LinearLayout root with a RecyclerView and a
 * FrameLayout container. The inflate overloads produce the root view and pass it to bind. bind
 * requires both children and throws, naming the first one missing, if either is absent. This class
 * only locates the FrameLayout and does not fill it.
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

public final class FragmentChannelPortModeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after an unchecked cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelPortEpgList;

  /**
   * FrameLayout found under the id channel_port_switch_epg_date_container. This class only looks
   * it up and puts nothing into it.
   */
  @NonNull
  public final FrameLayout channelPortSwitchEpgDateContainer;

  public FragmentChannelPortModeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelPortEpgList,
      @NonNull FrameLayout channelPortSwitchEpgDateContainer) {
    this.rootView = rootView;
    this.channelPortEpgList = channelPortEpgList;
    this.channelPortSwitchEpgDateContainer = channelPortSwitchEpgDateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPortModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPortModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root and not parent. A true
    // attachToParent then adds the root to parent by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_channel_port_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPortModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If channel_port_epg_list is missing,
    // channel_port_switch_epg_date_container is never searched, and the error names
    // channel_port_epg_list.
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

      // Reached only when both views were found.
      return new FragmentChannelPortModeBinding((LinearLayout) rootView, channelPortEpgList,
          channelPortSwitchEpgDateContainer);
    }
    // Uses the id kept from the failed lookup to build a readable message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
