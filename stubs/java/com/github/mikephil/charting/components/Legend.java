// Stand-in for the MPAndroidChart library (components.Legend), written for this project from its callers' use
// (FragmentFenXi / AnpaiFragmentFenXi set it up, then disable it). It only keeps the settings: this PieChart
// draws no legend.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    private LegendPosition position = LegendPosition.RIGHT_OF_CHART;
    private float xEntrySpace;
    private float yEntrySpace;
    private boolean enabled = true;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
