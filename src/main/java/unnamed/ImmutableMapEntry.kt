/*
 * Read-only map entry: the key and value are fixed, and setValue always throws
 * UnsupportedOperationException.
 */
package unnamed

class ImmutableMapEntry<K, V>(override val key: K, override val value: V) : MutableMap.MutableEntry<K, V> {
    override fun setValue(newValue: V): V = throw UnsupportedOperationException()
}
