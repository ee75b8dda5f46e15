/*
 * Function object with two modes: mode 0 rebuilds an error through the wrapped function, and any
 * other mode turns the function's Duration result into delay milliseconds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.toDelayMillis

class ErrorOrDelayMapper(
    private val mode: Int,
    private val function: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val throwable = p1 as Throwable
                runCatching {
                    @Suppress("UNCHECKED_CAST")
                    val value = function(throwable)
                    val expectedError = value as Throwable

                    // The rebuilt error is kept only if its message equals the original's message
                    // or the original's toString, so an original "x" rebuilt as "x" returns the
                    // rebuilt error.
                    if (
                        throwable.message != expectedError.message &&
                        expectedError.message != throwable.toString()
                    ) {
                        null
                    } else {
                        expectedError
                    }
                }
                    .getOrNull()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val duration = (function(p1)) as Duration
                duration.toDelayMillis()
            }
        }
    }
}
