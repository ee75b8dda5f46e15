/*
 * Wraps a layout whose root is a single AppCompatTextView, reachable as rootView and as
 * settingsName, which are the same object. inflate builds the view and bind wraps it; bind needs
 * no child lookup, so it fails only on a null root or a root of another type.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenvelio.iptv.R;

public final class SettingsGroupNameItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView settingsName;

  public SettingsGroupNameItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView settingsName) {
    this.rootView = rootView;
    this.settingsName = settingsName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGroupNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsGroupNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by addView rather than by the inflater, so bind receives the
    // text view itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_group_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsGroupNameItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView settingsName = (AppCompatTextView) rootView;

    return new SettingsGroupNameItemBinding((AppCompatTextView) rootView, settingsName);
  }
}
