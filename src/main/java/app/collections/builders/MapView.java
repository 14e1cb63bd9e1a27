/*
 * Serves both the entry view and the key view of a MapBuilder from one class, chosen by kind: 0
 * gives the entry view and any other value gives the key view. Every operation reads or changes
 * the shared backing map, so edits made through the view reach the map at once. Neither view can
 * add: add and addAll always throw UnsupportedOperationException. Removals and bulk changes run
 * the map's mutability check first.
 */
package app.collections.builders;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapView extends X4.h {

    /**
     * 0 selects entry behaviour; every other value, including 1, behaves as the key view.
     */
    public final int kind;
    public final MapBuilder backing;

    public MapView(MapBuilder backingMap, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(backingMap, "backing");
                this.backing = backingMap;
                break;
            default:
                Intrinsics.checkNotNullParameter(backingMap, "backing");
                this.backing = backingMap;
                break;
        }
    }

    @Override
    public final int c() {
        switch (kind) {
            case 0:
                return this.backing.size;
            default:
                return this.backing.size;
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                this.backing.clear();
                return;
            default:
                this.backing.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                // An entry view holds only Map.Entry objects, so anything else is reported absent
                // without asking the map.
                return element instanceof Map.Entry && this.backing.containsEntry((Map.Entry<?, ?>) element);
            default:
                return this.backing.containsKey(element);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return this.backing.isEmpty();
            default:
                return this.backing.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Iterator kind 0 yields entries; kind 1 is the key iterator that MapSet also
                // uses.
                return new MapBuilderIterator(this.backing, 0);
            default:
                return new MapBuilderIterator(this.backing, 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0:
                // A non-entry object can never be in the entry view, so it returns false before
                // the mutability check runs.
                if (!(element instanceof Map.Entry)) {
                    return false;
                } else {
                    Intrinsics.checkNotNullParameter((Map.Entry<?, ?>) element, "element");
                    this.backing.checkIsMutable();
                    // An entry is removed only when its key is present and the stored value equals
                    // its value, compared null-safely. With the map {a=1}, removing a=2 returns
                    // false and leaves the map intact, while removing a=1 removes the pair.
                    int findKey = this.backing.findKey(((Map.Entry<?, ?>) element).getKey());
                    if (findKey < 0) {
                        return false;
                    } else {
                        Object[] values = this.backing.values;
                        Intrinsics.checkNotNull(values);
                        if (Intrinsics.areEqual(values[findKey], ((Map.Entry<?, ?>) element).getValue())) {
                            this.backing.removeKeyAt(findKey);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            default:
                // In the key view the mutability check runs before the lookup, so it applies even
                // when the key is absent.
                this.backing.checkIsMutable();
                int findKey = this.backing.findKey(element);
                if (findKey < 0) {
                    return false;
                } else {
                    this.backing.removeKeyAt(findKey);
                    return true;
                }
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(elements, "elements");
                throw new UnsupportedOperationException();
            default:
                Intrinsics.checkNotNullParameter(elements, "elements");
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(elements, "elements");
                this.backing.checkIsMutable();
                return super.retainAll(elements);
            default:
                Intrinsics.checkNotNullParameter(elements, "elements");
                this.backing.checkIsMutable();
                return super.retainAll(elements);
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(elements, "elements");
                this.backing.checkIsMutable();
                return super.removeAll(elements);
            default:
                Intrinsics.checkNotNullParameter(elements, "elements");
                this.backing.checkIsMutable();
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(elements, "elements");
                // Containment of a whole collection of entries is answered by the map's
                // containsAllEntries rather than element by element.
                return this.backing.containsAllEntries(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                // The cast to Map.Entry comes first, so a non-entry argument fails with
                // ClassCastException and null fails the not-null check, both before the
                // UnsupportedOperationException.
                Intrinsics.checkNotNullParameter((Map.Entry<?, ?>) element, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
