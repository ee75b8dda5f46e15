/*
 * Stand-in for the app's own backend: channels, EPG, home groups, VOD and radio, in the positional
 * array formats the app parses by hand. Play URLs of an unpaid account get the answer each player reads as expired.
 */
package com.zenvelio.iptv.backend

import java.time.LocalDateTime

/** The unpaid VOD answer: an empty URL with the "package expired" error, which the VOD players read as expired. */
private fun expired() = Reply(200, mapOf(
    "url_type" to 0, "stream_url" to "", "error" to mapOf("message_code" to 3, "message" to "Package expired")
))

/** A positional row of the VOD list: 24 places, the given ones filled. */
private fun row(vararg values: Pair<Int, Any?>): List<Any?> = MutableList<Any?>(24) { null }.also { row ->
    values.forEach { (index, value) -> row[index] = value }
}

/** The fields that movies, shows and episodes share at the same places. */
private fun BackendServer.vodFields(call: Call, item: Json): Array<Pair<Int, Any?>> = arrayOf(
    0 to item.str("title"), 1 to item.str("original_title"), 2 to "", 3 to item.int("id"),
    4 to item.str("description"), 5 to item.str("director"), 6 to item.str("cast"), 7 to item.int("year"),
    8 to item.int("length"), 9 to item.str("rating"), 10 to image(call, item.str("trailer")),
    11 to image(call, item.str("poster")), 12 to image(call, item.str("small_poster")),
    20 to item.str("home_group"), 21 to item.int("home_position"), 23 to image(call, item.str("logo"))
)

internal fun BackendServer.contentRoutes() {
    route("POST", "/channels/get_list_double_singles/tv.json") { call ->
        session(call)
        val now = state.now()
        Reply(200, state.data.maps("channel_groups").map { group ->
            val ids = group["channels"] as List<*>
            val channels = state.data.maps("channels").filter { it.int("id")?.toLong() in ids }.map { channel ->
                val current = state.programmes(channel).find { !it.start.isAfter(now) && it.stop.isAfter(now) }
                listOf(
                    channel.str("name"), "", channel.int("id"),
                    if (channel.maps("schedule").isEmpty()) "" else current?.title ?: "",
                    image(call, channel.str("logo")), image(call, channel.str("logo_dark")),
                    channel.int("max_delay") ?: 0, channel.int("position"), null, null, channel.bool("has_bets")
                )
            }
            listOf(group.str("name"), channels, group.int("content_type") ?: 0)
        })
    }
    route("POST", "/channels/get_url") { call ->
        val account = session(call)
        val channel = state.channel(call.int("cid")) ?: throw Refusal(404, 2, "No such channel")
        val max = mapOf("max" to channel.int("max_delay"))
        // Unpaid: an empty URL and no error, which the channel screens read as expired (an error would log out).
        if (!account.paid) return@route Reply(200, mapOf("url_type" to 0, "channel_url" to "") + max)
        val delay = call.int("delay")?.let { "&delay=$it" } ?: ""
        Reply(200, mapOf("url_type" to 1, "channel_url" to streamUrl(call, "live", channel.int("id")) + delay) + max)
    }
    route("GET", "/channels/get_epg/(\\d+)/(\\d{14})/(\\d{14})") { call ->
        val channel = state.channel(call.groups[0].toInt()) ?: throw Refusal(404, 2, "No such channel")
        val from = LocalDateTime.parse(call.groups[1], BackendState.stamp).atZone(state.zone)
        val to = LocalDateTime.parse(call.groups[2], BackendState.stamp).atZone(state.zone)
        val programmes = state.programmes(channel).filter { it.stop.isAfter(from) && !it.start.isAfter(to) }.map {
            mapOf(
                "id" to it.id, "contentId" to it.contentId, "title" to it.title,
                "start" to BackendState.stamp.format(it.start), "stop" to BackendState.stamp.format(it.stop),
                "desc" to it.item.str("desc"), "image" to image(call, it.item.str("image")),
                "imageBig" to image(call, it.item.str("image"))
            )
        }
        Reply(200, mapOf(call.groups[0] to mapOf(
            "channelId" to channel.int("id"), "channel" to channel.str("name"),
            "synced" to BackendState.stamp.format(state.now()), "programme" to programmes
        )))
    }
    route("GET", "/content/get_homegroups/(\\d{14})/(\\d{14})") { call ->
        val from = LocalDateTime.parse(call.groups[0], BackendState.stamp).atZone(state.zone)
        val to = LocalDateTime.parse(call.groups[1], BackendState.stamp).atZone(state.zone)
        val shown = state.data.maps("channels").flatMap { channel ->
            state.programmes(channel).filter { it.item.str("home_group") != null && !it.start.isBefore(from) && !it.stop.isAfter(to) }
                .map { channel to it }
        }
        Reply(200, state.data.map("home_groups").map { (type, name) ->
            listOf(name, shown.filter { it.second.item.str("home_group") == type }.mapIndexed { order, (channel, p) ->
                listOf(
                    type, order + 1, channel.int("id"), image(call, p.item.str("image")), image(call, p.item.str("image")),
                    p.id, p.contentId, BackendState.stamp.format(p.start), BackendState.stamp.format(p.stop),
                    p.title, p.item.str("desc")
                )
            })
        })
    }
    route("POST", "/vods/get_list/list.json") { call ->
        session(call)
        Reply(200, state.data.maps("vod_groups").map { group ->
            val items = group.maps("movies").map { row(*vodFields(call, it), 14 to 0, 19 to it.int("age_rating")) } +
                group.maps("shows").flatMap { show ->
                    val seasons = show.maps("seasons")
                    listOf(row(*vodFields(call, show), 14 to 1, 15 to seasons.size,
                        16 to seasons.sumOf { it.maps("episodes").size }, 19 to show.int("age_rating"))) +
                        seasons.flatMap { season ->
                            listOf(row(3 to season.int("id"), 13 to show.int("id"), 14 to 2,
                                16 to season.maps("episodes").size, 17 to season.int("number"))) +
                                season.maps("episodes").map { episode ->
                                    row(*vodFields(call, episode), 13 to season.int("id"), 14 to 3,
                                        17 to season.int("number"), 18 to episode.int("number"),
                                        19 to show.str("age_rating"), 22 to show.int("id"))
                                }
                        }
                }
            listOfNotNull(group.str("category"), items, group.int("group_type") ?: 0, group.int("content_type"))
        })
    }
    route("POST", "/vods/get_url") { call ->
        val account = session(call)
        val id = call.int("vid")
        val items = state.data.maps("vod_groups").flatMap { group ->
            group.maps("movies") + group.maps("shows").flatMap { show -> show.maps("seasons").flatMap { it.maps("episodes") } }
        }
        val item = items.find { it.int("id") == id } ?: throw Refusal(404, 2, "No such video")
        if (!account.paid) return@route expired()
        Reply(200, mapOf("url_type" to 0, "stream_url" to streamUrl(call, "vod", id), "subtitles" to item["subtitles"]))
    }
    route("POST", "/radios/get_list/list.json") { call ->
        val account = session(call)
        Reply(200, state.data.maps("radio_groups").map { group ->
            listOf(group.str("name"), group.maps("stations").map {
                listOf(it.str("name"), if (account.paid) streamUrl(call, "radio", it.int("id")) else "", it.int("id"))
            })
        })
    }
}
