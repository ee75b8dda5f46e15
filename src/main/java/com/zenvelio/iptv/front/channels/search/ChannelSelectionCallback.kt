/*
 * Lets a host receive the channel a user picked from a list.
 */
package com.zenvelio.iptv.front.channels.search

import com.zenvelio.iptv.data.models.channel.Channel

interface ChannelSelectionCallback {
    fun onChannelSelected(channel: Channel)
}
