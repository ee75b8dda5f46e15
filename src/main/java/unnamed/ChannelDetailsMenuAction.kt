/*
 * Runs one of two actions on the channel details activity when invoked: mode 0 logs out, and any
 * other mode opens the account management menu.
 */
package unnamed

import com.zenvelio.iptv.front.channels.ChannelDetailsActivity

class ChannelDetailsMenuAction : Function0<Unit> {
    private final val activity: ChannelDetailsActivity
    // 0: logout, 1: account management menu
    private final val mode: Int

    constructor(activity: ChannelDetailsActivity, mode: Int) {
        this.mode = mode
        this.activity = activity
    }

    override operator fun invoke() {
        when (mode) {
            0 -> {
                activity.callLogout()
            }
            else -> {
                activity.openAccountManagementMenu()
            }
        }
    }
}
