/*
 * Fold step over coroutine context elements: other elements pass the accumulator through, and
 * ThreadContextElements are counted.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override operator fun invoke(result: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            // From a start of 0, the first ThreadContextElement becomes the accumulator. That
            // non-Int value then counts as 1, so a second one gives 2.
            val currentResult = result as? Int ?: 1
            if (currentResult == 0) element else currentResult + 1
        } else result
    }
}
