package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A league of one highlights sport.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HighlightLeague(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logo") val logo: HighlightsLeagueLogos? = null
) : Parcelable
