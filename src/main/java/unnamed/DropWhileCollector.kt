package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

// Drops values while the predicate holds; once it fails, every value is passed downstream.
public class DropWhileCollector(
    private val matched: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The shared flag means the predicate runs only until its first false; later values skip
        // it entirely.
        if (!matched.element) {
            val shouldDrop: Boolean = predicate(value)
            if (!shouldDrop) {
                matched.element = true
            } else {
                return
            }
        }
        downstream.emit(value)
    }
}
