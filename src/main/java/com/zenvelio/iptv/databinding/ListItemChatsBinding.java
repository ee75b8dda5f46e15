/*
 * Binds the list_item_chats layout: a LinearLayout root with one required child, chat_room_name,
 * an AppCompatButton. Both inflate overloads inflate the layout and pass the root to bind. bind
 * either finds that button or throws, naming its ID.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class ListItemChatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton chatRoomName;

  public ListItemChatsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton chatRoomName) {
    this.rootView = rootView;
    this.chatRoomName = chatRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's LayoutParams but still returns the
    // root; addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With a single lookup, id can only hold chat_room_name when the break is taken.
    missingId: {
      id = R.id.chat_room_name;
      AppCompatButton chatRoomName = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomName == null) {
        break missingId;
      }

      // The root is cast, so a view that is not a LinearLayout fails with ClassCastException here
      // rather than with the missing-view exception.
      return new ListItemChatsBinding((LinearLayout) rootView, chatRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
