/*
 * Channel home item that adds a channel number, defaulting to -1, with type fixed at CHANNEL by
 * default.
 */
package com.zenvelio.iptv.data.models.home

class HomeItemChannel : HomeItemBase() {
    var channelId: Int = -1

    var type: HomeType = HomeType.CHANNEL

}
