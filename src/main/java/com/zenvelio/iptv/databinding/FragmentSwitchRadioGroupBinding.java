/*
 * Gives typed access to the fragment_switch_radio_group layout: a RelativeLayout root holding
 * previous and next image buttons and a text view named radioGroupName. inflate builds the tree
 * and passes its root to bind, which looks the three children up by ID and throws if any is
 * missing.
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

public final class FragmentSwitchRadioGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton nextGroupButton;

  @NonNull
  public final AppCompatImageButton prevGroupButton;

  @NonNull
  public final MaterialTextView radioGroupName;

  public FragmentSwitchRadioGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton nextGroupButton, @NonNull AppCompatImageButton prevGroupButton,
      @NonNull MaterialTextView radioGroupName) {
    this.rootView = rootView;
    this.nextGroupButton = nextGroupButton;
    this.prevGroupButton = prevGroupButton;
    this.radioGroupName = radioGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps bind working on the inflated root
    // rather than on parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_switch_radio_group, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order next, previous, name; the first null breaks out of the block,
    // leaving id at that view's ID.
    missingId: {
      id = R.id.nextGroupButton;
      AppCompatImageButton nextGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGroupButton == null) {
        break missingId;
      }

      id = R.id.prevGroupButton;
      AppCompatImageButton prevGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (prevGroupButton == null) {
        break missingId;
      }

      id = R.id.radioGroupName;
      MaterialTextView radioGroupName = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentSwitchRadioGroupBinding((RelativeLayout) rootView, nextGroupButton,
          prevGroupButton, radioGroupName);
    }
    // For example, with no prevGroupButton in the tree, id is R.id.prevGroupButton here and the
    // exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
