/*
 * Binds the views of the chat creation form, a ScrollView with four buttons and a name input, to
 * typed fields. Both inflate methods end in bind, which looks up six child views by ID and builds
 * the binding only when all are found; otherwise it throws, naming the first missing ID.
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

public final class ChatCreateViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton chatCreateCancel;

  @NonNull
  public final AppCompatButton chatCreateChooseChannel;

  @NonNull
  public final AppCompatButton chatCreateChooseTime;

  @NonNull
  public final AppCompatButton chatCreateCreate;

  @NonNull
  public final TextInputEditText chatNameEditText;

  @NonNull
  public final TextInputLayout chatNameEditTextLayout;

  /**
   * Stores the arguments unchecked; bind is what guarantees they belong to one inflated layout.
   */
  public ChatCreateViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton chatCreateCancel, @NonNull AppCompatButton chatCreateChooseChannel,
      @NonNull AppCompatButton chatCreateChooseTime, @NonNull AppCompatButton chatCreateCreate,
      @NonNull TextInputEditText chatNameEditText,
      @NonNull TextInputLayout chatNameEditTextLayout) {
    this.rootView = rootView;
    this.chatCreateCancel = chatCreateCancel;
    this.chatCreateChooseChannel = chatCreateChooseChannel;
    this.chatCreateChooseTime = chatCreateChooseTime;
    this.chatCreateCreate = chatCreateCreate;
    this.chatNameEditText = chatNameEditText;
    this.chatNameEditTextLayout = chatNameEditTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCreateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCreateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; when attachToParent
    // is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_create_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCreateViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_create_cancel;
      // Null means no view beneath the root has this ID, and the break keeps that ID in id for the
      // error message; a view of another class with this ID fails with a ClassCastException from
      // the inferred cast.
      AppCompatButton chatCreateCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatCreateCancel == null) {
        break missingId;
      }

      id = R.id.chat_create_choose_channel;
      AppCompatButton chatCreateChooseChannel = ViewBindings.findChildViewById(rootView, id);
      if (chatCreateChooseChannel == null) {
        break missingId;
      }

      id = R.id.chat_create_choose_time;
      AppCompatButton chatCreateChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (chatCreateChooseTime == null) {
        break missingId;
      }

      id = R.id.chat_create_create;
      AppCompatButton chatCreateCreate = ViewBindings.findChildViewById(rootView, id);
      if (chatCreateCreate == null) {
        break missingId;
      }

      id = R.id.chat_name_edit_text;
      TextInputEditText chatNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatNameEditText == null) {
        break missingId;
      }

      id = R.id.chat_name_edit_text_layout;
      TextInputLayout chatNameEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNameEditTextLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a missing child is reported
      // before a root of the wrong type. The four buttons share one type, so their argument order
      // must match the constructor.
      return new ChatCreateViewBinding((ScrollView) rootView, chatCreateCancel,
          chatCreateChooseChannel, chatCreateChooseTime, chatCreateCreate, chatNameEditText,
          chatNameEditTextLayout);
    }
    // Only a break reaches this line; getResourceName turns the failed ID into its full resource
    // name, such as one ending in id/chat_name_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
