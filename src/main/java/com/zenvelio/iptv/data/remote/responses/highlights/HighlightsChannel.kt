package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The channel a highlight event was shown on.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HighlightsChannel(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
) : Parcelable
