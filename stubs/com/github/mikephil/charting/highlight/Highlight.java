// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.highlight;

/** A selected value: for a pie, x is the slice index and y its value. */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public int getDataSetIndex() { return dataSetIndex; }
}
