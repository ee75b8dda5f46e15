package unnamed

import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

// Runs the select and resumes the waiting continuation with its result or failure.
suspend fun <R> SelectBuilderImpl<R>.selectBuilderLambda() {
    val result = try {
        doSelect()
    } catch (e: Throwable) {
        cont.resumeUndispatchedWithException(e)
        // Returning here keeps a failed select from also resuming the continuation with a result
        // below.
        return
    }
    cont.resumeUndispatched(result)
}
