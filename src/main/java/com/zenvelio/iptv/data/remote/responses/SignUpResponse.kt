/*
 * Models a sign-up reply whose text can arrive under the "message" key or the "msg" key. Each key
 * holds an object with optional "sr" and "en" strings, and every field defaults to null, so any
 * key may be missing.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpResponse(
    @Json(name = "message")
    val message: Message? = null,
    @Json(name = "msg")
    val msg: Msg? = null
) {
    /**
     * Message and Msg have the same shape, so either reply key is parsed and printed the same way.
     */
    @JsonClass(generateAdapter = true)
    data class Message(
        @Json(name = "sr")
        val sr: String? = null,
        @Json(name = "en")
        val en: String? = null
    ){
        override fun toString(): String {
            return "Message(sr=$sr, en=$en)"
        }
    }

    @JsonClass(generateAdapter = true)
    data class Msg(
        @Json(name = "sr")
        val sr: String? = null,
        @Json(name = "en")
        val en: String? = null
    ){
        override fun toString(): String {
            return "Msg(sr=$sr, en=$en)"
        }
    }

    override fun toString(): String {
        return "SignUpResponse(message=$message, msg=$msg)"
    }

}
