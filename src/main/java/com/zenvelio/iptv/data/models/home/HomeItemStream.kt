/*
 * Home item that adds optional start and stop times, an order, and channel and content ids, with
 * type defaulting to MOVIE.
 */
package com.zenvelio.iptv.data.models.home

import java.util.Date

class HomeItemStream : HomeItemBase() {
    var start: Date? = null
    var stop: Date? = null
    var order: Int = -1

    var channelId: Int = -1

    var contentId: Long = -1

    var type: HomeType = HomeType.MOVIE

}
