/*
 * Gives typed access to the fragment_switch_vod_group layout: a RelativeLayout root holding
 * previous and next image buttons and a text view named vodGroupName. inflate builds the tree and
 * passes its root to bind, which looks up the three children by ID and throws if any is missing.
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

public final class FragmentSwitchVodGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton nextGroupButton;

  @NonNull
  public final AppCompatImageButton prevGroupButton;

  @NonNull
  public final MaterialTextView vodGroupName;

  public FragmentSwitchVodGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton nextGroupButton, @NonNull AppCompatImageButton prevGroupButton,
      @NonNull MaterialTextView vodGroupName) {
    this.rootView = rootView;
    this.nextGroupButton = nextGroupButton;
    this.prevGroupButton = prevGroupButton;
    this.vodGroupName = vodGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchVodGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchVodGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the layout root; when requested it
    // is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_switch_vod_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchVodGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id left at the missing view's ID.
    missingId: {
      // R.id.nextGroupButton is the same constant the radio group binding uses, because IDs with
      // one name share one value; the search only covers rootView's tree, so the layouts do not
      // interfere.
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

      id = R.id.vodGroupName;
      MaterialTextView vodGroupName = ViewBindings.findChildViewById(rootView, id);
      if (vodGroupName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentSwitchVodGroupBinding((RelativeLayout) rootView, nextGroupButton,
          prevGroupButton, vodGroupName);
    }
    // For example, if vodGroupName is absent, both buttons were found, id is R.id.vodGroupName and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
