/*
 * Screen for creating a chat tied to a channel. The channel arrives through newInstance arguments,
 * or from the instance state bundle when that holds the key, and onChannelSelected can replace it
 * later while also updating the chooser label. The hosting context must implement ChatCallback, or
 * attaching throws. Cancel and channel-chooser clicks go to ChatCreateClickListener with this
 * fragment and the codes 0 and 1, while the time chooser gets an ActionClickListener that is not
 * given the fragment.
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
import com.zenvelio.iptv.databinding.ChatCreateViewBinding
import com.zenvelio.iptv.front.base.BaseFragment
import unnamed.ActionClickListener
import unnamed.ChatCreateClickListener
import unnamed.ParcelableCompat

class ChatCreateFragment : BaseFragment() {
    /**
     * Null when no channel was passed or restored; changed after creation only by
     * onChannelSelected.
     */
    internal var selectedChannel: Channel? = null
    private var binding: ChatCreateViewBinding? = null
    /**
     * Assigned in onAttach, so it stays null until the fragment is attached.
     */
    internal var callback: ChatCallback? = null

    companion object {
        private const val CHANNEL = "selectedChannel"
        /**
         * A null channel is still written under the key, so the arguments always contain it.
         */
        fun newInstance(channel: Channel?): ChatCreateFragment =
            ChatCreateFragment().apply {
                val args = Bundle().apply {
                    putParcelable(CHANNEL, channel)
                }
                arguments = args
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with RuntimeException rather than leaving callback null under a host that
        // cannot navigate between chat screens.
        if (context !is ChatCallback) throw RuntimeException("$context must implement ChatCallback!")
        callback = context
    }

    fun onChannelSelected(channel: Channel) {
        selectedChannel = channel
        // Before onCreateView, or once the view is gone, binding is null: the field still changes
        // but the label does not.
        binding?.chatCreateChooseChannel?.text = channel.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking containsKey lets the instance state bundle take precedence only when it
        // actually carries a channel; otherwise the factory arguments are used, and a fragment
        // built without newInstance ends up with null.
        selectedChannel = if (savedInstanceState != null && savedInstanceState.containsKey(CHANNEL)) {
            // From API 33 the lookup goes through ParcelableCompat; older releases use the
            // deprecated untyped getter, where the safe cast turns a value of another type into
            // null.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = ChatCreateViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.chatCreateCancel?.setOnClickListener(
            ChatCreateClickListener(
                this,
                0
            ))
        binding?.chatCreateChooseChannel?.setOnClickListener(
            ChatCreateClickListener(
                this,
                1
            ))
        // The time chooser's listener is given only the code 0, so it cannot reach this fragment's
        // state.
        binding?.chatCreateChooseTime?.setOnClickListener(ActionClickListener(0))
    }
}
