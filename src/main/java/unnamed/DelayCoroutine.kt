/*
 * Suspending callback that waits for the fixed delay and ignores its argument.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayCoroutine(private val delayMillis: Long) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) {
        delay(delayMillis)
    }
}
