/*
 * Highlight record parsed by Moshi and also Parcelable, so it can be passed in a Bundle or Intent.
 * Only id is a non-null type; every other field, including the VideoType, may be null.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Highlight(
    @Json(name = "id")
    val id: Int,

    @Json(name = "name")
    val name: String?,

    @Json(name = "duration")
    val duration: Double?,

    @Json(name = "rating")
    val rating: Int?,

    @Json(name = "type")
    val type: VideoType?,

    @Json(name = "start")
    val start: Long?,

    @Json(name = "stop")
    val stop: Long?,

    @Json(name = "preview")
    val preview: String?,

    @Json(name = "video")
    val video: String?
) : Parcelable
