/*
 * Runs as a suspend lambda that requests events from the service's arena repository. It then
 * passes the result to checkEventTimeResponse, along with eventId, timeMillis as a DateTime and
 * the broadcast's pending result. invokeSuspend suspends at most once, at the repository call, and
 * label and suspendedService carry what it needs across that point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.BroadcastReceiver
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.scheduled_notifications.ScheduledNotificationsService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.joda.time.DateTime

/** Loads the events for [eventId] and hands the response to the service's event time check. */
class EventTimeCheckCoroutine(
    @JvmField val service: ScheduledNotificationsService,
    @JvmField val eventId: Int?,
    @JvmField val timeMillis: Long?,
    @JvmField val pendingResult: BroadcastReceiver.PendingResult?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set in branch 0 before suspending and read back in branch 1, so it is always initialized
     * when it is read.
     */
    lateinit var suspendedService: ScheduledNotificationsService

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = EventTimeCheckCoroutine(this.service, this.eventId, this.timeMillis, this.pendingResult, completion as Continuation<Any?>)
        return cont as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Goes through create, so each invocation runs on a fresh copy of the captured values.
        return (this.create(scope, completion as Continuation<*>) as EventTimeCheckCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val spreadArgument = COROUTINE_SUSPENDED
        val currentService: ScheduledNotificationsService
        val outcome: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                currentService = this.service
                val repository = currentService.ourArenaRepository
                // A null id becomes the text "null" here.
                val eventIdText = eventId.toString()
                this.suspendedService = currentService
                // Set before the call so that a resume continues at branch 1.
                this.label = 1
                val getEventsForSport: suspend (String) -> Any? = repository::getEventsForSport
                outcome = (getEventsForSport as Function2<String, Continuation<Any?>, Any?>).invoke(eventIdText, this)
                if (outcome === spreadArgument) {
                    return spreadArgument
                }
            }

            1 -> {
                currentService = this.suspendedService
                // Unwraps the repository result or rethrows its failure, in which case no check
                // runs.
                outcome = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The outcome is cast to DataResource; a value of any other type fails here with
        // ClassCastException.
        currentService.checkEventTimeResponse(outcome as DataResource<Nothing>, this.eventId, DateTime(this.timeMillis), this.pendingResult)
        return Unit
    }
}
