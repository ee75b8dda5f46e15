/*
 * Fold step that counts coroutine context elements: each element adds one to the running total,
 * and its contents are ignored.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

object CoroutineContextCounter: Lambda<Int>(2), Function2<Int, CoroutineContext.Element, Int> {
    override operator fun invoke(acc: Int, next: CoroutineContext.Element): Int {
        return acc + 1
    }
}
