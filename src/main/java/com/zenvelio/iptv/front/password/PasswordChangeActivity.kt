/*
 * Lets a user set a new password with an SMS code, then logs in with it. The change button's
 * listener checks the code and both password fields. If they pass, it stores the values, shows the
 * loading indicator and asks PasswordChangeViewModel for the change. handlePasswordChangeResponse
 * observes that result and, on "CHANGE_PASSWORD_SUCCESS", calls LoginViewModel.attemptLoginFor
 * with the same phone number and password. handleLoginResponse then writes credentials and session
 * values to prefs and opens the loader activity. phoneNumber, password and smsCode carry state
 * between these steps and are saved and restored when the activity is recreated.
 */
package com.zenvelio.iptv.front.password

import android.os.Bundle

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.PasswordChangeResponse
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import com.zenvelio.iptv.data.viewmodels.user.PasswordChangeViewModel
import com.zenvelio.iptv.databinding.ActivityPasswordChangeBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard

import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordChangeActivity : AppBaseActivity() {

    /**
     * Resolved through Koin. Its data LiveData is observed in onCreate, so each result reaches
     * handlePasswordChangeResponse.
     */
    internal val passwordChangeViewModel by viewModel<PasswordChangeViewModel>()
    private val loginViewModel by viewModel<LoginViewModel>()

    internal lateinit var binding: ActivityPasswordChangeBinding

    /**
     * Set from the intent extra, then replaced by saved state on recreation. It stays empty if
     * neither provides it.
     */
    internal var phoneNumber = ""
    internal var password = ""
    internal var smsCode: String? = null
    internal var confirmCode: String? = null

    /**
     * Runs only after a successful password change starts a login. It saves the phoneNumber and
     * password fields, which hold the last validated submission rather than the live text fields.
     */
    private fun handleLoginResponse(response: DataResource<*, *>) {
        when (response) {
            is DataResource.Success<*> -> {
                // Assumes the login view model's success body is an AuthResponse. Any other body
                // type would throw ClassCastException here.
                val authResponse = response.body as AuthResponse

                // Save preferences
                prefs.username = phoneNumber
                prefs.userPassword = password

                // A missing sidName or sid is stored as an empty string, and rememberMe is always
                // set on success.
                val sidName = authResponse.sidName ?: ""
                prefs.sidName = sidName
                prefs.sid = authResponse.sid ?: ""
                prefs.rememberMe = true

                hideLoading()

                // Navigation happens only after every preference above has been written.
                Navigation.startLoaderActivity(this)
            }
            is DataResource.Error -> {
                hideLoading()
                showMessage((response.body as ResourceError?)?.message)
            }
            is DataResource.UnknownError -> {
                hideLoading()
                showMessage(getString(R.string.error_dialog_title))
            }
            else -> {
                // Loading
            }
        }
    }

    /**
     * Maps each password-change result to UI feedback. Only the success code leads on to a login.
     */
    private fun handlePasswordChangeResponse(response: DataResource<*, *>) {
        when (response) {
            is DataResource.Success<*> -> {
                val successResponse = response.body as PasswordChangeResponse
                // When success is false, the indicator is hidden and no message is shown.
                if (successResponse.success) {
                    // The response codes are compared as exact strings. An unlisted non-null code
                    // matches no branch, so it only hides the indicator.
                    when (successResponse.response) {
                        "CHANGE_PASSWORD_SUCCESS" -> {
                            showMessage(getString(R.string.password_change_success))

                            // Login
                            loginViewModel.attemptLoginFor(phoneNumber, password)
                        }
                        "CHANGE_PASSWORD_FAILED_INVALID_OTP", "CHANGE_PASSWORD_INVALID_OTP" -> {
                            // The dialog is kept in the inherited dialog field so that its own
                            // callback can dismiss it.
                            dialog = DialogManager.showInfo(
                                this,
                                getString(R.string.password_wrong_sms_code_error),
                                false
                            ) { dialog?.dismiss() }
                        }
                        "CHANGE_PASSWORD_UNSUCCESS_INVALID_USER_ID",
                        "CHANGE_PASSWORD_UNSUCCESS" -> {
                            dialog = DialogManager.showInfo(
                                this,
                                getString(R.string.password_change_error),
                                false
                            ) { dialog?.dismiss() }
                        }
                        null -> {}
                    }
                    hideLoading()
                } else {
                    hideLoading()
                }
            }

            // Loading
            is DataResource.Loading -> { }

            // Error classes
            is DataResource.Error -> {
                hideLoading()
                // Falls back to the generic error title when the body or its message is null.
                showMessage((response.body as ResourceError?)?.message ?: getString(R.string.error_dialog_title))
            }
            is DataResource.UnknownError -> {
                hideLoading()
                showMessage(getString(R.string.error_dialog_title))
            }
            else -> { }
        }
    }

    /**
     * Every terminal branch of both handlers calls this, so the indicator started by the button
     * click is cleared.
     */
    private fun hideLoading() {
        binding.loadingIndicator.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPasswordChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.change_password))

        // Load data
        intent?.extras?.getString(PASSWORD_CHANGE_PHONE_NUMBER_EXTRA)?.let {
            this.phoneNumber = it
        }

        // Restore state
        if (savedInstanceState != null) {
            // On restore, smsCode defaults to an empty string rather than null when its key is
            // missing.
            phoneNumber = savedInstanceState.getString("number", "")
            password = savedInstanceState.getString(PASSWORD_CHANGE_PASSWORD_EXTRA, "")
            smsCode = savedInstanceState.getString(PASSWORD_CHANGE_SMS_CODE_EXTRA, "")

            // Set text fields
            binding.passChangeInputSmsCodeText.setText(smsCode)
            // Both password fields get the same value, since a password is stored only after the
            // two entries matched.
            binding.passChangeInputNewPasswordFirstInputText.setText(password)
            binding.passChangeInputNewPasswordSecondInputText.setText(password)
        }

        // Set on click listeners
        binding.passChangeButton.setOnClickListener {
            // Hide keyboard
            hideSoftKeyboard()

            // Check for errors
            var errorFlag = false
            // Every check runs before the single return, so all empty fields are flagged together
            // rather than one per click.
            val smsCodeText = binding.passChangeInputSmsCodeText.text.toString()
            if (smsCodeText.isEmpty()) {
                binding.passChangeInputSmsCodeTextField.error = getString(R.string.login_error_username_empty)
                errorFlag = true
            }
            val firstPasswordText = binding.passChangeInputNewPasswordFirstInputText.text.toString()
            if (firstPasswordText.isEmpty()) {
                binding.passChangeInputNewPasswordFirstField.error =
                    getString(R.string.password_error_empty)
                errorFlag = true
            } else {
                binding.passChangeInputNewPasswordFirstField.error = null
            }
            val secondPasswordText =
                binding.passChangeInputNewPasswordSecondInputText.text.toString()
            if (secondPasswordText.isEmpty()) {
                binding.passChangeInputNewPasswordSecondField.error =
                    getString(R.string.password_error_empty)
                errorFlag = true
            } else {
                binding.passChangeInputNewPasswordSecondField.error = null
            }
            // This runs even when fields are empty. Two empty fields compare equal, so only
            // differing text such as "abc" and "abd" opens this dialog.
            if (firstPasswordText != secondPasswordText) {
                dialog = DialogManager.showInfo(
                    this,
                    getString(R.string.password_equals_error),
                    false
                ) { dialog?.dismiss() }
                errorFlag = true
            }
            if (errorFlag) return@setOnClickListener

            // Keep entered values
            password = firstPasswordText
            smsCode = smsCodeText

            // Show loading
            binding.loadingIndicator.show()

            // Send request
            passwordChangeViewModel.requestPasswordChange(
                phoneNumber,
                password,
                smsCode ?: ""
            )
        }

        // ViewModels bindings
        passwordChangeViewModel.data.observe(this) { handlePasswordChangeResponse(it) }

        loginViewModel.data.observe(this) { handleLoginResponse(it) }
    }

    /**
     * Called after onCreate, it repeats the same restore and refills the text fields from the
     * saved values.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        phoneNumber = savedInstanceState.getString("number", "")
        password = savedInstanceState.getString(PASSWORD_CHANGE_PASSWORD_EXTRA, "")
        smsCode = savedInstanceState.getString(PASSWORD_CHANGE_SMS_CODE_EXTRA, "")

        // Set text fields
        binding.passChangeInputSmsCodeText.setText(smsCode)
        binding.passChangeInputNewPasswordFirstInputText.setText(password)
        binding.passChangeInputNewPasswordSecondInputText.setText(password)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The phone number is stored under the literal key "number", not
        // PASSWORD_CHANGE_PHONE_NUMBER_EXTRA. Both restore paths read that same literal.
        outState.putString("number", phoneNumber)
        outState.putString(PASSWORD_CHANGE_PASSWORD_EXTRA, password)
        outState.putString(PASSWORD_CHANGE_SMS_CODE_EXTRA, smsCode)

        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * The key for the intent extra read in onCreate. SMS_CODE and PASSWORD are the keys used
         * for saved instance state.
         */
        const val PASSWORD_CHANGE_PHONE_NUMBER_EXTRA = "phone_number"
        const val PASSWORD_CHANGE_SMS_CODE_EXTRA = "code"
        const val PASSWORD_CHANGE_PASSWORD_EXTRA = "pass"
    }
}
