// Uses kotlinx.coroutines' module-internal flow collector API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent
import kotlin.coroutines.CoroutineContext

/**
 * Fold step over an emission context's elements that counts those matching the collector's
 * collectContext. A mismatch drops the count to Int.MIN_VALUE.
 */
class FlowContextChecker(private val collector:SafeCollector<*>) : (Int, CoroutineContext.Element) -> Int
{
	override operator fun invoke(count:Int, element:CoroutineContext.Element): Int
	{
		val key = element.key
		// Looks up the element with the same key in the context captured at collect time; the
		// result is null when that context lacks the key.
		val collectElement = collector.collectContext[key]

		return if (key === Job)
		{
			val collectJob = collectElement as Job?
			val emitJob = transitiveCoroutineParent((element as Job), collectJob)

			// If the emitting Job's transitive parent is not the collect Job, the emission came
			// from another coroutine, and error throws IllegalStateException.
			if (emitJob !== collectJob)
			{
				error(
					"Flow invariant is violated:\n" +
							"\t\tEmission from another coroutine is detected.\n" +
							"\t\tChild of $emitJob, expected child of $collectJob.\n" +
							"\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
							"\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
			}

			// A Job counts only when the collect context has one; with no collect Job, the count
			// is unchanged.
			if (collectJob != null) count + 1 else count
		}
		else
		{
			// Int.MIN_VALUE keeps the total negative even after later increments, so it cannot
			// equal a real element count.
			if (element !== collectElement) Int.MIN_VALUE else count + 1
		}
	}
}
