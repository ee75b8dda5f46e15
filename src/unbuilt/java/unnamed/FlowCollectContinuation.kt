/*
 * Continuation object for a suspended AbstractFlow.collect(). It keeps the flow, the SafeCollector
 * in use and the current label, and each resumption stores the outcome in result and calls
 * collect() again with itself, passing null for the collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

internal class FlowCollectContinuation(
    @JvmField
    val flow: AbstractFlow<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any?  {
        // The sign bit tells collect() that this is a resumption.
        this.label = this.label or Int.MIN_VALUE
        this.result = result.value
        // Resumes collect() with this continuation; its state is restored from the fields below
        val collect = AbstractFlow<Any?>::collect as (AbstractFlow<*>, FlowCollector<Any?>?, Continuation<Any?>) -> Any?
        return collect(flow, null, this)
    }
    var result: Any? = null
    var label: Int = 0
    var collector: SafeCollector<*>? = null
  }
