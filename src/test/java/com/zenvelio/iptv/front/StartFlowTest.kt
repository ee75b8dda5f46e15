/*
 * The start and account screens run as real activities under Robolectric against BackendTest's
 * server. Each step checks the screen started next and the state left in prefs and server.state.
 * open runs an activity through its lifecycle and clears the loading pulse right after create.
 * next and dialog use waitFor to poll for the next started intent or a showing AlertDialog. Flows
 * are chained by opening each activity with the intent the previous one started. Real spinner
 * selection is switched on only for sign-up and cleared after every test.
 */
package com.zenvelio.iptv.front

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.home.HomeActivity
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.front.login.ChooseLoginActivity
import com.zenvelio.iptv.front.login.LoginActivity
import com.zenvelio.iptv.front.login.RequestOTPBottomSheetFragment
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.front.password.PasswordChangeActivity
import com.zenvelio.iptv.front.settings.fragments.PasswordSettingsFragment
import com.zenvelio.iptv.front.setup.SelectLanguageDialogFragment
import com.zenvelio.iptv.front.setup.SetupActivity
import com.zenvelio.iptv.front.terms.TermsActivity
import com.zenvelio.iptv.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PasswordValidator

/** The start flow and the account screens, run as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest : BackendTest() {

    /**
     * If no intent is given, a plain one for the type is built. stopPulse runs between create and
     * start, before the later lifecycle steps run.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).create()
            .also { it.get().stopPulse() }.start().postCreate(null).resume().visible().get()

    /** Robolectric plays view animations on a clock of their own: the loading screen's endless pulse would keep the looper busy. */
    private fun Activity.stopPulse() = findViewById<View>(R.id.loading_pulsating_image)?.clearAnimation()


    /**
     * nextStartedActivity hands out each started intent once, so repeated next calls on one
     * activity see its intents in order. waitFor keeps polling until one exists.
     */
    private fun next(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /**
     * Only an AlertDialog that is still showing counts, so a dismissed earlier dialog makes it
     * wait for a new one.
     */
    private fun dialog(): AlertDialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /**
     * The login button here is signupButton. The pulse is cleared again after the click as well as
     * on create.
     */
    private fun LoginActivity.logIn(user: String, password: String) {
        binding.loginUsernameText.setText(user)
        binding.loginPasswordText.setText(password)
        binding.signupButton.performClick()
        stopPulse()
    }

    @Test
    fun firstRunGoesThroughSetupAndTermsToLogin() {
        // The permission is granted up front. The only prompt awaited later is the app's own
        // AlertDialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val loader = open(LoaderActivity::class.java)
        // On a fresh install, the first loader run must start SetupActivity.
        val setup = open(SetupActivity::class.java, next(loader).also { assertEquals(SetupActivity::class.java.name, it.component?.className) })
        val languages = setup.supportFragmentManager.fragments.filterIsInstance<SelectLanguageDialogFragment>().single()
        // Picking item 0 in the language dialog must both complete setup and store "en".
        languages.onClick(languages.dialog!!, 0)
        assertTrue(prefs.isSetupCompleted)
        assertEquals("en", prefs.locale)

        // Each stage goes back through a new loader. Setup's next intent opens a loader, and that
        // loader's next intent opens TermsActivity.
        val terms = open(TermsActivity::class.java, next(open(LoaderActivity::class.java, next(setup))))
        // Tab 1 is the second tab, and its text must start with "Privacy policy".
        terms.findViewById<TabLayout>(R.id.therms_table_layout)!!.getTabAt(1)!!.view.performClick()
        assertTrue(terms.findViewById<TextView>(R.id.terms_web_text)!!.text.startsWith("Privacy policy"))
        val accept = terms.findViewById<android.widget.CheckBox>(R.id.therms_check_box)!!
        assertEquals(terms.getString(R.string.i_agree_to_the_privacy_policy_and_terms_of_service), accept.text.toString())
        // Checking the box alone stores acceptance, with no button press.
        accept.isChecked = true
        assertTrue(prefs.areTermsAccepted)

        // Here login names the third loader. Accepting its dialog must set notificationsEnabled
        // before ChooseLoginActivity starts.
        val login = open(LoaderActivity::class.java, next(terms))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(prefs.notificationsEnabled)
        assertEquals(ChooseLoginActivity::class.java.name, next(login).component?.className)
    }

    @Test
    fun loginRightStoresTheSessionAndWrongShowsTheError() {
        val wrong = open(LoginActivity::class.java)
        wrong.logIn("demo", "wrong")
        // The error dialog appears, and sid stays empty, so a failed login stores no session.
        dialog()
        assertEquals("", prefs.sid)

        // demo is an MTS (partner 1) account whose package has expired: billing comes next.
        val right = open(LoginActivity::class.java)
        right.logIn("demo", "demo1234")
        // A correct login stores the sid and username, and billing starts next.
        assertEquals(BillingPackageActivity::class.java.name, next(right).component?.className)
        assertTrue(prefs.sid.isNotEmpty())
        assertEquals("demo", prefs.username)
    }

    @Test
    fun packageExpiryDecidesBetweenBillingAndHome() {
        // No partner and an expired package: the server's PACKAGE_EXPIRED dialog leads to billing.
        val expired = open(LoginActivity::class.java)
        expired.logIn("jelena", "jelena9012")
        // Confirming the server's expired-package dialog is what starts BillingPackageActivity for
        // this account.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(BillingPackageActivity::class.java.name, next(expired).component?.className)

        // Only the server account's paid flag changes, and the same login now leads to
        // HomeActivity.
        server.state.accounts["demo"]!!.paid = true
        val paid = open(LoginActivity::class.java)
        paid.logIn("demo", "demo1234")
        assertEquals(HomeActivity::class.java.name, next(paid).component?.className)
    }

    /** The country spinner's callback reads its laid-out first row, as on a device: Robolectric's default calls back before layout. */
    @org.junit.After
    fun clearSpinnerSelection() {
        // Clearing after every test keeps the other tests on Robolectric's default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun signUpSendsTheCodeAndVerificationLogsIn() {
        // The property is set before the activity is built, so its spinner uses real selection
        // from the start.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val newUser = open(NewUserActivity::class.java)
        // The test waits until the country adapter has rows before typing the number.
        waitFor { newUser.binding.newUserCountryChoiceSpinner.adapter?.takeIf { it.count > 0 } }
        newUser.binding.newUserPhoneNumberInputText.setText("601234567")
        newUser.binding.newUserAgreeTermsOfService.isChecked = true
        newUser.binding.newUserButtonSignUp.performClick()
        // The first dialog confirms the sign-up. Its answer then has to set codeRequested before
        // the second dialog is confirmed.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val phone = newUser.getFullPhoneNumber()
        waitFor { prefs.codeRequested.takeIf { it } }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val verification = open(CodeVerificationActivity::class.java, next(newUser))
        verification.binding.verificationCodeTextInput.setText("wrong")
        verification.binding.verificationVerifyUserButton.performClick()
        dialog().apply { assertEquals("Wrong code", findViewById<TextView>(android.R.id.message)!!.text.toString()) }.dismiss()
        waitFor { verification.binding.loadingIndicator.takeIf { it.visibility != View.VISIBLE } }
        // The code typed is the one the server issued, and single fails if there are none or
        // several.
        verification.binding.verificationCodeTextInput.setText(server.state.signUpCodes.values.single())
        verification.binding.verificationVerifyUserButton.performClick()
        assertEquals(LoaderActivity::class.java.name, next(verification).component?.className)
        assertTrue(prefs.sid.isNotEmpty())
        // The account may be keyed with or without the leading 00, so either form passes.
        assertTrue(server.state.accounts.containsKey(phone.removePrefix("00")) || server.state.accounts.containsKey(phone))
    }

    @Test
    fun forgottenPasswordRequestsTheCodeAndOpensThePasswordScreen() {
        val login = open(LoginActivity::class.java)
        login.binding.loginForgotPassText.performClick()
        // The test waits until the bottom sheet is resumed before touching its binding.
        val sheet = waitFor { login.supportFragmentManager.fragments.filterIsInstance<RequestOTPBottomSheetFragment>().firstOrNull()?.takeIf { it.isResumed } }
        sheet.binding.forgotPassInputText.setText("demo")
        sheet.binding.forgotPassResetButton.performClick()
        // The reset code must exist on the server under "demo" before the confirmation is clicked.
        waitFor { server.state.passwordCodes["demo"] }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val intent = next(login)
        assertEquals(PasswordChangeActivity::class.java.name, intent.component?.className)
        // The name typed in the sheet travels to the password screen as the PHONE_NUMBER extra.
        assertEquals("demo", intent.getStringExtra(Navigation.PHONE_NUMBER))
    }

    @Test
    fun passwordChangeSetsTheNewPasswordAndLogsIn() {
        // The code is issued straight into server.state, skipping the request screen, and the
        // returned value is typed in.
        val code = server.state.sendCode(server.state.passwordCodes, "demo")
        val change = open(PasswordChangeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PasswordChangeActivity::class.java).putExtra(Navigation.PHONE_NUMBER, "demo"))
        change.binding.passChangeInputSmsCodeText.setText(code)
        change.binding.passChangeInputNewPasswordFirstInputText.setText("newpass1")
        change.binding.passChangeInputNewPasswordSecondInputText.setText("newpass1")
        change.binding.passChangeButton.performClick()
        assertEquals(LoaderActivity::class.java.name, next(change).component?.className)
        // The server account must now hold the new password, and a session must be stored.
        assertEquals("newpass1", server.state.accounts["demo"]!!.password)
        assertTrue(prefs.sid.isNotEmpty())
    }

    @Test
    fun logoutEndsTheSessionAndGoesToLogin() {
        login()
        // Setup, terms and the notification prompt are marked done, so LOGOUT mode is the only
        // path left for the loader.
        prefs.isSetupCompleted = true
        prefs.areTermsAccepted = true
        prefs.askedNotifications = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The mode travels under the "loader_mode" extra.
        val loader = open(LoaderActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoaderActivity::class.java)
            .putExtra("loader_mode", LoaderActivity.LoaderMode.LOGOUT))
        assertEquals(ChooseLoginActivity::class.java.name, next(loader).component?.className)
        assertEquals("", prefs.sid)
        // Logout must also remove the session on the server side.
        assertTrue(server.state.sessions.isEmpty())
    }

    @Test
    fun adultPinValidatorComparesTheTypedPin() {
        prefs.adultPass = "4321"
        // A bare PasswordSettingsFragment and 0 are passed in. compare is expected to match only
        // the stored "4321".
        val validator = PasswordValidator(PasswordSettingsFragment(), 0)
        assertTrue(validator.compare("4321"))
        assertFalse(validator.compare("1234"))
    }
}
