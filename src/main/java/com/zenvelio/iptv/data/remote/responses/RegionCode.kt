/*
 * Maps the integer region codes 0 to 3 to named regions; fromCode searches the values linearly and
 * returns null for any other code.
 */
package com.zenvelio.iptv.data.remote.responses

enum class RegionCode(val code: Int, val region: String) {
    EUROPE(0, "Europe"),
    CANADA(1, "Canada"),
    USA(2, "USA"),
    AUSTRALIA(3, "Australia");

    companion object {
        fun fromCode(code: Int): RegionCode? {
            return values().find { it.code == code }
        }
    }
}
