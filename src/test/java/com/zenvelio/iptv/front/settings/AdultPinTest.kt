package com.zenvelio.iptv.front.settings

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.front.fragments.SwitchGroupPasswordDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdultPinTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun adultPinOpensOnlyWithTheStoredPin() {
        get<Prefs>(Prefs::class.java).adultPass = "2468"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val fragment = SwitchGroupPasswordDialogFragment()
        fragment.setListener(object : SwitchGroupPasswordDialogFragment.SwitchGroupPasswordDialogListener {
            override fun onSwitchGroupPasswordDialogCompleted(show: Boolean) { answers += show }
        })
        fragment.show(activity.supportFragmentManager, SwitchGroupPasswordDialogFragment.TAG)
        ShadowLooper.idleMainLooper()
        val dialog = fragment.dialog as AlertDialog

        fragment.passwordInput!!.setText("1357")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(emptyList<Boolean>(), answers)
        assertNotNull(dialog.findViewById<TextInputLayout>(R.id.switchGroupPasswordLayout)!!.error)

        fragment.passwordInput!!.setText("2468")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), answers)
        assertTrue(!dialog.isShowing)
    }
}
