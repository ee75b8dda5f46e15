/*
 * Emits null once to the wrapped collector and suspends until emit returns.
 */
package unnamed

class ValueCollectorContinuation(private val collector: ValueCollector){
    suspend operator fun invoke(): Unit = collector.emit(null)
}
