/*
 * A suspending predicate that is true for any non-null argument and false for null.
 */
package unnamed

val nonNullCheck: suspend (Any?) -> Boolean = { it != null }
