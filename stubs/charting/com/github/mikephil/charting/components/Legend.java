// Stand-in for the MPAndroidChart v2 class Legend: the charts draw it as one row of set labels under the data.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }

    public enum LegendPosition { RIGHT_OF_CHART, BELOW_CHART_LEFT }

    private float textSize = 9f;

    /** In dp. */
    public void setTextSize(float size) { textSize = size; }

    public float getTextSize() { return textSize; }

    // The legend is always a row of squares under the data, so these are not used.
    public void setForm(LegendForm form) { }

    public void setPosition(LegendPosition position) { }

    public void setXEntrySpace(float space) { }

    public void setYEntrySpace(float space) { }

    public void setFormSize(float size) { }
}
