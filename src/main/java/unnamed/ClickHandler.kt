/*
 * Runs one of several UI actions when a view is clicked, choosing the action from an integer code
 * given at construction. The handler holds a target object and a code; onClick picks a branch for
 * that code and casts the target to the type that branch needs. Most branches read input from the
 * target's bindings, write results back into fields on the same target (password, dialog, prefs)
 * and then start navigation, a view-model request or a dialog. The cast happens only on click, so
 * a target of the wrong type is caught then, not when the handler is built.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.channels.landscape.ToggleControls
import com.zenvelio.iptv.front.channels.portrait.chat.ChatJoinFragment
import com.zenvelio.iptv.front.fragments.SwitchGroupPasswordDialogFragment
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.front.info.InfoActivity
import com.zenvelio.iptv.front.info.fragments.PackagesTabFragment
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.front.login.LoginPartnerActivity
import com.zenvelio.iptv.front.password.PasswordChangeActivity
import com.zenvelio.iptv.front.settings.fragments.AppSettingsFragment
import com.zenvelio.iptv.front.settings.fragments.PasswordSettingsFragment
import com.zenvelio.iptv.front.settings.fragments.SwitchGroupPasswordListener
import com.zenvelio.iptv.front.vod.VodHomeActivity
import com.zenvelio.iptv.front.vod.VodListActivity
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerOverlayControls
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard
import com.zenvelio.iptv.shared.utils.isValidContext
import com.torlevia.player360.SphericalPlayerActivity

/**
 * Click listener that runs one of several actions, selected by [action], on [target].
 */
class ClickHandler(
    val target: Any,
    val action: Int
) : View.OnClickListener {


    /**
     * Performs the action passed with construction.
     */
    override fun onClick(view: View?) {
        // Each branch uses a plain `as` cast, so a mismatched pairing such as LOGIN with a
        // VodHomeActivity target throws ClassCastException on the first click.
        when (action) {
            CACHE_SETTINGS -> {
                val fragment: AppSettingsFragment = target as AppSettingsFragment
                // The cache is cleared before the loader opens, so the loader starts in STARTED
                // mode with no cached data; requireActivity throws if the fragment is not
                // attached.
                fragment.cachedData.clearCacheData()
                Navigation.navigateToLoaderActivity(
                    fragment.requireActivity(),
                    LoaderActivity.LoaderMode.STARTED
                )
            }
            CHAT_BUTTON -> {
                val fragment: ChatJoinFragment = target as ChatJoinFragment
                // With no callback, the click does nothing.
                fragment.callback?.openChatMain(fragment.selectedChannel)
            }
            HIGHLIGHT_CLOSE -> {
                val activity: HighlightActivity = target as HighlightActivity
                activity.popFragment()
            }
            LOGIN -> {
                val activity: LoginPartnerActivity = target as LoginPartnerActivity

                // The remember-me choice is saved before the context check and the field checks,
                // so it is stored even when login does not go ahead.
                activity.prefs.rememberMe = activity.binding.loginRememberMeCheckBox.isChecked

                if (activity.isValidContext()) {
                    activity.password = activity.binding.loginPasswordText.text.toString()
                    activity.username = activity.binding.loginUsernameText.text.toString()

                    // The trim drops every character up to and including space, but the untrimmed
                    // text is what gets sent: "  bob " passes the check and is sent with its
                    // spaces.
                    if (activity.username.trim { it <= ' ' }.isNotEmpty()
                        && activity.password.trim { it <= ' ' }.isNotEmpty()
                    ) {
                        // The form is hidden and the loading screen shown before the request
                        // starts, so the screen already shows loading when the view model answers.
                        activity.binding.loginContainer.visibility = View.GONE
                        activity.binding.loginLoadingScreen.visibility =
                            View.VISIBLE
                        activity.binding.loginLoadingScreen.setLoadingText(R.string.loading_auth_text)

                        activity.viewModel.attemptLoginFor(
                            activity.username,
                            activity.password,
                            activity.partnerId
                        )
                    } else {
                        // The error dialog is kept on the activity in its dialog field.
                        activity.dialog = DialogManager.showError(
                            activity,
                            activity.getString(R.string.error_required_username_and_password)
                        )
                    }
                }
            }
            ACCOUNT_FROM_VALIDATION -> {
                val fragment = target as PackagesTabFragment
                (fragment.activity as? InfoActivity)?.openAccountManagementMenu()
            }
            PASSWORD_CHANGE -> {
                val activity = target as PasswordChangeActivity
                // The keyboard is hidden on every path of this branch, before any dialog or
                // request.
                activity.hideSoftKeyboard()
                // A null text becomes an empty string, so the later password!! calls cannot throw.
                activity.password = activity.binding
                    .passChangeInputNewPasswordFirstInputText.text?.toString()?.trim()
                    ?: ""
                // confirmCode stays null when the field has no text; it then differs from the
                // non-null password and leads to the mismatch dialog.
                activity.confirmCode = activity.binding
                    .passChangeInputNewPasswordSecondInputText.text?.trim()
                    ?.toString()
                activity.smsCode =
                    activity.binding.passChangeInputSmsCodeText.text?.trim()?.toString()

                // Checks run in order: SMS code, then length, then match. Only the first failure
                // is shown, so a missing code hides a bad password.
                if (activity.smsCode.isNullOrEmpty()) {
                    activity.dialog = DialogManager.showInfo(
                            activity,
                            activity.getString(R.string.sms_please_enter_code),
                            false,
                            DismissDialogLambda(activity, 2)
                        )
                } else if (activity.password!!.isEmpty()
                    || activity.password!!.length !in 5..19
                ) {
                    // Only lengths 5 through 19 after trimming are accepted: "abcd" (4) and a
                    // 20-character password both land here.
                    activity.dialog = DialogManager.showInfo(
                            activity,
                            activity.getString(R.string.password_length_error),
                            false,
                            DismissDialogLambda(activity, 3)
                        )
                } else {
                    // Kotlin's != compares string contents and treats a null confirmCode as not
                    // equal.
                    if (activity.password != activity.confirmCode) {
                        activity.dialog = DialogManager.showInfo(
                                activity,
                                activity.getString(R.string.password_dont_match_error),
                                false,
                                DismissDialogLambda(activity, 4)
                            )
                    } else {
                        // smsCode!! cannot fail here, because the first check already sent null or
                        // empty codes elsewhere.
                        activity.binding.loadingIndicator.show()
                        activity.passwordChangeViewModel.requestPasswordChange(
                            activity.phoneNumber,
                            activity.password,
                            activity.smsCode!!
                        )
                    }
                }
            }
            TOGGLE_ADULT_PASSWORD -> {
                val fragment: PasswordSettingsFragment = target as PasswordSettingsFragment

                // Turning adult content off takes effect at once with no password; turning it on
                // only opens the password dialog, and the listener built from the fragment handles
                // the result.
                if (fragment.prefs.adultAllowed) {
                    fragment.prefs.adultAllowed = false
                    fragment.binding.passwordEnableAdultButton.setText(R.string.unlock_adult_content)
                } else {
                    // The dialog is stored on the fragment before it is shown. Showing it through
                    // childFragmentManager ties it to this fragment.
                    fragment.passwordDialog = SwitchGroupPasswordDialogFragment().apply {
                        setListener(SwitchGroupPasswordListener(fragment))
                    }
                    fragment.passwordDialog?.show(fragment.childFragmentManager, "SwitchGroupPassDialog")
                }
            }
            TVSHOW_ONSCREEN_CONTROLS -> {
                val playerOverlayControls = target as TvShowPlayerOverlayControls
                // With no actionListener set, the click does nothing.
                playerOverlayControls.actionListener?.invoke(ToggleControls(true))
            }
            (RETURN_TO_TOP) -> {
                // Because of type erasure, the cast checks only that target is a function of no
                // arguments.
                val action = target as () -> Unit
                action()
            }
            (LANDSCAPE_ONSCREEN_INFO) -> {
                // The cast checks only that target takes one argument; a function expecting
                // another type fails when it is called.
                val action = target as (ToggleControls) -> Unit
                action(ToggleControls(true))
            }
            // The clicked view is passed on as it is and may be null.
            SOPHISTICATED_CONTROLS -> SphericalPlayerActivity.showFrame(target as FrameLayout, view)
            // Any other action opens the favourites list.
            else -> {
                // Codes with no constant of their own, such as 2, 5, 6, 10 and 14, also land here
                // and need a VodHomeActivity target.
                val activity: VodHomeActivity = target as VodHomeActivity
                Navigation.navigateToVodListActivity(activity, VodListActivity.ListType.FAVORITES)
            }
        }
    }

    /**
     * The values are unique. They are not declared in numeric order, so check for collisions when
     * adding one.
     */
    private companion object {
        private const val CACHE_SETTINGS = 0
        private const val CHAT_BUTTON = 1
        private const val HIGHLIGHT_CLOSE = 3
        private const val LOGIN = 4
        private const val PASSWORD_CHANGE = 8
        private const val ACCOUNT_FROM_VALIDATION = 7
        private const val TOGGLE_ADULT_PASSWORD = 9
        private const val RETURN_TO_TOP = 12
        private const val LANDSCAPE_ONSCREEN_INFO = 11
        private const val SOPHISTICATED_CONTROLS = 13
        private const val TVSHOW_ONSCREEN_CONTROLS = 15

    }
}
