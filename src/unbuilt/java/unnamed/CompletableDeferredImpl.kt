@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

/**
 * Builds a CompletableDeferred on JobSupport, which stores the outcome; the true argument starts
 * it active.
 */
class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(true), CompletableDeferred<T> {
    /**
     * Attaches to the parent job, if there is one, so cancellation passes between them.
     */
    init { initParentJob(parent) }
    /**
     * When this is true, cancelling finishes the job at once instead of waiting for a body to
     * complete.
     */
    override val onCancelComplete: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    suspend override fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T

    /**
     * Returns false if the job is already completing. A Throwable is wrapped so that await
     * rethrows it.
     */
    override fun complete(value: T): Boolean = makeCompleting(value)

    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(CompletedExceptionally(exception))
}
