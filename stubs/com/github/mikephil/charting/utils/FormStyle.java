// Stand-in for MPAndroidChart's legend form style (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.utils;

/** How a data set's legend form is drawn; the pie chart draws no legend and only keeps it. */
public class FormStyle {
    public final int style;

    public FormStyle(int style) {
        this.style = style;
    }
}
