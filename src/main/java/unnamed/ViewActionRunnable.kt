/*
 * Runs a deferred view action using an int value, chosen by kind. Kind 0 sets the player's resize
 * mode. Kind 1 binds preview playback to the row at the given adapter position and reposts itself
 * until that row exists. Kind 2 loads the background image at the given index into the login
 * screen. Any other kind does nothing.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.DataConst
import com.zenvelio.iptv.front.login.LoginActivity
import com.zenvelio.iptv.front.main.previews.ChannelPreviewViewHolder
import com.zenvelio.iptv.front.main.sync.ListsScrollSyncHelper
import com.zenvelio.iptv.shared.utils.AppNetworkInfo
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.uiutils.AppPlayerView
import timber.log.Timber

class ViewActionRunnable(private val owner: Any,
                         private val value : Int,
                         private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val o = (owner as AppPlayerView)
                o.playerView.resizeMode = value
            }
            1 -> {
                val o = owner as ListsScrollSyncHelper
                 // The lookup returns null when that row is not laid out yet, which sends control
                 // to the retry branch below.
                 val viewHolder = o.previewRecyclerView?.findViewHolderForAdapterPosition(value)
                 if (viewHolder is ChannelPreviewViewHolder) {
                     // Example: on mobile data with preview set to MODE_ONLY_WIFI_PLAYBACK, the
                     // condition fails and the current player, placeholder and channel are kept.
                     val previewRecyclerView: ChannelPreviewViewHolder = viewHolder
                     // MODE_NO_PLAYBACK disables previews, MODE_ONLY_WIFI_PLAYBACK allows them only off mobile data
                     if (o.visible && AppNetworkInfo.isInternetAvailable(o.context) && (!AppNetworkInfo.isConnectedAndMobileData(o.context)
                             || o.prefs.preview != DataConst.MODE_ONLY_WIFI_PLAYBACK) && o.prefs.preview != DataConst.MODE_NO_PLAYBACK) {
                         Timber.i("target $value, already playing ${o.pendingPosition}")
                         // Rebinding only happens when the position changes, so channelIdCallback
                         // fires once per new row rather than on every run.
                         if (value != o.pendingPosition) {
                             o.pendingPosition = value
                             o.placeholderView = previewRecyclerView.thumbnail
                             o.playerView = previewRecyclerView.playerView
                             // A row without a channel reports -1 as the channel id.
                             val channelId = previewRecyclerView.channel?.id ?: -1
                             o.currentChannelId = channelId
                             o.channelIdCallback.invoke(channelId)
                         }
                     }

                     // This line is logged whenever a holder is found, even if the playback
                     // condition above failed.
                     Timber.e("found holder start playing $value")
                 } else {
                     // Example: with 5 items and value 7, no retry is posted, so the loop ends
                     // instead of reposting forever.
                     if (o.visible && value < (o.previewRecyclerView?.adapter?.itemCount ?: 0)) {
                         // Retries on a later frame by reposting itself, and stops once the list
                         // is no longer visible or has no row at this position (an empty group).
                         o.previewRecyclerView?.post(ViewActionRunnable(owner, value, 1))
                     }
                 }
            }
            2 -> {
                val o = owner as LoginActivity
                val viewWidth: Int = o.binding.loginContainer.width
                val viewHeight: Int = o.binding.loginContainer.height
                // Before layout the container measures 0 by 0, so the image is only loaded once
                // the container has a real size.
                if (viewWidth>0 && viewHeight>0) {
                    try {
                        // An index outside backgroundImages, or any failure while loading, is
                        // caught. The image view is then hidden and garbage collection is
                        // requested.
                        o.binding.loginFullImage.loadImageFrom(o.backgroundImages[value])
                    } catch (ex: Exception) {
                        o.binding.loginFullImage.visibility = View.GONE
                        System.gc()
                    }
                }
            }
        }
    }

}
