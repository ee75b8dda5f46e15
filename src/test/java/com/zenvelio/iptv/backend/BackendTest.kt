package com.zenvelio.iptv.backend

import com.zenvelio.iptv.KoinStarter
import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Starts the backend stand-in in-process for each test and points the app at it through the
 * backend.url setting, the way the start command does.
 */
abstract class BackendTest {
    lateinit var server: BackendServer
    lateinit var koin: Koin
    lateinit var prefs: Prefs
    lateinit var constants: PassableConstants
    lateinit var users: UserNetworkDataSource

    @Before
    fun startBackend() {
        server = BackendServer(BackendState.load(File("stubs/backend-data.json"))).start()
        System.setProperty("backend.url", server.url)
        koin = KoinStarter.start(RuntimeEnvironment.getApplication())
        constants = koin.get()
        prefs = koin.get()
        users = koin.get()
    }

    @After
    fun stopBackend() {
        stopKoin()
        server.stop()
        System.clearProperty("backend.url")
    }

    /** Logs in through the app's data source and keeps the session where the app keeps it. */
    fun login(user: String = "demo", password: String = "demo1234") = runBlocking {
        val auth = (users.login(user, password, -1, null) as NetworkResponse.Success).body
        prefs.setSid(auth.sid, auth.sidName)
        auth
    }

    /** Fetches a URL the stand-in handed out, as the player would. */
    fun fetch(url: String): String = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** Runs the main looper until [done] gives a value; the stand-in's answers arrive on other threads. */
    fun <T> waitFor(attempts: Int = 400, done: () -> T?): T {
        repeat(attempts) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Lays [activity] out as a 1920x1080 landscape screen and swipes through its middle with real touch events. */
    fun swipe(activity: Activity, up: Boolean) {
        val screen = activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1920, 1080)
        }
        val time = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 960f, if (up) 800f else 300f, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 960f, if (up) 300f else 800f, 0))
    }
}
