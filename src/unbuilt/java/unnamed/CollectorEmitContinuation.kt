package unnamed

/**
 * Suspends while the collector emits the given value.
 */
suspend fun <T : Any> SingleExceptionCollector<T>.CollectorEmitContinuation(value: T) {
    // Any exception thrown by emit propagates unchanged to the caller.
    emit(value)
}
