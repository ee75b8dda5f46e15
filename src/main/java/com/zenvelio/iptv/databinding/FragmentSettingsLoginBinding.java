/*
 * Binds the fragment_settings_login layout, a LinearLayout root with a hint text and a remember-me
 * check box, to two typed fields. inflate defers to bind, which checks both children and throws,
 * naming the first absent ID.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentSettingsLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView hintLoginSettings;

  @NonNull
  public final AppCompatCheckBox rememberMeCheckBox;

  /**
   * Keeps the three references exactly as passed; bind is the path that ensures none of them is
   * null.
   */
  public FragmentSettingsLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView hintLoginSettings, @NonNull AppCompatCheckBox rememberMeCheckBox) {
    this.rootView = rootView;
    this.hintLoginSettings = hintLoginSettings;
    this.rememberMeCheckBox = rememberMeCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked, so bind always sees the
    // LinearLayout root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hintLoginSettings;
      MaterialTextView hintLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (hintLoginSettings == null) {
        break missingId;
      }

      id = R.id.rememberMeCheckBox;
      // If hintLoginSettings was found but this lookup fails, id now holds
      // R.id.rememberMeCheckBox, so the message names the check box.
      AppCompatCheckBox rememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }

      return new FragmentSettingsLoginBinding((LinearLayout) rootView, hintLoginSettings,
          rememberMeCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
