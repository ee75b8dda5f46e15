/*
 * Lazily lists a job's child jobs from its internal state: one child for a single child handle,
 * none once the job is complete, otherwise a walk of the node list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.ChildHandleNode
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

fun JobSupport.childJobs(): Sequence<ChildJob> = sequence {
   val state = this@childJobs.state
   if (state is ChildHandleNode) {
      yield(state.childJob)
      return@sequence
   }
   if (state !is Incomplete) return@sequence
   val list = state.list ?: return@sequence
   // walk the node list up to its head, yielding every child handle
   var node = list.next as LockFreeLinkedListNode
   // The list is circular, so getting back to its head ends the walk.
   while (node != list) {
      if (node is ChildHandleNode) {
         yield(node.childJob)
      }
      node = node.nextNode
   }
}
