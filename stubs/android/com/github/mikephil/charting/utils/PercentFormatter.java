/* Stand-in for the chart library's PercentFormatter (an old 2.x API, not served by any registry
 * here): writes a slice's share as a percentage with one decimal. */
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
