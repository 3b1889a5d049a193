/* Stand-in for the chart library's PieData (an old 2.x API, not served by any registry here): the
 * labels, the one data set, and how its values are written on the slices. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.List;

public class PieData {
    final List<String> xVals;
    final PieDataSet dataSet;
    PercentFormatter formatter = new PercentFormatter();
    float valueTextSize = 13f;
    int valueTextColor = 0xFF000000;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) { this.formatter = formatter; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTextColor(int color) { valueTextColor = color; }

    public List<String> getXVals() { return xVals; }
    public PieDataSet getDataSet() { return dataSet; }
    public PercentFormatter getValueFormatter() { return formatter; }
    public float getValueTextSize() { return valueTextSize; }
    public int getValueTextColor() { return valueTextColor; }
}
