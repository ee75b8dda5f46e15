/*
 * Runs the login screen: it shows a form over a randomly chosen background, forwards clicks to
 * listener objects and receives login results from the view model's LiveData. Results come back
 * through onLoginSuccess and onLoginFailed. A success stores the credentials and session id, then
 * picks the next screen from the account's partner, package expiry and error code. A failure shows
 * an error dialog and brings the form back in place of the loading screen.
 */
package com.zenvelio.iptv.front.login

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import com.zenvelio.iptv.databinding.ActivityLoginBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.push.PushServiceTokenManager
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.isValidContext
import com.zenvelio.iptv.shared.utils.postFocus
import java.util.Random
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LiveDataObserver
import unnamed.LoginClickListener
import unnamed.LoginResultHandler3
import unnamed.TaggedListenerAdapter

@UnstableApi
class LoginActivity : AppBaseActivity() {
    /**
     * Assigned in onCreate before any view is touched, so every view access elsewhere relies on
     * onCreate having run first.
     */
    internal lateinit var binding: ActivityLoginBinding
    /**
     * Holds nine drawables, indexed by the random number drawn in onCreate.
     */
    internal val backgroundImages = listOf(
        R.drawable.arena_background_1,
        R.drawable.arena_background_3,
        R.drawable.arena_background_5,
        R.drawable.arena_background_6,
        R.drawable.arena_background_7,
        R.drawable.arena_background_8,
        R.drawable.arena_background_9,
        R.drawable.arena_background_10,
        R.drawable.arena_background_11
    )

    /**
     * onLoginSuccess writes these to preferences, and onLoginFailed clears only the username, and
     * only when statusCode is -1.
     */
    internal var username: String = Text.EMPTY
    internal var password: String = Text.EMPTY

    internal val viewModel: LoginViewModel by viewModel()

    internal val tokenManager: PushServiceTokenManager by inject()

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the AndroidX result API requires.
     */
    internal val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), TaggedListenerAdapter(this, 21))

    /**
     * A statusCode of -1 means the error object's message is used, with a dedicated string for
     * INCORRECT_LOGIN; any other code gives an error dialog with an empty message. Both paths end
     * by restoring the form.
     */
    internal fun onLoginFailed(error: ResourceError?, statusCode: Int) {
        if (statusCode == -1) {
            username = Text.EMPTY
            dialog = if (error?.messageCode == ErrorCode.INCORRECT_LOGIN) {
                DialogManager.showError(this, getString(R.string.billing_login_error_user_not_found))
            } else {
                DialogManager.showError(this, error?.message)
            }
        } else {
            dialog = DialogManager.showError(this, Text.EMPTY)
        }

        binding.loginContainer.visibility = View.VISIBLE
        binding.loginLoadingScreen.visibility = View.GONE
    }

    internal fun onLoginSuccess(response: AuthResponse) {
        // Credentials and the session id are stored before the context and expiry checks, so they
        // persist even when no navigation follows.
        prefs.lastLogin
        prefs.setCredentials(username, password)
        prefs.setSid(response.sid, response.sidName)

        if (isValidContext()) {
            // If packageExpire is null or the context is invalid, nothing else happens and the
            // loading screen stays as it is.
            if (response.account?.packageExpire != null) {
                val partnerId = response.account?.partnerId

                // Package expiry is given in seconds
                val expireDate = cetNowTime().toDate()
                // For example, a packageExpire of 1700000000 becomes 1700000000000 milliseconds on
                // the Date.
                expireDate.time = response.account?.packageExpire!! * 1000

                if (partnerId != null) {
                    // Only partners 1 and 5 are checked for an expired package
                    if (partnerId != 1 && partnerId != 5) {
                        Navigation.chooseAndStartActivity(this)
                    } else if (expireDate.before(cetNowTime().toDate())) {
                        Navigation.navigateToBillingPackageActivity(this, response.account?.partnerId, 1)
                    } else {
                        Navigation.chooseAndStartActivity(this)
                    }
                } else if (response.error != null) {
                    dialog = when (response.error!!.messageCode) {
                        ErrorCode.OTHER_DEVICE_LOGOUT.toValue() ->
                            DialogManager.showInfo(this, response.error!!.message) {
                                // Compares the expiry again when the dialog callback runs, not
                                // when the dialog was shown.
                                if (expireDate.before(cetNowTime().toDate())) {
                                    Navigation.navigateToBillingPackageActivity(this, null, 1)
                                } else {
                                    Navigation.chooseAndStartActivity(this)
                                }
                            }

                        ErrorCode.NO_SUBSCRIPTION.toValue() ->
                            DialogManager.showInfo(this, getString(R.string.no_subscription_message)) {
                                Navigation.chooseAndStartActivity(this)
                            }

                        ErrorCode.PACKAGE_EXPIRED.toValue() ->
                            DialogManager.showInfo(this, response.error!!.message) {
                                Navigation.navigateToBillingPackageActivity(this, null, 1)
                            }

                        else -> {
                            // Error codes not listed above return the user to the form and wipe
                            // the stored credentials and session, undoing the writes made at the
                            // start of this method.
                            binding.loginContainer.visibility = View.VISIBLE
                            binding.loginLoadingScreen.visibility = View.GONE

                            prefs.setCredentials("", "")
                            prefs.setSid("", "")

                            DialogManager.showError(this, response.error!!.message)
                        }
                    }
                } else {
                    Navigation.chooseAndStartActivity(this)
                }
            }
        }
    }

    /**
     * Back does not finish this screen; it goes to the same destination as the settings button.
     */
    override fun onBackPressed() {
        Navigation.navigateChooseLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.loginNewUserButton.visibility = View.VISIBLE

        binding.signupButton.setOnClickListener(LoginClickListener(this, 0))

        binding.loginSettings.setOnClickListener {
            Navigation.navigateChooseLogin(this)
        }

        binding.loginSettings.visibility = View.VISIBLE

        binding.loginForgotPassText.visibility = View.VISIBLE

        // nextInt(10) yields 0 to 9, but the list has nine entries, so a 9 makes getOrNull return
        // null and no image is set.
        val rnd = Random().nextInt(10)

        // Posting defers setting the image until the view's message queue runs it.
        binding.loginFullImage.post {
            backgroundImages.getOrNull(rnd)?.let { binding.loginFullImage.setImageResource(it) }
        }

        binding.loginFullImage.visibility = View.VISIBLE
        binding.loginFullImage.visibility = View.GONE
        binding.loadingLogoImage.visibility = View.VISIBLE

        // The observer is bound to this activity's lifecycle, so results arrive only while it is
        // at least started.
        viewModel.data.observe(this, LiveDataObserver(LoginResultHandler3(this)))

        // Pre-fills the fields from preferences only when the remember-me flag was saved.
        if (prefs.rememberMe) {
            binding.loginRememberMeCheckBox.isChecked = true

            binding.loginUsernameText.setText(prefs.username)
            binding.loginPasswordText.setText(prefs.userPassword)
        }

        binding.signupButton.postFocus()

        binding.loginNewUserButton.setOnClickListener(LoginClickListener(this, NEW_USER_OPTION))

        binding.loginForgotPassText.setOnClickListener(LoginClickListener(this, FORGOT_PASSWORD_OPTION))

    }

    /**
     * The option values are passed to LoginClickListener to tell apart which control was clicked.
     */
    companion object {
        const val INITIAL_VALUE: Int = 0
        private const val FORGOT_PASSWORD_OPTION = 2
        private const val NEW_USER_OPTION = 3
    }
}
