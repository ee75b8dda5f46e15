/*
 * Suspending helper that forwards one result to the receiver's emit.
 */
package unnamed

suspend fun ReceiverEmitContinuation(receiver: IndexedChannelCollector, result: Any) {
    receiver.emit(result)
}
