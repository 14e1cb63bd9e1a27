// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.components;

/** The chart's description text, drawn in its bottom-right corner when not empty. */
public class Description {
    /**
     * Empty by default here; the library's default text is "Description Label".
     */
    private String text = "";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
