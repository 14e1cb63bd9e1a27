// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.data;

/** One pie slice: its value, its label and a tag object. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public String getLabel() { return label; }

    public float getValue() { return getY(); }
}
