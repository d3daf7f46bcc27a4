// Stand-in for the MPAndroidChart v2 class PieChart: a ring (or disc) of slices, each with its x label and value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private final RectF rect = new RectF();
    private float holeRadius = 50f;
    private float rotationAngle;
    private boolean drawHole = true;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) { rotationAngle = angle; }

    // The hole is never painted (so always transparent), there is no centre text, no touch and no
    // transparent circle, so these are not used.
    public void setHoleColorTransparent(boolean enabled) { }

    public void setDrawCenterText(boolean enabled) { }

    public void setRotationEnabled(boolean enabled) { }

    public void setTransparentCircleRadius(float percent) { }

    /** Slices are drawn as thick arcs so that the hole is left empty; labels come after so no slice covers them. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        PieDataSet set = data.getDataSets().get(0);
        float total = 0;
        for (Entry e : set.getEntries()) total += e.getVal();
        if (!(total > 0)) return;
        float cx = getWidth() / 2f, cy = (getHeight() - footer()) / 2f, r = Math.min(cx, cy) - dp(4f);
        float hole = drawHole ? r * holeRadius / 100f : 0, mid = (r + hole) / 2;
        rect.set(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r - hole);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntries().get(i).getVal() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(rect, angle, sweep, false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setColor(data.getValueTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        angle = rotationAngle;
        for (Entry e : set.getEntries()) {
            float sweep = e.getVal() / total * 360f;
            double a = Math.toRadians(angle + sweep / 2);
            canvas.drawText(data.getXVals().get(e.getXIndex()) + " " + data.formatValue(e.getVal()),
                    cx + mid * (float) Math.cos(a), cy + mid * (float) Math.sin(a), paint);
            angle += sweep;
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
