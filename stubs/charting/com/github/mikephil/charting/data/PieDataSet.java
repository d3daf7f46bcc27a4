// Stand-in for the MPAndroidChart v2 class PieDataSet: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    public PieDataSet(List<Entry> entries, String label) { super(entries, label); }

    // Slices are drawn without gaps and nothing is selected, so these are not used.
    public void setSliceSpace(float space) { }

    public void setSelectionShift(float shift) { }
}
