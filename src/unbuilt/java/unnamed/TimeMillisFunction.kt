/*
 * Wraps System.currentTimeMillis as a zero-argument function reference, so callers can read the
 * current time through Function0. The companion holds one shared instance.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class TimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flag: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flag), Function0<Long> {
    companion object {
        val instance = TimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
