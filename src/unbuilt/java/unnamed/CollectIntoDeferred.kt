/*
 * Collects a flow through a collector that shares a reference cell and the deferred; any failure
 * completes the deferred exceptionally and is then rethrown.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.collectIntoDeferred(
    flow: Flow<Any?>,
    deferred: CompletableDeferred<Any?>
) {
   try {
      val ref = Ref.ObjectRef<Any?>()
      flow.collect(DeferredStateCollector(ref, this, deferred))
   } catch (e: Throwable) {
      deferred.completeExceptionally(e)
      throw e
   }
}
