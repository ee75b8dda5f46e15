/*
 * Shows a partner-branded login screen and handles the outcome of a login attempt. onCreate reads
 * the partner id from the launching intent, picks that partner's logo, texts and registration
 * link, and registers an observer on the view model's data through LoginActivityCallback. Login
 * results reach onLoginSuccess or onLoginFailed, which swap the loading screen for the form, store
 * or clear credentials and session in prefs, and show dialogs or move on through Navigation. Both
 * result handlers check isValidContext before touching the binding, so a result arriving after the
 * activity is gone changes no views.
 */
package com.zenvelio.iptv.front.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import com.zenvelio.iptv.databinding.ActivityPartnerLoginBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.isValidContext
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.shared.utils.postFocus
import com.zenvelio.iptv.shared.utils.toHtmlSpan
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ClickHandler
import unnamed.CommonHelpers
import unnamed.DispatchLambda2
import unnamed.LiveDataObserver
import unnamed.LoginActivityCallback
import unnamed.coldLoginTermsViewModelPartner

class LoginPartnerActivity : AppBaseActivity() {

    /**
     * No when branch in onCreate matches this value, so a partner id of 0 takes the else branch
     * and gets an empty registration link.
     */
    companion object {
        const val NO_PARTNER = 0
    }

    /**
     * Assigned in onCreate before any view is used; the result handlers reach it only after that.
     */
    internal lateinit var binding: ActivityPartnerLoginBinding
    internal val viewModel: LoginViewModel by viewModel()


    /**
     * Holds what setCredentials stores on success; a failure with code -1 resets it to Text.EMPTY.
     */
    internal var username: String = Text.EMPTY
    internal var password: String = Text.EMPTY

    /**
     * Stays null when the intent has no extras or no "partner_id" key, which sends onCreate to the
     * else branch.
     */
    internal var partnerId: Int? = null

    /**
     * Brings the form back over the loading screen. Code -1 clears the username and shows the
     * error's own message, which may be null. Any other code shows an error with Text.EMPTY as its
     * text.
     */
    fun onLoginFailed(error: ResourceError?, code: Int) {
        if (isValidContext()) {
            binding.loginContainer.visibility = View.VISIBLE
            binding.loginLoadingScreen.visibility = View.GONE
            if (code == -1) {
                username = Text.EMPTY
                dialog = DialogManager.showError(this, error?.message)
            } else {
                dialog = DialogManager.showError(this, Text.EMPTY)
            }
            binding.loginContainer.visibility = View.VISIBLE
            binding.loginLoadingScreen.visibility = View.GONE
        }
    }

    /**
     * Credentials and session id are written to prefs before the context check, so they are stored
     * even when no UI can follow.
     */
    fun onLoginSuccess(response: AuthResponse) {
        prefs.lastLogin
        prefs.setCredentials(username, password)
        prefs.setSid(response.sid, response.sidName)
        if (isValidContext()) {
            // With no packageExpire the method does nothing more, so neither a dialog nor
            // navigation follows.
            if (response.account?.packageExpire != null) {
                // Only the Date object is kept from the current time, because its time is
                // overwritten on the next line.
                val date = cetNowTime().toDate()
                // Package expiry is delivered in seconds
                date.time = response.account?.packageExpire!! * 1000
                // Without an error the user goes straight on through Navigation. With an error,
                // its messageCode picks the dialog that is shown.
                if (response.error != null) {
                    when (response.error!!.messageCode) {
                        // Shows an info dialog whose action is built from the expiry date and this
                        // activity.
                        ErrorCode.OTHER_DEVICE_LOGOUT.toValue() -> {
                            dialog = DialogManager.showInfo(
                                this,
                                response.error!!.message,
                                false,
                                coldLoginTermsViewModelPartner(date, this)
                            )
                        }

                        ErrorCode.PACKAGE_EXPIRED.toValue() -> {
                            dialog = DialogManager.showInfo(
                                this,
                                response.error!!.message,
                                false,
                                { DispatchLambda2(this, 11)() }
                            )
                        }

                        else -> {
                            binding.loginContainer.visibility = View.VISIBLE
                            binding.loginLoadingScreen.visibility = View.GONE
                            prefs.setCredentials("", "")
                            prefs.setSid("", "")
                            dialog = DialogManager.showError(this, response.error!!.message)
                        }
                    }
                } else {
                    Navigation.chooseAndStartActivity(this)
                }
            }
        }
    }

    /**
     * Back always goes to the partner chooser instead of the default back behaviour.
     */
    override fun onBackPressed() {
        Navigation.navigateChoosePartnerLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnerLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // getInt is called only when the key is present, because it returns 0 for a missing key,
        // and 0 would be indistinguishable from a real id.
        intent.extras?.let { bundle ->
            partnerId = if (bundle.containsKey("partner_id")) bundle.getInt(
                "partner_id"
            ) else null
        }

        // The partner id selects the branding and the registration link
        val registerLink = when (partnerId) {
            3 -> {
                binding.loginPartnerLogo.loadImageFrom(R.drawable.ic_mtel_white, false, false, true)
                binding.loginPartnerDesc.text =
                    String.format(getString(R.string.login_operater_desc_text), getString(R.string.partner_text_mtel))
                binding.loginPartnerNoAccText.text =
                    String.format(getString(R.string.login_operater_no_acc_text), getString(R.string.app_name))

                CommonHelpers.concatFiveStrings(
                    "<a href=",
                    getString(R.string.partner_link_mtel_bh),
                    ">",
                    getString(R.string.login_operater_register_acc_text),
                    "</a>"
                )
            }

            1 -> {
                binding.loginPartnerLogo.loadImageFrom(R.drawable.ic_mts_white, false, false, true)

                binding.loginPartnerDesc.text =
                    String.format(getString(R.string.login_operater_desc_text), getString(R.string.partner_text_mts))
                binding.loginPartnerNoAccText.text =
                    String.format(getString(R.string.login_operater_no_acc_text), getString(R.string.app_name))

                CommonHelpers.concatFiveStrings(
                    "<a href=",
                    getString(R.string.partner_link_mts),
                    ">",
                    getString(R.string.login_operater_register_acc_text),
                    "</a>"
                )
            }

            2 -> {
                binding.loginPartnerLogo.loadImageFrom(R.drawable.ic_mtel_white, false, false, true)
                binding.loginPartnerDesc.text =
                    String.format(getString(R.string.login_operater_desc_text), getString(R.string.partner_text_mtel))
                binding.loginPartnerNoAccText.text =
                    String.format(getString(R.string.login_operater_no_acc_text), getString(R.string.app_name))

                CommonHelpers.concatFiveStrings(
                    "<a href=",
                    getString(R.string.partner_link_mtel_cg),
                    ">",
                    getString(R.string.login_operater_register_acc_text),
                    "</a>"
                )
            }

            7 -> {
                // Only this branch also replaces the root background and the signup button's
                // drawable.
                binding.root.loadImageFrom(R.drawable.balkan_bet_bg, false, false, true)

                binding.loginPartnerLogo.loadImageFrom(R.drawable.ic_balkan_bet, false, false, true)
                binding.loginPartnerDesc.text = getString(R.string.balkan_bet_login_text)
                binding.loginPartnerNoAccText.text =
                    String.format(getString(R.string.login_operater_no_acc_text), getString(R.string.app_name))
                binding.signupButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_selector_balkan_bet_secondary)

                CommonHelpers.concatFiveStrings(
                    "<a href=",
                    getString(R.string.partner_link_balkan_bet),
                    ">",
                    getString(R.string.login_operater_register_acc_text),
                    "</a>"
                )
            }

            else -> ""
        }

        // The anchor string is converted to a span. LinkMovementMethod makes its link respond to
        // taps, and without it the text would show but not open the link.
        binding.loginPartnerRegisterText.text = registerLink?.toHtmlSpan()
        binding.loginPartnerRegisterText.movementMethod = LinkMovementMethod.getInstance()
        binding.signupButton.setOnClickListener(ClickHandler(this, 4))

        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is active.
        viewModel.data.observe(
            this,
            LiveDataObserver(LoginActivityCallback(this))
        )

        // The form is prefilled only when remember-me was set, using the username and password
        // stored by setCredentials.
        if (prefs.rememberMe) {
            binding.loginRememberMeCheckBox.isChecked = true
            binding.loginUsernameText.setText(prefs.username)
            binding.loginPasswordText.setText(prefs.userPassword)
        }

        binding.signupButton.postFocus()
    }
}
