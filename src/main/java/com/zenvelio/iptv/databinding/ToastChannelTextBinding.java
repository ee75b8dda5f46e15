/*
 * Wraps the toast_channel_text layout: a LinearLayout root and one MaterialTextView inside it.
 * Both inflate overloads inflate the layout and pass it to bind, which finds the text view by ID
 * and throws if it is missing.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ToastChannelTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final LinearLayout toastLayoutRoot;

  public ToastChannelTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView text, @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastChannelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastChannelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and the
    // call returns the inflated view itself rather than the parent. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.toast_channel_text, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastChannelTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself fills this role. The same LinearLayout
      // object is stored in both rootView and toastLayoutRoot.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new ToastChannelTextBinding((LinearLayout) rootView, text, toastLayoutRoot);
    }
    // Reached only through the break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
