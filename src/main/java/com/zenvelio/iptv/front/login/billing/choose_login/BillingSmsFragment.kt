/*
 * Runs a phone-number SMS one-time-code sign-in for billing partners 1 and 5, then logs in and
 * routes the user according to their package expiry. newInstance puts the partner id into the
 * arguments, and onViewCreated reads it back to pick the phone prefix, operator name and colors.
 * onViewCreated then subscribes listener objects to three view model streams (request code,
 * confirm code, login) and attaches listeners to the two buttons. The handle methods map server
 * message codes to dialogs. Confirm codes 32 and 35 lead to loginWithStoredCredentials, whose
 * login call is answered through loginViewModel.data; checkLoginResponse then stores credentials
 * and the session and picks the next screen.
 */
package com.zenvelio.iptv.front.login.billing.choose_login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.viewmodels.user.ConfirmOTPViewModel
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import com.zenvelio.iptv.data.viewmodels.user.RequestOTPViewModel
import com.zenvelio.iptv.databinding.FragmentBillingSmsBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.login.billing.BillingLoginActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BillingSmsClickListener
import unnamed.BillingSmsDialogClickListener
import unnamed.BillingSmsLoginCallback
import unnamed.BillingSmsResultHandler
import unnamed.BillingSmsResultObserver
import unnamed.DialogDismissListener
import unnamed.DispatchLambda2
import unnamed.FocusClearListener
import unnamed.LiveDataObserver
import unnamed.coldOperatorLoginEmailViewModelSms

class BillingSmsFragment: BaseFragment() {

    companion object {
        /**
         * The id is stored under "partner_id", the same key onViewCreated reads. The framework
         * keeps fragment arguments across recreation, so the partner survives a configuration
         * change.
         */
        fun newInstance(partnerId: Int): BillingSmsFragment {
            return BillingSmsFragment().apply {
                arguments = Bundle().apply {
                    putInt("partner_id", partnerId)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; every other member reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentBillingSmsBinding

    /**
     * Each view model has its own data stream, observed in onViewCreated, so requesting a code,
     * confirming it and logging in report results separately.
     */
    val loginViewModel: LoginViewModel by viewModel()
    val requestOtpViewModel: RequestOTPViewModel by viewModel()
    val confirmOtpViewModel: ConfirmOTPViewModel by viewModel()
    /**
     * checkLoginResponse and loginWithStoredCredentials read these values; wherever partnerId is
     * 5, a1Password takes the place of password.
     */
    var username: String? = null
    var password: String? = null
    var a1Password: String? = null
    /**
     * The default 1 is overwritten in onViewCreated; the value becomes null when the fragment has
     * no arguments Bundle.
     */
    var partnerId: Int? = 1
    /**
     * Inserted with String.format into the messages for codes 45, 54, 55 and 57, so it must match
     * the operator the user is signing in with.
     */
    var operatorName: String = "mts"
    /**
     * Stays empty unless partner 1 or 5 sets it. Both the selection guard on the phone field and
     * isValidPhoneLength depend on its value and length.
     */
    var phonePrefix: String = ""
    /**
     * TEXT_INPUT_LAYOUT style shows rule errors on the layouts; the rules themselves are added in
     * checkLoginResponse.
     */
    val validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBillingSmsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the when block and before the selection guard is installed, since
        // both read partnerId or the prefix derived from it.
        partnerId = arguments?.getInt("partner_id")

        // Only ids 1 and 5 have branches; any other id keeps the empty prefix, the "mts" operator
        // name and the colors from the layout.
        when (partnerId) {
            1 -> {
                phonePrefix = "06"
                // Only partner 1 hides the two password layouts; the partner 5 branch leaves them
                // as inflated.
                binding.loginPassLayout.visibility = View.GONE
                binding.loginPassConfirmLayout.visibility = View.GONE
                operatorName = "mts"
                binding.mtsPhoneInputLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerMTS
                    )
                )
                binding.loginOtpCodeInputLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerMTS
                    )
                )

                binding.loginPassLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerMTS
                    )
                )

                binding.loginPassConfirmLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerMTS
                    )
                )

                binding.mtsSendInput.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorPartnerMTS
                    )
                )
                binding.loginOtpCodeInputLayout.setEndIconTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorPartnerMTS
                        )
                    )
                )
                binding.loginPassLayout.setEndIconTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorPartnerMTS
                        )
                    )
                )
                binding.loginPassConfirmLayout.setEndIconTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorPartnerMTS
                        )
                    )
                )
                // Partner 1 gets the inactive primary drawable, while partner 5 later gets its own
                // a1 drawable.
                binding.mtsSignupButton.background = ContextCompat.getDrawable(
                    requireActivity(), R.drawable.rounded_button_primary_inactive
                )
            }

            5 -> {
                operatorName = "A1 Srbija"
                // The five-character prefix "+3816" is what the selection guard protects for
                // partner 5 and what the 12..13 length check in isValidPhoneLength covers.
                phonePrefix = "+3816"
                binding.mtsPhoneInputLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerA1
                    )
                )
                binding.loginOtpCodeInputLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerA1
                    )
                )

                binding.loginPassLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerA1
                    )
                )

                binding.loginPassConfirmLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPartnerA1
                    )
                )

                binding.mtsSendInput.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorPartnerA1
                    )
                )
                binding.loginOtpCodeInputLayout.setEndIconTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorPartnerA1
                        )
                    )
                )
                binding.loginPassLayout.setEndIconTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorPartnerA1
                        )
                    )
                )
                binding.loginPassConfirmLayout.setEndIconTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorPartnerA1
                        )
                    )
                )
                binding.mtsSignupButton.background = ContextCompat.getDrawable(
                    requireActivity(), R.drawable.rounded_button_a1
                )
            }
        }


        binding.mtsPhoneInput.apply {
            isLongClickable = false
            onFocusChangeListener = FocusClearListener(this@BillingSmsFragment, 1)
            // Keeps the cursor from moving into the fixed phone prefix
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    // Only selection changes are checked, so ordinary typing after the prefix
                    // passes through untouched.
                    if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                        val content = binding.mtsPhoneInput.text?.toString().orEmpty()
                        val start = binding.mtsPhoneInput.selectionStart
                        val end = binding.mtsPhoneInput.selectionEnd
                        val prefixLen = phonePrefix.length
                        // A selection is corrected when either end lies inside the prefix. With
                        // prefix "+3816" (length 5) and text "+38161234", a tap that puts the
                        // cursor at 2 moves it to 9, the end of the text.
                        if (start < prefixLen || end < prefixLen) {
                            // If deletions have already cut into the prefix, for example leaving
                            // "+38", moving the cursor is not enough, so the field is reset to the
                            // bare prefix.
                            if (content.length < prefixLen) {
                                binding.mtsPhoneInput.setText(phonePrefix)
                            } else {
                                binding.mtsPhoneInput.setSelection(content.length)
                            }
                        }
                    }
                }
            }
        }

        // Observing with viewLifecycleOwner ties each subscription to this view's lifetime.
        // Results stop arriving once the view is destroyed and are not delivered twice if the view
        // is recreated.
        requestOtpViewModel.data.observe(
            viewLifecycleOwner, LiveDataObserver(5, BillingSmsResultHandler(this))
        )

        confirmOtpViewModel.data.observe(
            viewLifecycleOwner, LiveDataObserver(5, BillingSmsResultObserver(this@BillingSmsFragment))
        )

        loginViewModel.data.observe(
            viewLifecycleOwner, LiveDataObserver(5, BillingSmsLoginCallback(this@BillingSmsFragment))
        )

        // Both buttons use the same listener class with this fragment; only the second argument
        // differs, 0 for the send control and 1 for the signup button.
        binding.mtsSendInput.setOnClickListener(BillingSmsClickListener(this@BillingSmsFragment, 0))

        binding.mtsSignupButton.setOnClickListener(BillingSmsClickListener(this@BillingSmsFragment, 1))

    }

    /**
     * Handles the login result. It saves the credentials and session, then starts the next
     * activity: the package screen when a partner 1 or 5 package has expired, otherwise the
     * general chooser. If the response carries an error instead of a partner, it shows a dialog.
     */
    fun checkLoginResponse(response: AuthResponse) {
        // Unless packageExpire, username and password are all set, the method does nothing: no
        // navigation, no dialog and no validation rules.
        if (response.account?.packageExpire != null && username != null && password != null) {
            if (partnerId != 5) {
                prefs.setCredentials(username!!, password!!)
            } else {
                // Partner 5 logs in with a1Password, so that is the password saved here as well.
                prefs.setCredentials(username!!, a1Password!!)
            }
            prefs.setSid(response.sid, response.sidName)
            val accountPartnerId = response.account?.partnerId
            val expireDate = cetNowTime().toDate()
            val packageExpire = response.account?.packageExpire
            // The expiry arrives in seconds and Date.time is in milliseconds. For example,
            // 1,700,000,000 becomes 1,700,000,000,000. The Date taken from cetNowTime only serves
            // as a container; its time is replaced entirely.
            expireDate.time = packageExpire!! * 1000
            if (accountPartnerId != null) {
                // Routing: accounts of other partners always go to the chooser. For partners 1 and
                // 5, an expiry earlier than now opens the package screen for that partner with
                // argument 1, and any other expiry goes to the chooser.
                if (accountPartnerId != 1 && accountPartnerId != 5) {
                    Navigation.chooseAndStartActivity(requireActivity())
                } else if (expireDate.before(cetNowTime().toDate())) {
                    Navigation.navigateToBillingPackageActivity(
                        requireActivity(), response.account?.partnerId, 1
                    )
                } else {
                    Navigation.chooseAndStartActivity(requireActivity())
                }
            } else if (response.error != null) {
                val messageCode = response.error!!.messageCode
                if (messageCode == ErrorCode.OTHER_DEVICE_LOGOUT.toValue()) {
                    // This dialog's callback gets the computed expireDate and this fragment, so it
                    // receives the same expiry value that the routing above used.
                    dialog = DialogManager.showInfo(
                        requireActivity(), response.error!!.message,
                        callback = coldOperatorLoginEmailViewModelSms(expireDate, this)
                    )
                } else if (messageCode == ErrorCode.PACKAGE_EXPIRED.toValue()) {
                    dialog = DialogManager.showInfo(
                        requireActivity(), response.error!!.message,
                        callback = { DispatchLambda2(this, 1)() }
                    )
                } else {
                    // Credentials and session are cleared by writing empty strings before the
                    // error is shown, so the next start has no usable stored login.
                    prefs.setCredentials("", "")
                    prefs.setSid("", "")
                    dialog = DialogManager.showError(requireActivity(), response.error!!.message)
                }
            } else {
                Navigation.chooseAndStartActivity(requireActivity())
            }

            // The pattern needs at least one non-whitespace character, so "   " fails and " a"
            // passes. The third rule ties the password field to its confirmation under the "not
            // confirmed" message.
            validation.addValidation(
                binding.loginPassLayout, "(?m)^\\s*\\S+[\\s\\S]*\$",
                getString(R.string.error_new_password_is_required)
            )
            validation.addValidation(
                binding.loginPassConfirmLayout, "(?m)^\\s*\\S+[\\s\\S]*\$",
                getString(R.string.error_old_password_is_required)
            )
            validation.addValidation(
                binding.loginPassLayout, binding.loginPassConfirmLayout,
                getString(R.string.error_new_password_not_confirmed)
            )
            validation.addValidation(
                binding.loginOtpCodeInputLayout, "(?m)^\\s*\\S+[\\s\\S]*\$",
                getString(R.string.incorrect_otp)
            )
        }
    }

    /**
     * Maps the confirm-code message code to an action. Codes 32 and 35 log in with the stored
     * credentials; every other listed code shows a message, some in blocking dialogs with their
     * own listener argument. Unlisted codes only hide the loading indicator.
     */
    fun handleConfirmOtpResponse(response: BillingServiceResponse) {
        when (response.messageCode) {
            // This call shows loading, but the hideLoading at the end of this method runs right
            // after it returns.
            32 -> loginWithStoredCredentials()
            33 -> showDialog(getString(R.string.incorrect_otp))
            // 58 shares the incorrect-code message with 33.
            58 -> showDialog(getString(R.string.incorrect_otp))
            34 -> showDialog(getString(R.string.package_does_not_exist))
            35 -> loginWithStoredCredentials()
            40 -> showDialog(getString(R.string.unknown_error))
            45 -> showDialog(
                String.format(getString(R.string.otp_incorrect_network_provider_msg), operatorName)
            )
            // Built with setCancelable(false), so only its buttons close it. The dialog is kept in
            // the inherited dialog field, like every dialog this fragment creates.
            46 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.info_text))
                    .setMessage(getString(R.string.otp_login_choice_mts_msg))
                    .setCancelable(false)
                    .setNegativeButton(getText(R.string.cancel_text), DialogDismissListener(2))
                    .setPositiveButton(getText(R.string.moj_mts), BillingSmsDialogClickListener(this, 2))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            54 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(
                        String.format(getString(R.string.mobile_number_traffic_suspended_text), operatorName)
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 6))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            55 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(
                        String.format(getString(R.string.mobile_number_playment_suspended_text), operatorName)
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 7))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            56 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.billing_package_active_msg))
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 8))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            57 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(
                        String.format(getString(R.string.otp_incorrect_network_provider_msg), operatorName)
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 9))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
        }
        (activity as? BillingLoginActivity)?.hideLoading()
    }

    /**
     * Maps the request-code message code to user feedback. Only code 30 with success true confirms
     * that the SMS was sent. The other codes show errors or blocking dialogs, and all paths end by
     * hiding the loading indicator.
     */
    fun handleRequestOtpResponse(response: BillingServiceResponse) {
        when (response.messageCode) {
            30 -> {
                if (response.success == true) {
                    // The username goes to prefs as soon as the code is sent, before it is
                    // confirmed; null is stored as an empty string.
                    prefs.username = username ?: ""
                    val alertDialog = AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.sms_code_sent))
                        .setCancelable(false)
                        .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 3))
                        .create()
                    alertDialog.dismiss()
                    alertDialog.show()
                    dialog = alertDialog
                }
                (activity as? BillingLoginActivity)?.hideLoading()
            }
            31 -> showDialog(getString(R.string.send_sms_error))
            // Here 32 means the account already exists and shows a message, whereas the confirm
            // handler treats 32 as a reason to log in.
            32 -> showDialog(getString(R.string.sms_acc_exist))
            40 -> showDialog(getString(R.string.unknown_error))
            45 -> showDialog(
                String.format(getString(R.string.otp_incorrect_network_provider_msg), operatorName)
            )
            46 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.info_text))
                    .setMessage(getString(R.string.otp_login_choice_mts_msg))
                    .setCancelable(false)
                    .setNegativeButton(getText(R.string.cancel_text), DialogDismissListener(10))
                    .setPositiveButton(getText(R.string.moj_mts), BillingSmsDialogClickListener(this, 10))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            54 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(
                        String.format(getString(R.string.mobile_number_traffic_suspended_text), operatorName)
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 11))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            55 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(
                        String.format(getString(R.string.mobile_number_playment_suspended_text), operatorName)
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 12))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            56 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.billing_package_active_msg))
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 0))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            57 -> {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setMessage(
                        String.format(getString(R.string.otp_incorrect_network_provider_msg), operatorName)
                    )
                    .setCancelable(false)
                    .setPositiveButton(getText(R.string.ok_text), BillingSmsDialogClickListener(this, 1))
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
            58 -> showDialog(getString(R.string.incorrect_otp))
        }
        (activity as? BillingLoginActivity)?.hideLoading()
    }

    /**
     * A code of -1 shows the server's error: INCORRECT_LOGIN gets the "user not found" text and
     * anything else gets its own message. Any other code shows an error dialog with empty text.
     */
    fun onLoginFailed(error: ResourceError?, code: Int) {
        dialog = if (code == -1) {
            if (error?.messageCode == ErrorCode.INCORRECT_LOGIN) {
                DialogManager.showError(activity, getString(R.string.billing_login_error_user_not_found))
            } else {
                DialogManager.showError(activity, error?.message)
            }
        } else {
            DialogManager.showError(activity, Text.EMPTY)
        }
    }

    /**
     * The length counts every character, prefix included. With "06", 9 or 10 characters pass, i.e.
     * 7 or 8 digits after the prefix. Every other prefix, including the empty one, needs 12 or 13
     * characters, which is "+3816" plus 7 or 8 digits.
     */
    fun isValidPhoneLength(value: String): Boolean {
        val length = value.toCharArray().size

        return if (phonePrefix == "06") {
            length in 9..10
        } else {
            length in 12..13
        }
    }

    /**
     * Saves the login to prefs with remember-me enabled and removes the "code_required" key. It
     * then shows loading and starts the login; checkLoginResponse handles the outcome.
     */
    fun loginWithStoredCredentials() {
        prefs.username = username ?: ""

        // Null values are stored as empty strings; partner 5 stores a1Password, matching the
        // password later sent and saved in checkLoginResponse.
        prefs.userPassword = if (partnerId != 5) {
            password ?: ""
        } else {
            a1Password ?: ""
        }

        prefs.rememberMe = true
        prefs.remove("code_required")

        (activity as? BillingLoginActivity)?.showLoading()

        // Partner 5 sends a1Password instead of password; every other partner id, including null,
        // uses password.
        if (partnerId != 5) {
            // The result reaches loginViewModel.data, which onViewCreated observes.
            loginViewModel.attemptLoginFor(username, password, partnerId)
        } else {
            loginViewModel.attemptLoginFor(username, a1Password, partnerId)
        }
    }
}
