/*
 * Answers reflective calls on a proxy by method name, return type and arguments: it reports
 * support, returns the local protocol list, picks a protocol from a peer list, and records the
 * chosen protocol or an unsupported flag in its two mutable fields.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Invocation handler for a proxy that negotiates a protocol from [protocols].
 */
class ProtocolSelectionHandler(
    private val protocols: List<String>
) : InvocationHandler {

    var unsupported = false
    var selectedProtocol: String? = null

    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        val args2 = args ?: emptyArray()

        val methodName = method.name
        val returnType = method.returnType

        return when {
            methodName == "supports" && Boolean::class.java == returnType -> true
            methodName == "unsupported" && Void.TYPE == returnType -> {
                unsupported = true; null
            }
            methodName == "protocols" && args2.isEmpty() -> protocols

            (methodName == "selectProtocol" || methodName == "select") && String::class.java == returnType && args2.size == 1 && (args2[0] is List<*>) -> {
                val peerProtocols = args2[0] as List<*>

                // Peer order wins: the first peer entry that is also in protocols is chosen; for
                // example, peer [b, a] with local [a, b] picks b.
                for (i in 0 until peerProtocols.size) {
                    val protocol = peerProtocols[i] as String

                    if (protocols.contains(protocol)) {
                        selectedProtocol = protocol

                        return protocol
                    }
                }

                // With no overlap the first local protocol is picked; an empty local list throws
                // here.
                selectedProtocol = protocols[0]

                return selectedProtocol!!
            }
            (methodName == "protocolSelected" || methodName == "selected") && args2.size == 1 -> {
                selectedProtocol = args2[0] as String

                null
            }
            else -> method.invoke(this, *args2)
        }
    }
}
