/*
 * Dialog button listener that logs out through the TV show player activity; every _for value and
 * button index leads to callLogout().
 */
package unnamed

import android.content.DialogInterface
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity

class LogoutClickListener4(private val activity: TvShowPlayerActivity, private val _for: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (_for) {
            0 -> activity.callLogout()
            else -> activity.callLogout()
        }
    }
}
