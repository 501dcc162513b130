// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (v2 API), written
// for this project: the library can't be had here. Whether LineChart writes this axis' labels.
package com.github.mikephil.charting.components;

public class YAxis {

    private boolean drawLabels = true;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
