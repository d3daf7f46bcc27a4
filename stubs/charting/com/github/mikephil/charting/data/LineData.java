// Stand-in for the MPAndroidChart v2 class LineData: starts empty; sets, x labels and entries are added later.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData extends ChartData<LineDataSet> {
    public LineData() { super(new ArrayList<String>(), new ArrayList<LineDataSet>()); }

    /** Null when there is no set at that index yet. */
    public LineDataSet getDataSetByIndex(int index) {
        return index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addDataSet(LineDataSet set) { dataSets.add(set); }

    public void addXValue(String xVal) { xVals.add(xVal); }

    public void addEntry(Entry e, int dataSetIndex) { dataSets.get(dataSetIndex).addEntry(e); }
}
