/*
 * Holds optional strings from the "light" and "dark" JSON keys, read by Moshi and Parcelable for
 * Android.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HighlightsLogos(
    @Json(name = "light") var light: String? = null,
    @Json(name = "dark") var dark: String? = null
): Parcelable
