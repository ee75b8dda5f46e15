/*
 * Keeps the suspended state of EngineInterceptor.execute so it can be resumed: the fields hold its
 * locals across suspension points and label holds the step to continue from.
 */
package unnamed

import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class EngineInterceptorContinuation(
    val interceptor: EngineInterceptor,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var engine: EngineInterceptor? = null
    var request: ImageRequest? = null
    var data: Any? = null
    var pendingData: Any? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var stateRef: Ref.ObjectRef<*>? = null
    var fetchRef: Ref.ObjectRef<*>? = null
    var decodeRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result rethrows here, before execute runs again.
        this.result = result.getOrThrow()
        // The sign bit marks the call as a resumption while the low bits keep the step.
        label = label or Int.MIN_VALUE
        return interceptor.execute(null, null, null, null, this)
    }
}
