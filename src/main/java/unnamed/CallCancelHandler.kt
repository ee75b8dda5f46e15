package unnamed

import retrofit2.Call

/**
 * Cancels the wrapped `Call` when invoked with a cancellation cause.
 */
internal class CallCancelHandler(
    private val call: Call<*>,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Every kind cancels the call; the cause is not inspected.
        when (kind) {
            0 -> call.cancel()
            1 -> call.cancel()
            else -> call.cancel()
        }
    }
}
