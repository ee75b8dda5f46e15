/*
 * Suspends the calling coroutine for milli milliseconds each time it is invoked.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitFlow(private val milli:Long)
{
	suspend operator fun invoke(flowCollector:FlowCollector<*>)
	{
		delay(milli)
	}
}
