/*
 * Wraps a server error whose message_code Adapter converts between numbers and ErrorCode. Its
 * servertime and message fields are kept as read.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name="error") val error: Error? = null,
) {

    class Adapter {

        @FromJson
        fun fromJson(value: Int): ErrorCode {
            // A number with no matching case falls back to UNKNOWN_ERROR, the -1 case, so an
            // unmatched code still yields a case.
            return ErrorCode.valueOf(value) ?: ErrorCode.valueOf(-1)!!
        }

        @ToJson
        fun toJson(errorCode: ErrorCode): Int {
            return errorCode.toValue()
        }
    }
    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name="message_code") val serverErrorCode: ErrorCode? = null,
        @Json(name="servertime") val servertime: Long? = null,
        @Json(name="message") val message: String? = null,
    )
}
