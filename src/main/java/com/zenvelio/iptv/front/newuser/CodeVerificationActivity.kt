/*
 * Runs the sign-up code check and then logs the new user in. onCreate inflates the layout, wires
 * both buttons and subscribes a handler to each of seven view models. When verification succeeds,
 * the credentials are saved to prefs, rememberMe is set, "code_required" is cleared and a login is
 * started. When login succeeds, it may send the support-contact acceptance and activate a stored
 * promo code, or it goes straight to the loader screen. pendingPassword or
 * pendingTopChannelPassword must be set before the matching verify-success callback runs, or an
 * empty password is stored.
 */
package com.zenvelio.iptv.front.newuser

import android.os.Bundle
import android.view.View
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import com.zenvelio.iptv.data.viewmodels.user.SignUpTopChannelViewModel
import com.zenvelio.iptv.data.viewmodels.user.SignUpViewModel
import com.zenvelio.iptv.data.viewmodels.user.SupportCallAcceptanceViewModel
import com.zenvelio.iptv.data.viewmodels.user.VerifySignUpTopChannelViewModel
import com.zenvelio.iptv.data.viewmodels.user.VerifySignUpViewModel
import com.zenvelio.iptv.databinding.ActivityCodeVerificationBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Text
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CodeVerificationResultHandler
import unnamed.CodeVerificationResultHandler2
import unnamed.DelegatingRunnable
import unnamed.DispatchingLambda
import unnamed.LiveDataObserver
import unnamed.ResourceHandler
import unnamed.ResponseCallbackReference
import unnamed.SignUpResultHandler
import unnamed.SignUpResultObserver
import unnamed.VerificationClickListener

class CodeVerificationActivity : AppBaseActivity() {

    /**
     * Assigned in onCreate. hideLoading must not run before that, or the lateinit access throws.
     */
    internal lateinit var binding: ActivityCodeVerificationBinding
    private val loginViewModel by viewModel<LoginViewModel>()
    internal val verifySignUpViewModel by viewModel<VerifySignUpViewModel>()
    private val verifySignUpTopChannelViewModel by viewModel<VerifySignUpTopChannelViewModel>()
    internal val signUpViewModel by viewModel<SignUpViewModel>()
    private val signUpTopChannelViewModel by viewModel<SignUpTopChannelViewModel>()
    private val supportCallAcceptanceViewModel by viewModel<SupportCallAcceptanceViewModel>()
    internal val activatePromoCodeViewModel by viewModel<ActivatePromoCodeViewModel>()
    internal var pendingPassword: String? = null
    /**
     * Starts as an empty string, while pendingPassword starts as null. Both become "" when saved.
     */
    internal var pendingTopChannelPassword: String? = ""

    /**
     * Only Success removes the "accept_support_contact" key. Loading and both error states leave
     * it in place.
     */
    fun handleCallAcceptance(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success -> prefs.remove("accept_support_contact")
            is DataResource.Loading -> {}
            is DataResource.Error -> {}
            is DataResource.UnknownError -> {}
        }
    }

    /**
     * On success the body is an ErrorResponse whose error message and code are shown in the
     * accepted dialog. Any error state just continues to the loader.
     */
    fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, *>) {
        when (resource) {
            is DataResource.Success -> {
                // The stored promo code is removed before the dialog appears, so it is activated
                // only once.
                prefs.remove("promo_code_on_register")
                val body = resource.body
                dialog = DialogManager.showPromoCodeAcceptedDialog(
                    this,
                    body.error?.message,
                    body.error?.serverErrorCode?.toValue() ?: -1,
                    { DispatchingLambda(this, 2)(it) }
                )
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> Navigation.startLoaderActivity(this)
            is DataResource.UnknownError -> Navigation.startLoaderActivity(this)
        }
    }

    fun hideLoading() {
        binding.loadingIndicator.hide()
    }

    /**
     * A code of -1 goes straight to the loader screen. Any other code shows an error dialog and
     * stays here.
     */
    fun onLoginFailed(code: Int) {
        if (code == -1) {
            Navigation.startLoaderActivity(this)
        } else {
            dialog = DialogManager.showError(this, Text.EMPTY)
        }
    }

    fun onLoginSuccess() {
        // Runs alongside the promo-code branch below and does not wait for its result.
        if (prefs.acceptSupportContact) {
            supportCallAcceptanceViewModel.supportCallAcceptance()
        }
        val promoCodeOnRegister = prefs.promoCodeOnRegister
        if (promoCodeOnRegister.isNotEmpty()) {
            activatePromoCodeViewModel.activateBy(promoCodeOnRegister)
        } else {
            // With no promo code pending, login success moves on at once. Otherwise
            // handlePromoCodeResponse decides where to go next.
            Navigation.startLoaderActivity(this)
        }
    }

    fun onVerifyTopChannelUserSuccess() {
        prefs.userPassword = pendingTopChannelPassword ?: ""
        prefs.rememberMe = true
        prefs.remove("code_required")
        // Logs in with the username already in prefs, since this path does not receive one.
        loginViewModel.attemptLoginFor(prefs.username, prefs.userPassword)
    }

    fun onVerifyUserSuccess(username: String) {
        prefs.username = username
        prefs.userPassword = pendingPassword ?: ""
        prefs.rememberMe = true
        prefs.remove("code_required")
        // Sends pendingPassword as it is, so it can be null here, while prefs has stored "" for
        // that case.
        loginViewModel.attemptLoginFor(username, pendingPassword)
    }

    fun showResponseDialog(message: String) {
        runOnUiThread(DelegatingRunnable(this, message, 7))
    }

    /**
     * Does not call super. Back always clears "code_required" and opens the loader instead of
     * returning to the previous screen.
     */
    override fun onBackPressed() {
        prefs.remove("code_required")
        Navigation.startLoaderActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCodeVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.title_new_user)

        // Both buttons share one listener class and differ only in the index argument.
        binding.verificationVerifyUserButton.setOnClickListener(VerificationClickListener(this, 0))
        binding.verificationResendCodeButton.setOnClickListener(VerificationClickListener(this, 1))

        loginViewModel.data.observe(this, LiveDataObserver(9, CodeVerificationResultHandler(this)))
        verifySignUpViewModel.data.observe(this, LiveDataObserver(9, CodeVerificationResultHandler2(this)))
        verifySignUpTopChannelViewModel.data.observe(this, LiveDataObserver(9, ResourceHandler(this)))
        signUpViewModel.data.observe(this, LiveDataObserver(9, SignUpResultObserver(this)))
        signUpTopChannelViewModel.data.observe(this, LiveDataObserver(9, SignUpResultHandler(this)))
        supportCallAcceptanceViewModel.data.observe(this, LiveDataObserver(9, ResponseCallbackReference(this, 0)))
        activatePromoCodeViewModel.data.observe(this, LiveDataObserver(9, ResponseCallbackReference(this, 1)))
        // Both new-password fields are always hidden on this screen.
        binding.verificationNewPasswordFirstField.visibility = View.GONE
        binding.verificationNewPasswordSecondField.visibility = View.GONE
    }
}
