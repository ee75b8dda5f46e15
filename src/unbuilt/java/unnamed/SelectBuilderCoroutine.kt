/*
 * Runs doSelect, then resumes it.h undispatched with either the result or the thrown exception,
 * returning early so that only one resume happens.
 */
package unnamed

import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

suspend fun selectBuilderCoroutine(it: UnbiasedSelectBuilderImpl<*>) {
    val r = try {
        it.doSelect()
    } catch (e: Throwable) {
        it.h.resumeUndispatchedWithException(e)
        return
    }
    it.h.resumeUndispatched(r)
}
