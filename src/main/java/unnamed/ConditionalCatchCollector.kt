package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Rethrows [cause] unless [predicate] accepts it; otherwise emits [value] as a fallback.
 */
internal suspend fun FlowCollector<Any?>.conditionalCatchCollector(
																   cause: Throwable,
																   predicate: Function1<Throwable, Boolean>,
																   value: Any?
) {
	// A rejected cause propagates unchanged, and the fallback is emitted only when it is accepted.
	if (!predicate(cause)) {
		throw cause
	}
	emit(value)
}
