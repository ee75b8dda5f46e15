package unnamed

import kotlin.jvm.internal.Ref

// Forwards values until the limit is reached, then emits the last one and aborts the flow.
class CountingFlowCollector<T>(
    private val count: Ref.IntRef,
    private val finalElement: Int,
    private val collector: kotlinx.coroutines.flow.FlowCollector<T>,
    private val scanned: Any?
) : kotlinx.coroutines.flow.FlowCollector<T> {

    public override suspend fun emit(value: T) {
        var intRef: Ref.IntRef = this.count
        val count1: Int = intRef.element + 1
        intRef.element = count1
        // The shared count makes the limit span every emit. With finalElement 3, values 1 and 2
        // pass through and the third is emitted before aborting.
        if (count1 < this.finalElement) {
            collector.emit(value)
            return
        }
        FlowCollectUtils.emitAndAbort(this.collector, value, this.scanned)
    }
}
