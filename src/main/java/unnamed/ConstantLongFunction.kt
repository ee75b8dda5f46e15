/*
 * A function that ignores its argument and always returns the fixed interval.
 */
package unnamed

class ConstantLongFunction(val interval: Long) : Function1<Any?, Long> {
    override fun invoke(p1: Any?): Long {
        return interval
    }
}
