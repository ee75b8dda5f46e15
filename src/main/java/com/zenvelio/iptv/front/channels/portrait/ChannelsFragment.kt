/*
 * Shows a portrait list of channels with their EPG programmes and reports channel and group
 * choices to the host activity, which must implement Callback or attaching throws. A child
 * SwitchTvGroupFragment reports group changes to onGroupChanged. That method refreshes the adapter
 * with the group's channels and asks ChannelsEpgViewModel for their EPG. Results come back through
 * the data observer set up in onCreate, whose handler is given this fragment. The current channel
 * and search term are kept in fields so every adapter refresh reapplies them.
 */
package com.zenvelio.iptv.front.channels.portrait

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.viewmodels.channel.ChannelsEpgViewModel
import com.zenvelio.iptv.databinding.FragmentChannelPortModeBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.channels.adapters.channel.full.ChannelDetailsAdapter
import com.zenvelio.iptv.front.channels.switchfragments.SwitchTvGroupFragment
import com.zenvelio.iptv.shared.utils.addDecoration
import com.zenvelio.iptv.shared.utils.scrollToSelectedItemAt
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ChannelEpgUpdateHandler
import unnamed.LiveDataObserver

class ChannelsFragment : BaseFragment(), SwitchTvGroupFragment.Callback {
	interface Callback {
		fun onChannelChanged(channel: Channel?)
		fun updateChannel(channel: Channel?, position: Int)
		fun onSelectedChannelGroup(channelGroup: ChannelGroup)
		fun playChannelFullscreen(channel: Channel?)
	}
	
	internal var currentChannel: Channel? = null
	private var searchTerm: String? = null
	/**
	 * Handed to the adapter when it is built; it is internal, so other code in this module that
	 * holds the fragment can read or fill it.
	 */
	internal val programmeList: LinkedHashMap<Int, ChannelEpgProgramme?> = linkedMapOf()
	companion object {
		// Channel and term stored here are read back in onCreate when no saved state holds them;
		// any of the three values may be null.
		fun newInstance(
				channel: Channel?,
				searchTerm: String? = null,
				channelGroup: ChannelGroup? = null
		): ChannelsFragment {
			val fragment = ChannelsFragment()
			val args = Bundle()
			args.putParcelable("currentChannel", channel)
			args.putParcelable("currentGroup", channelGroup)
			args.putString("currentTerm", searchTerm)
			fragment.arguments = args
			return fragment
		}
	}
	
	internal var callback: Callback? = null
	internal var adapter: ChannelDetailsAdapter? = null
	private val viewModel: ChannelsEpgViewModel by viewModel()
	internal var binding: FragmentChannelPortModeBinding? = null
	
	fun filterList(searchString: String?) {
		searchTerm = searchString
		adapter?.searchFor(searchTerm)
	}
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Fails fast at attach, so callback is non-null from here until onDestroy clears it.
		callback = if (context is Callback) context else
			throw RuntimeException("$context must implement EpgFragmentCallback!")
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Saved state wins over arguments: if it has the key, a restored fragment keeps that
		// channel, otherwise the one passed to newInstance is used.
		currentChannel =
				if (savedInstanceState?.containsKey("currentChannel") == true)
					// API 33 adds the typed getParcelable; older releases use the untyped call
					// with a safe cast, so a value of another type gives null instead of throwing.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
						savedInstanceState.getParcelable("currentChannel", Channel::class.java)
					else
						savedInstanceState.getParcelable<Parcelable>("currentChannel") as? Channel
				else
					arguments?.let {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
							it.getParcelable("currentChannel", Channel::class.java)
						else
							it.getParcelable<Parcelable>("currentChannel") as? Channel
					}
		searchTerm =
				if (savedInstanceState?.containsKey("currentTerm") == true)
					savedInstanceState.getString("currentTerm")
				else
					arguments?.getString("currentTerm")
		val group =
				savedInstanceState?.let {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
						it.getParcelable("currentGroup", ChannelGroup::class.java)
					else
						it.getParcelable<Parcelable>("currentGroup") as? ChannelGroup
				}
		
		
		// Observed with the fragment itself as owner, so the single observer registered here stays
		// in place while views are destroyed and recreated.
		viewModel.data.observe(
				this,
				LiveDataObserver(ChannelEpgUpdateHandler(this))
		)
	}
	
	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = FragmentChannelPortModeBinding.inflate(inflater, container, false)
		return binding?.root
	}
	
	override fun onDestroy() {
		// Cleared before super, so any later callback?. call from this fragment does nothing
		// instead of reaching a detached host.
		callback = null
		super.onDestroy()
	}
	
	/**
	 * Wires the child group switcher, if the layout has one, to onGroupChanged, then builds the
	 * adapter over programmeList with listeners that get this fragment.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		(childFragmentManager
				.findFragmentById(R.id.channel_port_switch_group_fragment) as SwitchTvGroupFragment?)
				?.also { it.setListener(this) }
		
		//ui part
		adapter = ChannelDetailsAdapter(
				programmeList,
				ChannelSelectionListener(this),
				ChannelUpdateListener(this),
		)
		
		// Inside apply, adapter means the RecyclerView's own property, so the fragment's field has
		// to be qualified with this@ChannelsFragment.
		binding?.channelPortEpgList
				?.apply {
					addDecoration()
					setHasFixedSize(true)
					adapter = this@ChannelsFragment.adapter
				}
	}
	
	/**
	 * Order matters: the adapter is refreshed first so activeIndex reflects the new group, with 0
	 * when there is no adapter. The EPG request comes last, and its results arrive through the
	 * observer set up in onCreate.
	 */
	override fun onGroupChanged(channelGroup: ChannelGroup) {
		callback?.onSelectedChannelGroup(channelGroup)
		adapter?.update(
				updatedList = channelGroup.channels, channel = currentChannel,
				searchTerm = searchTerm
		)
		binding?.channelPortEpgList?.scrollToSelectedItemAt(adapter?.activeIndex ?: 0)
		viewModel.getEpgFor(channelGroup.channels)
	}
	
	fun updateFavorite(channels: List<Channel>, channel: Channel?) {
		// Passing searchTerm keeps the active filter applied when the favourites change.
		adapter?.updateChannels(channels, channel, searchTerm)
	}
	
	
	fun updateListFor(channel: Channel?) {
		currentChannel = channel
		// A result of -1 covers both a channel not in the list and no adapter yet. currentChannel
		// is still updated, so the next group refresh passes it to the adapter.
		val position = adapter?.getPosition(channel) ?: -1
		if (position == -1) return
		adapter?.updatePosition(position)
		binding?.channelPortEpgList?.scrollToSelectedItemAt(position)
	}
}
