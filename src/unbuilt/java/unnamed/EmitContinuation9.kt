@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of the collector's emit and re-enters it on resume.
class EmitContinuation9(val collector: ChannelFlowCollector3<Any?>, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    /**
     * Starts at 0; the sign bit set on resume tells emit this is not a fresh call.
     */
    var label: Int

    init {
        this.label = 0
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks the call as a resumption
        this.label = this.label or Int.MIN_VALUE
        // Re-enters emit with this continuation; result holds the value it resumed with.
        return collector.emit(null as Any?, this)
    }
}
