// Stand-in for the MPAndroidChart library (data.Entry), written for this project from its callers' use
// (one entry per analysis item: its count; the index is given in list order and not needed here).
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;

    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
