/*
 * Emits the value held in a shared reference once and then clears it, turning the NULL marker back
 * into a real null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

suspend fun flushSuspend(
    ref: Ref.ObjectRef<Any?>,
    collector: FlowCollector<Any?>
) {
   val element = ref.element ?: return
   ref.element = null
   collector.emit(if (element === NULL) null else element)
}
