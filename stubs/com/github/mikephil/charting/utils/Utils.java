// Stand-in for MPAndroidChart's Utils (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Unit conversion for chart sizes. */
public final class Utils {
    private Utils() {}

    /** dp to pixels with the screen density. */
    public static float convertDpToPixel(float dp) {
        // Uses the system density here; the library's version needs Utils.init first and returns
        // dp unchanged before it.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
