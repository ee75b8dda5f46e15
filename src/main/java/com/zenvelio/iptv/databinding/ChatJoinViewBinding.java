/*
 * Binds the chat_join_view layout, whose root is a ScrollView, to typed references for its two
 * text fields, their two wrapping layouts and two buttons. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing root to bind, and both routes end in
 * bind. bind looks up each child by id and builds the immutable holder. A missing child stops
 * construction with a NullPointerException naming the first absent id, so callers never receive a
 * partly filled binding.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvelio.iptv.R;

public final class ChatJoinViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton chatJoinCancel;

  @NonNull
  public final TextInputEditText chatJoinChatCode;

  @NonNull
  public final TextInputLayout chatJoinChatCodeLayout;

  @NonNull
  public final AppCompatButton chatJoinJoin;

  @NonNull
  public final TextInputEditText chatJoinNickname;

  @NonNull
  public final TextInputLayout chatJoinNicknameLayout;

  /**
   * Only stores the references and checks nothing; bind is the path that ensures each one refers
   * to a real view.
   */
  public ChatJoinViewBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton chatJoinCancel,
      @NonNull TextInputEditText chatJoinChatCode, @NonNull TextInputLayout chatJoinChatCodeLayout,
      @NonNull AppCompatButton chatJoinJoin, @NonNull TextInputEditText chatJoinNickname,
      @NonNull TextInputLayout chatJoinNicknameLayout) {
    this.rootView = rootView;
    this.chatJoinCancel = chatJoinCancel;
    this.chatJoinChatCode = chatJoinChatCode;
    this.chatJoinChatCodeLayout = chatJoinChatCodeLayout;
    this.chatJoinJoin = chatJoinJoin;
    this.chatJoinNickname = chatJoinNickname;
    this.chatJoinNicknameLayout = chatJoinNicknameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ChatJoinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatJoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, and bind
    // needs that root; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.chat_join_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatJoinViewBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to report its resource name.
    int id;
    // id is reset before each lookup, so on a break it holds the failed view's id: if
    // chat_join_join is absent, three lookups succeed, id is left at R.id.chat_join_join and the
    // message names it.
    missingId: {
      id = R.id.chat_join_cancel;
      AppCompatButton chatJoinCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatJoinCancel == null) {
        break missingId;
      }

      id = R.id.chat_join_chat_code;
      TextInputEditText chatJoinChatCode = ViewBindings.findChildViewById(rootView, id);
      if (chatJoinChatCode == null) {
        break missingId;
      }

      id = R.id.chat_join_chat_code_layout;
      TextInputLayout chatJoinChatCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatJoinChatCodeLayout == null) {
        break missingId;
      }

      id = R.id.chat_join_join;
      AppCompatButton chatJoinJoin = ViewBindings.findChildViewById(rootView, id);
      if (chatJoinJoin == null) {
        break missingId;
      }

      id = R.id.chat_join_nickname;
      TextInputEditText chatJoinNickname = ViewBindings.findChildViewById(rootView, id);
      if (chatJoinNickname == null) {
        break missingId;
      }

      id = R.id.chat_join_nickname_layout;
      TextInputLayout chatJoinNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatJoinNicknameLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ScrollView.
      return new ChatJoinViewBinding((ScrollView) rootView, chatJoinCancel, chatJoinChatCode,
          chatJoinChatCodeLayout, chatJoinJoin, chatJoinNickname, chatJoinNicknameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
