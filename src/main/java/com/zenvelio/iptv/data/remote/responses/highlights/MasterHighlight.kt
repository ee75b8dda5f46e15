package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The whole-match video of a highlight event and its preview image.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MasterHighlight(
    @Json(name = "video") val video: String? = null,
    @Json(name = "preview") val preview: String? = null
) : Parcelable
