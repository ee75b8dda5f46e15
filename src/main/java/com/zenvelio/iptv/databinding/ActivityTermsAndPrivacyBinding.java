/*
 * Binds the terms and privacy layout. inflate builds the view tree from
 * R.layout.activity_terms_and_privacy and hands it to bind, which finds the single required text
 * view. If that view is absent, bind throws a NullPointerException naming its resource. The
 * binding keeps the LinearLayout root and that text view as final fields.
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

public final class ActivityTermsAndPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView termsWebText;

  public ActivityTermsAndPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView termsWebText) {
    this.rootView = rootView;
    this.termsWebText = termsWebText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater only takes layout parameters
    // from it. Attaching happens on the next line, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_terms_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.terms_web_text;
      MaterialTextView termsWebText = ViewBindings.findChildViewById(rootView, id);
      if (termsWebText == null) {
        break missingId;
      }

      return new ActivityTermsAndPrivacyBinding((LinearLayout) rootView, termsWebText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
