// Stand-in for the MPAndroidChart library (components.Legend), written for this project from its callers' use
// (FragmentFenXi / AnpaiFragmentFenXi set it up, then disable it). The settings are ignored: this PieChart
// draws no legend.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    public void setPosition(LegendPosition position) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setEnabled(boolean enabled) {
    }
}
