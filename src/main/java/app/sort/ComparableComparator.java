package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders Comparable values naturally for mode 0; any other mode reverses the order.
 */
public final class ComparableComparator implements Comparator {
    public static final ComparableComparator ASCENDING = new ComparableComparator(0);
    public static final ComparableComparator DESCENDING = new ComparableComparator(1);
    public final int mode;

    public ComparableComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            default: {
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // Both arguments must be non-null, otherwise this throws.
                Intrinsics.checkNotNullParameter(comparable, "a");
                Intrinsics.checkNotNullParameter(comparable2, "b");
                // Arguments are swapped to invert the ordering, e.g. comparing 1 and 2 yields a
                // positive result.
                return comparable2.compareTo(comparable);
            }
            case 0: {
                Comparable comparable2 = (Comparable) obj;
                Comparable comparable3 = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(comparable2, "a");
                Intrinsics.checkNotNullParameter(comparable3, "b");
                return comparable2.compareTo(comparable3);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (mode) {
            default:
                return ASCENDING;
            case 0:
                return DESCENDING;
        }
    }
}
