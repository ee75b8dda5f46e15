/*
 * Clears the notification flag for an event in the arena repository and waits for that to finish.
 * It then hands the updated event and the broadcast's pending result to the service, which deletes
 * the scheduled notification.
 */
package unnamed

import android.content.BroadcastReceiver
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.scheduled_notifications.ScheduledNotificationsService

suspend fun DeleteNotificationCoroutine(
    service: ScheduledNotificationsService,
    event: OurArenaEventResponse,
    pendingResult: BroadcastReceiver.PendingResult
) {
    val updatedEvent = service.ourArenaRepository.updateNotificationForEvent(event.id, false)
    service.deleteEventNotification(updatedEvent, pendingResult)
}
