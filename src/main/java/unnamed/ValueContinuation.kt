/*
 * Suspend function that returns its argument unchanged and never actually suspends.
 */
package unnamed

suspend fun ValueContinuation(value: Any?): Any? {
    return value
}
