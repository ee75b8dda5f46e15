/*
 * Handles the outcome of an alarm-permission request for one arena event: it stores the outcome in
 * the fragment's preferences and, if granted, schedules the event's notification.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment

import timber.log.Timber

class AlarmPermissionCallback(
    val fragment: OurArenaEventsFragment,
    val event: OurArenaEventResponse,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {

        fragment.prefs.alarmsEnabled = granted

        Timber.e("alarm permission granted $granted")

        if (granted) {

            // The event is marked only when scheduling returns true.
            if (fragment.getScheduledNotificationsService().schedule(event)) {
                fragment.markNotificationScheduled(event)
            }

        }

    }
}
