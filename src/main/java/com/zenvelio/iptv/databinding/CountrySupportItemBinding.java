/*
 * Binds one row of the country_support_item layout: an icon, a country name and two phone-number
 * text views under a RelativeLayout root. inflate builds the row and passes its root to bind. bind
 * finds the four children in order and returns the binding, or throws naming the first ID it did
 * not find.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class CountrySupportItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView countryIcon;

  @NonNull
  public final AppCompatTextView countryName;

  @NonNull
  public final AppCompatTextView countryPhoneNumberOne;

  @NonNull
  public final AppCompatTextView countryPhoneNumberTwo;

  /**
   * countryPhoneNumberOne and countryPhoneNumberTwo share a type, so swapping them here still
   * compiles; bind passes them in exactly this order.
   */
  public CountrySupportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView countryIcon, @NonNull AppCompatTextView countryName,
      @NonNull AppCompatTextView countryPhoneNumberOne,
      @NonNull AppCompatTextView countryPhoneNumberTwo) {
    this.rootView = rootView;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
    this.countryPhoneNumberOne = countryPhoneNumberOne;
    this.countryPhoneNumberTwo = countryPhoneNumberTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, when given, only supplies layout params. The row is
    // added by hand below, which keeps root as the row itself rather than the parent.
    View root = inflater.inflate(R.layout.country_support_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent; with null this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySupportItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.country_icon;
      AppCompatImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.country_name;
      AppCompatTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_phone_number_one;
      AppCompatTextView countryPhoneNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneNumberOne == null) {
        break missingId;
      }

      id = R.id.country_phone_number_two;
      AppCompatTextView countryPhoneNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneNumberTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new CountrySupportItemBinding((RelativeLayout) rootView, countryIcon, countryName,
          countryPhoneNumberOne, countryPhoneNumberTwo);
    }
    // Example message: "Missing required view with ID: com.zenvelio.iptv:id/country_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
