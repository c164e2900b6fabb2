/*
 * An insertion-ordered map kept as a doubly linked list of immutable key/value nodes, with head,
 * tail and count changed together by putLast and remove. Lookup walks from head comparing keys, so
 * it is linear in size. Each iterator handed out is registered as a removal listener, and remove
 * notifies every registered one before unlinking, so an iterator can step off a node that is about
 * to leave the list. Equality, hashing and toString all walk the ascending iterator.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Receives a node about to be removed while its prev and next links still point into the list.
     */
    public static abstract class NodeRemovalListener<K, V>
    {
        public abstract void onRemoved(Node<K, V> node);
    }

    /**
     * Entries cannot be changed in place because setValue throws, so replacing a value means
     * remove followed by putLast.
     */
    public static final class Node<K,V> implements Map.Entry<K,V> {
        public final K key;
        public final V value;

        public Node<K,V>    prev;
        public Node<K,V>    next;

        public Node(K k_, V v_)
        {
            key = k_;
            value = v_;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;

            // Only another Node can be equal, so a plain Map.Entry with the same key and value is
            // not.
            if (!(obj instanceof Node)) return false;

            Node<?,?> other = (Node<?,?>) obj;
            return key.equals(other.key)
                    && value.equals(other.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // Key "a" (hash 97) with value 1 (hash 1) gives 97 ^ 1 = 96.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    //region fields
    public Node<K,V> head;
    /**
     * head and tail are both null when the map is empty and point to the same node when it holds
     * one entry.
     */
    public Node<K,V> tail;

    /**
     * Keys are the registered iterators, and the value is always FALSE and never read. Weak keys
     * let an iterator drop out of the map once it is no longer reachable, with no explicit
     * unregistering.
     */
    public final WeakHashMap<NodeRemovalListener<K,V>,Boolean> iterators = new WeakHashMap<>();

    /**
     * Kept in step with the list by putLast and remove, so size answers without walking.
     */
    public int count = 0;
    //endregion


    //region getter
    public Map.Entry<K,V> getHead() {
        return head;
    }

    public Map.Entry<K,V> getTail() {
        return tail;
    }

    //endregion

    public V putLast(K k_, V v_) {
        // A key already present keeps its node and value and returns that value; only a new key is
        // appended, returning null.
        Node<K,V> existNode = find(k_);
        if (existNode != null)
        {
            return existNode.value;
        }

        // create
        Node<K,V> newNode = new Node<>(k_, v_);

        // add
        count++;

        if ( tail == null )
        {
            // list is empty
            head = tail = newNode;
        }
        else
        {
            // list has last(tail) node
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
        }

        return null;
    }

    public V remove(K key) {
        Node<K,V> existNode = find(key);
        if(existNode == null) return null;

        // remove
        count--;

        // notify all iterators removed
        if (!iterators.isEmpty()) {
            for (IterableMap.NodeRemovalListener<K, V> iterator : iterators.keySet()) {
                iterator.onRemoved(existNode);
            }
        }

        // Removing the head moves head to its successor, removing the tail moves tail to its
        // predecessor, and removing the only node leaves both null.
        if ( existNode.prev != null )
        {
            // prev != null
            existNode.prev.next = existNode.next;
        }
        else
        {
            // prev == null
            head = existNode.next;
        }

        if ( existNode.next != null )
        {
            // next != null
            existNode.next.prev = existNode.prev;
        }
        else
        {
            // next == null
            tail = existNode.prev;
        }

        // Clearing the links keeps a removed node that a caller still holds from reaching back
        // into the list.
        existNode.next = null;
        existNode.prev = null;

        return existNode.value;
    }

    public Node<K,V> find(K key) {
        // forward search
        Node<K,V> it = head;
        while( it != null )
        {
            // Keys compare with equals, and because putLast refuses duplicates, at most one node
            // can match.
            if ( it.key.equals(key) )
            {
                // found
                return it;
            }

            // forward
            it = it.next;
        }

        return null;
    }

    public int size() {
        return this.count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IterableMap)) {
            return false;
        } else {
            IterableMap<?, ?> m = (IterableMap)o;
            // After the size check the two maps are walked in step, so the same entries in a
            // different order compare unequal.
            if (this.size() != m.size()) {
                return false;
            } else {
                Iterator<Map.Entry<K, V>> thisIter = this.iterator();

                Iterator<?> thatIter = m.iterator();

                while (thisIter.hasNext() && thatIter.hasNext()) {
                    Map.Entry<K,V> thisEntry = thisIter.next();

                    Object thatEntry = thatIter.next();

                    if ((thisEntry == null && thatEntry != null) || (thisEntry != null && !thisEntry.equals(thatEntry))) {
                        return false;
                    }
                }

                return !thisIter.hasNext() && !thatIter.hasNext();
            }
        }
    }

    @Override
    public int hashCode() {
        int h = 0;

        Map.Entry<?, ?> entry;
        // Summing makes the hash independent of order, so maps that equals accepts always share a
        // hash; {"a"=1, "b"=2} hashes to 96 plus the hash of b=2.
        for(Iterator i = this.iterator(); i.hasNext(); h += entry.hashCode()) {
            entry = (Map.Entry<?, ?>)i.next();
        }

        return h;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("[");

        // Entries a=1 and b=2 give "[a=1, b=2]".
        for(Iterator<Map.Entry<K,V>> i = this.iterator(); i.hasNext(); ) {
            b.append(i.next().toString());
            if (i.hasNext()) {
                b.append(", ");
            }
        }

        b.append("]");
        return b.toString();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The current tail becomes the stopping point, so entries appended after this call are not
        // visited; on an empty map the iterator starts with no next.
        AscendingIterator<K, V> iterator = new AscendingIterator<K, V>(head, tail);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * Follows next links from the start node; backward is only used to pull the end back when the
     * end node is removed.
     */
    public static final class AscendingIterator<K, V> extends IterableMap.LinkedIterator<K, V> {
        public AscendingIterator(IterableMap.Node<K, V> start, IterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final IterableMap.Node<K, V> forward(IterableMap.Node<K, V> entry) {
            return entry.next;
        }

        @Override
        public final IterableMap.Node<K, V> backward(IterableMap.Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Follows prev links, so iteration runs from the node it starts at toward the head.
     */
    public static final class DescendingIterator<K, V> extends IterableMap.LinkedIterator<K, V> {
        public DescendingIterator(IterableMap.Node<K, V> start, IterableMap.Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final IterableMap.Node<K, V> forward(IterableMap.Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        public final IterableMap.Node<K, V> backward(IterableMap.Node<K, V> entry) {
            return entry.next;
        }
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at the tail and stops at the head as it stood when the iterator was created.
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * Unlike the bounded iterators, this one reads head only on its first next and follows next
     * links, so it also sees entries appended later. When its current node is removed it steps
     * back to that node's predecessor, so the next call resumes at the removed node's successor.
     * If the removed node had no predecessor it returns to the start state.
     */
    public final class ForwardIterator extends NodeRemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        public boolean atStart = true;

        /**
         * Called when entry is removed
         *
         * @param entry changed entry
         */
        @Override
        public final void onRemoved(Node<K, V> entry) {
            if (entry == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return IterableMap.this.head != null;
            }
            // Checks for a successor without moving, so calling it twice does not skip entries.
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = IterableMap.this.head;
            } else {
                // Past the end, current becomes null and next returns null.
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    public IterableMap<K, V>.ForwardIterator forwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    /**
     * current is the next node to return, and expectedEnd is the last node to return. Subclasses
     * set the direction through forward and backward.
     */
    public static abstract class LinkedIterator<K, V> extends NodeRemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> expectedEnd;
        public Node<K, V> current;

        public LinkedIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.expectedEnd = expectedEnd;
            this.current = start;
        }

        @Override
        public void onRemoved(Node<K, V> entry) {
            // Removing the single node that is both current and end ends the iteration; both
            // checks below then see null and do nothing.
            if (expectedEnd == entry && entry == current) {
                current = null;
                expectedEnd = null;
            }

            // The end moves back first so the current check compares against the new end. Over a,
            // b, c with current b and end c, removing c moves the end to b, and b is still
            // returned before iteration stops.
            if (expectedEnd == entry) {
                expectedEnd = backward(expectedEnd);
            }
            if (current == entry) {
                // A removed current advances along links that are still intact. Removing b while
                // current is b and end is c moves current to c.
                current = current != expectedEnd && expectedEnd != null ? forward(current) : null;
            }
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> result = current;
            // Once the end node is returned, current becomes null and hasNext turns false.
            current = result != expectedEnd && expectedEnd != null ? forward(result) : null;
            return result;
        }

        public abstract IterableMap.Node<K, V> backward(Node<K, V> entry);

        public abstract IterableMap.Node<K, V> forward(Node<K, V> entry);
    }
}
