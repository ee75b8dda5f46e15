/*
 * Fold step for merging coroutine contexts: plain elements are added unchanged, while copyable
 * thread-context elements are either copied for a child or merged with the matching element taken
 * out of the shared ref.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

class ContextMergeFunction(
    private val ref: Ref.ObjectRef<CoroutineContext>,
    private val copyChildren: Boolean
) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, elem: CoroutineContext.Element): CoroutineContext {
        if (elem !is CopyableThreadContextElement<*>) return acc + elem
        val oldValue = ref.element[elem.key]
        return if (oldValue == null) {
            var copy = elem as CopyableThreadContextElement<Any?>
            if (copyChildren) copy = elem.copyForChild()
            acc + copy
        } else {
            // Dropping the key from the ref means each matching element is merged only once.
            ref.element = ref.element.minusKey(elem.key)
            acc + (elem as CopyableThreadContextElement<Any?>).mergeForChild(oldValue)
        }
    }
}
