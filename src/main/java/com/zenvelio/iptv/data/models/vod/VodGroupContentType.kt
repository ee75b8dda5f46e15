/*
 * Classifies VOD groups by access kind through received integer codes; valueOf maps a code back to
 * its constant and isProtected flags adult and hidden groups.
 */
package com.zenvelio.iptv.data.models.vod

enum class VodGroupContentType(private val type: Int) {
    NORMAL(0),
    ADULT(1),
    HIDDEN(2),
    RECOMMENDED(3),
    FAVORITES(Int.MAX_VALUE),
    UNKNOWN(Int.MIN_VALUE);

    fun isProtected(): Boolean {
        return this == ADULT || this == HIDDEN
    }

    fun toReceivedInt(): Int {
        return type
    }

    companion object {
        /**
         * An unlisted code, such as 5, gives UNKNOWN.
         */
        fun valueOf(type: Int): VodGroupContentType {
            for (vodGroupType in entries) {
                if (vodGroupType.toReceivedInt() == type) {
                    return vodGroupType
                }
            }
            return UNKNOWN
        }
    }
}
