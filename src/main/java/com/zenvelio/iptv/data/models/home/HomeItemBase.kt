/*
 * Mutable fields shared by every home item type, defaulting to an id of -1 and empty strings.
 */
package com.zenvelio.iptv.data.models.home

abstract class HomeItemBase {
    var id: Long = -1
    var title: String = ""
    var desc: String = ""
    var bigImage: String = ""
    var smallImage: String = ""
    var stream: String = ""
}
