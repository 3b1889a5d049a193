/* Stand-in for the chart library's Legend (an old 2.x API, not served by any registry here): the
 * settings that PieChart uses to draw the legend beside the pie. */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition { RIGHT_OF_CHART_CENTER }

    LegendPosition position = LegendPosition.RIGHT_OF_CHART_CENTER;
    float xEntrySpace, yEntrySpace, textSize = 13f;
    int textColor = 0xFF000000;

    public void setPosition(LegendPosition position) { this.position = position; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public void setYEntrySpace(float space) { yEntrySpace = space; }
    public void setTextColor(int color) { textColor = color; }
    public void setTextSize(float size) { textSize = size; }
    public float getYEntrySpace() { return yEntrySpace; }
    public float getTextSize() { return textSize; }
    public int getTextColor() { return textColor; }
}
