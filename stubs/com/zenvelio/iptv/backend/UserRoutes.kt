/*
 * Stand-in for the app's own backend: the account calls (login, session, info, sign-up, OTP,
 * password change, billing, promo codes, adverts, bets, configuration and push tokens).
 * Billing and promo codes are always refused; an account stays unpaid.
 */
package com.zenvelio.iptv.backend

import java.time.format.DateTimeFormatter

/**
 * Registers the account routes on BackendServer and answers each one from the shared state:
 * accounts, sessions, the OTP, password and sign-up code maps, push tokens and the canned data in
 * state.data. Most handlers first resolve the caller's account from sid and sid_name through
 * session(). The package end date is worked out from the account's paid flag: 30 days after the
 * start of today when paid, or the start of today otherwise. Each code flow has two steps. A
 * request call stores a code through sendCode, keyed by phone or login. The matching confirm call
 * compares the code and removes it on a match, then updates the account's password or creates an
 * account through newAccount. newAccount gives the new account the first listed package and uses
 * the login as its phone.
 */
private val infoDate = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
private val clock = DateTimeFormatter.ofPattern("HH:mm")

private fun ok(body: Any?) = Reply(200, body)

/** Billing service answer; codes as the billing screens read them. */
private fun billing(success: Boolean, code: Int) = ok(mapOf("success" to success, "message_code" to code))

/** A 2xx answer that carries a code in the app's error shape (promo codes, support calls). */
private fun coded(code: Int, message: String) = ok(mapOf("error" to mapOf("message_code" to code, "message" to message)))

fun BackendServer.session(call: Call): Account = state.account(call.q("sid"), call.q("sid_name"))

/** When the account's package ends, in epoch seconds: at the start of today for an unpaid one. */
fun BackendServer.expiry(account: Account): Long =
    state.today().plusDays(if (account.paid) 30 else 0).atStartOfDay(state.zone).toEpochSecond()

fun BackendServer.packageOf(account: Account): Json? = state.data.maps("packages").find { it.int("id") == account.packageId }

internal fun BackendServer.userRoutes() {
    route("POST", "/login") { call ->
        val (sid, session) = state.login(call.q("login"), call.q("password"), call.int("partner_id"))
        val account = session.account
        ok(mapOf(
            "account" to mapOf(
                "server_time" to state.now().toEpochSecond(), "login" to account.login,
                "partner_id" to account.partnerId, "postpaid" to account.data.bool("postpaid"),
                "package_name" to packageOf(account)?.str("name"), "package_expire" to expiry(account)
            ),
            "sid_name" to session.sidName, "sid" to sid,
            "error" to if (account.paid) null else mapOf("message_code" to 3, "message" to "Package expired")
        ))
    }
    route("POST", "/logout") { call ->
        session(call)
        state.sessions.remove(call.q("sid"))
        ok(mapOf("success" to true))
    }
    route("GET", "/get_selfcare_portal_url") { call ->
        val account = session(call)
        ok(mapOf("selfcare_portal_url" to "${state.data.str("selfcare_url")}?login=${account.login}&app=${call.q("app")}"))
    }
    route("POST", "/control/info/info.json") { call ->
        val account = state.account(call.body.str("sid"), call.body.str("sid_name"))
        val pack = packageOf(account)
        val expire = infoDate.format(java.time.Instant.ofEpochSecond(expiry(account)).atZone(state.zone))
        val remain = if (account.paid) 30 else 0
        ok(state.data.map("info") + mapOf(
            "login" to account.login, "account" to account.login,
            "logo" to image(call, state.data.map("info").str("logo")),
            // Support rows: [name, icon, number...], the icon made absolute.
            "countries" to (state.data.map("info")["countries"] as List<*>).map { row ->
                (row as List<*>).mapIndexed { index, value -> if (index == 1) image(call, value as String) else value }
            },
            "platform" to call.body.str("type"), "region" to account.data.int("region"),
            "expire" to expire, "remain" to remain.toString(), "price" to pack?.str("price"),
            "has_phone_account" to (account.phone != null),
            "packages" to listOfNotNull(pack?.let {
                mapOf("remain" to remain, "price" to it.str("price"), "gratis" to false, "expire" to expire, "name" to it.str("name"))
            })
        ))
    }
    route("GET", "/countries_list") { ok(state.data["countries"]) }
    route("POST", "/activate_mobile_communication") { call ->
        session(call).supportCallAllowed = true
        coded(15, "An operator will call you")
    }
    route("POST", "/activate_code") { call ->
        session(call)
        coded(14, "Promo code denied")
    }
    route("GET", "/package_list") { call ->
        val account = session(call)
        ok(state.data.maps("packages").map {
            val active = account.paid && it.int("id") == account.packageId
            mapOf(
                "id" to it.int("id"), "serviceId" to it.int("service_id"),
                "billingAccountId" to account.data.maps("billing_accounts").firstOrNull()?.int("id"),
                "packageId" to it.str("id"), "name" to it.str("name"), "status" to if (active) 1 else 0,
                "price" to it.str("price"), "description" to it.str("description"), "one_time" to it.bool("one_time"),
                "can_deactivate" to active, "can_activate" to !active, "subscription" to it.bool("subscription"),
                "duration" to it.int("duration"), "expires_at" to if (active) expiry(account) else null
            )
        })
    }
    route("GET", "/active_billing_account") { call -> ok(session(call).data.maps("billing_accounts")) }
    route("GET", "/services_list") { call ->
        val account = session(call)
        ok(listOfNotNull(packageOf(account)?.let {
            mapOf(
                "id" to it.int("service_id"), "billingAccountId" to account.data.maps("billing_accounts").firstOrNull()?.int("id"),
                "packageId" to it.str("id"), "packageName" to it.str("name"), "one_time" to it.bool("one_time"),
                "sub_active" to account.paid
            )
        }))
    }
    // Activation is refused: the billing service is not available to the stand-in.
    route("GET", "/activate_service") { call -> session(call); billing(false, 37) }
    route("GET", "/activate_package") { call -> session(call); billing(false, 37) }
    for (path in listOf("/deactivate_service", "/cancel_subscription")) route("GET", path) { call ->
        val account = session(call)
        // Only an active package can be deactivated (47); otherwise no transaction is found (41).
        if (account.paid) billing(true, 47).also { account.paid = false } else billing(false, 41)
    }

    // OTP login: a code to the phone, then the phone's account is confirmed or created.
    route("GET", "/request_otp") { call ->
        val phone = call.q("phone") ?: throw Refusal(400, 2, "No phone")
        state.sendCode(state.otpCodes, phone)
        billing(true, 30)
    }
    route("GET", "/confirm_otp") { call ->
        val phone = call.q("phone") ?: throw Refusal(400, 2, "No phone")
        if (state.otpCodes[phone] == null || state.otpCodes[phone] != call.q("otp")) return@route billing(false, 33)
        state.otpCodes.remove(phone)
        // Without a password the code itself becomes it: the app then logs in with the code.
        val password = call.q("password") ?: call.q("otp")!!
        val existing = state.accounts.values.find { it.phone == phone || it.login == phone }
        if (existing != null) {
            existing.password = password
            billing(true, 32)
        } else {
            newAccount(phone, password, call.int("partner_id"))
            billing(true, 35)
        }
    }
    // Password change: "success" says the request was handled; "response" carries the outcome the app reads.
    route("POST", "/forgot/request_otp") { call ->
        val account = state.find(call.q("login"))
        ok(mapOf("success" to true, "response" to when {
            account == null -> "REQUEST_PASSWORD_CHANGE_USER_DOES_NOT_EXIST"
            // No phone to send the code to.
            account.phone == null -> "REQUEST_PASSWORD_CHANGE_FAILED"
            else -> "REQUEST_PASSWORD_CHANGE_SUCCESS".also { state.sendCode(state.passwordCodes, account.login) }
        }))
    }
    route("POST", "/forgot/request_change_password") { call ->
        val account = state.find(call.q("login"))
        val password = call.q("new_password")
        ok(mapOf("success" to true, "response" to when {
            account == null -> "CHANGE_PASSWORD_UNSUCCESS_INVALID_USER_ID"
            state.passwordCodes[account.login] == null || state.passwordCodes[account.login] != call.q("otp") ->
                "CHANGE_PASSWORD_FAILED_INVALID_OTP"
            password == null -> "CHANGE_PASSWORD_UNSUCCESS"
            else -> "CHANGE_PASSWORD_SUCCESS".also {
                state.passwordCodes.remove(account.login)
                account.password = password
            }
        }))
    }

    // Sign-up on the registration host: the code sent by SMS becomes the password.
    route("POST", "/api/signup/gss-new") { call ->
        val msisdn = call.body.str("MSISDN") ?: ""
        if (state.accounts.containsKey(msisdn)) {
            return@route Reply(409, mapOf("msg" to mapOf("sr" to "Broj je već registrovan", "en" to "Number already registered")))
        }
        state.sendCode(state.signUpCodes, msisdn)
        ok(mapOf("msg" to mapOf("sr" to "Kod je poslat", "en" to "Code sent")))
    }
    route("POST", "/api/signup/gss-activate") { call ->
        val msisdn = call.body.str("MSISDN") ?: ""
        val code = call.body.str("code")
        if (state.signUpCodes[msisdn] == null || state.signUpCodes[msisdn] != code) {
            return@route Reply(400, mapOf("msg" to mapOf("sr" to "Pogrešan kod", "en" to "Wrong code")))
        }
        state.signUpCodes.remove(msisdn)
        newAccount(msisdn, code!!, null)
        ok(mapOf("username" to msisdn, "newuser" to 1))
    }
    route("POST", "/registration_request_otp") { call ->
        val phone = call.body.str("phone") ?: ""
        if (state.accounts.containsKey(phone)) return@route ok(mapOf("success" to false, "message_code" to 32))
        state.sendCode(state.signUpCodes, phone)
        ok(mapOf("success" to true, "message_code" to 30))
    }
    route("POST", "/registration_confirm_otp") { call ->
        val phone = call.body.str("phone") ?: ""
        if (state.signUpCodes[phone] == null || state.signUpCodes[phone] != call.body.str("otp")) {
            return@route ok(mapOf("success" to false, "message_code" to 33))
        }
        state.signUpCodes.remove(phone)
        newAccount(phone, call.body.str("password") ?: "", null)
        ok(mapOf("success" to true, "message_code" to 35))
    }

    route("GET", "/mobadverts/get_list/list.json") { call ->
        session(call)
        ok(mapOf("rows" to state.data.maps("adverts").map { row ->
            row + ("adverts" to row.maps("adverts").map { it + ("mimage" to image(call, it.str("mimage"))) })
        }, "servertime" to state.now().toEpochSecond()))
    }
    route("GET", "/api/ads/4now(.*)") { call ->
        ok(state.data.maps("fullscreen_ads").map { it + ("image" to image(call, it.str("image"))) })
    }
    // Bets of the match a programme shows: teams from the schedule, markets of its sport, times from the programme.
    route("GET", "/api/bb/quotes/(\\d+)/(\\d+)") { call ->
        val channel = state.channel(call.groups[0].toInt())
        val programme = channel?.let { c -> state.programmes(c).find { it.id.toString() == call.groups[1] } }
        val match = programme?.item?.map("match")?.takeIf { it.isNotEmpty() } ?: throw Refusal(404, 2, "No bets for this programme")
        val now = state.now()
        val home = match["home"] as List<*>
        val away = match["away"] as List<*>
        ok(mapOf(
            "liveId" to programme.id.toString(), "matchId" to programme.contentId.toString(),
            "channelId" to call.groups[0], "programId" to call.groups[1], "startDate" to clock.format(programme.start),
            "sport" to match.str("sport"), "category" to match.str("category"), "tournament" to match.str("tournament"),
            "homeTeamId" to home[0], "homeTeam" to home[1], "awayTeamId" to away[0], "awayTeam" to away[1], "active" to "1",
            "matchStatus" to when { programme.start.isAfter(now) -> "prematch"; programme.stop.isAfter(now) -> "live"; else -> "finished" },
            "bets" to state.data.map("markets")[match.str("sport")]
        ))
    }
    route("POST", "/v1/configuration/getConfig") { call ->
        val platform = call.body.str("platform")
        val items = state.data.maps("configuration").filter { it.str("platform") == platform }.map { it - "platform" }
        ok(mapOf("platform" to platform, "version" to call.body.str("version"), "config" to mapOf("items" to items)))
    }
    route("POST", "/v1/token") { call ->
        val token = call.body.str("token") ?: throw Refusal(400, 2, "No token")
        state.pushTokens.add(token)
        Reply(201, mapOf("token" to token))
    }
    route("DELETE", "/v1/token") { call ->
        if (state.pushTokens.remove(call.body.str("token"))) Reply(204, null) else throw Refusal(404, 2, "Unknown token")
    }
}

private fun BackendServer.newAccount(login: String, password: String, partnerId: Int?) {
    val pack = state.data.maps("packages").firstOrNull()?.int("id")
    state.accounts[login] = Account(mapOf("login" to login, "password" to password, "phone" to login, "partner_id" to partnerId, "package_id" to pack))
}
