/*
 * Binds the fragment_channel_port_epg_mode layout, whose LinearLayout root holds a RecyclerView
 * and a SwitchEpgDateView. inflate inflates the layout and calls bind. bind requires both
 * children, looking them up in order, and throws with the first missing one's name.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;
import com.zenvelio.iptv.front.channels.switchfragments.SwitchEpgDateView;

public final class FragmentChannelPortEpgModeBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelPortEpgList;

  @NonNull
  public final SwitchEpgDateView epgDateSwitch;

  public FragmentChannelPortEpgModeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelPortEpgList, @NonNull SwitchEpgDateView epgDateSwitch) {
    this.rootView = rootView;
    this.channelPortEpgList = channelPortEpgList;
    this.epgDateSwitch = epgDateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPortEpgModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPortEpgModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel_port_epg_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPortEpgModeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: channel_port_epg_list, then epg_date_switch. The first one that
    // returns null breaks out here, with id still set to it.
    missingId: {
      id = R.id.channel_port_epg_list;
      RecyclerView channelPortEpgList = ViewBindings.findChildViewById(rootView, id);
      if (channelPortEpgList == null) {
        break missingId;
      }

      id = R.id.epg_date_switch;
      SwitchEpgDateView epgDateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (epgDateSwitch == null) {
        break missingId;
      }

      // Runs only after both lookups succeed.
      return new FragmentChannelPortEpgModeBinding((LinearLayout) rootView, channelPortEpgList,
          epgDateSwitch);
    }
    // The full resource name of the failed id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
