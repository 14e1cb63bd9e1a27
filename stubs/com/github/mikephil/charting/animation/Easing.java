// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {
    /** An easing curve: maps elapsed fraction to animation progress. */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    /** Progress equals elapsed fraction. */
    public static final EasingFunction Linear = input -> input;

    /**
     * Only Linear is offered here; the library's Easing has many curves.
     */
    private Easing() {}
}
