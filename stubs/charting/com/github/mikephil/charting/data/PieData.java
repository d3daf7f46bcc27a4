// Stand-in for the MPAndroidChart v2 class PieData: x labels (one per slice) and the pie set.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet set) { super(xVals, List.of(set)); }
}
