/*
 * Callback that opens the captured channel from the main activity. It passes the activity's
 * selected group, null, and the current time from cetNowTime. Kind 0 opens the channel player, and
 * any other kind opens the channel screen.
 */
package unnamed

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.cetNowTime
import kotlin.jvm.internal.Lambda

/**
 * Opens [channel] from [activity]: in the player when [kind] is 0, otherwise in the channel screen.
 */
class ChannelNavigationLambda(
    @JvmField val activity: MainActivity,
    @JvmField val channel: Channel,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only the player path turns EPG mode off. The channel screen path leaves the
                // preference unchanged.
                activity.prefs.setEpgMode(false)
                val group = activity.selectedGroup
                val time = cetNowTime()
                Navigation.navigateToChannelPlayer(activity, channel, group, null, time)
            }

            else -> {
                val group = activity.selectedGroup
                val time = cetNowTime()
                // This call takes the group before the channel, the reverse of the player call's
                // order.
                Navigation.navigateToChannelActivity(activity, group, channel, null, time)
            }
        }
    }

}
