/*
 * Holds a highlights EPG entry's optional id, read from JSON by Moshi and passable as an Android
 * Parcelable.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HighlightsEpg(
    @Json(name = "id") var id: Int? = null
): Parcelable
