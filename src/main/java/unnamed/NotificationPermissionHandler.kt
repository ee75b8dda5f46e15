/*
 * Takes a Boolean grant result for one event and stores it in the fragment's prefs. Only when
 * access is granted does it schedule that event's notification.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment

import timber.log.Timber

class NotificationPermissionHandler(
    val fragment: OurArenaEventsFragment,
    val event: OurArenaEventResponse,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        val granted = value as Boolean
        fragment.prefs.notificationsEnabled = granted
        Timber.e("notifications granted $granted")

        if (granted) {
            fragment.scheduleNotification(event)
        }
    }
}
