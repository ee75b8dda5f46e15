/*
 * NetworkResponseAdapterFactory is checked as it turns Retrofit suspend calls into NetworkResponse
 * values. A 2xx body becomes Success. A non-2xx body, decoded as ErrorResponse, becomes ApiError
 * with the HTTP code. A failed connection becomes NetworkError. A JDK HttpServer on a loopback
 * port serves both paths. The single test runs the three cases in that order and stops the server
 * last, so the final call cannot connect.
 */
package com.zenvelio.iptv.data.remote.basic

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.SelfCareResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import java.net.InetSocketAddress

class NetworkResponseAdapterFactoryTest {

    interface Service {
        @GET("ok")
        suspend fun ok(): NetworkResponse<SelfCareResponse, ErrorResponse>

        @GET("denied")
        suspend fun denied(): NetworkResponse<SelfCareResponse, ErrorResponse>
    }

    /**
     * Port 0 lets the system pick a free port. The server starts when the test instance is built,
     * and server.address.port supplies the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ok") { it.reply(200, """{"selfcare_portal_url":"http://portal/"}""") }
        createContext("/denied") { it.reply(403, """{"error":{"message_code":0,"message":"no"}}""") }
        start()
    }

    private fun com.sun.net.httpserver.HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        // The header gets the byte count rather than the character count. Closing responseBody
        // ends the exchange.
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun service(base: String): Service = Retrofit.Builder()
        .baseUrl(base)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ErrorResponse.Adapter()).build()))
        .build()
        .create(Service::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun mapsSuccessErrorBodyAndIoFailure() = runBlocking {
        val api = service("http://127.0.0.1:${server.address.port}/")
        assertEquals(NetworkResponse.Success(SelfCareResponse("http://portal/")), api.ok())

        val error = api.denied() as NetworkResponse.ApiError
        assertEquals(403, error.code)
        assertEquals(ErrorCode.ACCESS_DENIED, error.body.error?.serverErrorCode)

        // Stopping the server before the last call makes the connection fail. The factory must
        // report that as NetworkError rather than throw.
        server.stop(0)
        assertTrue(api.ok() is NetworkResponse.NetworkError)
    }
}
