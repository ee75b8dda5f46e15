/*
 * Moshi-serializable holder for three nullable strings: MSISDN, code and platform.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyRequest(
    val MSISDN: String?,
    val code: String?,
    val platform: String?,
)
