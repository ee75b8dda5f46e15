/*
 * Runs as a suspend lambda that asks the repository's network data source for the divisions of
 * sportKey and maps the reply to a DataResource. invokeSuspend suspends at most once, at that
 * call, and uses label to tell a fresh start from a resume. create and invoke each build a new
 * instance bound to the same repository and key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Fetches the divisions for [sportKey] and maps the network response to a [DataResource]. */
class DivisionsResourceCoroutine(
    @JvmField val repository: OurArenaRepositoryImpl,
    @JvmField val sportKey: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the network call and 1 once it has been issued; any other value reaches the error
     * branch.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = DivisionsResourceCoroutine(this.repository, this.sportKey, completion as Continuation<Any?>)
        return cont as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Builds a new instance directly rather than through create, and starts it with a
        // successful Unit result.
        return DivisionsResourceCoroutine(this.repository, this.sportKey, completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val spreadArgument = COROUTINE_SUSPENDED
        val outcome: Any?
        when (this.label) {
            0 -> {
                // Rethrows a failure handed in at start, before any request is made.
                result.getOrThrow()
                val source = this.repository.networkDataSource
                // Set before the call so that a later resume enters branch 1 instead of repeating
                // the request.
                this.label = 1
                outcome = (source::getDivisions as Function2<String, Continuation<Any?>, Any?>).invoke(this.sportKey, this)
                if (outcome === spreadArgument) {
                    return spreadArgument
                }
            }

            // On resume, unwraps the call's result or throws the exception it failed with.
            1 -> outcome = result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Any other outcome, null included, ends in NoWhenBranchMatchedException.
        val resource: DataResource<*, *> = when (outcome) {
            is NetworkResponse.Success<*> -> {
                DataResource.Success(outcome.body)
            }

            is NetworkResponse.ApiError<*> -> {
                // The error body is cast to ErrorResponse; a null error object gives a null
                // message and server code, while the response code is kept.
                DataResource.Error(
                    ResourceError(
                        (outcome.body as ErrorResponse).error?.message,
                        (outcome.body as ErrorResponse).error?.serverErrorCode
                    ), outcome.code
                )
            }

            is NetworkResponse.NetworkError -> {
                DataResource.Error(
                    ResourceError(
                        outcome.error.message, null
                    )
                )
            }

            is NetworkResponse.UnknownError -> {
                // The error may be null here, which gives a null message.
                DataResource.Error(
                    ResourceError(
                        outcome.error?.message, null
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return resource
    }
}
