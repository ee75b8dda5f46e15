/*
 * Runs a ticker into the producer's channel. The mode selects fixed-period or fixed-delay timing,
 * with both delays in milliseconds.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.TickerMode

internal suspend fun ProducerScope<Unit>.tickerProducer(mode: TickerMode, initialDelayMillis: Long, delayMillis: Long) {
    when (mode) {
        TickerMode.FIXED_PERIOD -> fixedPeriodTicker(initialDelayMillis, delayMillis, channel)
        TickerMode.FIXED_DELAY -> fixedDelayTicker(initialDelayMillis, delayMillis, channel)
    }
}
