// Stand-in for Fotoapparat's lens selectors (io.fotoapparat:fotoapparat), which no registry serves.
package io.fotoapparat.selector;

import io.fotoapparat.characteristic.LensPosition;

import java.util.function.Function;

/** Selectors that pick a lens among the available ones (null = none fits). */
public final class LensPositionSelectorsKt {
    private LensPositionSelectorsKt() {}

    public static Function<Iterable<LensPosition>, LensPosition> front() {
        return single(LensPosition.FRONT);
    }

    public static Function<Iterable<LensPosition>, LensPosition> back() {
        return single(LensPosition.BACK);
    }

    private static Function<Iterable<LensPosition>, LensPosition> single(LensPosition wanted) {
        return available -> {
            for (LensPosition p : available) if (p == wanted) return p;
            return null;
        };
    }
}
