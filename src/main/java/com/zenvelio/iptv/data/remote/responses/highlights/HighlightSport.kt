package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A sport that has highlights; its id is the first part of every highlights path.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HighlightSport(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "logo") val logo: HighlightsLogos? = null
) : Parcelable
