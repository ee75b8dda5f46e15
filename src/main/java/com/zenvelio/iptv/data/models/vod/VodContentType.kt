/*
 * Pairs each VOD content kind with the integer code it is received as, and converts in both
 * directions.
 */
package com.zenvelio.iptv.data.models.vod

enum class VodContentType(private val type: Int) {
    MOVIES(0),
    TV_SHOWS(1),
    SEASON(2),
    EPISODE(3),
    UNKNOWN(Int.MAX_VALUE);

    fun toReceivedInt(): Int {
        return type
    }

    companion object {
        /**
         * A null or unlisted code, such as 7, falls back to UNKNOWN.
         */
        fun valueOf(type: Int?): VodContentType {
            for (contentType in entries) {
                if (type != null && contentType.toReceivedInt() == type) {
                    return contentType
                }
            }
            return UNKNOWN
        }
    }
}
