/*
 * Returns a received channel element unchanged, or throws IllegalArgumentException naming the
 * channel when it is null.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

private fun <E : Any> checkElement(element: E?, channel: ReceiveChannel<*>): E {
    if (element == null) {
        throw IllegalArgumentException("null element found in $channel.")
    } else {
        return element
    }
}
