/*
 * Stand-in for the app's own backend: sports highlights (sport, league, event, clips) and Our Arena
 * (sports, age ranges, divisions, leagues, rounds, teams, events, scores, event streams).
 * Times in the data file are hours from now, so the lists always hold past, live and coming events.
 */
package com.zenvelio.iptv.backend

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

private val arenaDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

private fun BackendServer.at(hours: Int?): ZonedDateTime = state.now().truncatedTo(ChronoUnit.HOURS).plusHours((hours ?: 0).toLong())

private fun Json.named() = mapOf("id" to int("id"), "name" to str("name"))

/** Whether the Our Arena event [id] is being played now: its stream is then live, as a channel's is. */
internal fun BackendServer.arenaOnNow(id: Int): Boolean {
    val event = state.data.map("our_arena").maps("events").find { it.int("id") == id } ?: return false
    val start = at(event.int("start_hours"))
    return !start.isAfter(state.now()) && start.plusMinutes((event.int("minutes") ?: 90).toLong()).isAfter(state.now())
}

internal fun BackendServer.sportRoutes() {
    fun sport(call: Call) = state.data.maps("highlight_sports").find { it.int("id") == call.groups[0].toInt() }
        ?: throw Refusal(404, 2, "No such sport")
    fun league(call: Call) = sport(call).maps("leagues").find { it.int("id") == call.groups[1].toInt() }
        ?: throw Refusal(404, 2, "No such league")
    fun event(call: Call) = league(call).maps("events").find { it.int("id") == call.groups[2].toInt() }
        ?: throw Refusal(404, 2, "No such event")
    fun eventJson(call: Call, event: Json): Json {
        val start = at(event.int("start_hours"))
        return mapOf(
            "id" to event.int("id"), "name" to event.str("name"), "description" to event.str("description"),
            "cover" to image(call, event.str("cover")), "start" to start.toEpochSecond(),
            "stop" to start.plusMinutes((event.int("minutes") ?: 90).toLong()).toEpochSecond(),
            "channel" to event["channel"], "epg" to event["epg"],
            "master" to mapOf("video" to streamUrl(call, "master", event.int("id")), "preview" to image(call, event.str("cover")))
        )
    }
    /** The session's account; an unpaid one, or one whose package has no highlights, is refused with 403. */
    fun viewer(call: Call) = session(call).also { if (!it.paid || !it.highlights) throw Refusal(403, 403, "Highlights unavailable") }
    fun logo(call: Call, item: Json) = mapOf("light" to image(call, item.str("logo")), "dark" to image(call, item.str("logo")))

    route("GET", "/api/sport") { call ->
        viewer(call)
        Reply(200, state.data.maps("highlight_sports").map { it.named() + ("logo" to logo(call, it)) })
    }
    route("GET", "/api/sport/(\\d+)/league") { call ->
        viewer(call)
        Reply(200, sport(call).maps("leagues").map { it.named() + ("logo" to logo(call, it)) })
    }
    route("GET", "/api/sport/(\\d+)/league/(\\d+)/event") { call ->
        viewer(call)
        Reply(200, league(call).maps("events").map { eventJson(call, it) })
    }
    route("GET", "/api/sport/(\\d+)/league/(\\d+)/event/(\\d+)") { call ->
        viewer(call)
        Reply(200, eventJson(call, event(call)))
    }
    route("GET", "/api/sport/(\\d+)/league/(\\d+)/event/(\\d+)/highlights") { call ->
        viewer(call)
        val start = at(event(call).int("start_hours"))
        Reply(200, event(call).maps("highlights").map {
            mapOf(
                "id" to it.int("id"), "name" to it.str("name"), "duration" to it["duration"], "rating" to it.int("rating"),
                "type" to it.str("type")?.let { type -> mapOf("name" to type) },
                "start" to start.plusMinutes((it.int("minute") ?: 0).toLong()).toEpochSecond(),
                "preview" to image(call, it.str("preview")), "video" to streamUrl(call, "highlight", it.int("id"))
            )
        })
    }
    arenaRoutes()
}

private fun BackendServer.arenaRoutes() {
    val arena = state.data.map("our_arena")
    fun byId(key: String, id: Int?) = arena.maps(key).find { it.int("id") == id }
    fun list(path: String, answer: (Call) -> Any?) = route("GET", "/api/$path/list.json") { call ->
        session(call)
        Reply(200, answer(call))
    }
    /** An event as the app reads it, its league, round and teams written out. */
    fun event(call: Call, event: Json): Json {
        val league = byId("leagues", event.int("league_id")) ?: emptyMap()
        val home = byId("teams", event.int("home_team_id")) ?: emptyMap()
        val away = byId("teams", event.int("away_team_id")) ?: emptyMap()
        val start = at(event.int("start_hours"))
        val stop = start.plusMinutes((event.int("minutes") ?: 90).toLong())
        return mapOf(
            "id" to event.int("id"), "name" to "${home.str("name")} - ${away.str("name")}",
            "sport" to league.str("sport"), "status" to if (stop.isAfter(state.now())) "active" else "archived",
            "home_team_name" to home.str("name"), "home_team_logo" to image(call, home.str("logo")),
            "home_team_score" to event.int("home_score"), "away_team_name" to away.str("name"),
            "away_team_logo" to image(call, away.str("logo")), "away_team_score" to event.int("away_score"),
            "thumb_url" to image(call, event.str("thumb")), "league" to league.str("name"),
            "division" to byId("divisions", league.int("division_id"))?.str("name"),
            "round" to byId("rounds", event.int("round_id"))?.str("name"), "round_id" to event.int("round_id"),
            "sex" to league.str("sex"), "age_range" to byId("age_ranges", league.int("age_range_id"))?.str("name"),
            "start_date" to arenaDate.format(start), "end_date" to arenaDate.format(stop)
        )
    }
    /** One page of a list: offset counts pages of limit items, as the events screen sends it. */
    fun page(call: Call, key: String, items: List<Json>): Json {
        val limit = call.int("limit") ?: items.size
        val from = (call.int("offset") ?: 0) * limit
        val shown = items.drop(from).take(limit)
        return mapOf("to" to from + shown.size, key to shown, "total" to items.size)
    }
    fun Call.matches(name: String, value: Any?) = ids(name)?.contains(value?.toString()) ?: true

    list("get_sports") { arena.maps("sports").map { mapOf("id" to it.int("id"), "sport" to it.str("name"), "has_divisions" to it.bool("has_divisions")) } }
    list("get_age_ranges") { arena.maps("age_ranges").map { it.named() } }
    list("get_divisions") { call -> arena.maps("divisions").filter { call.matches("sport", it.str("sport")) }.map { it.named() } }
    list("get_leagues") { call ->
        arena.maps("leagues").filter {
            call.matches("sport", it.str("sport")) && call.matches("division", it.int("division_id")) &&
                call.matches("age_range", it.int("age_range_id")) && call.matches("sex", it.str("sex"))
        }.map { it.named() }
    }
    list("get_rounds") { call ->
        arena.maps("rounds").filter { call.int("league_id") == -1 || call.matches("league_id", it.int("league_id")) }.map { it.named() }
    }
    list("get_scores") { call ->
        arena.maps("events").filter { call.matches("event_ids", it.int("id")) }.map {
            mapOf("id" to it.int("id"), "home_team_score" to it.int("home_score"), "away_team_score" to it.int("away_score"))
        }
    }
    list("get_teams") { call ->
        val name = call.q("name")?.lowercase()
        page(call, "teams", arena.maps("teams").filter { team ->
            val league = byId("leagues", team.int("league_id")) ?: emptyMap()
            call.matches("ids", team.int("id")) && call.matches("sport", league.str("sport")) &&
                call.matches("league", league.int("id")) && call.matches("division", league.int("division_id")) &&
                call.matches("age_range", league.int("age_range_id")) && call.matches("sex", league.str("sex")) &&
                (name == null || team.str("name")!!.lowercase().contains(name))
        }.map {
            mapOf("id" to it.int("id"), "sport" to byId("leagues", it.int("league_id"))?.str("sport"), "short_name" to it.str("short_name"),
                "name" to it.str("name"), "logo_url" to image(call, it.str("logo")))
        })
    }
    list("get_events") { call ->
        // Ids given but empty (the Favourites tab once its last event is un-starred) are no events.
        if (call.query["ids"] == "") return@list page(call, "events", emptyList())
        val now = state.now()
        val teamName = call.q("team_name")?.lowercase()
        val events = arena.maps("events").map { it to event(call, it) }.filter { (raw, json) ->
            val league = byId("leagues", raw.int("league_id")) ?: emptyMap()
            val start = ZonedDateTime.parse(json.str("start_date"), arenaDate)
            val stop = ZonedDateTime.parse(json.str("end_date"), arenaDate)
            call.matches("ids", raw.int("id")) && call.matches("sport", league.str("sport")) &&
                call.matches("team_ids", raw.int("home_team_id")).or(call.matches("team_ids", raw.int("away_team_id"))) &&
                call.matches("sex", league.str("sex")) && call.matches("age_range", league.int("age_range_id")) &&
                call.matches("division_ids", league.int("division_id")) && call.matches("league_ids", league.int("id")) &&
                call.matches("round_ids", raw.int("round_id")) &&
                (call.q("start")?.toLong()?.let { start.toEpochSecond() >= it } ?: true) &&
                (call.q("end")?.toLong()?.let { start.toEpochSecond() <= it } ?: true) &&
                (teamName == null || "${json["home_team_name"]} ${json["away_team_name"]}".lowercase().contains(teamName)) &&
                when (call.int("list_type")) {
                    0 -> !stop.isAfter(now)
                    1 -> !start.isAfter(now) && stop.isAfter(now)
                    2 -> start.isAfter(now)
                    else -> true
                }
        }.sortedBy { it.second.str("start_date") }.map { it.second }
        page(call, "events", events)
    }
    route("GET", "/api/get_event_url/(\\d+)\\.json") { call ->
        val account = session(call)
        val event = arena.maps("events").find { it.int("id") == call.groups[0].toInt() } ?: throw Refusal(404, 2, "No such event")
        // The Our Arena players read only a refused request as an error; a 2xx answer is played whatever its URL.
        if (!account.paid) throw Refusal(403, 3, "Package expired")
        Reply(200, mapOf("url_type" to 0, "stream_url" to streamUrl(call, "arena", event.int("id"))))
    }
}
