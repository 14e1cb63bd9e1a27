// Stand-in for MPAndroidChart's ColorTemplate (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.utils;

/** Chart colours. */
public final class ColorTemplate {
    /** Colour a data set gets before setColors: rgb(140, 234, 255). */
    public static final int DEFAULT_COLOR = 0xFF8CEAFF;

    private ColorTemplate() {}
}
