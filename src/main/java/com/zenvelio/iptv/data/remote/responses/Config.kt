/*
 * One configuration entry; all four non-null fields are required, updateAvailable coming from JSON
 * key update_available.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Config(
    val build: Int,
    val reg: Boolean,
    @Json(name="update_available")
    val updateAvailable: Boolean,
    val priority: Int
)
