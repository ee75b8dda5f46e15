/*
 * Shows a login screen branded for one partner. onCreate reads an optional partner id from the
 * intent extras and uses it to pick a logo, description texts and an HTML registration link. It
 * then wires the sign-up button, observes the login view model's results, and fills in saved
 * credentials when remember-me is set. onLoginSuccess and onLoginFailed act only while
 * isValidContext() holds: success saves the username and password fields and the session id to
 * prefs before navigating on, and failure brings back the form with an error dialog. Back always
 * leads to partner choice.
 */
package com.zenvelio.iptv.front.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import com.zenvelio.iptv.databinding.ActivityExtendedPartnerLoginBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.isValidContext
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.shared.utils.postFocus
import com.zenvelio.iptv.shared.utils.toHtmlSpan
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ClickHandler
import unnamed.CommonHelpers
import unnamed.LiveDataObserver
import unnamed.LoginResultHandler

class ExtendedLoginPartnerActivity : AppBaseActivity() {

    lateinit var binding: ActivityExtendedPartnerLoginBinding
    val loginViewModel by viewModel<LoginViewModel>()
    /**
     * username and password are what onLoginSuccess saves as credentials. On rejected credentials
     * onLoginFailed clears only username, not password.
     */
    var username = Text.EMPTY
    var password = Text.EMPTY
    /**
     * Stays null when there are no extras or the extras lack "partner_id".
     */
    var partnerId: Int? = null

    companion object {
        const val DEFAULT_PARTNER = 0
    }

    /**
     * Swaps the loading screen back for the form so the user can retry, then shows the error
     * dialog.
     */
    fun onLoginFailed(errorCode: Int) {
        if (isValidContext()) {
            binding.loginContainer.isVisible = true
            binding.loginLoadingScreen.isVisible = false
            // -1 signals rejected credentials
            if (errorCode == -1) {
                username = Text.EMPTY
                dialog = DialogManager.showError(this, getString(R.string.wrong_username_or_password_all))
            } else {
                // Any other code, for example a server error, gets a dialog with an empty message.
                dialog = DialogManager.showError(this, Text.EMPTY)
            }
            binding.loginContainer.isVisible = true
            binding.loginLoadingScreen.isVisible = false
        }
    }

    fun onLoginSuccess(success: DataResource.Success<AuthResponse>) {
        if (isValidContext()) {
            prefs.lastLogin
            // Credentials are stored on every success, whatever the remember-me checkbox says.
            prefs.setCredentials(username, password)
            prefs.setSid(success.body.sid, success.body.sidName)
            Navigation.chooseAndStartActivity(this)
        }
    }

    /**
     * Does not call super, so the default back handling never runs and the activity leaves only
     * through this navigation.
     */
    override fun onBackPressed() {
        Navigation.navigateChoosePartnerLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtendedPartnerLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        bundle?.let {
            // The containsKey check matters because getInt returns 0 for a missing key. Without
            // it, an absent id would become 0 instead of null.
            partnerId = when (it.containsKey("partner_id")) {
                true -> it.getInt("partner_id")
                else -> null
            }
        }

        // The partner id selects the logo, the texts and the registration link
        val partnerTextToPinIcon: String? = when (partnerId) {
            // For example, id 1 gets the white logo set on this line, the description filled with
            // the partner_text_mts string, and a link to partner_link_mts.
            1 -> {
                binding.loginPartnerLogo.loadImageFrom(R.drawable.ic_mts_white, fitCenter = true)

                binding.loginPartnerDesc.text =
                    String.format(
                        getString(R.string.login_operater_desc_text),
                        getString(R.string.partner_text_mts)
                    )
                binding.loginPartnerNoAccText.text = String.format(
                    getString(R.string.login_operater_no_acc_text),
                    getString(R.string.app_name)
                )
                // Builds an anchor of the form <a href=LINK>TEXT</a>, which becomes this branch's
                // value.
                CommonHelpers.concatFiveStrings(
                    "<a href=",
                    getString(R.string.partner_link_mts),
                    ">",
                    getString(R.string.login_operater_register_acc_text),
                    "</a>"
                )
            }
            // Ids 2 and 3 share the same logo and texts. They differ only in the registration link
            // resource.
            2 -> {
                binding.loginPartnerLogo.loadImageFrom(R.drawable.ic_mtel_white, fitCenter = true)

                binding.loginPartnerDesc.text =
                    String.format(
                        getString(R.string.login_operater_desc_text),
                        getString(R.string.partner_text_mtel)
                    )
                binding.loginPartnerNoAccText.text = String.format(
                    getString(R.string.login_operater_no_acc_text),
                    getString(R.string.app_name)
                )
                CommonHelpers.concatFiveStrings(
                    "<a href=",
                    getString(R.string.partner_link_mtel_cg),
                    ">",
                    getString(R.string.login_operater_register_acc_text),
                    "</a>"
                )
            }
            3 -> {
                binding.loginPartnerLogo.loadImageFrom(R.drawable.ic_mtel_white, fitCenter = true)

                binding.loginPartnerDesc.text =
                    String.format(
                        getString(R.string.login_operater_desc_text),
                        getString(R.string.partner_text_mtel)
                    )
                binding.loginPartnerNoAccText.text = String.format(
                    getString(R.string.login_operater_no_acc_text),
                    getString(R.string.app_name)
                )
                CommonHelpers.concatFiveStrings(
                    "<a href=",
                    getString(R.string.partner_link_mtel_bh),
                    ">",
                    getString(R.string.login_operater_register_acc_text),
                    "</a>"
                )
            }
            else -> ""
        }
        // Every branch yields a non-null string. Ids without a branch, such as null,
        // DEFAULT_PARTNER 0 or 4, therefore get an empty register text.
        binding.loginPartnerRegisterText.text = partnerTextToPinIcon?.toHtmlSpan()
        // Without a link movement method, the anchor in the span would not respond to clicks.
        binding.loginPartnerRegisterText.movementMethod = LinkMovementMethod.getInstance()

        binding.signupButton.setOnClickListener(ClickHandler(this, 2))

        // The observer is bound to this activity's lifecycle, so results arrive only while it is
        // active.
        loginViewModel.data.observe(
            this,
            LiveDataObserver(LoginResultHandler(this))
        )

        val rememberMe = prefs.rememberMe
        // Saved values are filled in only when remember-me was stored as true. Otherwise the
        // fields keep their layout defaults.
        if (rememberMe) {
            binding.loginRememberMeCheckBox.isChecked = rememberMe
            binding.loginUsernameText.setText(prefs.username)
            binding.loginPasswordText.setText(prefs.userPassword)
        }

        binding.signupButton.postFocus()
    }
}
