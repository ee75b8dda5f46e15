/*
 * Provides an empty-string value, also callable from Java as a static getter.
 */
package com.zenvelio.iptv.shared.utils

object Text {
    @JvmStatic
    val EMPTY: String get() = ""
}
