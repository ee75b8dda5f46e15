package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.debug.internal.HashedWeakRef
import kotlinx.coroutines.debug.internal.a
import kotlinx.coroutines.debug.internal.mark

/**
 * An open-addressed table whose keys are held weakly. Slots are claimed by compare-and-set, so it
 * needs no locks.
 */
class WeakKeyTable<K : Any, V: Any>(
    val map: ConcurrentWeakMap<K, V>,
    val capacity: Int
) {
    @Volatile
    private var `load$volatile` = 0
    /**
     * Keeps only the top hash bits. For example, capacity 16 gives 27 leading zeros, so shift is
     * 28 and the index falls in 0..15.
     */
    val shift = capacity.countLeadingZeroBits() + 1
    /**
     * For example, capacity 16 gives a threshold of 10 claimed slots.
     */
    val threshold = capacity * 2 / 3
    val keys = AtomicReferenceArray<HashedWeakRef<K>?>(capacity)
    val values = AtomicReferenceArray<Any?>(capacity)

    /**
     * A null v only updates an existing key and never inserts one. The return value is the old
     * value, or the grow/move signal.
     */
    fun putEntry(k: K, v: Any?, kRef: HashedWeakRef<K>?): Any? {
        var i = (k.hashCode() * -1640531527) ushr shift
        var insert = false
        var ref = kRef
        while (true) {
            val key = keys[i]
            if (key == null) { // update on the first null
                if (v == null) return null // not found
                // The load is reserved before the slot is claimed, so concurrent inserts can never
                // push the load past threshold.
                if (!insert) {
                    do {
                        val cur = sizeUpdater.get(this)
                        if (cur >= threshold) return a // table is full, needs to grow
                    } while (!sizeUpdater.compareAndSet(this, cur, cur + 1))
                    insert = true
                }
                if (ref == null) ref = HashedWeakRef(k, map.a) // need ref for insertion
                if (keys.compareAndSet(i, null, ref)) break // inserted
                continue // slot was taken meanwhile, read it again
            }
            val existing = key.get()
            if (k != existing) {
                if (existing == null) removeEntryAt(i) // cleanup if not removed yet
                // Probing runs downward and wraps from slot 0 to capacity - 1.
                if (i == 0) i = capacity
                --i
                continue
            }
            // The key already existed, so the reserved load is given back.
            if (insert) sizeUpdater.decrementAndGet(this)
            break
        }
        while (true) {
            // The value is swapped in a loop so a concurrent mark from grow is never overwritten.
            val v0 = values[i]
            if (v0 is Marker) return a // table is being moved
            if (values.compareAndSet(i, v0, v)) return v0 // replaced old value
        }
    }

    fun grow(): WeakKeyTable<K, V> {
        retry@ while (true) {
            // For example, map.size 5 gives highestOneBit 4, times 4 is 16. The floor of 4 keeps
            // the capacity at least 16.
            val newTable = WeakKeyTable<K, V>(map, Integer.highestOneBit(map.size.coerceAtLeast(4)) * 4)
            for (i in 0 until capacity) {
                val key = keys[i]
                val k = key?.get()
                if (key != null && k == null) removeEntryAt(i)
                // marking value as taken moving or dead
                var v: Any? = null
                while (true) {
                    v = values[i]
                    if (v is Marker) { // already marked?
                        v = v.value
                        break
                    }
                    if (values.compareAndSet(i, v, v.mark())) break // marked -- but still need to remove it from this table
                }
                if (k != null && v != null) { // migrate to new table otherwise
                    if (newTable.putEntry(k, v, key) === a) continue@retry // new table is full, start over
                }
            }
            return newTable // survived
        }
    }

    fun removeEntryAt(i: Int) {
        while (true) {
            val cur = values[i]
            // The entry is counted out of the map once, by whichever caller clears the value.
            if (cur == null || cur is Marker) return // removed already
            if (values.compareAndSet(i, cur, null)) {
                map.decrementSize() // removed entry
                return
            }
        }
    }

    companion object {
        val sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WeakKeyTable::class.java, "load\$volatile")
    }
}
