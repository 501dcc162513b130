// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (v2 API), written for
// this project: the library can't be had here. The x labels and the data sets of a LineChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<String> xVals;
    private final List<ILineDataSet> dataSets;

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public LineData(List<String> xVals, ILineDataSet dataSet) {
        this.xVals = xVals;
        this.dataSets = new ArrayList<>();
        this.dataSets.add(dataSet);
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
