// Stand-in for the MPAndroidChart library (data.PieDataSet), written for this project from its callers' use:
// the slice values, their colours (in entry order), the gap between slices and the room kept around the pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<Entry> entries;
    private List<Integer> colors;
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<Entry> yVals, String label) {
        this.entries = yVals;
    }

    /** Gap between neighbouring slices, in degrees. */
    public void setSliceSpace(float degrees) {
        this.sliceSpace = degrees;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Pixels kept free around the pie (room for a slice pulled out). */
    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.get(index);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public float getTotal() {
        float total = 0;
        for (Entry e : entries) {
            total += e.getVal();
        }
        return total;
    }
}
