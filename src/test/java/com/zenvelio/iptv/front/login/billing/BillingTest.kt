/*
 * Runs billing screens under Robolectric with Choreographer frames paused. The tests cover
 * operator login through ChoosePartnerActivity and BillingLoginActivity, SMS sign-up, refused
 * activation on a prepaid and a postpaid path, a refused promo code, and account management
 * leading either to the self-care page or to operator billing. This class's waitFor moves the
 * paused clock on every round so frames and delayed messages run. Every next screen is built from
 * the intent its predecessor recorded, and dialogs are found by their message text.
 */
package com.zenvelio.iptv.front.login.billing

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.front.home.HomeActivity
import com.zenvelio.iptv.front.login.ChoosePartnerActivity
import com.zenvelio.iptv.front.login.billing.choose_activation.BillingActivationActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingLoginFragment
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Billing as the operators' users meet it, against the backend stand-in, whose billing service
 * refuses every activation and promo code.
 */
@RunWith(RobolectricTestRunner::class)
class BillingTest : BackendTest() {

    /** Frames run only as the clock moves, so the loader's endless pulse can't hold the looper. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Without a given intent, an explicit one for type is made against the application, so every
     * activity opened here has one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    private fun <T> waitFor(done: () -> T?): T {
        // 400 rounds of 16 ms of looper time and 10 ms of real sleep allow about 6.4 s of frames
        // and 4 s of wall time before failing.
        repeat(400) {
            // idleFor advances the paused clock, so frames and delayed messages due within 16 ms
            // run, which a plain idle would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            done()?.let { return it }
            Thread.sleep(10)
        }
        // fail throws AssertionError; the throw after it exists only to give the function its
        // return type.
        fail("timed out")
        throw IllegalStateException()
    }

    private fun next(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** Waits for a shown dialog whose message is [message] (any shown dialog when null). */
    private fun dialog(message: String? = null): Dialog = waitFor {
        ShadowDialog.getShownDialogs().lastOrNull {
            // isShowing skips dialogs already dismissed, and lastOrNull prefers the newest match
            // when earlier dialogs share the message.
            it.isShowing && (message == null || it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message)
        }
    }

    /**
     * Only AlertDialog has getButton, so pressing any other dialog throws ClassCastException.
     */
    private fun Dialog.press(which: Int) = (this as AlertDialog).getButton(which).performClick()

    /** Logs in on the operator's own tab of the billing login and gives the screen that follows. */
    private fun operatorLogin(partnerButton: Int, login: String, password: String): Intent {
        // Chooses the operator, opens its billing login, fills that operator's tab and returns the
        // intent started after sign-up.
        val choose = open(ChoosePartnerActivity::class.java)
        choose.findViewById<View>(partnerButton)!!.performClick()
        val screen = open(BillingLoginActivity::class.java, next(choose))
        // The fragment is attached by the login pager after setup, so it is polled for.
        val fragment = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<BillingLoginFragment>().firstOrNull() }
        assertEquals("No operator account?", fragment.binding.loginPartnerNoAccText.text.toString())
        fragment.binding.mtsLoginInput.setText(login)
        fragment.binding.mtsLoginPassInput.setText(password)
        fragment.binding.signupButton.performClick()
        return next(screen)
    }

    /** Opens the package screen and taps the first package's button once the list has come. */
    private fun tapFirstPackage(intent: Intent): BillingPackageActivity {
        val packages = open(BillingPackageActivity::class.java, intent)
        val list = packages.findViewById<RecyclerView>(R.id.mts_package_list)!!
        // Polls for the first bound row, then clicks the activate button inside it.
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.mts_activate_button)!!.performClick()
        return packages
    }

    @Test
    fun expiredOperatorLoginLeadsToBillingAndBackToHome() {
        val billing = operatorLogin(R.id.login_mts, "demo", "demo1234")
        assertEquals(BillingPackageActivity::class.java.name, billing.component?.className)
        // nav_id is 1 after login and 2 when billing is reached from the menu in the last test.
        assertEquals(1, billing.getIntExtra("nav_id", -1))

        val packages = open(BillingPackageActivity::class.java, billing)
        val list = packages.findViewById<RecyclerView>(R.id.mts_package_list)!!
        // takeIf keeps polling while the list is empty; the server offers three packages.
        assertEquals(3, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
        packages.onBackPressed()
        // Back from the package screen starts HomeActivity rather than returning to the login.
        assertEquals(HomeActivity::class.java.name, next(packages).component?.className)
    }

    @Test
    fun smsLoginWithTheSentCodeCreatesTheA1AccountAndLeadsToBilling() {
        val choose = open(ChoosePartnerActivity::class.java)
        choose.findViewById<View>(R.id.login_a1)!!.performClick()
        val screen = open(BillingLoginActivity::class.java, next(choose))
        assertEquals("Log in with your account.", screen.binding.mtsGreetText.text.toString())
        // The pager's second page holds BillingSmsFragment, which is polled for below.
        screen.binding.loginPager.currentItem = 1
        val sms = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<BillingSmsFragment>().firstOrNull() }
        sms.binding.mtsPhoneInput.setText("+381641112222")
        sms.binding.mtsSendInput.performClick()
        // A first dialog, whatever its message, is confirmed before the code-sent dialog appears.
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        dialog(screen.getString(R.string.sms_code_sent)).press(DialogInterface.BUTTON_POSITIVE)

        sms.binding.loginPassInput.setText("tajna123")
        sms.binding.loginPassConfirmInput.setText("tajna123")
        // Reads the code the server recorded for this number, so the test needs no fixed code.
        sms.binding.loginOtpCodeInput.setText(server.state.otpCodes.getValue("+381641112222"))
        sms.binding.mtsSignupButton.performClick()
        assertEquals(BillingPackageActivity::class.java.name, next(screen).component?.className)
        // The sign-up created an account for the phone number with partnerId 5.
        assertEquals(5, server.state.find("+381641112222")!!.partnerId)
    }

    @Test
    fun activationIsRefusedAndShownForPrepaidAndPostpaid() {
        val app = RuntimeEnvironment.getApplication()
        val refused = app.getString(R.string.billing_service_not_available_msg)

        // A1 prepaid: the package's own confirmation, then the request.
        tapFirstPackage(operatorLogin(R.id.login_a1, "381641234567", "marko5678"))
        // The prepaid path asks for the package's renewal confirmation before sending the request.
        dialog(app.getString(R.string.billing_renewable_info_msg)).press(DialogInterface.BUTTON_POSITIVE)
        // Closed, so the check below waits for MTS's own refusal.
        dialog(refused).dismiss()

        // MTS postpaid: the package goes to the choice of billing account, confirmed there.
        val packages = tapFirstPackage(operatorLogin(R.id.login_mts, "demo", "demo1234"))
        // The postpaid path leads from the package to BillingActivationActivity to pick a billing
        // account.
        val activation = open(BillingActivationActivity::class.java, next(packages))
        // Polls until an account is selected, so the activate click has one.
        waitFor { activation.selectedBillingAccountId }
        activation.binding.activateButton.performClick()
        dialog(app.getString(R.string.billing_renewable_info_msg)).press(DialogInterface.BUTTON_POSITIVE)
        // Only the refusal's appearance is checked; waitFor fails if it never shows.
        dialog(refused)
    }

    @Test
    fun promoCodeFromTheMenuIsRefusedAndShown() {
        login()
        val highlights = open(HighlightActivity::class.java)
        // The menu item opens the promo code input as a dialog.
        highlights.onNavigationItemSelected(RoboMenuItem(R.id.menu_promo_code))
        val input = dialog()
        assertEquals("Enter the promo code", input.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        input.findViewById<EditText>(R.id.input_promo_code)!!.setText("ARENA2024")
        // Confirming sends the code, and the server refuses every code.
        input.press(DialogInterface.BUTTON_POSITIVE)
        dialog("Promo code denied")
    }

    @Test
    fun accountManagementOpensSelfCareOrOperatorBilling() {
        // No operator, and an expired package: the self-care page opens and the login is dropped.
        prefs.setCredentials("jelena", "jelena9012")
        // The session and the saved credentials both belong to jelena, a user without an operator.
        login("jelena", "jelena9012")
        val other = open(HighlightActivity::class.java)
        // The self-care page opens with the login in its URL, and the stored sid and password are
        // cleared.
        other.openAccountManagementMenu(true)
        val page = next(other)
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith("https://selfcare.streaming.example/account?login=jelena"))
        assertEquals("", prefs.sid)
        assertEquals("", prefs.userPassword)

        // An operator's user goes to its billing from the menu.
        operatorLogin(R.id.login_mts, "demo", "demo1234")
        val operator = open(HighlightActivity::class.java)
        operator.onNavigationItemSelected(RoboMenuItem(R.id.menu_my_account))
        val billing = next(operator)
        assertEquals(BillingPackageActivity::class.java.name, billing.component?.className)
        assertEquals(2, billing.getIntExtra("nav_id", -1))
    }
}
