/*
 * Binds the group_tab_layout layout, a LinearLayout root with one required text view, tabText.
 * inflate builds the tree and passes its root to bind, which finds that child by ID and throws a
 * NullPointerException naming the ID if it is missing.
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

public final class GroupTabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tabText;

  public GroupTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout's root; when attachToParent is true it is
    // added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.group_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block holds one lookup; a null result breaks out to the error path with id still set to
    // R.id.tabText.
    missingId: {
      id = R.id.tabText;
      MaterialTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new GroupTabLayoutBinding((LinearLayout) rootView, tabText);
    }
    // The message carries the full resource name, ending in id/tabText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
