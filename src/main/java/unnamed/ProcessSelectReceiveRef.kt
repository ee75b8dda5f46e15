/*
 * Wraps a BufferedChannel member as a three-argument function object that a select clause can
 * call. The first argument must be the channel; the other two are passed to
 * processResultSelectReceiveCatching, and its result is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [BufferedChannel]'s result processing for `receiveCatching` select clauses.
 */
class ProcessSelectReceiveRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * A single shared instance. The name and JVM signature strings describe the referenced member
     * for reflection and reference equality.
     */
    companion object {
        @JvmField
        val INSTANCE = ProcessSelectReceiveRef(
            3, BufferedChannel::class.java, "processResultSelectReceiveCatching",
            "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return (p1 as BufferedChannel<*>).processResultSelectReceiveCatching(p2, p3)
    }

}
