/* Stand-in for the chart library's PieDataSet (an old 2.x API, not served by any registry here):
 * the slices' entries, their colours and spacing. */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class PieDataSet {
    final List<Entry> entries;
    final String label;
    int[] colors = {0xFF3366CC, 0xFFDC3912};
    float sliceSpace, selectionShift;
    int valueTextColor = 0xFF000000;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setSliceSpace(float degrees) { sliceSpace = degrees; }
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public void setValueTextColor(int color) { valueTextColor = color; }

    /** Takes colour resource ids and resolves them against the context. */
    public void setColors(int[] colorResIds, Context context) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++)
            colors[i] = ContextCompat.getColor(context, colorResIds[i]);
    }

    public List<Entry> getEntries() { return entries; }
    public int getColor(int index) { return colors[index % colors.length]; }
}
