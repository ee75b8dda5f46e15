/*
 * Drives SettingsActivity under Robolectric and checks what its pages write to Prefs, which is
 * read through Koin's Java getter on each access. page() switches the activity's view pager and
 * drains the main looper, so each test moves to the page it needs: 0 for language, 2 for the
 * adult-content PIN and 3 for playback. Dialogs are answered through ShadowDialog. Restarts are
 * made with recreate() or a fresh activity, to show that choices persist. Koin is stopped and the
 * spinner property cleared after every test.
 */
package com.zenvelio.iptv.front.settings

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AlertDialog
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.front.loader.LoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * This is a getter, not a stored field, so each read asks whichever Koin container is current.
     */
    private val prefs: Prefs get() = get(Prefs::class.java)

    /** The time-offset spinner reselects its own item; Robolectric's default spinner would call back at once. */
    @Before
    fun realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun stopApp() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
        // Stops the global Koin context so it does not carry over into the next test.
        stopKoin()
    }

    private fun page(controller: org.robolectric.android.controller.ActivityController<SettingsActivity>, index: Int) {
        // Setting currentItem and then idling lets the chosen page's views exist before
        // findViewById looks them up.
        controller.get().binding.pager.currentItem = index
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun previewPlaybackChoiceIsKeptAcrossARestart() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        page(controller, 3)
        // The label confirms that page 3 is the playback page.
        assertEquals("Aspect ratio", controller.get().findViewById<TextView>(R.id.playback_ratio)!!.text.toString())
        controller.get().findViewById<RadioButton>(R.id.preview_playback_only_on_wifi)!!.performClick()
        // The choice is stored at once, as the value 1.
        assertEquals(1, prefs.preview)

        // recreate() destroys and rebuilds the activity, so the checked button must come from
        // Prefs.
        controller.recreate()
        page(controller, 3)
        assertTrue(controller.get().findViewById<RadioButton>(R.id.preview_playback_only_on_wifi)!!.isChecked)
    }

    @Test
    fun confirmedLanguageIsStoredAppliedAndLogsOut() {
        // Starting from English makes the Serbian choice a real change that has to be confirmed.
        prefs.locale = "en"
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        page(controller, 0)
        controller.get().findViewById<RadioButton>(R.id.serbianButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The stored locale is sr_RS, while the restarted activity's configuration reports only
        // the language, sr.
        assertEquals("sr_RS", prefs.locale)
        // Confirming logs out by starting LoaderActivity.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(LoaderActivity::class.java.name, next.component!!.className)
        // A fresh activity shows that the stored locale is applied to its resources.
        val restarted = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("sr", restarted.resources.configuration.locales[0].language)
    }

    @Test
    fun cancelledLanguageChangeKeepsTheStoredLanguage() {
        prefs.locale = "en"
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        page(controller, 0)
        controller.get().findViewById<RadioButton>(R.id.croatianButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        // Cancelling leaves the stored locale as it was and moves the check back to English.
        assertEquals("en", prefs.locale)
        assertTrue(controller.get().findViewById<RadioButton>(R.id.englishButton)!!.isChecked)
    }

    @Test
    fun adultContentUnlocksOnlyWithThePinSetHere() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        page(controller, 2)
        val activity = controller.get()
        // The new and confirm fields hold the same PIN, so it is stored.
        activity.findViewById<EditText>(R.id.password_new_text)!!.setText("2468")
        activity.findViewById<EditText>(R.id.password_confirm_text)!!.setText("2468")
        activity.findViewById<Button>(R.id.password_set_button)!!.performClick()
        assertEquals("2468", prefs.adultPass)
        // Once a PIN exists, the button offers to unlock.
        assertEquals(activity.getString(R.string.unlock_adult_content), activity.findViewById<Button>(R.id.password_enable_adult_button)!!.text.toString())

        activity.findViewById<Button>(R.id.password_enable_adult_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // A wrong PIN keeps adult content locked and puts an error on the field's layout; the same
        // dialog is then used for the right PIN.
        dialog.findViewById<EditText>(R.id.switchGroupPassword)!!.setText("1357")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(prefs.adultAllowed)
        assertNotNull(dialog.findViewById<TextInputLayout>(R.id.switchGroupPasswordLayout)!!.error)
        dialog.findViewById<EditText>(R.id.switchGroupPassword)!!.setText("2468")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the queued work before the button label is read.
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.adultAllowed)
        assertEquals(activity.getString(R.string.lock_adult_content), activity.findViewById<Button>(R.id.password_enable_adult_button)!!.text.toString())
    }

    @Test
    fun aNewPinCanBeSetOnceAdultContentIsLockedAgain() {
        // Starts with a PIN set and adult content unlocked, so the button's click locks it.
        prefs.adultPass = "2468"
        prefs.adultAllowed = true
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        page(controller, 2)
        val activity = controller.get()
        activity.findViewById<Button>(R.id.password_enable_adult_button)!!.performClick()
        // Locking takes effect at once, with no dialog and no idling.
        assertFalse(prefs.adultAllowed)
        // The screen is paused and resumed before the new PIN is entered, as when the user comes
        // back to it.
        controller.pause().resume()
        activity.findViewById<EditText>(R.id.password_new_text)!!.setText("1357")
        activity.findViewById<EditText>(R.id.password_confirm_text)!!.setText("1357")
        activity.findViewById<Button>(R.id.password_set_button)!!.performClick()
        // The new PIN replaces the old one.
        assertEquals("1357", prefs.adultPass)
    }
}
