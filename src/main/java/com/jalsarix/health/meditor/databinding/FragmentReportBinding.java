/*
 * Declares typed view fields for the fragment_report layout: six LineCharts, several container
 * layouts each paired by name with a report-download and a guideline button, two arrow images, a
 * health-devices button, a footer and a no-internet panel. The protected constructor only stores
 * the views it is given, so a concrete subclass must find them and pass them in the declared
 * order. The static inflate and bind methods are the entry points. The short overloads fill in the
 * default binding component and forward to the deprecated ones, which ask ViewDataBinding to
 * inflate or bind fragment_report.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

public abstract class FragmentReportBinding extends ViewDataBinding {

    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final Button bmiGuideline;
    public final Button bmiReportDownload;
    public final Button bpGuideline;
    public final Button bpReportDownload;
    public final Button btnHealthDevices;
    public final LineChart chart;
    public final LineChart chart0;
    public final LineChart chart2;
    public final LineChart chart3;
    public final LineChart chart4;
    public final LineChart chart5;
    public final LinearLayout footer;
    public final LinearLayout layoutBmi;
    public final RelativeLayout layoutGraph;
    public final LinearLayout layoutNoInternet;
    public final LinearLayout layoutOxygen;
    public final LinearLayout layoutPluse;
    public final LinearLayout layoutSugar;
    public final LinearLayout layoutTemp;
    public final LinearLayout layoutbp;
    public final Button oxygenGuideline;
    public final Button oxygenLevelReportDownload;
    public final Button pulseGuideline;
    public final Button pulseReportDownload;
    public final Button sugarGuideline;
    public final Button sugarReportDownload;
    public final Button tempGuideline;
    public final Button tempReportDownload;

    /**
     * All 30 views are passed by position and stored as given, with no null checks.
     * _localFieldCount tells the parent how many observable fields it must track.
     */
    protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrowLeft,
        ImageView arrowRight,
        Button bmiGuideline,
        Button bmiReportDownload,
        Button bpGuideline,
        Button bpReportDownload,
        Button btnHealthDevices,
        LineChart chart,
        LineChart chart0,
        LineChart chart2,
        LineChart chart3,
        LineChart chart4,
        LineChart chart5,
        LinearLayout footer,
        LinearLayout layoutBmi,
        RelativeLayout layoutGraph,
        LinearLayout layoutNoInternet,
        LinearLayout layoutOxygen,
        LinearLayout layoutPluse,
        LinearLayout layoutSugar,
        LinearLayout layoutTemp,
        LinearLayout layoutbp,
        Button oxygenGuideline,
        Button oxygenLevelReportDownload,
        Button pulseGuideline,
        Button pulseReportDownload,
        Button sugarGuideline,
        Button sugarReportDownload,
        Button tempGuideline,
        Button tempReportDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.bmiGuideline = bmiGuideline;
        this.bmiReportDownload = bmiReportDownload;
        this.bpGuideline = bpGuideline;
        this.bpReportDownload = bpReportDownload;
        this.btnHealthDevices = btnHealthDevices;
        this.chart = chart;
        this.chart0 = chart0;
        this.chart2 = chart2;
        this.chart3 = chart3;
        this.chart4 = chart4;
        this.chart5 = chart5;
        this.footer = footer;
        this.layoutBmi = layoutBmi;
        this.layoutGraph = layoutGraph;
        this.layoutNoInternet = layoutNoInternet;
        this.layoutOxygen = layoutOxygen;
        this.layoutPluse = layoutPluse;
        this.layoutSugar = layoutSugar;
        this.layoutTemp = layoutTemp;
        this.layoutbp = layoutbp;
        this.oxygenGuideline = oxygenGuideline;
        this.oxygenLevelReportDownload = oxygenLevelReportDownload;
        this.pulseGuideline = pulseGuideline;
        this.pulseReportDownload = pulseReportDownload;
        this.sugarGuideline = sugarGuideline;
        this.sugarReportDownload = sugarReportDownload;
        this.tempGuideline = tempGuideline;
        this.tempReportDownload = tempReportDownload;
    }

    /**
     * Inflates fragment_report using the default binding component. When attachToRoot is true, the
     * new hierarchy is added to root; when it is false, root only supplies layout parameters.
     */
    public static FragmentReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The explicit type argument makes inflateInternal return this binding type. The concrete
        // class that gets built is chosen by the data binding mapper from the layout id.
        return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_report, root, attachToRoot, bindingComponent);
    }

    public static FragmentReportBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the new root view is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_report, null, false, bindingComponent);
    }

    /**
     * Binds a view tree already inflated from fragment_report instead of inflating a new one.
     */
    public static FragmentReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReportBinding bind(View view, Object bindingComponent) {
        // Uses the inherited static bind with this layout's id. The cast assumes the returned
        // binding belongs to fragment_report.
        return (FragmentReportBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_report);
    }

}
