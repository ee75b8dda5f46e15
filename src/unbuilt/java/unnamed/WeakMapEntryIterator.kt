/*
 * Yields transformer(key, value) for each live WeakKeyTable slot, skipping empty slots, cleared
 * weak keys and null values, with Marker values unwrapped. The constructor and each next() advance
 * first, so key and value already hold the entry that next() returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.debug.internal.HashedWeakRef

class WeakMapEntryIterator<K : Any, V : Any, E>(
    val map: WeakKeyTable<K, V>,
    val transformer: (key: K, value: V) -> E
) : MutableIterator<E> {
    var index = -1
    lateinit var key: K
    lateinit var value: V

    init {
        advanceToNext()
    }

    fun advanceToNext() {
        // Starting from -1, slot 0 is checked first; when no live entry is left, index stops at
        // capacity, which ends hasNext.
        while (++index < map.capacity) {
            val weakKey = (map.keys[index] as HashedWeakRef<*>?) ?: continue
            key = weakKey.get()?.let { it as K } ?: continue
            value = map.values[index].let { if (it is Marker) it.value else it } as? V ?: continue
            break
        }
    }

    override fun hasNext(): Boolean = index < map.capacity

    override fun next(): E {
        if (index >= map.capacity) throw NoSuchElementException()
        return transformer(key, value).also { advanceToNext() }
    }

    override fun remove(): Unit = throw UnsupportedOperationException()
}
