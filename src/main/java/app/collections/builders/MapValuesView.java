/*
 * Exposes the values of a MapBuilder as a live collection: size, contains, iteration and removal
 * read or change the backing map directly. Values cannot be added on their own, so add and addAll
 * always throw UnsupportedOperationException, and addAll first rejects a null argument.
 */
package app.collections.builders;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MapValuesView extends AbstractCollection implements Collection, m5.b_2 {
    public final MapBuilder backingMap;

    public MapValuesView(MapBuilder backingMap) {
        super();
        Intrinsics.checkNotNullParameter(backingMap, "backing");
        this.backingMap = backingMap;
    }

    @Override
    public final int size() {
        return this.backingMap.size;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.backingMap.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Kind 2 selects the iterator that walks the map's values.
        return new MapBuilderIterator(this.backingMap, 2);
    }

    @Override
    public final boolean remove(Object element) {
        this.backingMap.checkIsMutable();
        // Only the one entry at the index findValue returns is removed, even when other keys hold
        // an equal value; a negative index means no match.
        int findValue = this.backingMap.findValue(element);
        if (findValue < 0) {
            return false;
        } else {
            this.backingMap.removeKeyAt(findValue);
            return true;
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The mutability check comes first, and then AbstractCollection walks the values with
        // iterator() and removes through it, so each removal reaches the backing map.
        this.backingMap.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backingMap.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }
}
