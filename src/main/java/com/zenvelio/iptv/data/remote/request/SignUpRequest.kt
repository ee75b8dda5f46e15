/*
 * Moshi model with two required non-null strings, MSISDN and platform.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest(
    val MSISDN: String,
    val platform: String
)
