package com.zenvelio.iptv.front.login

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenvelio.iptv.R
import com.zenvelio.iptv.backend.BackendTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The m:tel partner login as a new user meets it, against the backend stand-in, whose accounts are unpaid. */
@RunWith(RobolectricTestRunner::class)
class PartnerLoginTest : BackendTest() {

    /** Frames run only as the clock moves, so the loader's endless pulse can't hold the looper. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun <T> waitForFrames(done: () -> T?): T = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        done()
    }

    private fun dialog(message: String): Dialog = waitForFrames {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
    }

    private fun LoginPartnerActivity.logIn(password: String) {
        binding.loginUsernameText.setText("milica")
        binding.loginPasswordText.setText(password)
        binding.signupButton.performClick()
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneLeadsTheExpiredAccountToSelfCare() {
        val choose = Robolectric.buildActivity(ChoosePartnerActivity::class.java).setup().get()
        choose.findViewById<View>(R.id.login_mtel_bh)!!.performClick()
        val screen = Robolectric.buildActivity(LoginPartnerActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        assertEquals("Log in with your m:tel account.", screen.binding.loginPartnerDesc.text.toString())
        // The Register link below the form is laid out, not squeezed away by the logo.
        waitForFrames { screen.binding.loginPartnerRegisterText.takeIf { it.height > 0 } }

        screen.logIn("wrong")
        (dialog("Incorrect login") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The package has expired: its dialog's OK opens account management, the operator's self-care page.
        screen.logIn("milica3456")
        (dialog("Package expired") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val page = waitForFrames { shadowOf(screen).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith("https://selfcare.streaming.example/account?login=milica"))
        assertEquals(3, prefs.partnerId)
        assertEquals("", prefs.sid)
    }
}
