/*
 * Exposes BufferedChannel's registerSelectForReceive as a three-argument function value, and the
 * file-level Suppress lets this code reach that member. The constructor arguments give the arity,
 * owner class, name and JVM signature of the referenced member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

/**
 * Function reference to the channel's `registerSelectForReceive`.
 */
object RegisterSelectForReceiveRef : FunctionReferenceImpl(
    3,
    BufferedChannel::class.java,
    "registerSelectForReceive",
    "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), (BufferedChannel<Any?>, SelectInstance<Any?>, Any?) -> Unit {
    /**
     * The channel is the receiver, and the select instance and value pass through unchanged.
     */
    override fun invoke(channel: BufferedChannel<Any?>, select: SelectInstance<Any?>, selectResult: Any?) {
        channel.registerSelectForReceive(select, selectResult)
    }
}
