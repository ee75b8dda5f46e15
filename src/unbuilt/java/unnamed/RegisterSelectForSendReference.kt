/*
 * Wraps registerSelectForSend as a three-argument function, casting the first argument to
 * BufferedChannel and the second to SelectInstance.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

class RegisterSelectForSendReference :
    (Any?, Any?, Any?) -> Unit {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        (p1 as BufferedChannel<Any?>).registerSelectForSend(p2 as SelectInstance<*>, p3)
    }

    companion object {
        @JvmField
        val registerSelectForSendRef = RegisterSelectForSendReference()
    }
}
