/*
 * Function object passing a select instance and parameter to the job's onAwaitInternalRegFunc for
 * await-clause registration.
 */
package unnamed

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

object JobSupportOnAwaitRegFunction : Function3<JobSupport, SelectInstance<*>, Any?, Unit> {
    override fun invoke(p1: JobSupport, p2: SelectInstance<*>, p3: Any?): Unit = p1.onAwaitInternalRegFunc(p2, p3)
}
