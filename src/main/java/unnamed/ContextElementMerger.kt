/*
 * Folds coroutine context elements into an accumulated context, adding each copyable
 * thread-context element as its child copy rather than the original.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

object ContextElementMerger : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = when (element) {
        is CopyableThreadContextElement<*> -> acc + element.copyForChild()
        else -> acc + element
    }
}
