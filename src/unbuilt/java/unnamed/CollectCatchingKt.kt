package unnamed

import kotlinx.coroutines.flow.ThrowingCollector

private suspend inline fun ThrowingCollector.invokeSafely(
    action: suspend ThrowingCollector.(Throwable?) -> Unit,
    cause: Throwable?
) {
    // Throwable.addSuppressed rejects self-suppression, hence the identity check; e is always
    // rethrown.
    try {
        action(cause)
    } catch (e: Throwable) {
        // Add suppressed if needed, but don't add if cause is equal to e
        if (cause != null && e !== cause) e.addSuppressed(cause)
        throw e
    }
}
