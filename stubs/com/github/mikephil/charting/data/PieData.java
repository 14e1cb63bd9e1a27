// Stand-in for MPAndroidChart's PieData (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.data;

/** The data of a pie chart: its first data set is the pie. */
public class PieData extends ChartData {

    public PieDataSet getDataSet() {
        // Null for no data sets here; the library's getDataSet takes element 0 and throws on an
        // empty list.
        return dataSets == null || dataSets.isEmpty() ? null : (PieDataSet) dataSets.get(0);
    }
}
