/*
 * Keeps IterableMap's insertion-ordered linked list but adds a HashMap from key to node, so
 * lookups by key skip the walk from head. putLast links a new node and records it in the index.
 * remove unlinks through the parent, which also notifies live iterators, and then drops the index
 * entry. The index and the list must hold the same nodes for find and remove to agree.
 */
package collections;

import java.util.HashMap;
import java.util.Map;

public final class HashIterableMap<K, V> extends IterableMap<K, V> {
    public final HashMap<K, IterableMap.Node<K, V>> index = new HashMap<>();

    public boolean contains(K key) {
        return this.index.containsKey(key);
    }

    @Override // collections.IterableMap
    public final IterableMap.Node<K, V> find(K k_) {
        return this.index.get(k_);
    }

    /**
     * Returns the entry placed before the entry of the given key, or null if the key is absent.
     */
    public Map.Entry<K, V> getPrevious(K key) {
        if (contains(key)) {
            // prev is a Node, which is itself a Map.Entry; it is null when the key belongs to the
            // first entry.
            return this.index.get(key).prev;
        }
        return null;
    }

    @Override // collections.IterableMap
    public V putLast(K k_, V v_) {
        HashMap<K, IterableMap.Node<K, V>> nodeIndex;
        IterableMap.Node<K, V> findExist = find(k_);
        // An existing key keeps its first value: putLast("a", 1) then putLast("a", 2) returns 1
        // and leaves 1 stored.
        if (findExist != null) {
            return findExist.value;
        }
        nodeIndex = this.index;
        IterableMap.Node<K, V> newNode = new IterableMap.Node<>(k_, v_);
        this.count++;
        IterableMap.Node<K, V> iterNode = this.tail;
        if (iterNode == null) {
            // list is empty
            this.head = newNode;
            this.tail = newNode;
        } else {
            // list has last(tail) node
            iterNode.next = newNode;
            newNode.prev = iterNode;
            this.tail = newNode;
        }
        // The node is indexed here because find now reads only the index, so an unindexed node
        // would be unreachable by key.
        nodeIndex.put(k_, newNode);
        return null;
    }

    @Override // collections.IterableMap
    public V remove(K key) {
        // super.remove locates the node through the overridden find, so the key must still be in
        // the index at this point; dropping it first would leave the node linked.
        V removedValue = super.remove(key);
        index.remove(key);
        return removedValue;
    }
}
