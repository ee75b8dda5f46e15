/*
 * Binds the input_promo_code_dialog layout: a FrameLayout root with a single AutoCompleteTextView
 * below it. Both inflate overloads end in bind, which looks the child up by id and throws if it is
 * absent, so a returned binding never has a null field.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class InputPromoCodeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView inputPromoCode;

  public InputPromoCodeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView inputPromoCode) {
    this.rootView = rootView;
    this.inputPromoCode = inputPromoCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.input_promo_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPromoCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_promo_code;
      AutoCompleteTextView inputPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPromoCode == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout fails
      // here with a ClassCastException.
      return new InputPromoCodeDialogBinding((FrameLayout) rootView, inputPromoCode);
    }
    // Reached only through the break; id still holds input_promo_code, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
