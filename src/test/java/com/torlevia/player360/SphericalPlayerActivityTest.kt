/*
 * Tests SphericalPlayerActivity under Robolectric against a Player360Backend started for each
 * test, whose url reaches the app through the player360.url system property. launch builds the
 * activity for one event and API key, hands the video view a surface between onCreate and the rest
 * of the lifecycle, and returns the resumed activity. The login and event replies arrive
 * asynchronously, so tests use waitFor, which pumps the main looper until a condition holds.
 * Player state is read only through onPlayer, which runs the read on the player's render thread
 * and waits for the result. After each test the properties are cleared, the backend is stopped and
 * Koin's global context is stopped.
 */
package com.torlevia.player360

import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.torlevia.player360.backend.Player360Backend
import com.zenvelio.iptv.front.avatar.AvatarActivity
import com.zenvelio.iptv.front.settings.SettingsActivity
import model.Avatar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SphericalPlayerActivityTest {

    private lateinit var backend: Player360Backend

    @Before
    fun startBackend() {
        // The backend and its url property are set up in @Before, so they are in place before
        // launch builds any activity.
        backend = Player360Backend.start()
        System.setProperty("player360.url", backend.url)
    }

    @After
    fun stopBackend() {
        System.clearProperty("player360.url")
        // System properties are JVM-wide, so the spinner setting that one test turns on is cleared
        // here to keep it out of later tests.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        backend.stop()
        stopKoin()
    }

    /** Opens the player on the stand-in's first event, with the surface the view would get. */
    private fun launch(apiKey: String): SphericalPlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SphericalPlayerActivity::class.java)
            .putExtra("eventId", "65442b76ebad9b8b86debe43")
            .putExtra("apiKey", apiKey)
        // Only create() runs here; start, postCreate, resume and visible run in the return
        // statement, after the surface has been delivered.
        val controller = Robolectric.buildActivity(SphericalPlayerActivity::class.java, intent).create()
        // The event's first stream goes to the render thread, so the surface comes before the
        // login's reply is handled on the main looper.
        controller.get().videoPlayer.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 360)
        return controller.start().postCreate(null).resume().visible().get()
    }

    /**
     * The condition is checked before the first idle, so a condition that is already true returns
     * without running the looper. Each pass runs the main looper's pending tasks and then sleeps
     * 20 ms, and the test fails with "timed out" once 10 seconds have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Reads the player on its own thread, as the app does. */
    private fun <T> onPlayer(activity: SphericalPlayerActivity, read: (ExoPlayer) -> T): T {
        // get waits at most 5 seconds, so a blocked render thread ends the test with a
        // TimeoutException instead of hanging it.
        val task = FutureTask { read(activity.videoPlayer.player) }
        activity.videoPlayer.renderThread.handler.post(task)
        return task.get(5, TimeUnit.SECONDS)
    }

    /**
     * Gives null until the player has a media item, and waitFor uses that as the sign that no
     * stream has been chosen yet.
     */
    private fun streamOf(activity: SphericalPlayerActivity): String? =
        onPlayer(activity) { it.currentMediaItem?.localConfiguration?.uri?.toString() }

    private fun click(activity: SphericalPlayerActivity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    /**
     * The position must lie within avatars, and the element must be an Avatar or the cast throws
     * ClassCastException.
     */
    private fun avatar(activity: SphericalPlayerActivity, position: Int) = activity.avatars[position] as Avatar

    @Test
    fun avatarMenuItemOpensThePlayerForTheChosenEvent() {
        // The settings screen's time spinner reselects its own item, which Robolectric's default spinner calls back at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The flow runs settings screen, then its avatar menu item, then the AvatarActivity built
        // from the intent the settings screen started, then a click on the event2 view.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.onNavigationItemSelected(RoboMenuItem(com.zenvelio.iptv.R.id.menu_avatar))
        val avatarActivity = Robolectric.buildActivity(AvatarActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        avatarActivity.findViewById<View>(com.zenvelio.iptv.R.id.event2)!!.performClick()

        val started = shadowOf(avatarActivity).nextStartedActivity
        assertEquals(SphericalPlayerActivity::class.java.name, started.component!!.className)
        // The event2 view opens the player with its own event id, which differs from the id that
        // launch uses.
        assertEquals("65442bc0eb6299ef1cbcd29a", started.getStringExtra("eventId"))
        assertEquals("YOUR_API_KEY", started.getStringExtra("apiKey"))
    }

    @Test
    fun logsInListsAvatarsAndChoosingOneSwitchesTheStream() {
        val activity = launch("YOUR_API_KEY")
        // Both the adapter and a current stream are waited for, because the avatar list and the
        // first stream arrive separately.
        waitFor { activity.avatarAdapter != null && streamOf(activity) != null }

        assertEquals(listOf("North Stand", "Bench", "South Stand"), activity.avatars.map { (it as Avatar).name })
        // The event title is split across two views, and the second keeps its leading space.
        assertEquals("Harbour", activity.titleBoldText.text.toString())
        assertEquals(" Cup Final", activity.titleText.text.toString())
        // Before any choice is made, the player plays the first avatar's stream.
        assertEquals(avatar(activity, 0).streamUrl, streamOf(activity))
        waitFor { activity.avatars.all { (it as Avatar).pictureUrl != null } }

        click(activity, R.id.arrow_up)
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // position, so the click waits for it.
        waitFor { activity.avatarList.findViewHolderForAdapterPosition(1) != null }
        activity.avatarList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Choosing position 1 moves the selection and swaps the stream, and playback continues
        // with playWhenReady still true.
        waitFor { streamOf(activity) == avatar(activity, 1).streamUrl }
        assertEquals(1, activity.avatarAdapter.selectedPosition)
        assertTrue(onPlayer(activity) { it.playWhenReady })
    }

    @Test
    fun wrongApiKeyLoadsNoEvent() {
        val activity = launch("not-a-key")
        // There is no condition to wait on when nothing should load, so the test sleeps for a
        // fixed time and then runs the looper once.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.avatars.isEmpty())
        assertEquals(null, activity.avatarAdapter)
    }

    @Test
    fun playPauseAndMuteChangeThePlayer() {
        val activity = launch("YOUR_API_KEY")
        waitFor { streamOf(activity) != null }

        // The small play_pause button pauses, and the large play_pause_big button resumes. Each
        // step is checked both on the activity's playing flag and on the player itself.
        click(activity, R.id.play_pause)
        assertFalse(activity.playing)
        assertFalse(onPlayer(activity) { it.playWhenReady })
        click(activity, R.id.play_pause_big)
        assertTrue(onPlayer(activity) { it.playWhenReady })

        click(activity, R.id.mute_unmute_volume)
        // The mute button toggles the player's volume between 0 and 1.
        assertEquals(0f, onPlayer(activity) { it.volume })
        click(activity, R.id.mute_unmute_volume)
        assertEquals(1f, onPlayer(activity) { it.volume })
    }
}
