/*
 * Manages the player's single data RecyclerView, swapping it between a channel adapter and an EPG
 * adapter and scrolling each to the playing channel or current programme. bind sets up the list
 * and creates both adapters, whose clicks become ClickOnChannel and ClickOnProgramme actions for
 * the owner. Adapter swaps and scrolls are posted as runnables on the RecyclerView, so they run
 * after the current message in order of posting. The runnables read the adapters from the delegate
 * when they run, not when they are posted.
 */
package com.zenvelio.iptv.front.channels.landscape

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.front.channels.adapters.channel.simple.ChannelsSimpleAdapter
import com.zenvelio.iptv.front.channels.adapters.epg.simple.EpgSimpleAdapter
import com.zenvelio.iptv.shared.utils.addDecoration
import unnamed.ScrollToChannelRunnable

/**
 * delegate for the channel and epg lists of the player
 * */
class PlayerListDelegate(
  var actionCallback: ((FullScreenAction) -> Unit)?
) : LifecycleObserver {

  var rootView: View? = null
  var channelsAdapter: ChannelsSimpleAdapter? = null
  var epgAdapter: EpgSimpleAdapter? = null

  /**
   * The layout manager and decoration are set even when no channel is given, but adapters are
   * created only for a non-null channel.
   */
  fun bind(view: View, selectedChannel: Channel?) {
    this.rootView = view
    view.findViewById<RecyclerView>(R.id.player_data_list)?.apply {
      layoutManager = LinearLayoutManager(view.context)
      addDecoration()
    }
    val channelToUse = selectedChannel ?: return
    // create adapters
    channelsAdapter = ChannelsSimpleAdapter { channel, position ->
      actionCallback?.invoke(ClickOnChannel(channel, position))
    }
    // The programme passed to the click is asserted non-null, so a null programme throws instead
    // of being forwarded.
    epgAdapter = EpgSimpleAdapter(channelToUse, onClick = { channel, programme ->
      actionCallback?.invoke(ClickOnProgramme(programme!!, channel))
    })
    // at first we show the channel list
    view.findViewById<RecyclerView>(R.id.player_data_list)?.also {
      it.adapter = channelsAdapter
    }
  }

  /**
   * Both the adapter swap and the scroll happen inside the posted runnable.
   */
  fun setChannelsAdapterAndScrollToSelectedChannel() {
    // show the channel list and scroll to the playing channel
    rootView?.findViewById<RecyclerView>(R.id.player_data_list)?.also { rv ->
      rv.post(ScrollToPlayingChannelRunnable(rv, this))
    }
  }

  /**
   * A position of -1 means the caller does not know the index, so the playing index is looked up
   * from the channel first.
   */
  fun switchToChannelList(channel: Channel?, position: Int) {
    // auto switch to channels list
    rootView?.findViewById<RecyclerView>(R.id.player_data_list)?.also {
      it.adapter = channelsAdapter
    }
    // update position and selected channel
    if (position == -1) {
      channelsAdapter?.playingChannelIndex = channelsAdapter!!.getPosition(channel)
      setChannelsAdapterAndScrollToSelectedChannel()
    } else {
      // The posted runnables run in order: the scroll to the given position first, then the scroll
      // to the playing channel.
      rootView?.findViewById<RecyclerView>(R.id.player_data_list)?.also { rv ->
        rv.post(ScrollToChannelRunnable(this, position))
      }
      setChannelsAdapterAndScrollToSelectedChannel()
    }
  }

  /**
   * A null programme leaves both the adapter and the list unchanged.
   */
  fun setEpgListAndShow(programme: ChannelEpgProgramme?) {
    // update epg adapter & show
    if (null == programme) return
    epgAdapter?.setCurrent(programme)
    scrollEpgToCurrentProgramme()
  }

  /**
   * The EPG data updates even without a current programme; only the scroll needs one.
   */
  fun updateEpgForCurrentChannel(currentChannel: Channel?, currentProgramme: ChannelEpgProgramme?, data: EpgCacheEntry?) {
    if (currentChannel == null) return
    epgAdapter?.updateEpgList(data, currentChannel)
    // to scroll to current programme
    if (currentProgramme == null) return
    epgAdapter?.setCurrent(currentProgramme)
    // Scrolling also swaps the list to the EPG adapter, so it happens only when the channel
    // adapter exists and is empty.
    if (channelsAdapter?.itemCount == 0) scrollEpgToCurrentProgramme()
  }

  fun updateChannelList(currentChannel: Channel?, channels: List<Channel>) {
    channelsAdapter?.updateChannels(channels, currentChannel)
  }

  fun scrollEpgToCurrentProgramme() {
    rootView?.findViewById<RecyclerView>(R.id.player_data_list)?.also { rv ->
      rv.post(ScrollToProgrammeRunnable(rv, this))
    }
  }

  /**
   * Returns -1 when no channel adapter has been created.
   */
  fun getChannelPosition(channel: Channel?) = channelsAdapter?.getPosition(channel) ?: -1

  fun getNextChannel(position: Int) = channelsAdapter?.getChannelAt(position)

  /**
   * Requires bind to have created the channel adapter; otherwise the assertion throws.
   */
  fun getNextPosition(channel: Channel?, directionUp: Boolean): Int {
    var nextPosition = channelsAdapter!!.getPosition(channel)
    if (directionUp) {
      nextPosition -= 1
      if (nextPosition < 0) nextPosition = 0
    } else {
      nextPosition += 1
      // Up stops at 0; down stops at the last index, e.g. with 5 channels, moving down from
      // position 4 gives 4.
      if (nextPosition > channelsAdapter!!.itemCount - 1) nextPosition = channelsAdapter!!.itemCount - 1
    }
    return nextPosition
  }

  /**
   * epgAdapter is not cleared here. Runnables that run afterwards find channelsAdapter null, so
   * they set a null adapter and skip the scroll.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun appInPauseState() {
    rootView = null
    channelsAdapter = null
    actionCallback = null
  }

  /**
   * runnables
   * */

  class ScrollToPlayingChannelRunnable(
    private val recyclerView: RecyclerView,
    private val delegate: PlayerListDelegate
  ) : Runnable {
    override fun run() {
      recyclerView.adapter = delegate.channelsAdapter
      val pos = delegate.channelsAdapter?.playingChannelIndex ?: -1
      if (pos != -1) {
        // Smooth scroll animates to the playing channel. The EPG runnable instead jumps straight
        // to the programme.
        recyclerView.smoothScrollToPosition(pos)
      }
    }
  }

  class ScrollToProgrammeRunnable(
    private val recyclerView: RecyclerView,
    private val delegate: PlayerListDelegate
  ) : Runnable {
    override fun run() {
      recyclerView.adapter = delegate.epgAdapter
      val pos = delegate.epgAdapter?.currentProgrammeIndex ?: -1
      if (pos != -1) {
        recyclerView.scrollToPosition(pos)
      }
    }
  }
}
