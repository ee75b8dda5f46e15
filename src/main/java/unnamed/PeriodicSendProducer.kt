package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

// Waits one period, then sends Unit once per period until cancelled.
suspend fun ProducerScope<Unit>.PeriodicSendProducer(periodMillis: Long) {
    delay(periodMillis)
    while (true) {
        // A slow receiver suspends send, stretching the gap beyond one period.
        channel.send(Unit)
        delay(periodMillis)
    }
}
