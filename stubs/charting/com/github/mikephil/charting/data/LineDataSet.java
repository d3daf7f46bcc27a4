// Stand-in for the MPAndroidChart v2 class LineDataSet: the entries of one line.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public void setLineWidth(float width) { lineWidth = width; }

    public float getLineWidth() { return lineWidth; }

    // Nothing drawn here depends on these: there is one y axis, no fill, no highlight and no values.
    public void setAxisDependency(YAxis.AxisDependency dependency) { }

    public void setFillAlpha(int alpha) { }

    public void setFillColor(int color) { }

    public void setHighLightColor(int color) { }

    public void setValueTextColor(int color) { }

    public void setDrawValues(boolean enabled) { }
}
