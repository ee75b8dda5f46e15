/*
 * A zero-argument action picked by variant: 0 builds a Handler on the main looper, 1 starts the
 * in-app update, 2 logs out, and any other value returns to position 0.
 */
package unnamed

import android.os.Handler

import com.zenvelio.iptv.front.main.MainActivity

class MainActivityAction(private val activity: MainActivity, private val variant: Int) : () -> Any {
    
    override fun invoke(): Any {
        return when (variant) {
            0 -> Handler(activity.mainLooper)
            1 -> {
                activity.inAppUpdate.update()
                Unit
            }
            2 -> {
                activity.callLogout()
                Unit
            }
            else -> {
                // The scroll is skipped when scrollSyncHelper is null, but the selected position
                // is reset anyway.
                activity.scrollSyncHelper?.goAndPlayAtPosition(0)
                activity.selectedChannelPosition = 0
                Unit
            }
        }
    }
}
