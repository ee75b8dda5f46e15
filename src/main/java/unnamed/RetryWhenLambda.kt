package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Retry predicate: retries only while attempts remain and the cause is accepted.
fun RetryWhenLambda(
    maxAttempt: Long,
    process: suspend (Throwable) -> Boolean
): suspend FlowCollector<*>.(Throwable, Long) -> Boolean = { throwable, attempt ->
    if (!(attempt < maxAttempt))
    false
    else if (!process(throwable))
    false
    else
    true
}
