/*
 * Wraps a receiver so that get returns its class's simple name.
 */
package unnamed

import kotlinx.coroutines.classSimpleName

class ClassSimpleNameReference(private val receiver: Any) {
    fun get() = receiver.classSimpleName
}
