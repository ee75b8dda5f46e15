/*
 * Maps numeric server codes to named error cases in both directions. toValue gives a case's
 * number, and valueOf looks a number up, returning null for null or unmatched codes.
 */
package com.zenvelio.iptv.data.remote.responses

enum class ErrorCode(private val code: Int) {
    ACCESS_DENIED(0),
    INCORRECT_LOGIN(1),
    NOT_FOUND(2),
    PACKAGE_EXPIRED(3),
    NO_SUBSCRIPTION(60),
    ACCOUNT_DISABLED(4),
    OTHER_DEVICE_LOGOUT(5),
    SESSION_EXPIRED(6),
    NOT_ALLOWED(7),
    PROMO_CODE_ACCEPTED(12),
    PROMO_CODE_USED(13),
    PROMO_CODE_DENIED(14),
    OPERATOR_CONTACT_ACCEPTED(15),
    REQUEST_ERROR(Int.MAX_VALUE),
    NETWORK_UNAUTHORIZED(403),
    UNKNOWN_ERROR(-1);

    fun toValue(): Int {
        return code
    }

    companion object {

        /**
         * Searches every case in declaration order and returns the first with an equal code.
         */
        fun valueOf(code: Int?): ErrorCode? {
            return values().find { it.code == code }
        }
    }
}
