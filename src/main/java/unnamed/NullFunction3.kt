/*
 * A three-argument function that ignores its inputs and always returns null.
 */
package unnamed

class NullFunction3 : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = null

    companion object {
        val instance: NullFunction3 = NullFunction3()
    }
}
