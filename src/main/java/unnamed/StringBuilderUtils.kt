package unnamed

/**
 * Creates a StringBuilder with initial capacity and appends the given string.
 */
object StringBuilderUtils {
    fun concatWithCapacity(value: String, capacity: Int, name: String): String {
        // The result always equals value; capacity only presizes the buffer.
        return StringBuilder(capacity).apply { append(value) }.toString()
    }
}
