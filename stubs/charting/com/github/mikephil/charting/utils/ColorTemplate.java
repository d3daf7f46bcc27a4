// Stand-in for the MPAndroidChart v2 class ColorTemplate: colour lists for data sets (own palettes).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * These colour values differ from MPAndroidChart's palettes of the same names, so charts
     * coloured from them will not match the library's colours.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(200, 230, 150), Color.rgb(250, 240, 150), Color.rgb(250, 200, 140), Color.rgb(170, 220, 250), Color.rgb(250, 150, 160)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 110), Color.rgb(250, 150, 20), Color.rgb(250, 220, 40), Color.rgb(100, 200, 120), Color.rgb(50, 140, 210)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 50), Color.rgb(250, 100, 0), Color.rgb(240, 200, 0), Color.rgb(100, 150, 30), Color.rgb(40, 90, 160)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 240, 240), Color.rgb(150, 210, 220), Color.rgb(110, 180, 200), Color.rgb(70, 140, 170), Color.rgb(40, 100, 130)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 100, 140), Color.rgb(190, 150, 170), Color.rgb(170, 190, 150), Color.rgb(220, 200, 160), Color.rgb(180, 160, 120)};

    /** Android's holo blue (#33B5E5). */
    public static int getHoloBlue() { return Color.rgb(51, 181, 229); }
}
