// Stand-in for MPAndroidChart's DefaultValueFormatter (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats chart values with the decimal format it is given. */
public class DefaultValueFormatter {
    public DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");

    public String getFormattedValue(float value) {
        return decimalFormat.format(value);
    }
}
