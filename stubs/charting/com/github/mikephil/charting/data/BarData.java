// Stand-in for the MPAndroidChart v2 class BarData: x labels and one or more bar sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<String> xVals, BarDataSet set) { super(xVals, List.of(set)); }

    public BarData(List<String> xVals, List<BarDataSet> sets) { super(xVals, sets); }
}
