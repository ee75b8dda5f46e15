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
import android.os.Looper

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
}
