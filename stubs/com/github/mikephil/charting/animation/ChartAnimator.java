// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** Holds the chart's y phase (0..1, how far the values are grown) and animates it. */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    /**
     * Only a y phase is kept here; the library's animator also has an x phase.
     */
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    /** Animates phaseY from 0 to 1; the listener (the chart) redraws on every step. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        if (listener != null) animator.addUpdateListener(listener);
        animator.start();
    }

    public float getPhaseY() { return phaseY; }

    public void setPhaseY(float phase) { phaseY = Math.max(0f, Math.min(1f, phase)); }
}
