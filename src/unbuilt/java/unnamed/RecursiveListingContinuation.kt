/*
 * Keeps the suspended state of okio's collectRecursively between yields to a sequence scope: the
 * scope, file system, directory stack, current directory, iterator and the mustExist and
 * followSymlinks flags survive each suspension, and label records where the walk resumes.
 */
package unnamed

import kotlin.collections.ArrayDeque
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

class RecursiveListingContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var scope: SequenceScope<*>? = null
    var fileSystem: FileSystem? = null
    var stack: ArrayDeque<*>? = null
    var dir: Path? = null
    var iterator: Iterator<*>? = null
    var mustExist = false
    var followSymlinks = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result rethrows here instead of resuming the walk.
        this.result = result.getOrThrow()
        // The sign bit flags a resumption while the low bits keep the step.
        label = label or Int.MIN_VALUE
        return collectRecursively(null, null, null, null, false, false, this)
    }
}
