/*
 * Collector slot for a state flow, whose whole state is one atomically updated field. Allocation
 * and freeing run under the flow's lock and only switch the field between null and NONE. Await
 * then either stores the collector's continuation in the field or, when some other value is
 * already present, resumes immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES
import kotlinx.coroutines.suspendCancellableCoroutine

class SharedFlowSlotImpl : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
        // null when free, NONE when allocated, otherwise the waiting continuation
        @Volatile
        private var `_state$volatile`: Any? = null

        override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
                // Any non-null state means the slot is taken, so allocation fails.
                if (stateUpdater.get(this) != null) return false
                stateUpdater.set(this, NONE)
                return true
        }

        override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
                stateUpdater.set(this, null)
                // Freeing wakes no one, hence the empty resume array.
                return EMPTY_RESUMES
        }

        suspend fun await(): Unit = suspendCancellableCoroutine { cont ->
                while (true) {
                        // Store the continuation while the slot is idle
                        if (stateUpdater.compareAndSet(this, NONE, cont)) break
                        // Something is already pending, so resume right away
                        if (stateUpdater.get(this) !== NONE) {
                                // The loop repeats only if the state returns to NONE between the
                                // failed swap and this check.
                                cont.resume(Unit)
                                break
                        }
                }
        }

        companion object {
                /**
                 * The updater finds the volatile field by its name, so renaming that field breaks
                 * it.
                 */
                @JvmField
                val stateUpdater: AtomicReferenceFieldUpdater<SharedFlowSlotImpl, Any> =
                        AtomicReferenceFieldUpdater.newUpdater(SharedFlowSlotImpl::class.java, Any::class.java, "_state\$volatile")
        }
}
