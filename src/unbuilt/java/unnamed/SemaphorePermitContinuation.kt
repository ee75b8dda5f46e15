package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// Holds the suspended state of withPermit and re-enters it on resume.
class SemaphorePermitContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * semaphore and block are kept here so the resumed call uses the same ones.
     */
    var semaphore: Semaphore? = null
    var block: (() -> Any?)? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // withPermit releases the permit after block finishes, even if it throws.
        return semaphore.withPermit(block, this)
    }
}
