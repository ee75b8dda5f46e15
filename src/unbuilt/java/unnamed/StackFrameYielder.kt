/*
 * Calls the coroutine debug info's yieldFrames with the given sequence scope and the stored
 * frame's caller frame, not the frame itself.
 */
package unnamed

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

class StackFrameYielder(
    private val impl: DebugCoroutineInfoImpl,
    private val frame: StackTraceFrame
) {
    suspend fun yieldCallerFrames(sequence: SequenceScope<Any?>) {
        impl.yieldFrames(sequence, frame.callerFrame)
    }
}
