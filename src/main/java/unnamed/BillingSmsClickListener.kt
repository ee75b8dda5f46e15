/*
 * Handles the two buttons of the SMS billing login fragment. Mode 0 checks the phone field and
 * asks the user to confirm the number. Any other mode validates the whole form, checks the phone,
 * checks the password pair for one prefix and checks the verification code, then starts OTP
 * confirmation. Both paths copy field values into the fragment's username, password and
 * a1Password. Every dialog they show is stored in fragment.dialog, replacing the previous one.
 */
package unnamed

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.login.billing.BillingLoginActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment

/**
 * mode picks the flow once per instance: 0 runs the number-confirmation check, and every other
 * value runs the full submit path.
 */
class BillingSmsClickListener(
    private val fragment: BillingSmsFragment,
    private val mode: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read; all input comes from the fragment's binding.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // username stays null only if the field's text is null, so the phone-prefix
                // comparison below is skipped in that case.
                val username = fragment.binding.mtsPhoneInput.text?.toString()
                fragment.username = username
                // A field holding only the prefix means no digits were typed. For example, with
                // prefix "06" and field text "06" this branch shows the required-number error.
                if (username != null && username == fragment.phonePrefix) {
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                        .setMessage(R.string.field_phone_number_required_error)
                        .setCancelable(false)
                        .setPositiveButton(
                            fragment.getText(R.string.ok_text),
                            DialogDismissListener(8)
                        )
                        .create()
                    dialog.dismiss()
                    dialog.show()
                    // The reference is kept on the fragment and overwrites whatever dialog was
                    // stored there before.
                    fragment.dialog = dialog
                } else if (fragment.phonePrefix == "06" && !TextUtils.isDigitsOnly(fragment.username)
                    || !fragment.isValidPhoneLength(
                        fragment.username!!
                    )
                ) {
                    // Because && binds tighter than ||, the digit check applies only when the
                    // prefix is "06", while isValidPhoneLength is applied for every prefix. For
                    // example, "06a1234567" fails with prefix "06" even if its length is accepted.
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                        .setMessage(R.string.error_invalid_phone_number)
                        .setCancelable(false)
                        .setPositiveButton(fragment.getText(R.string.ok_text), DialogDismissListener(9))
                        .create()
                    dialog.dismiss()
                    dialog.show()
                    fragment.dialog = dialog
                } else {
                    // ask the user to confirm the entered number
                    val ccmt = fragment.getString(R.string.number_confirm)
                    // Builds the confirmation text by inserting the entered username into the
                    // number_confirm string.
                    val smsConfirmText = CommonHelpers.formatArgs(arrayOf(fragment.username), 1, ccmt, "format(...)")
                    // Edit and Confirm both go to BillingSmsDialogClickListener with this
                    // fragment, told apart only by modes 4 and 5.
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                        .setMessage(smsConfirmText)
                        .setCancelable(false)
                        .setNegativeButton(fragment.getString(R.string.edit_action),
                            BillingSmsDialogClickListener(fragment, 4)
                        )
                        .setPositiveButton(fragment.getString(R.string.confirm_action),
                            BillingSmsDialogClickListener(fragment, 5)
                        )
                        .create()
                    dialog.dismiss()
                    dialog.show()
                    fragment.dialog = dialog
                    // Runs after show() because the message TextView is looked up from the
                    // dialog's installed content. If it is not found, the safe calls leave the
                    // text with its default alignment.
                    fragment.dialog?.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
                }
            }

            else -> {
                // If form validation fails, nothing is copied to the fragment and no dialog from
                // this listener appears.
                if (!fragment.validation.validate()) {
                    return
                }
                val username_loc =
                    fragment.binding.mtsPhoneInput.text?.toString()
                fragment.username = username_loc
                // A null field becomes "", so the later isEmpty check also covers a missing
                // verification code.
                val password_loc =
                    fragment.binding.loginOtpCodeInput.text?.toString()
                        ?: ""
                fragment.password = password_loc
                // Same prefix-only test as mode 0, but the dialog gets a different
                // DialogDismissListener code.
                if (username_loc != null && username_loc == fragment.phonePrefix) {
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                        .setMessage(R.string.field_phone_number_required_error)
                        .setCancelable(false)
                        .setPositiveButton(
                            fragment.getText(R.string.ok_text),
                            DialogDismissListener(3)
                        )
                        .create()
                    dialog.dismiss()
                    dialog.show()
                    fragment.dialog = dialog
                } else if (fragment.phonePrefix == "06" && !TextUtils.isDigitsOnly(username_loc)
                    || !fragment.isValidPhoneLength(username_loc!!)
                ) {
                    // Reached under the same rule as mode 0: a non-digit with prefix "06", or a
                    // length rejected for any prefix.
                    val btext = fragment.getString(R.string.error_invalid_phone_number)
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                        .setMessage(btext)
                        .setCancelable(false)
                        .setPositiveButton(fragment.getText(R.string.ok_text), DialogDismissListener(4))
                        .create()
                    dialog.dismiss()
                    dialog.show()
                    fragment.dialog = dialog
                } else {
                    // this prefix additionally requires a password and its confirmation
                    if (fragment.phonePrefix == "+3816") {
                        // Missing text is treated as "" so the length check rejects it instead of
                        // failing on null.
                        val pass1 = fragment.binding.loginPassInput.text?.toString() ?: ""
                        val pass2 = fragment.binding.loginPassConfirmInput.text?.toString() ?: ""

                        // Accepts lengths 5 through 19 inclusive. For example, 4 or 20 characters
                        // are rejected, while 5 is accepted. isEmpty alone would already fail this
                        // range.
                        if (pass1.isEmpty() || pass1.length !in 5..19) {
                            // Returning here leaves username and password already written to the
                            // fragment, but a1Password unchanged.
                            fragment.dialog = AlertDialog.Builder(fragment.requireContext())
                                .setMessage(fragment.getString(R.string.password_length_error))
                                .setCancelable(false)
                                .setPositiveButton("OK", DialogDismissListener(5))
                                .create()
                            fragment.dialog?.show()
                            return
                        }

                        // This comparison runs only after pass1 has passed the length check.
                        if (pass1 != pass2) {
                            fragment.dialog = AlertDialog.Builder(fragment.requireContext())
                                .setMessage(fragment.getString(R.string.password_dont_match_error))
                                .setCancelable(false)
                                .setPositiveButton("OK", DialogDismissListener(6))
                                .create()
                            fragment.dialog?.show()
                            return
                        }

                        // Both passwords are non-empty and equal by now, so the result is null
                        // only when pass1 is blank. For example, five spaces pass both checks
                        // above but store null. For other prefixes a1Password keeps its earlier
                        // value on the fragment and is still sent.
                        fragment.a1Password = if (pass1.isBlank() || pass2.isBlank() || pass1 != pass2) null else pass1
                    }

                    // The code check comes after the password checks, so password errors are
                    // reported first.
                    if (password_loc.isEmpty()) {
                        val pwtext = fragment.getString(R.string.field_verification_code_required_error)
                        val dialog = AlertDialog.Builder(fragment.requireContext())
                            .setMessage(pwtext)
                            .setCancelable(false)
                            .setPositiveButton(fragment.getText(R.string.ok_text), DialogDismissListener(7))
                            .create()
                        dialog.dismiss()
                        dialog.show()
                        fragment.dialog = dialog
                    } else {
                        // The "arena" argument is fixed, and fragment.password here holds the
                        // verification code read from loginOtpCodeInput.
                        fragment.confirmOtpViewModel.confirmOtpFor(
                            fragment.partnerId,
                            fragment.username,
                            "arena",
                            fragment.password,
                            fragment.a1Password
                        )
                        (fragment.activity as? BillingLoginActivity)?.showLoading()
                    }
                }
            }
        }
    }
}
