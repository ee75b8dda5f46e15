/*
 * Continuation for the suspending yieldFrames call on a coroutine's debug info. Its fields hold
 * the saved info, the sequence scope and the current stack frame across suspensions. When resumed,
 * it reenters yieldFrames with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

class YieldFramesContinuation(
	completion: Continuation<Any?>?,
	private val debugInfo: DebugCoroutineInfoImpl
) : ContinuationImpl(completion) {
	var savedInfo: DebugCoroutineInfoImpl? = null
	var savedScope: SequenceScope<*>? = null
	var savedFrame: CoroutineStackFrame? = null
	var result: Any? = null
	var label: Int = 0
	override fun invokeSuspend(result: Result<Any?>): Any? {
		// The whole Result is stored, so a failure is kept as well as a success value.
		this.result = result
		// mark the resumption so the suspended state machine continues
		label = label or Int.MIN_VALUE
		return debugInfo.yieldFrames(null, null, this)
	}
}
