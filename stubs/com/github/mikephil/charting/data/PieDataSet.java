// Stand-in for MPAndroidChart's pie data set (com.github.PhilJay:MPAndroidChart), which no registry serves.
// Its members are the fields the app sets on it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.FormStyle;

import java.util.List;

/** The slices of a pie and how they are drawn; sizes are in pixels. */
public class PieDataSet {
    public List colors;
    public List valueColors;
    public String label;
    public int axisDependency;
    public boolean highlightEnabled;
    public int form;
    public float formSize;
    public float formLineWidth;
    public boolean drawValues;
    public FormStyle formStyle;
    public float valueTextSize;
    public boolean visible;
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public List entries;
    /**
     * Read as pixels here; the library's setSliceSpace takes dp and converts it, capped at 20 dp.
     */
    public float sliceSpace;
    public float selectionShift;
    public int xValuePosition;
    public int yValuePosition;
    public int valueLineColor;
    public float valueLineWidth;
    public float valueLinePart1OffsetPercentage;
    public float valueLinePart1Length;
    public float valueLinePart2Length;
    public boolean valueLineVariableLength;
    public DefaultValueFormatter valueFormatter;

    public int getEntryCount() { return entries == null ? 0 : entries.size(); }

    public PieEntry getEntryForIndex(int index) { return (PieEntry) entries.get(index); }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors == null || colors.isEmpty() ? ColorTemplate.DEFAULT_COLOR : (Integer) colors.get(index % colors.size());
    }

    public int getValueTextColor() { return valueColors == null || valueColors.isEmpty() ? 0xFF000000 : (Integer) valueColors.get(0); }

    public float getValueTextSize() { return valueTextSize; }

    public float getSliceSpace() { return sliceSpace; }

    public float getSelectionShift() { return selectionShift; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public DefaultValueFormatter getValueFormatter() { return valueFormatter; }

    /** Sum of the slice values (null entries and negative values count as 0). */
    public float getYValueSum() {
        // Negative values are skipped here; the library's pie sum adds every y value.
        float sum = 0f;
        for (int i = 0; i < getEntryCount(); i++) {
            PieEntry e = getEntryForIndex(i);
            if (e != null && e.getY() > 0f) sum += e.getY();
        }
        return sum;
    }
}
