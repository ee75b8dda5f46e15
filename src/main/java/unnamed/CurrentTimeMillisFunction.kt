/*
 * Supplies the current wall-clock time in epoch milliseconds as a no-argument function.
 */
package unnamed

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
