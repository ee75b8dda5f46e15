package unnamed

/**
 * Predicate that accepts every throwable.
 */
public val acceptAllThrowables: suspend (Throwable) -> Boolean = { true }
