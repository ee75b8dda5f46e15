package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Skips values while [counter] is below [limit], then forwards every value to [collector]. */
class TakeFirstCollector<T>(private val counter: Ref.IntRef, private val limit: Int, private val collector: FlowCollector<T>) : FlowCollector<T>
{
    /**
     * The count lives in the ref, so it persists across emits. With limit 2 the first two values
     * are dropped and the third onward forwarded.
     */
    override suspend fun emit(param: T)
    {
        if (counter.element < limit)
        {
            counter.element++
            return
        }
        collector.emit(param)
    }
}
