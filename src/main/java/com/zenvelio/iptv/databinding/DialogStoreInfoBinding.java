/*
 * Binds the dialog_store_info layout, a LinearLayout root with a single MaterialTextView, through
 * an inflate-then-bind path. inflate hands the root to bind, which returns the binding or throws
 * if the text view is missing.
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

public final class DialogStoreInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView infoTextView;

  public DialogStoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView infoTextView) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout root even when a parent is given; the parent
    // then only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_store_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a thrown error always names this view's ID, e.g.
    // "com.zenvelio.iptv:id/infoTextView".
    missingId: {
      id = R.id.infoTextView;
      MaterialTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogStoreInfoBinding((LinearLayout) rootView, infoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
