/*
 * Maps the wire strings "archived" and "active" to entries, and Adapter turns anything unmatched
 * into ARCHIVED.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.FromJson

enum class OurArenaEventStatus(
    val value: String,
) {
    ARCHIVED("archived"),
    ACTIVE("active");

    companion object {
        /**
         * Scans the entries and compares strings exactly, case included, so an input of "Active"
         * or null returns null.
         */
        fun valueOf(status: String?): OurArenaEventStatus? {
            for (entry in entries) {
                if (entry.value == status) {
                    return entry
                }
            }

            return null
        }
    }

    /**
     * Unknown or missing status values are mapped to [ARCHIVED].
     */
    class Adapter {

        @FromJson
        fun fromJson(value: String?): OurArenaEventStatus {
            return OurArenaEventStatus.valueOf(value) ?: ARCHIVED
        }
    }
}
