/*
 * Fold predicate that becomes true once any element is a CopyableThreadContextElement and then
 * stays true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

object CopyableContextFilter {
    val COPYABLE_CHECK: (Boolean, CoroutineContext.Element) -> Boolean = { isCopyable, context ->
        isCopyable || context is CopyableThreadContextElement<*>
    }
}
