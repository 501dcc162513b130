/*
 * Exposes the views of activity_health_report as final fields: a toolbar, four text views and the
 * LinearLayout that holds report images. The inflate overloads create the view tree from the
 * layout id through ViewDataBinding.inflateInternal, and the bind overloads attach to a root that
 * already exists. Each result is cast to this abstract type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views of activity_health_report: one diagnostic report's fields and a container for its report images.
 */
public abstract class ActivityHealthReportBinding extends ViewDataBinding {
    /**
     * This type stores no report data, so the code holding the binding must fill the text views
     * and add views to layoutReports.
     */
    public final android.widget.LinearLayout layoutReports;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvChkUp;
    public final android.widget.TextView tvDiagnosticName;
    public final android.widget.TextView tvDiseaseName;
    public final android.widget.TextView tvNxtChkUp;
    protected ActivityHealthReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutReports
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvChkUp
        , android.widget.TextView tvDiagnosticName
        , android.widget.TextView tvDiseaseName
        , android.widget.TextView tvNxtChkUp
    ) {
        // The superclass is given the root view and local field count first; only then are the six
        // view references stored, each exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutReports = layoutReports;
        this.toolbar = toolbar;
        this.tvChkUp = tvChkUp;
        this.tvDiagnosticName = tvDiagnosticName;
        this.tvDiseaseName = tvDiseaseName;
        this.tvNxtChkUp = tvNxtChkUp;
    }
    /**
     * The view is attached to root only if attachToRoot is true; a non-null root still acts as the
     * parent for the layout parameters.
     */
    public static ActivityHealthReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityHealthReportBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_health_report, root, attachToRoot, bindingComponent);
    }
    public static ActivityHealthReportBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthReportBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false flag give an unattached tree, which the single-argument inflate
        // relies on.
        return (ActivityHealthReportBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_health_report, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_health_report layout; the result is cast to this type.
     */
    public static ActivityHealthReportBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthReportBinding bind(android.view.View view, Object bindingComponent) {
        // Casting assumes the view was inflated from activity_health_report, the layout id passed
        // alongside it.
        return (ActivityHealthReportBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_health_report);
    }
}
