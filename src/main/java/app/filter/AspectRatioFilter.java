/*
 * Decides whether one Resolution has roughly a wanted shape. invoke divides width by height as
 * floats and returns true when that ratio lies within tolerance of targetRatio; both settings are
 * fixed when the filter is built.
 */
package app.filter;

import io.fotoapparat.parameter.Resolution;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checks whether a [Resolution]'s width/height ratio lies within
 * [tolerance] of [targetRatio].
 */
public final class AspectRatioFilter extends Lambda implements Function1 {

    public final double tolerance;
    public final float  targetRatio;

    public AspectRatioFilter(double tolerance, float targetRatio) {
        super(1);
        this.tolerance = tolerance;
        this.targetRatio = targetRatio;
    }

    @Override
    public Object invoke(Object o) {
        Resolution it = (Resolution) o;
        Intrinsics.checkNotNullParameter(it, "it");


        // A zero width or height leaves the ratio as NaN, and comparing NaN with <= is false, so
        // such a size is always rejected. For example, 1280x720 gives about 1.778, which is kept
        // for a 16/9 target at tolerance 0.01 and rejected for a 4/3 target.
        float ratio = Float.NaN;
        if (it.width != 0 && it.height != 0) {
            ratio = (float) it.width / (float) it.height;
        }

        return Math.abs(targetRatio - ratio) <= tolerance;
    }

}
