/*
 * Chat list screen for a channel, created through newInstance with the channel in its arguments.
 * It requires a ChatCallback host on attach and resolves the channel in onCreate just as the other
 * chat fragments do, but holds it only in a local. Its view is the inflated chat portrait layout
 * with no listeners attached.
 */
package com.zenvelio.iptv.front.channels.portrait.chat

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.databinding.ChatPortraitViewBinding
import com.zenvelio.iptv.front.base.BaseFragment
import unnamed.ParcelableCompat

class ChatPortraitListFragment : BaseFragment() {
    /**
     * Private here, unlike the other chat fragments, so no outside listener can reach it.
     */
    private var callback: ChatCallback? = null

    companion object {
        private const val CHANNEL = "selectedChannel"
        /**
         * The channel, possibly null, goes under the same CHANNEL key that the other chat screens
         * use.
         */
        fun newInstance(channel: Channel?): ChatPortraitListFragment =
            ChatPortraitListFragment().apply {
                val args = Bundle().apply {
                    putParcelable(CHANNEL, channel)
                }
                arguments = args
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without ChatCallback makes attach throw a RuntimeException.
        if (context !is ChatCallback) throw RuntimeException("$context must implement ChatCallback!")
        callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the instance state bundle when it has the key, or else the arguments; with
        // neither, the result is null.
        val selectedChannel = if (savedInstanceState != null && savedInstanceState.containsKey(CHANNEL)) {
            // API 33 and above read through ParcelableCompat; below that, a value of another type
            // becomes null through the safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelableCompat.getSelectedChannel(savedInstanceState) as Channel?
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(CHANNEL) as? Channel
            }
        } else {
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ParcelableCompat.getSelectedChannel(it) as Channel?
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(CHANNEL) as? Channel
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is a local, so the fragment keeps no reference to its views after returning
        // the root.
        val binding = ChatPortraitViewBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
