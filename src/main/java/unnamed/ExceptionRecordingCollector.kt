package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [downstream] and records any failure it throws in [error] before rethrowing it.
 */
class ExceptionRecordingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val error: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            // Stored before rethrowing, so error keeps the downstream failure after the exception
            // leaves. A successful emit leaves error unchanged.
            error.element = e
            throw e
        }
    }

}
