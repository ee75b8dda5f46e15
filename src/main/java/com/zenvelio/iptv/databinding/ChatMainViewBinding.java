/*
 * Binds the chat_main_view layout, rooted in a LinearLayout, to its two buttons and a RecyclerView
 * list. The inflate overloads and direct callers all end in bind, which resolves the three
 * children by id in a fixed order. It either returns a complete holder or throws, naming the first
 * id not found.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class ChatMainViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton chatCreate;

  @NonNull
  public final AppCompatButton chatJoin;

  @NonNull
  public final RecyclerView chatsAlreadyCreatedList;

  public ChatMainViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton chatCreate,
      @NonNull AppCompatButton chatJoin, @NonNull RecyclerView chatsAlreadyCreatedList) {
    this.rootView = rootView;
    this.chatCreate = chatCreate;
    this.chatJoin = chatJoin;
    this.chatsAlreadyCreatedList = chatsAlreadyCreatedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ChatMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not the parent; the
    // parent only lends layout parameters and is added to afterward when asked.
    View root = inflater.inflate(R.layout.chat_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMainViewBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to report its resource name.
    int id;
    // Lookups run in the order chat_create, chat_join, chats_already_created_list, and only the
    // first missing one is reported even if later ones are also absent.
    missingId: {
      id = R.id.chat_create;
      AppCompatButton chatCreate = ViewBindings.findChildViewById(rootView, id);
      if (chatCreate == null) {
        break missingId;
      }

      id = R.id.chat_join;
      AppCompatButton chatJoin = ViewBindings.findChildViewById(rootView, id);
      if (chatJoin == null) {
        break missingId;
      }

      id = R.id.chats_already_created_list;
      RecyclerView chatsAlreadyCreatedList = ViewBindings.findChildViewById(rootView, id);
      if (chatsAlreadyCreatedList == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if bind is given a root of
      // a different view type.
      return new ChatMainViewBinding((LinearLayout) rootView, chatCreate, chatJoin,
          chatsAlreadyCreatedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
