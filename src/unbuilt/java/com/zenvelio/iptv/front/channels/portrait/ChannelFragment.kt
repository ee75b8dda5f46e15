/*
 * Shows a portrait list of channels, each row with its current EPG programme, and reports channel
 * picks to the host activity. onAttach takes the host as the callback. onCreate restores the
 * selected channel and starts collecting EPG results into a map that the adapter also receives.
 * onViewCreated wires the child group switcher, the adapter's click handlers and a data observer
 * that re-selects the current channel after each full list change. Switching group reloads that
 * group's channels and requests their EPG.
 */
package com.zenvelio.iptv.front.channels.portrait

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.viewmodels.channel.ChannelsEpgViewModel
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.channels.adapters.channel.full.ChannelDetailsAdapter
import com.zenvelio.iptv.front.channels.adapters.channel.full.ChannelFullViewHolder
import com.zenvelio.iptv.front.channels.switchfragments.SwitchTvGroupFragment
import com.zenvelio.iptv.shared.utils.addDecoration
import kotlinx.android.synthetic.main.fragment_channel_port_mode.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.PositionScrollRunnable

/**
 * A simple [BaseFragment] subclass.
 * Use the [ChannelFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChannelFragment : BaseFragment(R.layout.fragment_channel_port_mode), SwitchTvGroupFragment.OnGroupChangedListener {

    private var switchGroupFragment: SwitchTvGroupFragment? = null
    var currentChannel: Channel? = null
    private var channelAdapter: ChannelDetailsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private val viewModel: ChannelsEpgViewModel by viewModel()
    /**
     * Keyed by channel, so a newer programme for the same channel replaces the older one. The same
     * map instance is passed to ChannelDetailsAdapter in onViewCreated.
     */
    private var currentProgrammeList = mutableMapOf<Channel, ChannelEpgProgramme>()
    private var channelFragmentCallback: ChannelFragmentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ChannelFragmentCallback, or attaching fails with a
        // RuntimeException.
        if (context is ChannelFragmentCallback)
            this.channelFragmentCallback = context
        else throw RuntimeException("$context must implement EpgFragmentCallback!")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved "channel" key takes priority over the "currentChannel" argument from
        // newInstance. A channel picked after creation therefore survives recreation. If neither
        // key is present, the result is null.
        currentChannel = when {
            savedInstanceState != null && savedInstanceState.containsKey("channel") ->
                savedInstanceState.getParcelable<Channel>("channel")
            else -> arguments?.getParcelable<Channel>("currentChannel")
        }

        // The observer is tied to the fragment's lifecycle, not the view's. Loading and error
        // results are ignored.
        viewModel.currentEpgProgramme.observe(this, { result ->
            if (result !is DataResource.Success) {
                return@observe
            }

            // This is an unchecked cast: the body must be a Pair of (programme, channel).
            val data = result.body as Pair<ChannelEpgProgramme, Channel>
            currentProgrammeList[data.second] = (data.first)

            channelAdapter?.let {
                val recyclerView = channel_port_epg_list
                // Only a row that is currently laid out is refreshed directly. Otherwise
                // findViewHolderForAdapterPosition gives null, the safe cast skips the update, and
                // the programme stays only in the map.
                val pos = it.getPosition(data.second)
                (recyclerView?.findViewHolderForAdapterPosition(pos) as? ChannelFullViewHolder)
                    ?.setEpgForChannel(data.first)
            }

        })
    }

    /**
     * Drops the references to the host and the child fragment so they are not held past
     * destruction.
     */
    override fun onDestroy() {
        channelFragmentCallback = null
        switchGroupFragment = null
        super.onDestroy()
    }

    override fun onGroupChanged(channelGroup: ChannelGroup) {
        // Only the group whose name matches reloads its channels and requests their EPG. Groups
        // checked before it reset the playing index to -1; the search stops at the match.
        for (i in getCachedData().tvGroups) {
            if (i.name == channelGroup.name) {
                channelAdapter?.updateChannels(i.channels, currentChannel)
                viewModel.getEpgFor(i.channels)
                break
            } else {
                channelAdapter?.setPlayingChannelIndex(-1)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under "channel", the key onCreate checks first.
        outState.putParcelable("channel", currentChannel)
        super.onSaveInstanceState(outState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(requireContext())

        // The switcher is a child fragment declared in this layout. If it is absent the result is
        // null and no group listener is set.
        switchGroupFragment =
            childFragmentManager.findFragmentById(R.id.channel_port_switch_group_fragment) as SwitchTvGroupFragment?

        switchGroupFragment?.setListener(this)

        // On a row pick, showFullScreen selects which host callback receives the channel. The row
        // at pos is then highlighted and the scroll is posted so it runs after pending layout. The
        // channel is stored so later list rebuilds can find it again. The second lambda passes
        // channel and position to updateChannel.
        channelAdapter = ChannelDetailsAdapter(currentProgrammeList, { channel, pos, showFullScreen ->

            if (showFullScreen) {
                channelFragmentCallback?.playChannelFullscreen(channel)
            } else {
                channelFragmentCallback?.onChannelChanged(channel)
            }

            channelAdapter?.updatePosition(pos)
            val position = pos
            val recyclerView = channel_port_epg_list
            recyclerView?.post(
                PositionScrollRunnable(recyclerView, position)
            )
            currentChannel = channel

        },
            { channel, position ->
                channelFragmentCallback?.updateChannel(channel = channel, position = position)
            })


        // The synthetic view reference is null-checked before the list is configured.
        channel_port_epg_list?.apply {

            this.addDecoration()

            layoutManager = this@ChannelFragment.layoutManager
            setHasFixedSize(true)
            adapter = channelAdapter
        }

        // After every full dataset change, for example from updateChannels, a posted task looks up
        // currentChannel in the new list. It highlights that row and jumps to it without
        // animation, but only when the index is not -1.
        channelAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                channel_port_epg_list?.apply {
                    post(Runnable {
                        kotlin.run {
                            val posi = channelAdapter?.getPosition(currentChannel)
                            channelAdapter?.updatePosition(posi!!)
                            if (posi != -1) {
                                scrollToPosition(posi!!)
                            }
                        }
                    })
                }
                Timber.e("changed")
            }
        })

    }

    /**
     * Replaces the list and passes the channel to keep selected within the new content.
     */
    fun updateFavorite(channels: List<Channel>, channel: Channel?) {
        channelAdapter?.updateChannels(channels, channel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateList(channelGroup: ChannelGroup) {
        // Unlike updateFavorite, this passes no current channel to the adapter.
        channelAdapter?.update(channelGroup.channels)
    }


    /**
     * currentChannel is set before the lookup, so it changes even when the channel is not listed.
     * A null adapter or a missing channel both give -1 and stop here. The scroll is smooth, unlike
     * the jump on row click.
     */
    fun updateListFor(channel: Channel?) {
        currentChannel = channel
        val index = channelAdapter?.getPosition(channel) ?: -1
        if (index == -1) return
        channelAdapter?.updatePosition(index)
        val recyclerView = channel_port_epg_list
        recyclerView?.post(
            SmoothScrollRunnable(
                recyclerView,
                index
            )
        )
    }

    /**
     * Implemented by the host context, as required in onAttach.
     */
    interface ChannelFragmentCallback {
        fun playChannelFullscreen(channel: Channel?)
        fun onChannelChanged(channel: Channel?)
        fun updateChannel(channel: Channel?, position: Int)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment channelFragment.
         */
        fun newInstance(channel: Channel?) = ChannelFragment().apply {
            // Supply channel input as an argument.
            val args = Bundle()
            // Read by onCreate only when there is no saved instance state.
            args.putParcelable("currentChannel", channel)
            arguments = args
        }
    }

    /**
     * Posted to the RecyclerView so the smooth scroll starts after any pending layout of the new
     * highlight.
     */
    class SmoothScrollRunnable(private val recyclerView: RecyclerView, private val position: Int) :
        Runnable {
        override fun run() {
            recyclerView.smoothScrollToPosition(position)
        }
    }
}
