/*
 * Orders camera FPS ranges by their lowest rate, then by their highest, for sorting FpsRange
 * values.
 */
package app.util;

import io.fotoapparat.parameter.FpsRange;

import java.util.Comparator;

public final class FpsRangeComparator implements Comparator {
    public static final FpsRangeComparator INSTANCE = new FpsRangeComparator();

    @Override
    public final int compare(Object first, Object second) {
        FpsRange firstRange = (FpsRange) first;
        FpsRange secondRange = (FpsRange) second;
        // For example, (15,30) against (15,24) ties on min, then 30 beats 24, so (15,24) sorts
        // first.
        int result = Integer.compare(firstRange.min, secondRange.min);
        if (result == 0) {
            result = Integer.compare(firstRange.max, secondRange.max);
        }

        return result;
    }
}
