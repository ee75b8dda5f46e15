/*
 * Collects the flow in order, folding each element into the accumulator; an empty flow returns
 * initial.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

public suspend inline fun <T, R> fold(
    flow: Flow<T>,
    initial: R,
    crossinline operation: suspend (acc: R, value: T) -> R
): R {
    var accumulator = initial
    flow.collect { value -> accumulator = operation(accumulator, value) }
    return accumulator
}
