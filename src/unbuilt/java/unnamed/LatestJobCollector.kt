/*
 * Collector that keeps only the latest transform running. Each new value cancels the previous
 * transform job, waits for it to finish, then launches a new one in the scope. The job reference
 * is shared across emissions, so each call sees the job started by the one before.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class LatestJobCollector<T, R>(private val jobRef: Ref.ObjectRef<Job?>, private val scope: CoroutineScope, private val flow: ChannelFlowTransformLatest<T, R>, private val collector: FlowCollector<R>) : FlowCollector<T>
{
    override suspend fun emit(param: T)
    {
        // Cancel the previous transform and wait for it before starting the next one
        jobRef.element?.let {
            it.cancel(ChildCancelledException())
            it.join()
        }

        // An undispatched start runs the transform at once on the caller's thread up to its first
        // suspension, so a transform that never suspends finishes before emit returns.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            flow.transform(collector, param)
        }
    }
}
