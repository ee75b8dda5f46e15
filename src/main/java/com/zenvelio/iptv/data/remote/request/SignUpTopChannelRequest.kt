/*
 * Moshi model with two nullable strings, phone and provider, and no defaults.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpTopChannelRequest(
    val phone: String?,
    val provider: String?
)
