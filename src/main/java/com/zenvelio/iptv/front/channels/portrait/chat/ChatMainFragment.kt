/*
 * Entry screen of the chat flow, offering to join or to create a chat for a channel. It restores
 * selectedChannel the same way as the other chat screens: from the instance state bundle if the
 * key is there, or else from the newInstance arguments. The host must implement ChatCallback,
 * which is stored on attach. Both buttons share ChatFragmentClickListener with this fragment, told
 * apart by code 0 for join and 1 for create.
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
import com.zenvelio.iptv.databinding.ChatMainViewBinding
import com.zenvelio.iptv.front.base.BaseFragment
import unnamed.ChatFragmentClickListener
import unnamed.ParcelableCompat

class ChatMainFragment : BaseFragment() {
    /**
     * Stays null when the fragment was created without a channel.
     */
    internal var selectedChannel: Channel? = null
    private var binding: ChatMainViewBinding? = null
    /**
     * Set from the host context in onAttach.
     */
    internal var callback: ChatCallback? = null

    companion object {
        private const val CHANNEL = "selectedChannel"
        /**
         * Places the channel in the arguments bundle, null included, so that it is available again
         * after the fragment is recreated.
         */
        fun newInstance(channel: Channel?): ChatMainFragment =
            ChatMainFragment().apply {
                val args = Bundle().apply {
                    putParcelable(CHANNEL, channel)
                }
                arguments = args
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host cannot take chat navigation calls, so a null callback is never left
        // in place.
        if (context !is ChatCallback) throw RuntimeException("$context must implement ChatCallback!")
        callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the instance state bundle only when it contains CHANNEL; any other case reads the
        // factory arguments, and missing arguments give null.
        selectedChannel = if (savedInstanceState != null && savedInstanceState.containsKey(CHANNEL)) {
            // On API 33 and above ParcelableCompat performs the typed read; earlier releases use
            // the deprecated getter, whose safe cast yields null for a non-Channel value.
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
        // Inflated with attachToRoot false, leaving insertion to the fragment manager.
        binding = ChatMainViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener class serves both buttons; the code argument is all that separates join
        // from create.
        binding?.chatJoin?.setOnClickListener(
            ChatFragmentClickListener(
                this,
                0
            ))
        binding?.chatCreate?.setOnClickListener(
            ChatFragmentClickListener(
                this,
                1
            ))
    }
}
