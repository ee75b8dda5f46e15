/*
 * Binds the payment info layout, a LinearLayout of five label and value text view pairs for
 * account owner, BIC, bank, company and IBAN, to typed final fields. Inflating hands the new root
 * to bind. bind looks up all ten children in a fixed order, then either builds the binding or
 * throws as soon as the first one is absent. Labels and value texts are separate views with
 * separate fields.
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

public final class FragmentInfoPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView labelPaymentInfoAccountOwner;

  @NonNull
  public final MaterialTextView labelPaymentInfoBIC;

  @NonNull
  public final MaterialTextView labelPaymentInfoBank;

  @NonNull
  public final MaterialTextView labelPaymentInfoCompany;

  @NonNull
  public final MaterialTextView labelPaymentInfoIBAN;

  @NonNull
  public final MaterialTextView paymentInfoAccountOwnerText;

  @NonNull
  public final MaterialTextView paymentInfoBICText;

  @NonNull
  public final MaterialTextView paymentInfoBankText;

  @NonNull
  public final MaterialTextView paymentInfoCompanyText;

  @NonNull
  public final MaterialTextView paymentInfoIBANText;

  /**
   * Takes the ten text views in the same order bind finds them: the five labels, then the five
   * value texts. Each group runs owner, BIC, bank, company, IBAN, and all are stored as given.
   */
  public FragmentInfoPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView labelPaymentInfoAccountOwner,
      @NonNull MaterialTextView labelPaymentInfoBIC,
      @NonNull MaterialTextView labelPaymentInfoBank,
      @NonNull MaterialTextView labelPaymentInfoCompany,
      @NonNull MaterialTextView labelPaymentInfoIBAN,
      @NonNull MaterialTextView paymentInfoAccountOwnerText,
      @NonNull MaterialTextView paymentInfoBICText,
      @NonNull MaterialTextView paymentInfoBankText,
      @NonNull MaterialTextView paymentInfoCompanyText,
      @NonNull MaterialTextView paymentInfoIBANText) {
    this.rootView = rootView;
    this.labelPaymentInfoAccountOwner = labelPaymentInfoAccountOwner;
    this.labelPaymentInfoBIC = labelPaymentInfoBIC;
    this.labelPaymentInfoBank = labelPaymentInfoBank;
    this.labelPaymentInfoCompany = labelPaymentInfoCompany;
    this.labelPaymentInfoIBAN = labelPaymentInfoIBAN;
    this.paymentInfoAccountOwnerText = paymentInfoAccountOwnerText;
    this.paymentInfoBICText = paymentInfoBICText;
    this.paymentInfoBankText = paymentInfoBankText;
    this.paymentInfoCompanyText = paymentInfoCompanyText;
    this.paymentInfoIBANText = paymentInfoIBANText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters from XML are not applied; use the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_info_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so when a view is missing the break leaves id
    // pointing at it. For example, if all labels exist but paymentInfoBICText does not, the error
    // reports paymentInfoBICText and the last three are never searched.
    missingId: {
      id = R.id.labelPaymentInfoAccountOwner;
      // findChildViewById searches only below rootView, and its generic result is cast to
      // MaterialTextView on assignment. A view of another class with this ID therefore throws
      // ClassCastException instead of taking the missing-view path.
      MaterialTextView labelPaymentInfoAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInfoAccountOwner == null) {
        break missingId;
      }

      id = R.id.labelPaymentInfoBIC;
      MaterialTextView labelPaymentInfoBIC = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInfoBIC == null) {
        break missingId;
      }

      id = R.id.labelPaymentInfoBank;
      MaterialTextView labelPaymentInfoBank = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInfoBank == null) {
        break missingId;
      }

      id = R.id.labelPaymentInfoCompany;
      MaterialTextView labelPaymentInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInfoCompany == null) {
        break missingId;
      }

      id = R.id.labelPaymentInfoIBAN;
      MaterialTextView labelPaymentInfoIBAN = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInfoIBAN == null) {
        break missingId;
      }

      id = R.id.paymentInfoAccountOwnerText;
      MaterialTextView paymentInfoAccountOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoAccountOwnerText == null) {
        break missingId;
      }

      id = R.id.paymentInfoBICText;
      MaterialTextView paymentInfoBICText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoBICText == null) {
        break missingId;
      }

      id = R.id.paymentInfoBankText;
      MaterialTextView paymentInfoBankText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoBankText == null) {
        break missingId;
      }

      id = R.id.paymentInfoCompanyText;
      MaterialTextView paymentInfoCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoCompanyText == null) {
        break missingId;
      }

      id = R.id.paymentInfoIBANText;
      MaterialTextView paymentInfoIBANText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoIBANText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast requires the layout to start with
      // a LinearLayout.
      return new FragmentInfoPaymentBinding((LinearLayout) rootView,
          labelPaymentInfoAccountOwner, labelPaymentInfoBIC, labelPaymentInfoBank,
          labelPaymentInfoCompany, labelPaymentInfoIBAN, paymentInfoAccountOwnerText,
          paymentInfoBICText, paymentInfoBankText, paymentInfoCompanyText, paymentInfoIBANText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, or
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
