// Stand-in for the MPAndroidChart v2 class Chart: a plain View holding the data, the description and the
// legend. The subclasses draw the data above a footer row that holds the legend and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private String description = "";

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() { return data; }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() { return legend; }

    /** Nothing is ever highlighted here, so clearing (null, the only value passed) has nothing to undo. */
    public void highlightValues(Entry[] highlights) { }

    public void notifyDataSetChanged() { invalidate(); }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    /** Height of the footer row under the data. */
    protected float footer() { return dp(Math.max(9f, legend.getTextSize()) + 8f); }

    /** Draws the description at the right of the footer. */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(dp(9f));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - dp(4f), getHeight() - dp(4f), paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** Draws, when the legend is enabled, a colour square and the label of each data set at the left of the footer. */
    protected void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        float size = dp(legend.getTextSize()), x = dp(4f), y = getHeight() - dp(4f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        for (DataSet<?> set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x + size * 1.5f, y, paint);
            x += size * 2.5f + paint.measureText(set.getLabel());
        }
    }
}
