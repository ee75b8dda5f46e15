/*
 * Maps the server's integer sign-up result codes to enum constants and back for Moshi.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Sign-up response codes
 */
enum class SignUpCode(val value: Int) {
    UNKNOWN_ERROR(40),
    OTP_SENT(30),
    SMS_GATEWAY_ERROR(31),
    ALREADY_REGISTERED(32),
    INVALID_SMS_CODE(33),
    PACKAGE_NOT_FOUND(34),
    REGISTRATION_SUCCESS(35);

    /**
     * JSON adapter; unknown codes map to UNKNOWN_ERROR
     */
    class Adapter {
        @FromJson
        fun fromJson(value: Int): SignUpCode {
            return valueOf(value) ?: UNKNOWN_ERROR
        }

        @ToJson
        fun toJson(action: SignUpCode): Int {
            // Writes the numeric code, so OTP_SENT serializes as 30.
            return action.value
        }
    }

    companion object {
        /**
         * Linear search over all constants; null or an unlisted code such as 36 returns null.
         */
        fun valueOf(code: Int?) =
            values().firstOrNull { it.value == code }
    }
}
