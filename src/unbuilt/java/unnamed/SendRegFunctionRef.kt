/*
 * Wraps the actor channel's onSend registration as a three-argument function value. Its arity,
 * owner class, name and JVM signature go to FunctionReferenceImpl.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

/**
 * Function reference to the actor's `onSendRegFunction`.
 */
object SendRegFunctionRef : FunctionReferenceImpl(
    3,
    ActorChannelImpl::class.java,
    "onSendRegFunction",
    "onSendRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), (ActorChannelImpl<Any?>, SelectInstance<Any?>, Any?) -> Unit {
    override fun invoke(
        actor: ActorChannelImpl<Any?>,
        select: SelectInstance<Any?>,
        element: Any?,
    ) {
        // Passes actor, select instance and element to registerOnSend in that order.
        ActorChannelImpl.registerOnSend(actor, select, element)
    }
}
