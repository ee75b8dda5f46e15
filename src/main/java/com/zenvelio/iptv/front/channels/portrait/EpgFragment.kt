/*
 * Shows the EPG programme list of one channel in portrait mode and sends detail and playback
 * requests to the host activity, which must implement Callback. The channel is taken from the
 * arguments in onViewCreated, and the activity is finished when it is missing. Each onResume asks
 * ChannelEpgViewModel for that channel's EPG. The epgProgramme observer passes results to a
 * handler that is given this fragment, so it can reach the internal members such as cacheEntry,
 * setupAdapter and onEpgDateChanged.
 */
package com.zenvelio.iptv.front.channels.portrait

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.viewmodels.channel.ChannelEpgViewModel
import com.zenvelio.iptv.databinding.FragmentChannelPortEpgModeBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.channels.adapters.epg.full.EpgDetailsAdapter
import com.zenvelio.iptv.shared.utils.addDecoration
import com.zenvelio.iptv.shared.utils.scrollToSelectedItemAt
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DispatchRunnable
import unnamed.EpgDataHandler
import unnamed.LiveDataObserver
import java.util.Date

class EpgFragment : BaseFragment() {
	interface Callback {
		fun openEpgDetails(channel: Channel, programme: ChannelEpgProgramme, index: Int)
		
		fun playEpgInDetails(channel: Channel, programme: ChannelEpgProgramme, index: Int)
	}
	
	internal var currentChannel: Channel? = null
	/**
	 * Not set anywhere in this class; onEpgDateChanged passes it to the adapter as it stands,
	 * possibly null.
	 */
	internal var cacheEntry: EpgCacheEntry? = null
	internal var adapter: EpgDetailsAdapter? = null
	/**
	 * Created for each new view in onViewCreated and attached to the list in setupAdapter.
	 */
	private var layoutManager: LinearLayoutManager? = null
	
	private var callback: Callback? = null
	private val viewModel: ChannelEpgViewModel by viewModel()
	internal var binding: FragmentChannelPortEpgModeBinding? = null
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		callback = if (context is Callback) context else
			throw RuntimeException("$context must implement EpgFragmentCallback!")
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentChannelPortEpgModeBinding.inflate(inflater, container, false)
		return binding?.root
	}
	
	override fun onDestroy() {
		callback = null
		super.onDestroy()
	}
	
	override fun onResume() {
		super.onResume()
		// Runs on every resume, so returning to the screen fetches again; on first show,
		// onViewCreated has already set currentChannel by this point.
		viewModel.getEpgFor(currentChannel, forCast = false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Bound to viewLifecycleOwner, so the observer is removed with the view and a new one is
		// added for each new view.
		viewModel.epgProgramme.observe(
			viewLifecycleOwner,
			LiveDataObserver(EpgDataHandler(this))
		)
		
		currentChannel = arguments?.let {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				it.getParcelable(ARG_CHANNEL, Channel::class.java)
			else
				it.getParcelable<Parcelable>(ARG_CHANNEL) as? Channel
		}
		layoutManager = LinearLayoutManager(requireContext())
		
		// A missing or non-Channel argument closes the host activity instead of leaving an empty
		// list on screen.
		if (currentChannel == null) requireActivity().finish()
	}
	
	internal fun onEpgDateChanged(date: Date?) {
		val channel = currentChannel
		// Nothing happens unless both the channel and the date are present; the scroll target
		// falls back to 0 when there is no adapter.
		if (channel != null && date != null) {
			adapter?.updateEpgList(channel, cacheEntry, date)
			binding?.channelPortEpgList?.scrollToSelectedItemAt(adapter?.activeIndex ?: 0)
		}
	}
	
	internal fun setupAdapter() {
		// The adapter takes callback as it is at this moment, so an adapter built after onDestroy
		// would get null.
		adapter = EpgDetailsAdapter(callback, prefs)
		binding?.channelPortEpgList?.apply {
			addDecoration()
			// Inside apply, layoutManager and adapter refer to the RecyclerView's own properties,
			// so the fragment's fields are qualified with this@EpgFragment.
			layoutManager = this@EpgFragment.layoutManager
			adapter = this@EpgFragment.adapter
		}
	}
	
	fun updatePosition(currentChannel: Channel?, programme: ChannelEpgProgramme?) {
		// Nothing is posted unless both the channel and the programme are non-null.
		if (currentChannel != null && programme != null) {
			// This is posted so it runs after pending layout. The date switch follows the
			// programme, and the adapter drops a programme of a channel it does not show.
			binding?.channelPortEpgList?.post(DispatchRunnable(this, 14, programme, currentChannel))
		}
	}
	
	companion object {
		/**
		 * The same key is used to write the channel in newInstance and to read it back in
		 * onViewCreated.
		 */
		const val ARG_CHANNEL: String = "channel"
		
		fun newInstance(channel: Channel?): EpgFragment {
			val fragment = EpgFragment()
			val args = Bundle()
			args.putParcelable(ARG_CHANNEL, channel)
			fragment.arguments = args
			return fragment
		}
	}
	
}
