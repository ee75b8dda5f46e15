/*
 * Reacts to a channel pick in the portrait list by notifying the fragment's callback, then syncing
 * the list highlight and scroll and recording the picked channel as current.
 */
package com.zenvelio.iptv.front.channels.portrait

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.shared.utils.scrollToSelectedItemAt

class ChannelSelectionListener(val fragment: ChannelsFragment) : (Channel?, Int, Boolean) -> Unit {
    override fun invoke(channel: Channel?, position: Int, fullscreen: Boolean) {
        // The fullscreen flag picks exactly one callback; with no callback set, the list and
        // current channel are still updated.
        if (fullscreen) fragment.callback?.playChannelFullscreen(channel)
        else fragment.callback?.onChannelChanged(channel)
        fragment.adapter?.updatePosition(position)
        fragment.binding?.channelPortEpgList?.scrollToSelectedItemAt(position)
        fragment.currentChannel = channel
    }
}
