/*
 * Zero-argument action whose result depends on kind. Kind 0 runs the coroutine debug probes'
 * weak-reference cleaning loop until the thread is interrupted. Kind 1 returns null and 2 returns
 * Unit. Any other kind returns a new empty Bundle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import kotlinx.coroutines.debug.internal.DebugProbesImpl

class ProbeAction(val arity: Int, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // This call blocks the calling thread until it is interrupted, so it only suits a
                // dedicated thread.
                DebugProbesImpl.i.runWeakRefQueueCleaningLoopUntilInterrupted()
                Unit
            }
            1 -> null
            2 -> Unit
            else -> Bundle()
        }
    }

    companion object {
        /**
         * One shared instance per kind.
         */
        val cleanerAction = ProbeAction(0, 0)
        val nullAction = ProbeAction(0, 1)
        val unitAction = ProbeAction(0, 2)
        val bundleAction = ProbeAction(0, 3)
    }
}
