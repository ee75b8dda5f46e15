/*
 * Holds a sign-up reply with a nullable success flag that defaults to false and a required
 * message_code parsed as SignUpCode.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpTopChannelResponse(
    @Json(name = "success")
    val success: Boolean? = false,
    @Json(name = "message_code")
    val message: SignUpCode,
){
    override fun toString(): String {
        return "SignUpTopChannelResponse(success=$success, message=$message)"
    }
}
