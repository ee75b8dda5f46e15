/*
 * Binds the bottom_sheet_choose_channel layout, a RelativeLayout root holding a RecyclerView and a
 * TextInputEditText, to typed fields. Both inflate overloads load the layout and call bind, which
 * requires both children and otherwise throws naming the first missing id. As in the catchup sheet
 * binding, the root appears both as rootView and catchupView.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvelio.iptv.R;

public final class BottomSheetChooseChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout catchupView;

  @NonNull
  public final RecyclerView chooseChannelList;

  @NonNull
  public final TextInputEditText chooseChannelSearch;

  /**
   * Stores the views without checks; bind passes the same root as rootView and catchupView.
   */
  public BottomSheetChooseChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout catchupView, @NonNull RecyclerView chooseChannelList,
      @NonNull TextInputEditText chooseChannelSearch) {
    this.rootView = rootView;
    this.catchupView = catchupView;
    this.chooseChannelList = chooseChannelList;
    this.chooseChannelSearch = chooseChannelSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it can never be the missing view; a root
      // that is not a RelativeLayout throws ClassCastException before any child lookup.
      RelativeLayout catchupView = (RelativeLayout) rootView;

      // The list is checked before the search field, so if both are absent the message names
      // choose_channel_list.
      id = R.id.choose_channel_list;
      RecyclerView chooseChannelList = ViewBindings.findChildViewById(rootView, id);
      if (chooseChannelList == null) {
        break missingId;
      }

      id = R.id.choose_channel_search;
      TextInputEditText chooseChannelSearch = ViewBindings.findChildViewById(rootView, id);
      if (chooseChannelSearch == null) {
        break missingId;
      }

      return new BottomSheetChooseChannelBinding((RelativeLayout) rootView, catchupView,
          chooseChannelList, chooseChannelSearch);
    }
    // The name comes from the id of the first failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
