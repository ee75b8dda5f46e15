/*
 * Gives typed access to the fragment_settings_language layout: a ScrollView root holding a
 * RadioGroup, eight radio buttons, a hint text, and a spinner with its message text. Both inflate
 * overloads end in bind, which resolves all twelve child views by ID and stops at the first one
 * that is absent. The returned object only holds references; it sets no listeners and no selection
 * state, so checked buttons and spinner contents are left to the caller.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentSettingsLanguageBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatRadioButton albanianButton;

  @NonNull
  public final AppCompatRadioButton bosnianButton;

  @NonNull
  public final AppCompatRadioButton croatianButton;

  @NonNull
  public final AppCompatRadioButton englishButton;

  @NonNull
  public final AppCompatRadioButton germanButton;

  @NonNull
  public final MaterialTextView hintLanguageSettings;

  /**
   * Looked up directly by ID like the buttons; bind does not check that the radio buttons are
   * children of this group.
   */
  @NonNull
  public final RadioGroup languageSelection;

  @NonNull
  public final AppCompatRadioButton macedonianButton;

  @NonNull
  public final AppCompatRadioButton montenegroButton;

  @NonNull
  public final AppCompatRadioButton serbianButton;

  @NonNull
  public final AppCompatSpinner settingsTimeList;

  @NonNull
  public final AppCompatTextView settingsTimeMessage;

  public FragmentSettingsLanguageBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatRadioButton albanianButton,
      @NonNull AppCompatRadioButton bosnianButton, @NonNull AppCompatRadioButton croatianButton,
      @NonNull AppCompatRadioButton englishButton, @NonNull AppCompatRadioButton germanButton,
      @NonNull MaterialTextView hintLanguageSettings, @NonNull RadioGroup languageSelection,
      @NonNull AppCompatRadioButton macedonianButton,
      @NonNull AppCompatRadioButton montenegroButton, @NonNull AppCompatRadioButton serbianButton,
      @NonNull AppCompatSpinner settingsTimeList, @NonNull AppCompatTextView settingsTimeMessage) {
    this.rootView = rootView;
    this.albanianButton = albanianButton;
    this.bosnianButton = bosnianButton;
    this.croatianButton = croatianButton;
    this.englishButton = englishButton;
    this.germanButton = germanButton;
    this.hintLanguageSettings = hintLanguageSettings;
    this.languageSelection = languageSelection;
    this.macedonianButton = macedonianButton;
    this.montenegroButton = montenegroButton;
    this.serbianButton = serbianButton;
    this.settingsTimeList = settingsTimeList;
    this.settingsTimeMessage = settingsTimeMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller then places getRoot()
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, which
    // bind needs because it casts that root to ScrollView.
    View root = inflater.inflate(R.layout.fragment_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLanguageBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces twelve separate throw sites: any failed lookup breaks out to the
    // shared error path below with id still set.
    missingId: {
      id = R.id.albanianButton;
      // Lookups run in alphabetical order of the field names, and a missing view is detected in
      // that same order. For example, if both bosnianButton and serbianButton are absent, the
      // exception names bosnianButton.
      AppCompatRadioButton albanianButton = ViewBindings.findChildViewById(rootView, id);
      if (albanianButton == null) {
        break missingId;
      }

      id = R.id.bosnianButton;
      AppCompatRadioButton bosnianButton = ViewBindings.findChildViewById(rootView, id);
      if (bosnianButton == null) {
        break missingId;
      }

      id = R.id.croatianButton;
      AppCompatRadioButton croatianButton = ViewBindings.findChildViewById(rootView, id);
      if (croatianButton == null) {
        break missingId;
      }

      id = R.id.englishButton;
      AppCompatRadioButton englishButton = ViewBindings.findChildViewById(rootView, id);
      if (englishButton == null) {
        break missingId;
      }

      id = R.id.germanButton;
      AppCompatRadioButton germanButton = ViewBindings.findChildViewById(rootView, id);
      if (germanButton == null) {
        break missingId;
      }

      id = R.id.hintLanguageSettings;
      MaterialTextView hintLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (hintLanguageSettings == null) {
        break missingId;
      }

      id = R.id.languageSelection;
      RadioGroup languageSelection = ViewBindings.findChildViewById(rootView, id);
      if (languageSelection == null) {
        break missingId;
      }

      id = R.id.macedonianButton;
      AppCompatRadioButton macedonianButton = ViewBindings.findChildViewById(rootView, id);
      if (macedonianButton == null) {
        break missingId;
      }

      id = R.id.montenegroButton;
      AppCompatRadioButton montenegroButton = ViewBindings.findChildViewById(rootView, id);
      if (montenegroButton == null) {
        break missingId;
      }

      id = R.id.serbianButton;
      AppCompatRadioButton serbianButton = ViewBindings.findChildViewById(rootView, id);
      if (serbianButton == null) {
        break missingId;
      }

      id = R.id.settings_time_list;
      // bind attaches no adapter to the spinner; it only captures the reference.
      AppCompatSpinner settingsTimeList = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimeList == null) {
        break missingId;
      }

      id = R.id.settings_time_message;
      AppCompatTextView settingsTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimeMessage == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a ScrollView passes every ID
      // check and then fails with ClassCastException.
      return new FragmentSettingsLanguageBinding((ScrollView) rootView, albanianButton,
          bosnianButton, croatianButton, englishButton, germanButton, hintLanguageSettings,
          languageSelection, macedonianButton, montenegroButton, serbianButton, settingsTimeList,
          settingsTimeMessage);
    }
    // The ID comes from this app's R class, so getResourceName can resolve it to the
    // package-qualified entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
