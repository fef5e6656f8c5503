// Stand-in for the MPAndroidChart library (data.PieData), written for this project from its callers' use:
// one PieDataSet, its x labels and the colour of the value texts drawn on the slices.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieData {

    private final List<String> xVals;
    private final PieDataSet dataSet;
    private int valueTextColor = Color.BLACK;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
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
