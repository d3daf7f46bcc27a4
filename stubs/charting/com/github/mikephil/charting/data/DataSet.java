// Stand-in for the MPAndroidChart v2 class DataSet: a labelled list of entries and its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = List.of(Color.rgb(140, 180, 255));

    /** A null list gives an empty set that entries are added to later. */
    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }

    public int getEntryCount() { return entries.size(); }

    public void addEntry(T e) { entries.add(e); }

    public String getLabel() { return label; }

    public void setColor(int color) { colors = List.of(color); }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    /** Colours go by entry index and repeat once the list runs out. */
    public int getColor(int index) { return colors.get(index % colors.size()); }
}
