/*
 * A set view over the keys of a PersistentHashMap: contains and size read the map directly, and
 * iteration hands the map and sentinelKey to PersistentSetIterator. EMPTY uses Sentinel.INSTANCE
 * for both sentinels, together with PersistentHashMap.EMPTY.
 */
package util.persistent;

import collection.AbstractPersistentSet;

import markers.Sentinel;

import persistentmap.PersistentHashMap;

import seq.PersistentSetIterator;

import util.collections.ReadOnlySet;

import java.util.Iterator;

public final class PersistentSet extends AbstractPersistentSet implements ReadOnlySet {
    public static final PersistentSet EMPTY;
    public final Object sentinelKey;
    public final Object sentinelValue;
    public final PersistentHashMap map;

    public PersistentSet(Object sentinelKey, Object sentinelValue, PersistentHashMap map) {
        this.sentinelKey = sentinelKey;
        this.sentinelValue = sentinelValue;
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        // Only keys count; the values stored in map play no part in membership.
        return this.map.containsKey(element);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final Iterator iterator() {
        return new PersistentSetIterator(this.sentinelKey, this.map);
    }

    static {
        Sentinel sentinel = Sentinel.INSTANCE;
        EMPTY = new PersistentSet(sentinel, sentinel, PersistentHashMap.EMPTY);
    }
}
