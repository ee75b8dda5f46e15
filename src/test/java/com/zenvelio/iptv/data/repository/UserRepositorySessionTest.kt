/*
 * UserRepository.login is checked to store the sid and sid_name from the server in Prefs, and
 * logout to send them back as query parameters. A loopback HttpServer answers every path,
 * returning a JSON session for /login and "ok" otherwise, and records each path's query string.
 * The backend.url system property points the app's Koin graph at it, and stop clears the property
 * along with Koin.
 */
package com.zenvelio.iptv.data.repository

import com.sun.net.httpserver.HttpServer
import com.zenvelio.iptv.KoinStarter
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.DataResource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UserRepositorySessionTest {

    private val queries = mutableMapOf<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            queries[exchange.requestURI.path] = exchange.requestURI.query ?: ""
            val body = if (exchange.requestURI.path == "/login") """{"sid":"S1","sid_name":"N1"}""" else "ok"
            // Using body.length as the byte count holds only because both bodies are ASCII.
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("backend.url")
        stopKoin()
    }

    @Test
    fun loginStoresTheSessionThatLogoutSends() = runBlocking {
        // Any Koin context already running is stopped before KoinStarter.start builds a new one.
        // backend.url is set before start so the graph is built with the loopback URL.
        stopKoin()
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
        val koin = KoinStarter.start(RuntimeEnvironment.getApplication())
        val repository = koin.get<UserRepository>()

        assertTrue(repository.login("user", "pass", -1, null) is DataResource.Success)
        val prefs = koin.get<Prefs>()
        assertEquals("S1", prefs.sid)
        assertEquals("N1", prefs.sidName)

        assertEquals(DataResource.Success(true), repository.logout())
        // The checks use contains, so the order of the parameters does not matter.
        assertTrue(queries["/logout"]!!.contains("sid=S1"))
        assertTrue(queries["/logout"]!!.contains("sid_name=N1"))
    }
}
