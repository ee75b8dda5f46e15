/*
 * Wraps a Java Stream as a Flow that can be collected only once. collect atomically flips consumed
 * from 0 to 1, emits the elements in stream order, and closes the stream even if emitting throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamFlow(val stream: Stream<Any>) : Flow<Any> {

    @Volatile
    private var consumed = 0

    override suspend fun collect(collector: FlowCollector<Any>) {
        // On a second collect, consumed is already 1, so compareAndSet fails and error() throws
        // IllegalStateException before the stream is touched.
        if (!consumedUpdater.compareAndSet(this, 0, 1)) {
            error("Stream.consumeAsFlow can be collected only once")
        }

        try {
            stream.iterator().forEach { collector.emit(it) }
        } finally {
            stream.close()
        }
    }

    companion object {
        @JvmField
        val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(
            StreamFlow::
            class.java, "consumed"
        )
    }
}
