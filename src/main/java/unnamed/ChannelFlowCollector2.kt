/*
 * Collects a flow of flows, launching each inner flow in the producer scope so they run
 * concurrently and all forward their items to the shared sending collector. The semaphore bounds
 * how many run at once: emit waits for a permit, and the launched coroutine gives it back when
 * collection ends.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

@OptIn(InternalCoroutinesApi::class)
class ChannelFlowCollector2<T>(
        @JvmField val job: Job?,
        @JvmField val semaphore: Semaphore,
        @JvmField val producerScope: ProducerScope<T>,
        @JvmField val sendingCollector: SendingCollector<T>
) : FlowCollector<Flow<T>> {

override suspend fun emit(value: Flow<T>) {
        job?.ensureActive()
            semaphore.acquire()
                producerScope.launch {
                      try {
                          value.collect(sendingCollector)
                      } finally {
                          // In finally so that a failed or cancelled collection still returns its
                          // permit.
                          semaphore.release()
                      }
            }
            }
        }
