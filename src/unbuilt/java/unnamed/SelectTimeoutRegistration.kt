/*
 * Registration lambda for a select timeout clause. A positive timeout schedules a Runnable on the
 * select context's delay. When the time runs out, that Runnable tries to select this clause with
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

val REGISTER_TIMEOUT = { clause: SelectTimeoutClause, select: SelectInstance<*>, _: Any? ->
    val timeMillis = clause.timeMillis
    if (timeMillis <= 0L) {
        // a non-positive timeout selects this clause right away
        select.selectInRegistrationPhase(Unit)
    } else {
        val action = Runnable { select.trySelect(clause, Unit) }
        select as SelectImplementation<*>
        val context = select.context
        // The scheduled handle is disposed when the select completes, so a timer still pending
        // after another clause wins does not stay registered.
        select.disposeOnCompletion(context.delay.invokeOnTimeout(timeMillis, action, context))
    }
}
