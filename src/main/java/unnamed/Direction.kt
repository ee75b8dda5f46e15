package unnamed

/**
 * Which way a channel group switch goes.
 */
enum class Direction {
    NEXT,
    PREVIOUS
}
