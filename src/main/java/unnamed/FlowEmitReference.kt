/*
 * Holds a reference to FlowCollector.emit as a suspend function value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object FlowEmitReference {
    val emitReference = FlowCollector<Any?>::emit
}
