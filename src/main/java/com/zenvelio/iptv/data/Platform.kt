/*
 * Maps each client platform to its lowercase string value.
 */
package com.zenvelio.iptv.data

enum class Platform(val value: String) {
    MOBILE("mobile"),
    SMARTTV("smarttv")
}
