/*
 * Immutable hash trie map from androidx.compose.runtime.e_2 keys to ValueSlot values, exposed as a
 * LocalValueMap. withValue returns either a new map or this one. The Map lookups check their
 * argument's type first, so a key or value of another type answers false, null or the default
 * instead of reaching the typed trie lookups.
 */
package app.compose.effects;

import app.core.LocalValueMap;
import app.core.ValueSlot;

import holders.NodeUpdate;

import trie.HashTrieMap;
import trie.TrieNode;

public final class PersistentMapEntry extends HashTrieMap implements LocalValueMap {

    /**
     * Shared empty map, TrieNode.EMPTY with size 0, from which maps are built through withValue.
     */
    public static final PersistentMapEntry EMPTY = new PersistentMapEntry(TrieNode.EMPTY, 0);

    public PersistentMapEntry(TrieNode node, int size) {
        super(node, size);
    }

    public final PersistentMapEntry withValue(androidx.compose.runtime.e_2 key, ValueSlot value) {
        int hash = key.hashCode();
        NodeUpdate result = node.update(key, hash, 0, value);
        // A null update result counts as no change, so the same instance is returned and no map is
        // allocated.
        return result == null ? this : new PersistentMapEntry((TrieNode)
                result.node, size + result.sizeDelta);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof androidx.compose.runtime.e_2)) return false;
        return super.containsKey((androidx.compose.runtime.e_2) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof ValueSlot)) return false;
        return super.containsValue((ValueSlot) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof androidx.compose.runtime.e_2)) return null;
        return super.get((androidx.compose.runtime.e_2) key);
    }

    @Override 
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof androidx.compose.runtime.e_2)) return defaultValue;
        // The default is cast to ValueSlot, so a non-null default of another type throws
        // ClassCastException.
        return super.getOrDefault((androidx.compose.runtime.e_2) key, (ValueSlot) defaultValue);
    }
}
