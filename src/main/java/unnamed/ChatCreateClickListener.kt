/*
 * Click listener for the chat-create screen: mode 0 opens the main chat for the selected channel,
 * and any other mode shows a channel search sheet.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.front.channels.portrait.chat.ChatCreateFragment
import com.zenvelio.iptv.front.channels.search.SearchChannelsBottomSheetFragment

internal class ChatCreateClickListener(private val fragment: ChatCreateFragment, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (mode == 0) {
            // Nothing happens when callback is null.
            fragment.callback?.openChatMain(fragment.selectedChannel)
        } else {
            SearchChannelsBottomSheetFragment.newInstance(fragment.selectedChannel)
                .show(fragment.childFragmentManager, "searchChannelsBottomSheetFragment")
        }
    }
}
