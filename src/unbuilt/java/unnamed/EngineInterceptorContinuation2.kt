/*
 * Continuation object for a suspending call into the engine interceptor. Its fields keep the
 * call's working values across suspension points, and label records which step to resume at. On
 * resume, invokeSuspend stores the result, sets the sign bit of label, and calls the interceptor's
 * method a again, passing this continuation in place of the other arguments.
 */
package unnamed

import coil.ComponentRegistry
import coil.EventListener
import coil.fetch.Fetcher
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EngineInterceptorContinuation2(val interceptor: EngineInterceptor, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var engineInterceptor: EngineInterceptor? = null
    var components: ComponentRegistry? = null
    var request: ImageRequest? = null
    var mappedData: Any? = null
    var options: Options? = null
    var eventListener: EventListener? = null
    var fetcher: Fetcher? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        this.result = o
        this.label = this.label or Int.MIN_VALUE
        return interceptor.a(null, null, null, null, null, this)
    }
}
