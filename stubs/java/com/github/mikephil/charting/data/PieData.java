// Stand-in for the MPAndroidChart library (data.PieData), written for this project from its callers' use:
// one PieDataSet and the colour of the value texts drawn on the slices (the x labels are not drawn).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {

    private final PieDataSet dataSet;
    private int valueTextColor;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
