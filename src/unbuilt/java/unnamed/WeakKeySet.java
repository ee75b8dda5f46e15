/*
 * Read-only Kotlin set view over a ConcurrentWeakMap: its size is the map's size, and iteration
 * walks the map's key table, turning each entry into an element with the two-argument factory
 * given at construction.
 */
package unnamed;

import java.util.Iterator;

import kotlin.KotlinNothingValueException;
import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMapKt;

public final class WeakKeySet extends AbstractMutableSet {
    public final ConcurrentWeakMap map;
    public final Function2 elementFactory;

    public WeakKeySet(final ConcurrentWeakMap map, final Function2 elementFactory) {
        this.map = map;
        this.elementFactory = elementFactory;
    }

    // Adding is not supported; this always throws.
    @Override
    public final boolean add(Object element) {
        ConcurrentWeakMapKt._access$noImpl();
        throw new KotlinNothingValueException();
    }

    @Override
    public final int getSize() {
        // Reports the map's count directly, so it follows changes to the map.
        return map.size();
    }

    @Override
    public final Iterator iterator() {
        // The table is read through ConcurrentWeakMap.c each time an iterator is requested, then
        // passed with the element factory to WeakMapEntryIterator.
        WeakKeyTable keyTable = (WeakKeyTable) ConcurrentWeakMap.c.get(map);
        // getClass serves only as a null check: a null table throws NullPointerException here
        // rather than later inside the iterator.
        keyTable.getClass();
        return new WeakMapEntryIterator(keyTable, elementFactory);
    }
}
