/*
 * Emits sharing commands. A positive delayValue starts sharing at once. Otherwise it waits the
 * start delay, emits STOP, waits the stop delay, then clears the replay cache.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal suspend fun FlowCollector<SharingCommand>.sharingStartStop(timeouts: SharingTimeouts, delayValue: Int) {
    if (delayValue > 0) {
        emit(SharingCommand.START)
    } else {
        delay(timeouts.startDelay)
        val stopDelay = timeouts.stopDelay
        // A stop delay of zero or less skips the plain STOP and resets the replay cache at once.
        if (stopDelay <= 0L) {
            emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            return
        }
        emit(SharingCommand.STOP)
        delay(stopDelay)
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
