/*
 * Moshi model with a nullable token and a device that defaults to null.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenRequest(
    val token: String?,
    val device: String? = null
)
