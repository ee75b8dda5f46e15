/*
 * Moshi model for a label and value pair, each of which may be null.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Quota(
    @Json(name = "label") val label: String?,
    @Json(name = "value") val value: String?
)
