/*
 * Holds typed references to the fragment_settings_password layout: three TextInputLayout fields
 * with their TextInputEditText inputs, two buttons and a hint text under a RelativeLayout root.
 * inflate builds the tree and passes its root to bind, which resolves all nine children in a fixed
 * order and constructs the binding only when every lookup succeeds. Each edit text and its layout
 * are bound as separate fields, so code setting errors on a layout and code reading text from an
 * input address different objects.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentSettingsPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText passwordConfirmText;

  @NonNull
  public final TextInputLayout passwordConfirmTextLayout;

  @NonNull
  public final AppCompatButton passwordEnableAdultButton;

  @NonNull
  public final MaterialTextView passwordHint;

  @NonNull
  public final TextInputEditText passwordNewText;

  @NonNull
  public final TextInputLayout passwordNewTextLayout;

  @NonNull
  public final TextInputEditText passwordOldText;

  @NonNull
  public final TextInputLayout passwordOldTextLayout;

  @NonNull
  public final AppCompatButton passwordSetButton;

  /**
   * Parameters are positional and several share a type, so swapping passwordNewText and
   * passwordOldText, or two of the layouts, would compile and silently bind the wrong views.
   */
  public FragmentSettingsPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText passwordConfirmText,
      @NonNull TextInputLayout passwordConfirmTextLayout,
      @NonNull AppCompatButton passwordEnableAdultButton, @NonNull MaterialTextView passwordHint,
      @NonNull TextInputEditText passwordNewText,
      @NonNull TextInputLayout passwordNewTextLayout,
      @NonNull TextInputEditText passwordOldText,
      @NonNull TextInputLayout passwordOldTextLayout,
      @NonNull AppCompatButton passwordSetButton) {
    this.rootView = rootView;
    this.passwordConfirmText = passwordConfirmText;
    this.passwordConfirmTextLayout = passwordConfirmTextLayout;
    this.passwordEnableAdultButton = passwordEnableAdultButton;
    this.passwordHint = passwordHint;
    this.passwordNewText = passwordNewText;
    this.passwordNewTextLayout = passwordNewTextLayout;
    this.passwordOldText = passwordOldText;
    this.passwordOldTextLayout = passwordOldTextLayout;
    this.passwordSetButton = passwordSetButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without parent-derived LayoutParams and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, the inflater would return the parent instead, and the RelativeLayout cast in bind
    // would fail. Attachment instead happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password_confirm_text;
      // The edit text is found by its own ID anywhere under the root, not through its
      // TextInputLayout, so the lookup works however the two are nested.
      TextInputEditText passwordConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmText == null) {
        break missingId;
      }

      id = R.id.password_confirm_text_layout;
      TextInputLayout passwordConfirmTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmTextLayout == null) {
        break missingId;
      }

      id = R.id.password_enable_adult_button;
      AppCompatButton passwordEnableAdultButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordEnableAdultButton == null) {
        break missingId;
      }

      id = R.id.password_hint;
      MaterialTextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.password_new_text;
      TextInputEditText passwordNewText = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewText == null) {
        break missingId;
      }

      id = R.id.password_new_text_layout;
      TextInputLayout passwordNewTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewTextLayout == null) {
        break missingId;
      }

      id = R.id.password_old_text;
      TextInputEditText passwordOldText = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldText == null) {
        break missingId;
      }

      id = R.id.password_old_text_layout;
      TextInputLayout passwordOldTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldTextLayout == null) {
        break missingId;
      }

      id = R.id.password_set_button;
      AppCompatButton passwordSetButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordSetButton == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied here, after all nine lookups, so the missing-ID message
      // takes precedence over a wrong root type.
      return new FragmentSettingsPasswordBinding((RelativeLayout) rootView, passwordConfirmText,
          passwordConfirmTextLayout, passwordEnableAdultButton, passwordHint, passwordNewText,
          passwordNewTextLayout, passwordOldText, passwordOldTextLayout, passwordSetButton);
    }
    // Only the first missing ID in lookup order is reported. For example,
    // "com.zenvelio.iptv:id/password_confirm_text" is named when the confirm field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing view regardless of its position, so the
    // message is the only way to tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
