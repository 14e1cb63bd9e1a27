/*
 * Comparator over Comparable values in natural order for mode 0 and in reverse order for any other
 * mode, with shared ASCENDING and DESCENDING instances that reversed swaps between.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ComparableComparator implements Comparator {
    public static final ComparableComparator ASCENDING = new ComparableComparator(0);
    public static final ComparableComparator DESCENDING = new ComparableComparator(1);
    public final int mode;

    public ComparableComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            default: {
                Comparable a = (Comparable) first;
                Comparable b = (Comparable) second;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                // The arguments are swapped, so compare(1, 2) is positive here and 1 sorts after
                // 2. The checks above reject nulls.
                return b.compareTo(a);
            }
            case 0: {
                Comparable a = (Comparable) first;
                Comparable b = (Comparable) second;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                return a.compareTo(b);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        // Returns the shared opposite instance instead of a wrapping comparator, so
        // ASCENDING.reversed() is DESCENDING and DESCENDING.reversed() is ASCENDING.
        switch (mode) {
            default:
                return ASCENDING;
            case 0:
                return DESCENDING;
        }
    }
}
