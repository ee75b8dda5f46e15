/*
 * Suspending block that turns off the scheduled notification for one event by passing the event's
 * id and false to the repository.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.scheduled_notifications.ScheduledNotificationsService
import kotlinx.coroutines.CoroutineScope

class UpdateNotificationLambda(
	private val service: ScheduledNotificationsService,
	private val response: OurArenaEventResponse
) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		service.ourArenaRepository.updateNotificationForEvent(response.id, false)
	}
}
