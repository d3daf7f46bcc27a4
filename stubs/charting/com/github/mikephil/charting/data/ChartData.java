// Stand-in for the MPAndroidChart v2 class ChartData: the x labels, the data sets and how values are shown.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.DecimalFormat;
import java.util.List;

public abstract class ChartData<D extends DataSet<? extends Entry>> {
    protected final List<String> xVals;
    protected final List<D> dataSets;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private PercentFormatter formatter;

    protected ChartData(List<String> xVals, List<D> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() { return xVals; }

    public int getXValCount() { return xVals.size(); }

    public List<D> getDataSets() { return dataSets; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    /** In dp. */
    public void setValueTextSize(float size) { valueTextSize = size; }

    public float getValueTextSize() { return valueTextSize; }

    /**
     * Takes only a PercentFormatter, unlike the library's ChartData, which accepts any
     * ValueFormatter.
     */
    public void setValueFormatter(PercentFormatter formatter) { this.formatter = formatter; }

    public String formatValue(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : new DecimalFormat("0.##").format(value);
    }
}
