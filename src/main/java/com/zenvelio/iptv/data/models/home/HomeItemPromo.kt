/*
 * Promotional home item that adds optional location and phone values, both null until set.
 */
package com.zenvelio.iptv.data.models.home

class HomeItemPromo : HomeItemBase() {
    var location: String? = null
    var phone: String? = null
}
