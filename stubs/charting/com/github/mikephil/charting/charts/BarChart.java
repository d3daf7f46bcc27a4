// Stand-in for the MPAndroidChart v2 class BarChart: one group per x label with a bar for each data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Draws no axis lines, grid or highlight, unlike the library's BarChart, which draws both axes and
 * grid lines unless they are turned off.
 */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Bars go up from 0 to the highest value, each with its value above and the x labels under the groups. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXValCount() == 0) return;
        drawLegend(canvas);
        List<BarDataSet> sets = data.getDataSets();
        float max = 0;
        for (BarDataSet set : sets)
            for (BarEntry e : set.getEntries()) max = Math.max(max, e.getVal());
        if (max <= 0) max = 1;
        float text = dp(data.getValueTextSize()), top = text + dp(4f), bottom = getHeight() - footer() - text - dp(4f);
        float group = getWidth() / (float) data.getXValCount(), bar = group * 0.8f / sets.size();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntries().get(i);
                float x = e.getXIndex() * group + group * 0.1f + s * bar, y = bottom - e.getVal() / max * (bottom - top);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y, x + bar, bottom, paint);
                paint.setColor(data.getValueTextColor());
                canvas.drawText(data.formatValue(e.getVal()), x + bar / 2, y - dp(2f), paint);
            }
        }
        paint.setColor(Color.BLACK);
        for (int i = 0; i < data.getXValCount(); i++)
            canvas.drawText(data.getXVals().get(i), (i + 0.5f) * group, bottom + text + dp(2f), paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
