/*
 * Holds one bet read by a generated Moshi adapter; odds falls back to an empty list and type to 1
 * when absent.
 */
package com.zenvelio.iptv.data.remote.responses.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bet(
    @Json(name = "name") val name: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "active") val active: String?,
    @Json(name = "specialValue") val specialValue: String?,
    @Json(name = "odds") val odds: List<Odd> = emptyList(),
    val type: Int = 1
)
