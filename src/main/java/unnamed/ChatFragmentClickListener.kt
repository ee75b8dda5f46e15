/*
 * Forwards a click to the fragment's callback with the fragment's selected channel, choosing join
 * or create by the action code fixed at construction.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.front.channels.portrait.chat.ChatMainFragment

class ChatFragmentClickListener(
    val fragment: ChatMainFragment,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
       // 0 opens the join screen, anything else the create screen
       when(this.action) {
           0 -> {
               // The callback is read at click time, and if it is null the click does nothing.
               val chatFragmentCallback = this.fragment.callback
               if (chatFragmentCallback != null) {
                   chatFragmentCallback.openChatJoin(this.fragment.selectedChannel)
               }
           } else -> {
               val chatFragmentCallback = this.fragment.callback
               if (chatFragmentCallback != null) {
                   chatFragmentCallback.openChatCreate(this.fragment.selectedChannel)
               }
           }
       }
    }
}
