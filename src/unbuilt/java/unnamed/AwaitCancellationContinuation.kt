@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.awaitCancellation

/**
 * Continuation of [awaitCancellation]; the sign bit of [label] marks a resumption.
 */
class AwaitCancellationContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit makes awaitCancellation resume from its saved state rather than start
        // again. The result is stored first so it can read it.
        label = label or Int.MIN_VALUE
        // Re-enters awaitCancellation with this continuation.
        @Suppress("UNCHECKED_CAST")
        return (::awaitCancellation as (Continuation<Nothing>) -> Any?)(this)
    }

}
