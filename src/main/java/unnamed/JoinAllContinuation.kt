/*
 * Suspends until every job in the array has completed, via joinAll.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

suspend fun Array<Job>.joinAllJobs() = joinAll(*this)
