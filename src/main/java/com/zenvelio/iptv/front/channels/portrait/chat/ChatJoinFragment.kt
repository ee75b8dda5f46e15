/*
 * Screen for joining a chat on a channel. Like the other chat screens, it takes the channel from
 * the instance state bundle when the key is present, or else from the newInstance arguments, and
 * keeps it in selectedChannel. The hosting context must implement ChatCallback before the fragment
 * attaches. Once the view exists, cancel is wired to ClickHandler with this fragment and code 1,
 * and join to ActionClickListener with code 1.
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
import com.zenvelio.iptv.databinding.ChatJoinViewBinding
import com.zenvelio.iptv.front.base.BaseFragment
import unnamed.ActionClickListener
import unnamed.ClickHandler
import unnamed.ParcelableCompat

class ChatJoinFragment : BaseFragment() {
    /**
     * Null when neither the instance state bundle nor the arguments supplied a channel.
     */
    internal var selectedChannel: Channel? = null
    private var binding: ChatJoinViewBinding? = null
    /**
     * Only valid after onAttach; null before then.
     */
    internal var callback: ChatCallback? = null

    companion object {
        private const val CHANNEL = "selectedChannel"
        /**
         * Stores the channel, even a null one, under the CHANNEL key so onCreate can read it back.
         */
        fun newInstance(channel: Channel?): ChatJoinFragment =
            ChatJoinFragment().apply {
                val args = Bundle().apply {
                    putParcelable(CHANNEL, channel)
                }
                arguments = args
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that lacks ChatCallback throws at once instead of failing later
        // on a null callback.
        if (context !is ChatCallback) throw RuntimeException("$context must implement ChatCallback!")
        callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefers the instance state bundle only when it holds the key, so a bundle without a
        // channel falls back to the arguments.
        selectedChannel = if (savedInstanceState != null && savedInstanceState.containsKey(CHANNEL)) {
            // API 33 and up use ParcelableCompat; lower levels cast the untyped result safely,
            // giving null for a value of another type.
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
        // Inflated without attaching; the returned root becomes the fragment's view.
        binding = ChatJoinViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs.userLastNick
        // Cancel is handled with access to this fragment, while the join button's listener gets
        // only its code.
        binding?.chatJoinCancel?.setOnClickListener(ClickHandler(this, 1))
        binding?.chatJoinJoin?.setOnClickListener(ActionClickListener(1))
    }
}
