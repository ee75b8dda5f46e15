package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Fold step that keeps the first ThreadContextElement met in a coroutine context.
class ThreadContextElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        result: ThreadContextElement<*>?,
        element: CoroutineContext.Element,
    ): ThreadContextElement<*>? {
        // A non-null result is kept as is, so later elements are ignored.
        val marker = result ?: (element as? ThreadContextElement<*>)
        return marker
    }

    companion object {
        /**
         * Holds no state, so one instance is shared.
         */
        val instance = ThreadContextElementFinder()
    }
}
