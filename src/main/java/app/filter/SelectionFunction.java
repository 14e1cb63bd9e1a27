/*
 * Packs four one-argument functions into a single Function1, chosen by the integer kind. Two are
 * predicates that tell whether an FpsRange is fixed or variable. The other two are selectors that
 * return the best element of an Iterable of FpsRange or of Resolution. invoke switches on kind, so
 * the argument must match the kind chosen, or the cast fails. The four shared constants cover
 * kinds 0 to 3, and any other kind behaves like 3. Both selectors return null for an empty
 * Iterable.
 */
package app.filter;

import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;

import app.util.FpsRangeComparator;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filters and selectors over [FpsRange]s and [Resolution]s, chosen by [kind].
 */
public final class SelectionFunction extends Lambda implements Function1 {


    /**
     * 0 keeps fixed ranges, 1 keeps variable ranges, 2 picks the largest FpsRange, anything else
     * picks the largest-area Resolution.
     */
    public final int kind;

    /**
     * Each constant passes arity 1, matching the single argument invoke reads; the second value
     * picks the switch branch.
     */
    public static final SelectionFunction FIXED_FPS_RANGE = new SelectionFunction(1, 0);

    public static final SelectionFunction VARIABLE_FPS_RANGE = new SelectionFunction(1, 1);

    public static final SelectionFunction HIGHEST_FPS_RANGE = new SelectionFunction(1, 2);

    public static final SelectionFunction HIGHEST_RESOLUTION = new SelectionFunction(1, 3);

    public SelectionFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {

        switch (this.kind) {
            case 0:
                FpsRange it = (FpsRange) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // An FpsRange is fixed only when both ends are equal: min 30 and max 30 gives
                // true, while min 15 and max 30 gives false.
                return it.max == it.min;
            case 1:
                it = (FpsRange) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // This is the exact negation of case 0, so every range passes exactly one of the
                // two filters.
                return !(it.max == it.min);
            case 2: {
                Iterable ranges = (Iterable) o;
                Intrinsics.checkNotNullParameter(ranges, "receiver$0");
                FpsRangeComparator comparator = FpsRangeComparator.INSTANCE;
                Iterator iterator = ranges.iterator();
                Object best;
                // An empty Iterable has no best range, so null is returned without consulting the
                // comparator.
                if (!iterator.hasNext()) {
                    best = null;
                } else {
                    best = iterator.next();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // The best is replaced only when the comparator ranks the newcomer
                        // strictly higher, so among equal maxima the first one met wins; how
                        // ranges rank is decided by FpsRangeComparator.
                        if (comparator.compare(best, next) < 0) {
                            best = next;
                        }
                    }
                }
                // The cast makes a winner that is not an FpsRange fail here rather than at the
                // caller.
                return (FpsRange) best;
            }
            default:
                Iterable resolutions = (Iterable) o;
                Intrinsics.checkNotNullParameter(resolutions, "receiver$0");
                Iterator iterator = resolutions.iterator();
                Object best;
                if (!iterator.hasNext()) {
                    // An empty Iterable again yields null instead of a Resolution.
                    best = null;
                } else {
                    best = iterator.next();
                    Resolution resolution = (Resolution) best;
                    int maxSize = resolution.width * resolution.height;

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        resolution = (Resolution) next;
                        int size = resolution.width * resolution.height;
                        // The size is compared as width times height, and the test is strict, so
                        // equal areas keep the earlier element. For example, 1280x720 (921600)
                        // beats 1024x768 (786432).
                        if (maxSize < size) {
                            maxSize = size;
                            best = next;
                        }
                    }
                }

                return best;

        }
    }
}
