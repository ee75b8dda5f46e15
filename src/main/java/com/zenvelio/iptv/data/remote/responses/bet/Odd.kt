/*
 * Moshi data class for one JSON odd object with keys name, label, prematch_id, id, active, value
 * and url; every property is a nullable String.
 */
package com.zenvelio.iptv.data.remote.responses.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Odd(
    @Json(name = "name")
    val name: String?,

    @Json(name = "label")
    val label: String?,

    @Json(name = "prematch_id")
    val prematchId: String?,

    @Json(name = "id")
    val id: String?,

    @Json(name = "active")
    val active: String?,

    @Json(name = "value")
    val value: String?,

    @Json(name = "url")
    val url: String?
)
