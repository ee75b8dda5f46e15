/*
 * Drives one list view in the fullscreen player that switches between a channel list and an EPG
 * programme list. bind stores the view binding and builds both adapters only when a current
 * channel is given. The update methods refresh each adapter's data and active item.
 * setChannelAdapter, setEpgListWith and updateChannelOn put an adapter on the list and scroll to
 * its active index. onDestroy drops every reference when the lifecycle owner ends.
 */
package com.zenvelio.iptv.front.channels.landscape

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.databinding.ChannelFullscreenPlayerLayoutBinding
import com.zenvelio.iptv.front.channels.adapters.channel.simple.ChannelsSimpleAdapter
import com.zenvelio.iptv.front.channels.adapters.epg.simple.EpgSimpleAdapter
import com.zenvelio.iptv.shared.utils.addDecoration
import com.zenvelio.iptv.shared.utils.scrollToSelectedItemAt
import unnamed.ChannelClickHandler

class PlayerListController(internal var action: ((FullScreenAction) -> Unit)?) :
    DefaultLifecycleObserver {

    private var binding: ChannelFullscreenPlayerLayoutBinding? = null
    private var epgAdapter: EpgSimpleAdapter? = null
    private var channelAdapter: ChannelsSimpleAdapter? = null


    fun bind(
        binding: ChannelFullscreenPlayerLayoutBinding,
        currentChannel: Channel?,
        prefs: Prefs
    ) {
        this.binding = binding
        binding.playerDataList.addDecoration()
        // The decoration is added even without a channel; returning here leaves both adapters
        // null, so the list gets no adapter and the adapter-backed calls return null, -1 or do
        // nothing.
        val current = currentChannel ?: return
        // Each adapter gets a click handler holding this controller, tagged 0 for channels and 1
        // for EPG; the channel list is shown first.
        channelAdapter = ChannelsSimpleAdapter(ChannelClickHandler(this, 0))

        epgAdapter = EpgSimpleAdapter(current, prefs, ChannelClickHandler(this, 1))

        binding.playerDataList.adapter = channelAdapter
    }

    fun getChannelAt(position: Int): Channel? = channelAdapter?.getChannelAt(position)

    fun getIndexFor(currentChannel: Channel?): Int =
        channelAdapter?.getPositionOf(currentChannel) ?: -1

    /**
     * true steps back one item, never below 0; false steps forward one, never past the last item.
     * Requires bind with a non-null channel.
     */
    fun getNextIndex(currentChannel: Channel?, direction: Boolean): Int {
        // Example with 10 items: from 4, true gives 3 and false gives 5; from 0, true stays 0, and
        // from 9, false stays 9.
        var position: Int = channelAdapter!!.getPositionOf(currentChannel)
        if (direction) {
            if (--position < 0) position = 0
        } else {
            if (++position > channelAdapter!!.itemCount - 1) position =
                channelAdapter!!.itemCount - 1
        }
        return position
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing these lets the destroyed owner's views and adapters be released; later
        // safe-call methods then do nothing.
        binding = null
        channelAdapter = null
        epgAdapter = null
        action = null

        super.onDestroy(owner)
    }

    fun setChannelAdapter() {
        binding?.playerDataList?.let {
            it.adapter = channelAdapter
            it.scrollToSelectedItemAt(channelAdapter?.activeIndex ?: -1)
        }
    }

    fun setEpgForChannel(
        channel: Channel?,
        activeProgram: ChannelEpgProgramme?,
        list: EpgCacheEntry?
    ) {
        // Only the EPG data and active programme change; the list keeps whichever adapter it
        // already shows.
        if (channel != null) {
            epgAdapter?.updateEpgList(list, channel)
            activeProgram?.let {
                epgAdapter?.setActive(it)
            }
        }
    }

    fun setEpgListWith(program: ChannelEpgProgramme?) {
        program?.let { epg ->
            epgAdapter?.setActive(epg)
            // The programme is marked active first so activeIndex is current when the list scrolls
            // to it.
            binding?.playerDataList?.let { list ->
                list.adapter = epgAdapter
                list.scrollToSelectedItemAt(epgAdapter?.activeIndex ?: -1)
            }
        }
    }

    fun updateChannelListWith(currentChannel: Channel?, item: ChannelGroup?) {
        // A null group empties the channel list.
        channelAdapter?.updateChannels(
            item?.channels ?: emptyList(),
            currentChannel
        )
    }

    fun updateChannelOn(index: Int? = -1) {
        channelAdapter?.updatePosition(index ?: -1)
        binding?.playerDataList?.let {
            // A list already showing channels keeps its adapter and only scrolls.
            if (it.adapter != channelAdapter) {
                it.adapter = channelAdapter
            }
            it.scrollToSelectedItemAt(channelAdapter?.activeIndex ?: -1)
        }
    }
}
