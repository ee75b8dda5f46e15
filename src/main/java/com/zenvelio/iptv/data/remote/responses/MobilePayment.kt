/*
 * Payment option with a name and numeric id, both optional and defaulting to null.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobilePayment(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "id")
    val id: Int? = null
)
