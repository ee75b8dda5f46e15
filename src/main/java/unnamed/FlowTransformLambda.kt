/*
 * Applies a suspend transform to a flow value and emits the result; kind picks a one- or
 * two-argument call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowTransformLambda(kind: Int, transform: Function<*>, collector: FlowCollector<Any?>, value: Any?) {
    val result = when (kind) {
        0 -> (transform as suspend (Any?) -> Any?).invoke(value)
        else -> {
            // Any kind but 0 needs an array of at least two elements, or the cast or index throws.
            val argumentsArray = value as Array<*>
            (transform as suspend (Any?, Any?) -> Any?).invoke(argumentsArray[0], argumentsArray[1])
        }
    }
    collector.emit(result)
}
