// Stand-in for the MPAndroidChart v2 class LineChart: draws each data set as a line over the visible x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Path path = new Path();
    private float visibleRange = Float.NaN;
    private float fromX;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    /** Not drawn: values are scaled on the left axis. */
    public YAxis getAxisRight() { return axisRight; }

    // No touch handling and no grid background in this stand-in.
    public void setTouchEnabled(boolean enabled) { }

    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDrawGridBackground(boolean enabled) { }

    /** The view spans this many x units, from the x given to moveViewToX. */
    public void setVisibleXRangeMaximum(float range) {
        visibleRange = range;
        invalidate();
    }

    /** Left edge of the view; below 0 it stays at 0. */
    public void moveViewToX(float x) {
        fromX = Math.max(0, x);
        invalidate();
    }

    /** Lines are scaled between the left axis minimum (or the lowest value shown) and the highest value shown. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        drawLegend(canvas);
        float toX = fromX + (Float.isNaN(visibleRange) ? Math.max(1, data.getXValCount() - 1) : visibleRange);
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries())
                if (e.getXIndex() >= fromX && e.getXIndex() <= toX) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
        if (max < min) return;
        if (!Float.isNaN(axisLeft.getAxisMinValue())) min = axisLeft.getAxisMinValue();
        if (max <= min) max = min + 1;
        float left = dp(4f), top = dp(4f), width = getWidth() - 2 * left, height = getHeight() - footer() - top;
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                if (e.getXIndex() < fromX || e.getXIndex() > toX) continue;
                float x = left + (e.getXIndex() - fromX) / (toX - fromX) * width;
                float y = top + height - (e.getVal() - min) / (max - min) * height;
                if (first) path.moveTo(x, y);
                else path.lineTo(x, y);
                first = false;
            }
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
        if (!axisLeft.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axisLeft.getTextColor());
        paint.setTextSize(dp(9f));
        canvas.drawText(data.formatValue(max), left, top + dp(9f), paint);
        canvas.drawText(data.formatValue(min), left, top + height, paint);
    }
}
