/*
 * Runs as a suspend lambda that forwards request to the image loader's executeMain and returns
 * whatever it produces. invokeSuspend suspends at most once, at that call, and label tells a fresh
 * start from a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import coil.RealImageLoader
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Runs the loader's main execution path for [request]. */
class ExecuteMainCoroutine(
    @JvmField val loader: RealImageLoader,
    @JvmField val request: ImageRequest,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 until executeMain is called, then 1; any other value reaches the error branch.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ExecuteMainCoroutine(loader, request, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as ExecuteMainCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // If executeMain suspends, the marker is returned and this coroutine is resumed
                // later with its result.
                outcome = (loader::executeMain as Function3<ImageRequest, Int, Continuation<Any?>, Any?>)
                    .invoke(request, 1, this)
                if (outcome === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // Unwraps the resumed result or rethrows its failure.
            1 -> outcome = result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The result is passed on unchanged, whether it came back directly or after a resume.
        return outcome
    }
}
