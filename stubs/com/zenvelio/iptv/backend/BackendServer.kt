/*
 * Stand-in for the app's own backend: one HTTP server on 127.0.0.1 that answers every call the app
 * makes to the hosts of PassableConstants (API, EPG, registration, push, configuration, highlights,
 * Our Arena) and to the two absolute URLs of UserNetworkDataSource, each under its endpoint's path.
 * It also serves the small HLS playlists and placeholder images its answers point at.
 */
package com.zenvelio.iptv.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.torlevia.player360.backend.Player360Backend
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** One request as the routes see it. */
class Call(val exchange: HttpExchange, val groups: List<String>) {
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
        .associate { it.substringBefore("=").decode() to it.substringAfter("=", "").decode() }

    /** The JSON body, read once. */
    val body: Json by lazy {
        val text = exchange.requestBody.readBytes().decodeToString()
        @Suppress("UNCHECKED_CAST")
        if (text.isBlank()) emptyMap() else BackendState.moshi.adapter(Any::class.java).fromJson(text) as Json
    }

    /** This server's own address as the client reached it, for the URLs it hands out. */
    val base: String get() = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1") + "/"

    fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
    fun int(name: String): Int? = q(name)?.toIntOrNull()
    fun ids(name: String): List<String>? = q(name)?.split(',', '-')?.filter { it.isNotEmpty() }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

/** An answer: a JSON value, a raw string or bytes, with its status. */
class Reply(val status: Int, val body: Any?, val type: String = "application/json")

class BackendServer(val state: BackendState, port: Int = 0) {
    /**
     * Each exchange is read on a thread of its own, so a client that sends no HTTP (an https:// URL on this
     * plain port) holds up no other request while it waits.
     */
    private val threads = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply { executor = threads }
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Reply>>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        userRoutes()
        contentRoutes()
        sportRoutes()
        route("GET", "/hls/(\\w+)/(\\d+)(?:_timeshift-(-?\\d+))?\\.m3u8") { playlist(it) }
        route("GET", "/hls/seg/(\\d+)\\.ts") { Reply(200, Player360Backend.SEGMENT, "video/mp2t") }
        route("GET", "/img/([\\w-]+)\\.png") { Reply(200, placeholder(it.groups[0]), "image/png") }
        server.createContext("/") { exchange -> answer(exchange) }
    }

    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes.add(Triple(method, Regex(path), handler))
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0).also { threads.shutdown() }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val match = routes.firstNotNullOfOrNull { (method, regex, handler) ->
            if (method != exchange.requestMethod) null else regex.matchEntire(path)?.let { it to handler }
        }
        val reply = try {
            // The handlers read and change the state one at a time.
            match?.let { (result, handler) -> synchronized(state) { handler(Call(exchange, result.groupValues.drop(1))) } }
                ?: error(404, 2, "Not found")
        } catch (refusal: Refusal) {
            error(refusal.status, refusal.code, refusal.message)
        }
        val bytes = when (val body = reply.body) {
            null -> null
            is ByteArray -> body
            is String -> body.toByteArray()
            else -> BackendState.moshi.adapter(Any::class.java).toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    fun error(status: Int, code: Int, message: String?): Reply =
        Reply(status, mapOf("error" to mapOf("message_code" to code, "message" to message, "servertime" to state.now().toEpochSecond())))

    /**
     * A stream for a paid session (trailers for anyone) in 4-second segments: a video or highlight as long
     * as the data says, with an end; a live one (a channel, a station, an Our Arena event on now) the last
     * three segments by the clock, without one. A live URL ending `_timeshift-<seconds>` is that window
     * as many seconds back (none ahead of now).
     */
    private fun playlist(call: Call): Reply {
        val kind = call.groups[0]
        if (kind != "trailer" && !state.account(call.q("sid"), call.q("sid_name")).paid) throw Refusal(403, 3, "Package expired")
        val live = kind == "live" || kind == "radio" || kind == "arena" && arenaOnNow(call.groups[1].toInt())
        val back = maxOf(0L, call.groups[2].toLongOrNull() ?: 0)
        val first = if (live) (state.now().toEpochSecond() - back) / 4 - 2 else 0
        var left = if (live) 12.0 else seconds(kind, call.groups[1].toInt()) ?: 12.0
        val lines = mutableListOf("#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:4", "#EXT-X-MEDIA-SEQUENCE:$first")
        var n = first
        while (left > 0) {
            lines += listOf("#EXTINF:${minOf(left, 4.0)},", "/hls/seg/${n++}.ts")
            left -= 4
        }
        if (!live) lines += "#EXT-X-ENDLIST"
        return Reply(200, lines.joinToString("\n", postfix = "\n"), "application/vnd.apple.mpegurl")
    }

    /** A movie's or episode's length (movies give minutes, episodes seconds) or a highlight's duration, in seconds. */
    private fun seconds(kind: String, id: Int): Double? = when (kind) {
        "vod" -> state.data.maps("vod_groups").firstNotNullOfOrNull { group ->
            group.maps("movies").find { it.int("id") == id }?.int("length")?.times(60.0)
                ?: group.maps("shows").flatMap { show -> show.maps("seasons").flatMap { it.maps("episodes") } }
                    .find { it.int("id") == id }?.int("length")?.toDouble()
        }
        "highlight" -> state.data.maps("highlight_sports").flatMap { it.maps("leagues") }.flatMap { it.maps("events") }
            .flatMap { it.maps("highlights") }.find { it.int("id") == id }?.let { it["duration"] as? Number }?.toDouble()
        else -> null
    }

    /** The URL of a stand-in stream, carrying the session so the playlist can check it. */
    fun streamUrl(call: Call, kind: String, id: Any?): String =
        call.base + "hls/$kind/$id.m3u8?sid=${call.q("sid") ?: call.body.str("sid")}&sid_name=${call.q("sid_name") ?: call.body.str("sid_name")}"

    /** A data file's image path made absolute on this server. */
    fun image(call: Call, path: String?): String? = path?.let { call.base + it.removePrefix("/") }

    private fun placeholder(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.6f, 0.8f).rgb
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, color)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        /** Starts the stand-in: `BackendServer [port] [data file]`, by default 8080 and stubs/backend-data.json. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val server = BackendServer(BackendState.load(File(args.getOrNull(1) ?: "stubs/backend-data.json")), port).start()
            println("backend: listening on ${server.url}")
        }
    }
}
