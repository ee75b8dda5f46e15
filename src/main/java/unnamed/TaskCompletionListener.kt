/*
 * Resumes a suspended coroutine from a completed Play services Task. An exception resumes it with
 * a failure, cancellation cancels it, and otherwise it resumes with the task result.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class TaskCompletionListener (private val continuation: CancellableContinuation<Any?>):OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val ex = task.exception
        if(ex==null){
            // task.result is read only after both failure and cancellation are ruled out.
            if(task.isCanceled){
                continuation.cancel()
            }else{
                continuation.resumeWith(Result.success(task.result))
            }
        }else{
            continuation.resumeWith(Result.failure(ex))
        }
    }
}
