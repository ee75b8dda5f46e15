/*
 * Binds the terms layout, whose ConstraintLayout root must contain a text view, a CheckBox and a
 * TabLayout. inflate produces the tree and routes it through bind, so both entry points apply the
 * same checks. The fields are assigned once and never change.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView termsWebText;

  @NonNull
  public final CheckBox thermsCheckBox;

  @NonNull
  public final TabLayout thermsTableLayout;

  public ActivityTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView termsWebText, @NonNull CheckBox thermsCheckBox,
      @NonNull TabLayout thermsTableLayout) {
    this.rootView = rootView;
    this.termsWebText = termsWebText;
    this.thermsCheckBox = thermsCheckBox;
    this.thermsTableLayout = thermsTableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break out of this labeled block leaves id
    // naming the first view not found. Lookups run in the listed order, so if both the check box
    // and the tab layout are missing, only therms_check_box is reported.
    missingId: {
      id = R.id.terms_web_text;
      MaterialTextView termsWebText = ViewBindings.findChildViewById(rootView, id);
      if (termsWebText == null) {
        break missingId;
      }

      id = R.id.therms_check_box;
      CheckBox thermsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thermsCheckBox == null) {
        break missingId;
      }

      id = R.id.therms_table_layout;
      TabLayout thermsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermsTableLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three children were found.
      return new ActivityTermsBinding((ConstraintLayout) rootView, termsWebText, thermsCheckBox,
          thermsTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
