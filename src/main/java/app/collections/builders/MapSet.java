/*
 * Presents the keys of a MapBuilder as a mutable set. Every read, removal and insertion goes
 * straight to the shared backing map, so changes made through the set show up at once in the map
 * and in its other views. Removal and bulk-change calls run the map's mutability check before they
 * change anything, and add relies on the map's addKey. EMPTY wraps MapBuilder.EMPTY, and the
 * no-argument constructor builds a fresh map to back a set that stands alone.
 */
package app.collections.builders;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MapSet extends X4.h implements Serializable {
    public final MapBuilder backing;
    public static final MapSet EMPTY = new MapSet(MapBuilder.EMPTY);
    public MapSet(MapBuilder backingMap) {
        super();
        Intrinsics.checkNotNullParameter(backingMap, "backing");
        this.backing = backingMap;
    }
    public MapSet() {
        this(new MapBuilder());
    }
    @Override
    public final int c() {
        return this.backing.size;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.backing.containsKey(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Kind 1 is the same iterator kind that MapView uses for its key view, so iteration yields
        // keys.
        return new MapBuilderIterator(this.backing, 1);
    }

    @Override
    public final boolean remove(Object element) {
        this.backing.checkIsMutable();
        // A negative index means the key is absent, so the set is left unchanged and false is
        // returned.
        int findKey = this.backing.findKey(element);
        if (findKey < 0) {
            return false;
        } else {
            this.backing.removeKeyAt(findKey);
            return true;
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(elements);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean add(Object element) {
        // Reports a change only when addKey returns a non-negative index.
        return this.backing.addKey(element) >= 0;
    }
}
