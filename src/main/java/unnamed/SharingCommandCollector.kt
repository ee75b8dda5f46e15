@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand

suspend fun <T> SharingCommandCollector(
    command: SharingCommand,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    initialValue: Any?,
) {
    // Any other ordinal does nothing; reordering SharingCommand's entries would change which
    // command each branch handles.
    when (command.ordinal) {
        // collect the upstream into the shared flow
        0 -> upstream.collect(shared)
        // drop the replay cache, or put the initial value back when there is one
        2 -> if (initialValue === NO_VALUE) shared.resetReplayCache() else shared.tryEmit(initialValue as T)
    }
}
