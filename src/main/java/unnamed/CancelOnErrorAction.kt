/*
 * Cancels the wrapped cancellation source each time it is invoked; the throwable, even when null,
 * is ignored.
 */
package unnamed

import com.google.android.gms.tasks.CancellationTokenSource

class CancelOnErrorAction(
    private val cancellationSource: CancellationTokenSource,
    private val flag: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        when (flag) {
            0 -> cancellationSource.cancel()
            else -> cancellationSource.cancel()
        }
    }
}
