/*
 * Forwards each resume unchanged to the delegate while exposing a different coroutine context. For
 * debug stack traces it points to the delegate as its caller and adds no element of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationWrapper(
    @JvmField val delegate: Continuation<Any?>,
    override val context: CoroutineContext
) :
    Continuation<Any?>,
    CoroutineStackFrame {

    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
