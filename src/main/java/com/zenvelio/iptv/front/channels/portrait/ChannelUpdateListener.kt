/*
 * Forwards a channel update and its list position to the fragment's callback, and does nothing
 * while no callback is set.
 */
package com.zenvelio.iptv.front.channels.portrait

import com.zenvelio.iptv.data.models.channel.Channel

class ChannelUpdateListener(val fragment: ChannelsFragment) : (Channel?, Int) -> Unit {
    override fun invoke(channel: Channel?, position: Int) {
        fragment.callback?.updateChannel(channel, position)
    }
}
