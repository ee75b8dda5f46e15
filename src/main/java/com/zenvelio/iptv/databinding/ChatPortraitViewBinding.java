/*
 * Binds the chat_portrait_view layout, rooted in a RelativeLayout, to a RecyclerView, an image
 * button and a text input field. Inflation and direct binding both funnel into bind, which finds
 * each child by id. If one is missing, bind throws a NullPointerException naming it instead of
 * returning a partial binding.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvelio.iptv.R;

public final class ChatPortraitViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatPortraitList;

  @NonNull
  public final AppCompatImageButton chatUserSend;

  @NonNull
  public final TextInputEditText chatUserText;

  public ChatPortraitViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatPortraitList, @NonNull AppCompatImageButton chatUserSend,
      @NonNull TextInputEditText chatUserText) {
    this.rootView = rootView;
    this.chatPortraitList = chatPortraitList;
    this.chatUserSend = chatUserSend;
    this.chatUserText = chatUserText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ChatPortraitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_portrait_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPortraitViewBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to report its resource name.
    int id;
    // The error message carries the full resource name from getResourceName; for example, when
    // chatUserText is absent the first two lookups succeed and id is left at R.id.chatUserText, so
    // that name is reported.
    missingId: {
      id = R.id.chatPortraitList;
      RecyclerView chatPortraitList = ViewBindings.findChildViewById(rootView, id);
      if (chatPortraitList == null) {
        break missingId;
      }

      id = R.id.chatUserSend;
      AppCompatImageButton chatUserSend = ViewBindings.findChildViewById(rootView, id);
      if (chatUserSend == null) {
        break missingId;
      }

      id = R.id.chatUserText;
      TextInputEditText chatUserText = ViewBindings.findChildViewById(rootView, id);
      if (chatUserText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ChatPortraitViewBinding((RelativeLayout) rootView, chatPortraitList, chatUserSend,
          chatUserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
