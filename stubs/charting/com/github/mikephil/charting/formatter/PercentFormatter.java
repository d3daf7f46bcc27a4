// Stand-in for the MPAndroidChart v2 class PercentFormatter: shows a value as a percentage.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    public String getFormattedValue(float value) { return new DecimalFormat("0.0").format(value) + " %"; }
}
