package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The kind of a highlight clip (goal, chance, ...), shown by name and logo.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VideoType(
    @Json(name = "name") val name: String? = null,
    @Json(name = "logo") val logo: HighlightsLogos? = null
) : Parcelable
