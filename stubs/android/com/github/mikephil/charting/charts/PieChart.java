/* Stand-in for the chart library's PieChart (an old 2.x API, not served by any registry here): a View
 * that draws the data set's slices as a ring with their values and a legend beside it, can be turned
 * by a finger, and on a tap hands the tapped Entry to the OnChartValueSelectedListener. */
package com.github.mikephil.charting.charts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private OnChartValueSelectedListener listener;
    private String description = "";
    private boolean usePercentValues, drawHole = true, drawSliceText = true, rotationEnabled = true;
    private float holeRadius = 50f, rotationAngle, touchAngle;
    private int highlighted = -1;

    public PieChart(Context context) {
        super(context);
    }

    /**
     * The easing argument is ignored and an accelerate-decelerate interpolator is always used,
     * unlike the library, where the chosen easing option shapes the spin.
     */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingOption easing) {
        ObjectAnimator spin = ObjectAnimator.ofFloat(this, "rotationAngle", fromAngle, toAngle);
        spin.setDuration(durationMillis);
        spin.setInterpolator(new AccelerateDecelerateInterpolator());
        spin.start();
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setDescription(String description) { this.description = description; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    /** The hole is always left undrawn, so what lies behind the chart shows through it. */
    public void setHoleColorTransparent(boolean transparent) { }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    /** No translucent ring is drawn around the hole. */
    public void setTransparentCircleRadius(float percent) { }
    public void setRotationAngle(float angle) { rotationAngle = angle % 360f; invalidate(); }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setDrawSliceText(boolean enabled) { drawSliceText = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setData(PieData data) { this.data = data; }
    public Legend getLegend() { return legend; }

    /** Null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : highs[0].getXIndex();
        invalidate();
    }

    private float total() {
        float sum = 0;
        for (Entry e : data.getDataSet().getEntries()) sum += Math.abs(e.getVal());
        return sum;
    }

    private float radius() { return Math.min(getWidth() * 0.3f, getHeight() / 2f) * 0.9f; }
    private float centerX() { return getWidth() * 0.3f; }
    private float centerY() { return getHeight() / 2f; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || total() == 0) return;
        List<Entry> entries = data.getDataSet().getEntries();
        float r = radius(), inner = drawHole ? r * holeRadius / 100f : 0f, ring = r - inner;
        float angle = rotationAngle;
        paint.setTextSize(data.getValueTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = Math.abs(e.getVal()) / total() * 360f;
            float mid = (float) Math.toRadians(angle + sweep / 2);
            // The selected slice always moves out a fixed 10 pixels, and slices are always parted
            // by one degree of sweep. The data set's selectionShift and sliceSpace are not read
            // here, unlike the library, which uses them for these.
            float shift = i == highlighted ? 10f : 0f;
            float cx = centerX() + (float) Math.cos(mid) * shift, cy = centerY() + (float) Math.sin(mid) * shift;
            RectF oval = new RectF(cx - r + ring / 2, cy - r + ring / 2, cx + r - ring / 2, cy + r - ring / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(oval, angle, Math.max(sweep - 1f, 0f), false, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getValueTextColor());
            float value = usePercentValues ? Math.abs(e.getVal()) / total() * 100f : e.getVal();
            String text = data.getValueFormatter().getFormattedValue(value);
            if (drawSliceText) text = data.getXVals().get(e.getXIndex()) + " " + text;
            float tr = r - ring / 2;
            canvas.drawText(text, cx + (float) Math.cos(mid) * tr, cy + (float) Math.sin(mid) * tr, paint);
            angle += sweep;
        }
        paint.setTextSize(legend.getTextSize());
        paint.setTextAlign(Paint.Align.LEFT);
        float y = centerY() - entries.size() * (legend.getTextSize() + legend.getYEntrySpace()) / 2;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawRect(centerX() + r + 20, y, centerX() + r + 20 + legend.getTextSize(), y + legend.getTextSize(), paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(data.getXVals().get(entries.get(i).getXIndex()), centerX() + r + 30 + legend.getTextSize(), y + legend.getTextSize(), paint);
            y += legend.getTextSize() + legend.getYEntrySpace();
        }
        paint.setColor(0xFF000000);
        canvas.drawText(description, 10, getHeight() - 10, paint);
    }

    /** Angle of a point around the centre, in degrees from the positive x axis, clockwise. */
    private float angleOf(float x, float y) {
        return (float) ((Math.toDegrees(Math.atan2(y - centerY(), x - centerX())) + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return false;
        float angle = angleOf(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled) setRotationAngle(rotationAngle + angle - touchAngle);
                touchAngle = angle;
                return true;
            case MotionEvent.ACTION_UP:
                // Any finger lift selects, even at the end of a drag that turned the chart, unlike
                // the library, which highlights only on a tap.
                selectAt(event.getX(), event.getY());
                return true;
        }
        return false;
    }

    private void selectAt(float x, float y) {
        float distance = (float) Math.hypot(x - centerX(), y - centerY());
        float r = radius(), inner = drawHole ? r * holeRadius / 100f : 0f;
        int index = -1;
        if (distance <= r && distance >= inner && total() > 0) {
            float angle = (angleOf(x, y) - rotationAngle + 720) % 360, start = 0;
            List<Entry> entries = data.getDataSet().getEntries();
            for (int i = 0; i < entries.size() && index < 0; i++) {
                start += Math.abs(entries.get(i).getVal()) / total() * 360f;
                if (angle < start) index = i;
            }
        }
        highlighted = index;
        invalidate();
        if (listener == null) return;
        if (index < 0) listener.onNothingSelected();
        else listener.onValueSelected(data.getDataSet().getEntries().get(index), 0,
                new Highlight(data.getDataSet().getEntries().get(index).getXIndex(), 0));
    }
}
