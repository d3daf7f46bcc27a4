// Stand-in for the MPAndroidChart v2 class XAxis: settings of the x axis of a line chart.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    // The line chart draws no x labels or grid (its x labels are empty), so these are not used.
    public void setDrawGridLines(boolean enabled) { }

    public void setAvoidFirstLastClipping(boolean enabled) { }

    public void setSpaceBetweenLabels(int characters) { }
}
