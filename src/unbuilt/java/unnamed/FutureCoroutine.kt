/*
 * Links a coroutine to a CompletableFuture both ways: finishing or cancelling the coroutine
 * completes or fails the future, and as the future's completion callback it cancels the coroutine.
 */
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class FutureCoroutine(context: CoroutineContext, val future: CompletableFuture<Any?>) : AbstractCoroutine<Any?>(context, true, true), BiFunction<Any?, Any?, Any?> {
    // Cancels this coroutine once the future completes
    override fun apply(o: Any?, o1: Any?): Any? {
        val e = o1 as Throwable?
        cancel()
        return Unit
    }

    /**
     * The cancellation or failure cause is passed to the future so waiters see it.
     */
    override fun onCancelled(e: Throwable, z: Boolean) {
        FutureCompat.failFuture(future, e)
    }

    /**
     * A normal result completes the future with that value.
     */
    override fun onCompleted(o: Any?) {
        FutureCompat.completeFuture(future, o)
    }
}
