package com.zenvelio.iptv.shared.utils

import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Play's store can't be had: its FakeAppUpdateManager stands in for the update service. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {

    private val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val fake = FakeAppUpdateManager(screen.get())
    private var downloaded = 0
    private val inAppUpdate = InAppUpdate(screen.get()) { downloaded++ }.apply { appUpdateManagerProvider = { fake } }

    private fun observe() {
        screen.get().lifecycle.addObserver(inAppUpdate)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun availableUpdateStartsTheImmediateFlow() {
        fake.setUpdateAvailable(2)
        observe()
        assertTrue(fake.isImmediateFlowVisible)
    }

    @Test
    fun flexibleDownloadReachesTheCallbackAndInstalls() {
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        observe()
        assertTrue(fake.isConfirmationDialogVisible)
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, downloaded)

        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, downloaded)
        inAppUpdate.update()
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}
