/*
 * Stand-in for the app's own backend (the REST server behind every endpoint of PassableConstants).
 * This file holds its state: the data file's content, accounts, sessions, codes sent by "SMS" and
 * push tokens, all in memory.
 */
package com.zenvelio.iptv.backend

import com.squareup.moshi.Moshi
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

typealias Json = Map<String, Any?>

/**
 * One user of the data file. Every account starts unpaid; nothing in the stand-in changes that.
 */
class Account(val data: Json) {
    val login: String = data.str("login")!!
    var password: String = data.str("password")!!
    val partnerId: Int? = data.int("partner_id")
    val phone: String? = data.str("phone")
    val packageId: Int? = data.int("package_id")
    var paid = false
    var supportCallAllowed = false
    /** Whether the account's package carries the sports highlights; without them those calls answer 403. */
    var highlights = true
}

class Session(val account: Account, val sidName: String) {
    var replaced = false
}

/** A refused request: the error body the app reads, with the status that goes with its code. */
class Refusal(val status: Int, val code: Int, message: String) : Exception(message)

class BackendState(val data: Json) {
    val zone: ZoneId = ZoneId.of("CET")
    val accounts = ConcurrentHashMap<String, Account>()
    val sessions = ConcurrentHashMap<String, Session>()
    val pushTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Codes sent by "SMS", by phone or login: sign-up, OTP login and password change. */
    val signUpCodes = ConcurrentHashMap<String, String>()
    val otpCodes = ConcurrentHashMap<String, String>()
    val passwordCodes = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    init {
        data.maps("users").forEach { accounts[it.str("login")!!] = Account(it) }
    }

    fun now(): ZonedDateTime = ZonedDateTime.now(zone)

    fun today(): LocalDate = now().toLocalDate()

    fun login(login: String?, password: String?, partnerId: Int?): Pair<String, Session> {
        val account = find(login)
        if (account == null || account.password != password) throw Refusal(401, 1, "Incorrect login")
        if (partnerId != null && partnerId != account.partnerId) throw Refusal(401, 1, "Incorrect login")
        // One session an account: the one before is told it was logged out on another device.
        sessions.values.filter { it.account == account }.forEach { it.replaced = true }
        val sid = UUID.randomUUID().toString().replace("-", "")
        val session = Session(account, "sid_" + account.login)
        sessions[sid] = session
        return sid to session
    }

    /** An account by its login or, for OTP accounts, by its phone number. */
    fun find(login: String?): Account? = login?.let { accounts[it] } ?: accounts.values.find { it.phone != null && it.phone == login }

    fun account(sid: String?, sidName: String?): Account {
        val session = sessions[sid ?: ""]
        if (session == null || session.sidName != sidName) throw Refusal(401, 6, "Session expired")
        if (session.replaced) throw Refusal(401, 5, "Logged in on another device")
        return session.account
    }

    /** A code that the stand-in "sends": it is printed and kept until it is used. */
    fun sendCode(store: MutableMap<String, String>, to: String): String {
        val code = (1000 + random.nextInt(9000)).toString()
        store[to] = code
        println("backend: SMS to $to: $code")
        return code
    }

    /** Days of EPG around today, from the data file's daily schedule of each channel. */
    fun programmes(channel: Json): List<Programme> {
        val epg = data.map("epg")
        val schedule = channel.maps("schedule")
        val result = mutableListOf<Programme>()
        val first = today().minusDays((epg.int("days_back") ?: 3).toLong())
        for (day in 0..(epg.int("days_back") ?: 3) + (epg.int("days_ahead") ?: 3)) {
            val date = first.plusDays(day.toLong())
            schedule.forEachIndexed { slot, item ->
                val start = date.atTime(LocalTime.parse(item.str("at"))).atZone(zone)
                val stop = schedule.getOrNull(slot + 1)?.let { date.atTime(LocalTime.parse(it.str("at"))).atZone(zone) }
                    ?: date.plusDays(1).atStartOfDay(zone)
                val channelId = channel.int("id")!!.toLong()
                result.add(Programme(channelId * 100000 + day * 100 + slot, channelId * 100 + slot, slot, start, stop, item))
            }
        }
        return result
    }

    fun channel(id: Int?): Json? = data.maps("channels").find { it.int("id") == id }

    companion object {
        val moshi: Moshi = Moshi.Builder().build()
        val stamp: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

        fun load(file: File): BackendState {
            @Suppress("UNCHECKED_CAST")
            val data = normalize(moshi.adapter(Any::class.java).fromJson(file.readText())) as Json
            return BackendState(data)
        }

        /** Moshi reads every number as a Double; whole ones become Longs so they print as ints. */
        private fun normalize(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associate { it.key as String to normalize(it.value) }
            is List<*> -> value.map { normalize(it) }
            is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong() else value
            else -> value
        }
    }
}

class Programme(val id: Long, val contentId: Long, val slot: Int, val start: ZonedDateTime, val stop: ZonedDateTime, val item: Json) {
    val title: String? get() = item.str("title")
}

fun Json.str(key: String): String? = this[key]?.toString()
fun Json.int(key: String): Int? = (this[key] as? Number)?.toInt()
fun Json.bool(key: String): Boolean = this[key] == true
@Suppress("UNCHECKED_CAST")
fun Json.map(key: String): Json = this[key] as? Json ?: emptyMap()
@Suppress("UNCHECKED_CAST")
fun Json.maps(key: String): List<Json> = this[key] as? List<Json> ?: emptyList()
