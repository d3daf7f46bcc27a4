// Stand-in for the MPAndroidChart v2 class YAxis: settings of a y axis of a line chart.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public enum AxisDependency { LEFT }

    private float axisMinValue = Float.NaN;

    /** Bottom of the axis; until set, the lowest value shown. */
    public void setAxisMinValue(float min) { axisMinValue = min; }

    public float getAxisMinValue() { return axisMinValue; }

    // The minimum above decides where the axis starts, and no grid is drawn.
    public void setStartAtZero(boolean enabled) { }

    public void setDrawGridLines(boolean enabled) { }
}
