// Stand-in for MPAndroidChart's ChartData (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.data;

import java.util.List;

/** The data sets of a chart and their value ranges. */
public class ChartData {
    /**
     * Plain fields here; the library computes these ranges from its data sets.
     */
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public float leftAxisMax;
    public float leftAxisMin;
    public float rightAxisMax;
    public float rightAxisMin;
    public List dataSets;
}
