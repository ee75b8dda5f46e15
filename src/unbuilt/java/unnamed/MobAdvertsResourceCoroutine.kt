/*
 * Runs as a suspend lambda that fetches the mobile adverts from the repository's network data
 * source and maps the NetworkResponse to a DataResource. invokeSuspend has two states: label 0
 * issues the request, and label 1 picks up the result after the request has suspended. create and
 * invoke each build a fresh instance bound to the same repository.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Fetches the mobile adverts and maps the network response to a [DataResource]. */
class MobAdvertsResourceCoroutine(@JvmField val repository: UserRepositoryImpl, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = MobAdvertsResourceCoroutine(this.repository, completion as Continuation<Any?>)
        return cont as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Bypasses create and starts a new instance at once with a successful Unit result.
        return MobAdvertsResourceCoroutine(this.repository, completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val spreadArgument = COROUTINE_SUSPENDED
        val outcome: Any?
        when (this.label) {
            0 -> {
                // A failed start result is rethrown before the request goes out.
                result.getOrThrow()
                val source = this.repository.networkDataSource
                // Advanced before the call so that a resume lands in branch 1.
                this.label = 1
                outcome = (source::getMobAdverts as Function1<Continuation<Any?>, Any?>).invoke(this)
                if (outcome === spreadArgument) {
                    return spreadArgument
                }
            }

            // Unwraps the adverts result or rethrows the failure it carries.
            1 -> outcome = result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Outcomes of no listed type, null included, throw NoWhenBranchMatchedException.
        val resource: DataResource<*> = when (outcome) {
            is NetworkResponse.Success<*> -> {
                DataResource.Success(outcome.body)
            }

            is NetworkResponse.ApiError<*> -> {
                // Casts the error body to ErrorResponse; when its error is null, both the message
                // and the server code are null, and the response code is kept.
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
                // The carried error may be null, so the message may be null too.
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
