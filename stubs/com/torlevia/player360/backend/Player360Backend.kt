/*
 * Stand-in for the 360 player's GraphQL backend, which can't be had: a small HTTP server on
 * 127.0.0.1. It logs in with an API key it knows (LoginWithAPI), serves events with their avatars
 * (Event, behind the Bearer token it issued) and avatar pictures (avatar), each stream URL pointing
 * at a small HLS playlist it serves itself, segments included. State is in memory, seeded from
 * player360-data.json. The app reaches it through the system property player360.url (see
 * SphericalPlayerActivity.apiUrl).
 */
package com.torlevia.player360.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID

class Player360Backend private constructor(private val server: HttpServer, data: Map<*, *>) {

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val apiKeys = (data["apiKeys"] as List<*>).toSet()
    private val events = (data["events"] as List<*>).map { it as Map<*, *> }
    private val tokens: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Scheme and host to put in player360.url. */
    val url: String = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api") { exchange -> reply(exchange, 200, "application/json", json.toJson(graphQl(exchange)).toByteArray()) }
        server.createContext("/hls/") { exchange ->
            val avatarId = exchange.requestURI.path.removePrefix("/hls/").removeSuffix(".m3u8")
            if (avatar(avatarId) == null) reply(exchange, 404, "text/plain", ByteArray(0))
            else reply(exchange, 200, "application/vnd.apple.mpegurl", PLAYLIST.toByteArray())
        }
        server.createContext("/seg/") { exchange -> reply(exchange, 200, "video/mp2t", SEGMENT) }
        server.createContext("/pictures/") { exchange ->
            val avatarId = exchange.requestURI.path.removePrefix("/pictures/").removeSuffix(".png")
            if (avatar(avatarId) == null) reply(exchange, 404, "text/plain", ByteArray(0))
            else reply(exchange, 200, "image/png", File(DIR, "avatar.png").readBytes())
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun graphQl(exchange: HttpExchange): Map<String, Any?> {
        val request = json.fromJson(exchange.requestBody.readBytes().decodeToString()) as Map<*, *>
        val variables = request["variables"] as? Map<*, *> ?: emptyMap<String, Any>()
        return when (request["operationName"]) {
            "LoginWithAPI" -> login(variables["apiKey"] as? String)
            "Event" -> {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                if (token == null || token !in tokens) error("Not authorised")
                else event(variables["eventId"] as? String)
            }
            "Login" -> avatar(variables["avatarId"] as? String)?.let {
                data("avatar", mapOf("_id" to it["_id"], "picture" to mapOf("getFile" to mapOf("getUrl" to "$url/pictures/${it["_id"]}.png"))))
            } ?: error("Avatar not found")
            else -> error("Unknown operation")
        }
    }

    private fun login(apiKey: String?): Map<String, Any?> {
        if (apiKey !in apiKeys) return error("Invalid API key")
        val token = UUID.randomUUID().toString()
        tokens += token
        return data(
            "loginWithAPI", mapOf(
                "displayName" to "API client", "email" to null, "expiresIn" to "3600", "idToken" to token,
                "refreshToken" to UUID.randomUUID().toString(), "registered" to true, "localId" to apiKey.hashCode().toString()
            )
        )
    }

    private fun event(eventId: String?): Map<String, Any?> {
        val event = events.firstOrNull { it["_id"] == eventId } ?: return error("Event not found")
        val participants = (event["participants"] as List<*>).map { p ->
            p as Map<*, *>
            mapOf("_id" to p["_id"], "name" to p["name"], "picture" to null, "avatars" to (p["avatars"] as List<*>).map { a ->
                a as Map<*, *>
                mapOf(
                    "_id" to a["_id"], "name" to a["name"], "description" to a["description"], "picture" to mapOf("_id" to a["_id"]),
                    "stream" to mapOf("hls" to "$url/hls/${a["_id"]}.m3u8"), "participants" to emptyList<Any>()
                )
            })
        }
        return data(
            "event", mapOf(
                "_id" to event["_id"], "name" to event["name"], "startAt" to event["startAt"], "endAt" to event["endAt"],
                "description" to event["description"], "participants" to participants
            )
        )
    }

    private fun avatar(avatarId: String?): Map<*, *>? = events.asSequence()
        .flatMap { (it["participants"] as List<*>).asSequence() }
        .flatMap { ((it as Map<*, *>)["avatars"] as List<*>).asSequence() }
        .map { it as Map<*, *> }
        .firstOrNull { it["_id"] == avatarId }

    private fun data(field: String, value: Any?) = mapOf("data" to mapOf(field to value))

    private fun error(message: String) = mapOf("errors" to listOf(mapOf("message" to message)))

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        private val DIR = File("stubs/com/torlevia/player360/backend")

        /** A VOD playlist of three 4-second segments and an end, so the player has a duration to seek in. */
        private val PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
            (0 until 3).joinToString("") { "#EXTINF:4.0,\n/seg/$it.ts\n" } + "#EXT-X-ENDLIST\n"

        /**
         * A segment with no picture: an MPEG-TS program table (PAT) and program map (PMT) naming one
         * ID3 metadata stream, so the player finds its tracks and gets ready. The app's backend
         * stand-in serves it too.
         */
        internal val SEGMENT = packet(0x0000, 0x00, "0001c1000000 01f000") + packet(0x1000, 0x02, "0001c10000 e100f000 15e100f000")

        /** One TS packet carrying one table section: header, the section with its length and CRC, stuffing. */
        private fun packet(pid: Int, tableId: Int, body: String): ByteArray {
            val fields = body.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }
            val section = byteArrayOf(tableId.toByte(), (0xb0 or ((fields.size + 4) shr 8)).toByte(), (fields.size + 4).toByte()) + fields
            var crc = -1 // CRC-32/MPEG-2 over the section
            for (byte in section) for (bit in 7 downTo 0) {
                crc = if ((crc ushr 31) xor ((byte.toInt() shr bit) and 1) != 0) (crc shl 1) xor 0x04c11db7 else crc shl 1
            }
            val payload = byteArrayOf(0x47, (0x40 or (pid shr 8)).toByte(), pid.toByte(), 0x10, 0) + section +
                byteArrayOf((crc ushr 24).toByte(), (crc ushr 16).toByte(), (crc ushr 8).toByte(), crc.toByte())
            return payload + ByteArray(188 - payload.size) { 0xff.toByte() }
        }

        /** Starts the stand-in on [port] (0: any free port), seeded from the data file. */
        fun start(port: Int = 0): Player360Backend {
            val data = Moshi.Builder().build().adapter(Any::class.java).fromJson(File(DIR, "player360-data.json").readText()) as Map<*, *>
            return Player360Backend(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0), data)
        }
    }
}
