/*
 * Wraps the list of events together with the optional "to" and "total" integers; absent keys
 * default to null or to an empty list.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OurArenaEventsResponse(

    @Json(name = "to")
    var to: Int? = null,


    @Json(name = "events")
    var events: List<OurArenaEventResponse> = emptyList(),

    @Json(name = "total")
    var total: Int? = null,
)
