/*
 * Checks that the manifest's application class starts, that its label matches the app_name string,
 * and that a layout binding can be inflated under the app theme.
 */
package com.zenvelio.iptv

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.zenvelio.iptv.databinding.ActivityTermsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun manifestApplicationStartsAndLayoutsBind() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GssGoApplication)
        assertEquals(app.getString(R.string.app_name), app.packageManager.getApplicationLabel(app.applicationInfo))

        // The layout is inflated through AppTheme, so the theme attributes it refers to can
        // resolve.
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val binding = ActivityTermsBinding.inflate(LayoutInflater.from(themed))
        assertEquals(R.id.therms_check_box, binding.thermsCheckBox.id)
    }
}
