// Stand-in for MPAndroidChart's PieData (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

/** The data of a pie chart: one data set. */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }

    /** Sets the formatter of the value texts of the data set. */
    public void setValueFormatter(DefaultValueFormatter formatter) {
        if (dataSet != null) dataSet.setValueFormatter(formatter);
    }

    public float getYValueSum() { return dataSet == null ? 0f : dataSet.getYValueSum(); }
}
