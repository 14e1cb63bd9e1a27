// Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie and how they are drawn; sizes given in dp are stored in pixels. */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = Utils.convertDpToPixel(17f);
    private float sliceSpace = 0f;
    private float selectionShift = 18f;
    private boolean drawValues = true;
    private DefaultValueFormatter valueFormatter;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(ColorTemplate.DEFAULT_COLOR);
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) colors.add(c);
    }

    public void setSliceSpace(float dp) { sliceSpace = Utils.convertDpToPixel(Math.max(0f, Math.min(dp, 20f))); }

    public void setSelectionShift(float dp) { selectionShift = Utils.convertDpToPixel(dp); }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public void setValueTextSize(float dp) { valueTextSize = Utils.convertDpToPixel(dp); }

    public void setValueFormatter(DefaultValueFormatter formatter) { valueFormatter = formatter; }

    public String getLabel() { return label; }

    public int getEntryCount() { return entries.size(); }

    public PieEntry getEntryForIndex(int index) { return entries.get(index); }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors.isEmpty() ? ColorTemplate.DEFAULT_COLOR : colors.get(index % colors.size());
    }

    public int getValueTextColor() { return valueTextColor; }

    public float getValueTextSize() { return valueTextSize; }

    public float getSliceSpace() { return sliceSpace; }

    public float getSelectionShift() { return selectionShift; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public DefaultValueFormatter getValueFormatter() { return valueFormatter; }

    /** Sum of the slice values (null entries and negative values count as 0). */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : entries) if (e != null && e.getY() > 0f) sum += e.getY();
        return sum;
    }
}
