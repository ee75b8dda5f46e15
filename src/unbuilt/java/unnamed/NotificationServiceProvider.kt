/*
 * Supplies a system service for ScheduledNotificationsService: type 0 returns the AlarmManager
 * from the service's context, and any other type returns a NotificationManagerCompat for that same
 * context.
 */
package unnamed

import android.app.AlarmManager
import android.content.Context.ALARM_SERVICE
import androidx.core.app.NotificationManagerCompat
import com.zenvelio.iptv.scheduled_notifications.ScheduledNotificationsService

class NotificationServiceProvider(
    private val service: ScheduledNotificationsService,
    private val serviceType: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (serviceType) {
            0 -> service.context.getSystemService(ALARM_SERVICE) as AlarmManager
            else -> NotificationManagerCompat.from(service.context)
        }
    }
}
