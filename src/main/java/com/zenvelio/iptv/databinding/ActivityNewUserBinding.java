/*
 * Gives typed access to the views of the new-user sign-up form: its text inputs and their wrapping
 * layouts, agreement check boxes, country chooser, labels and button. inflate creates the tree
 * from activity_new_user and passes it to bind. bind resolves eleven children by ID below the
 * root, stops at the first one that is missing, and otherwise builds an instance whose final
 * fields never change.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class ActivityNewUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain CheckBox rather than an AppCompat type, so any CheckBox subclass in the
   * layout, AppCompatCheckBox included, satisfies the lookup in bind.
   */
  @NonNull
  public final CheckBox newUserAgreeContact;

  @NonNull
  public final CheckBox newUserAgreeTermsOfService;

  @NonNull
  public final AppCompatButton newUserButtonSignUp;

  @NonNull
  public final AppCompatSpinner newUserCountryChoiceSpinner;

  @NonNull
  public final MaterialTextView newUserCountryText;

  @NonNull
  public final TextInputEditText newUserPhoneNumberInputText;

  @NonNull
  public final TextInputLayout newUserPromoCodeInputLayout;

  @NonNull
  public final TextInputEditText newUserPromoCodeText;

  @NonNull
  public final MaterialTextView newUserSignUpText;

  @NonNull
  public final MaterialTextView newUserTermsText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  /**
   * Arguments are positional and several share a type: two CheckBox, three MaterialTextView, two
   * TextInputEditText and two TextInputLayout. Swapping two of the same type still compiles but
   * points fields at the wrong views.
   */
  public ActivityNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox newUserAgreeContact, @NonNull CheckBox newUserAgreeTermsOfService,
      @NonNull AppCompatButton newUserButtonSignUp,
      @NonNull AppCompatSpinner newUserCountryChoiceSpinner,
      @NonNull MaterialTextView newUserCountryText,
      @NonNull TextInputEditText newUserPhoneNumberInputText,
      @NonNull TextInputLayout newUserPromoCodeInputLayout,
      @NonNull TextInputEditText newUserPromoCodeText,
      @NonNull MaterialTextView newUserSignUpText, @NonNull MaterialTextView newUserTermsText,
      @NonNull TextInputLayout phoneNumberInputLayout) {
    this.rootView = rootView;
    this.newUserAgreeContact = newUserAgreeContact;
    this.newUserAgreeTermsOfService = newUserAgreeTermsOfService;
    this.newUserButtonSignUp = newUserButtonSignUp;
    this.newUserCountryChoiceSpinner = newUserCountryChoiceSpinner;
    this.newUserCountryText = newUserCountryText;
    this.newUserPhoneNumberInputText = newUserPhoneNumberInputText;
    this.newUserPromoCodeInputLayout = newUserPromoCodeInputLayout;
    this.newUserPromoCodeText = newUserPromoCodeText;
    this.newUserSignUpText = newUserSignUpText;
    this.newUserTermsText = newUserTermsText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent,
    // which is what bind must receive; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_new_user, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the ID that was being tried, which the error message
    // then names.
    int id;
    // Each null result breaks out of this labelled block, skipping the return. Checks run in a
    // fixed order, so with several views missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.new_user_agree_contact;
      CheckBox newUserAgreeContact = ViewBindings.findChildViewById(rootView, id);
      if (newUserAgreeContact == null) {
        break missingId;
      }

      id = R.id.new_user_agree_terms_of_service;
      CheckBox newUserAgreeTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (newUserAgreeTermsOfService == null) {
        break missingId;
      }

      id = R.id.new_user_button_sign_up;
      AppCompatButton newUserButtonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (newUserButtonSignUp == null) {
        break missingId;
      }

      id = R.id.new_user_country_choice_spinner;
      // The view with this ID must be an AppCompatSpinner or a subclass; any other type throws a
      // ClassCastException at this assignment instead of the missing-view error.
      AppCompatSpinner newUserCountryChoiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (newUserCountryChoiceSpinner == null) {
        break missingId;
      }

      id = R.id.new_user_country_text;
      MaterialTextView newUserCountryText = ViewBindings.findChildViewById(rootView, id);
      if (newUserCountryText == null) {
        break missingId;
      }

      id = R.id.new_user_phone_number_input_text;
      TextInputEditText newUserPhoneNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (newUserPhoneNumberInputText == null) {
        break missingId;
      }

      id = R.id.new_user_promo_code_input_layout;
      TextInputLayout newUserPromoCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUserPromoCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.new_user_promo_code_text;
      TextInputEditText newUserPromoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (newUserPromoCodeText == null) {
        break missingId;
      }

      id = R.id.new_user_sign_up_text;
      MaterialTextView newUserSignUpText = ViewBindings.findChildViewById(rootView, id);
      if (newUserSignUpText == null) {
        break missingId;
      }

      id = R.id.new_user_terms_text;
      MaterialTextView newUserTermsText = ViewBindings.findChildViewById(rootView, id);
      if (newUserTermsText == null) {
        break missingId;
      }

      id = R.id.phone_number_input_layout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed, so a root of the
      // wrong type fails here with a ClassCastException.
      return new ActivityNewUserBinding((ConstraintLayout) rootView, newUserAgreeContact,
          newUserAgreeTermsOfService, newUserButtonSignUp, newUserCountryChoiceSpinner,
          newUserCountryText, newUserPhoneNumberInputText, newUserPromoCodeInputLayout,
          newUserPromoCodeText, newUserSignUpText, newUserTermsText, phoneNumberInputLayout);
    }
    // Converts the numeric ID to its package:type/entry name so the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
