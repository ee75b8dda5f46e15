/*
 * Gives typed access to the fragment_switch_tv_group layout: a RelativeLayout root holding next
 * and previous image buttons and a group name text view. inflate builds the tree and passes its
 * root to bind, which finds the three children by ID and throws if one is absent.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentSwitchTvGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView switchGroupName;

  @NonNull
  public final AppCompatImageButton switchGroupNext;

  @NonNull
  public final AppCompatImageButton switchGroupPrev;

  /**
   * Parameters run next, previous, name, unlike both the field order and the lookup order in bind;
   * positional callers must follow this signature.
   */
  public FragmentSwitchTvGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton switchGroupNext,
      @NonNull AppCompatImageButton switchGroupPrev,
      @NonNull MaterialTextView switchGroupName) {
    this.rootView = rootView;
    this.switchGroupName = switchGroupName;
    this.switchGroupNext = switchGroupNext;
    this.switchGroupPrev = switchGroupPrev;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchTvGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchTvGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below instead of by the inflater, so bind receives the layout's
    // root and never parent.
    View root = inflater.inflate(R.layout.fragment_switch_tv_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchTvGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name view is searched first, so if it and a button are both missing, the error names
      // switch_group_name.
      id = R.id.switch_group_name;
      MaterialTextView switchGroupName = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupName == null) {
        break missingId;
      }

      id = R.id.switch_group_next;
      AppCompatImageButton switchGroupNext = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupNext == null) {
        break missingId;
      }

      id = R.id.switch_group_prev;
      AppCompatImageButton switchGroupPrev = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupPrev == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, not lookup order; the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new FragmentSwitchTvGroupBinding((RelativeLayout) rootView, switchGroupNext,
          switchGroupPrev, switchGroupName);
    }
    // id still holds the failed lookup, so the message ends with the full resource name of the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
