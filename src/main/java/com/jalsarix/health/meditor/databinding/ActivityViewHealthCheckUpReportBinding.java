/*
 * Gives typed, public final access to every view with an id on the health check-up report layout:
 * one WebView, one ScrollView, six RelativeLayout circles, six LinearLayouts, six status text
 * views and sixteen value text views, thirty-six fields in all. Each field is set once by the
 * protected constructor, which a concrete subclass calls after locating the views. Callers create
 * the binding with an inflate overload or wrap an already inflated root with bind. Every overload
 * without a binding component hands DataBindingUtil's default one to its deprecated twin, which
 * names the layout resource.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the report web view of activity_view_health_check_up_report and the views of its built-in report layout.
 */
public abstract class ActivityViewHealthCheckUpReportBinding extends ViewDataBinding {
    /**
     * The circle fields are declared as RelativeLayout, so the view at each of those ids must be
     * one; any other type fails with a ClassCastException when the concrete subclass casts its
     * slots.
     */
    public final android.widget.RelativeLayout circleBmi;
    public final android.widget.RelativeLayout circleBp;
    public final android.widget.RelativeLayout circleOxygen;
    public final android.widget.RelativeLayout circlePulse;
    public final android.widget.RelativeLayout circleSugar;
    public final android.widget.RelativeLayout circleTamp;
    /**
     * Five groups carry the names Bp, Oxygen, Pulse, Sugar and Tamp, which also have a circle and
     * a status field; BMI has a circle and a status but no group.
     */
    public final android.widget.LinearLayout layoutBp;
    public final android.widget.LinearLayout layoutOxygen;
    public final android.widget.LinearLayout layoutPulse;
    public final android.widget.LinearLayout layoutSugar;
    public final android.widget.LinearLayout layoutTamp;
    public final android.widget.TextView statusBMI;
    public final android.widget.TextView statusBp;
    public final android.widget.TextView statusOxygen;
    public final android.widget.TextView statusPulse;
    public final android.widget.TextView statusSugar;
    public final android.widget.TextView statusTamp;
    /**
     * Fields follow plain string order, upper case before lower case, which puts tvWaistRatio
     * ahead of tvaMeal and tvbMeal; the constructor's parameters keep the same order.
     */
    public final android.widget.TextView tvBMI;
    public final android.widget.TextView tvBMR;
    public final android.widget.TextView tvBodyFat;
    public final android.widget.TextView tvDias;
    public final android.widget.TextView tvGoalCal;
    public final android.widget.TextView tvIdealWeight;
    public final android.widget.TextView tvLeanWeight;
    public final android.widget.TextView tvOxygen;
    public final android.widget.TextView tvPulse;
    public final android.widget.TextView tvRandom;
    public final android.widget.TextView tvSys;
    public final android.widget.TextView tvTDEE;
    public final android.widget.TextView tvTemp;
    public final android.widget.TextView tvWaistRatio;
    public final android.widget.TextView tvaMeal;
    public final android.widget.TextView tvbMeal;
    /**
     * The ScrollView is not the layout's root; the root comes from getRoot() on the base class.
     */
    public final android.widget.ScrollView viewHealthCheckUpReport;
    public final android.widget.LinearLayout vitalSignHeaderLayout;
    public final android.webkit.WebView webview;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ActivityViewHealthCheckUpReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout circleBmi
        , android.widget.RelativeLayout circleBp
        , android.widget.RelativeLayout circleOxygen
        , android.widget.RelativeLayout circlePulse
        , android.widget.RelativeLayout circleSugar
        , android.widget.RelativeLayout circleTamp
        , android.widget.LinearLayout layoutBp
        , android.widget.LinearLayout layoutOxygen
        , android.widget.LinearLayout layoutPulse
        , android.widget.LinearLayout layoutSugar
        , android.widget.LinearLayout layoutTamp
        , android.widget.TextView statusBMI
        , android.widget.TextView statusBp
        , android.widget.TextView statusOxygen
        , android.widget.TextView statusPulse
        , android.widget.TextView statusSugar
        , android.widget.TextView statusTamp
        , android.widget.TextView tvBMI
        , android.widget.TextView tvBMR
        , android.widget.TextView tvBodyFat
        , android.widget.TextView tvDias
        , android.widget.TextView tvGoalCal
        , android.widget.TextView tvIdealWeight
        , android.widget.TextView tvLeanWeight
        , android.widget.TextView tvOxygen
        , android.widget.TextView tvPulse
        , android.widget.TextView tvRandom
        , android.widget.TextView tvSys
        , android.widget.TextView tvTDEE
        , android.widget.TextView tvTemp
        , android.widget.TextView tvWaistRatio
        , android.widget.TextView tvaMeal
        , android.widget.TextView tvbMeal
        , android.widget.ScrollView viewHealthCheckUpReport
        , android.widget.LinearLayout vitalSignHeaderLayout
        , android.webkit.WebView webview
    ) {
        // Each argument is stored as given, with no null check, so a null view reaches callers
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleBmi = circleBmi;
        this.circleBp = circleBp;
        this.circleOxygen = circleOxygen;
        this.circlePulse = circlePulse;
        this.circleSugar = circleSugar;
        this.circleTamp = circleTamp;
        this.layoutBp = layoutBp;
        this.layoutOxygen = layoutOxygen;
        this.layoutPulse = layoutPulse;
        this.layoutSugar = layoutSugar;
        this.layoutTamp = layoutTamp;
        this.statusBMI = statusBMI;
        this.statusBp = statusBp;
        this.statusOxygen = statusOxygen;
        this.statusPulse = statusPulse;
        this.statusSugar = statusSugar;
        this.statusTamp = statusTamp;
        this.tvBMI = tvBMI;
        this.tvBMR = tvBMR;
        this.tvBodyFat = tvBodyFat;
        this.tvDias = tvDias;
        this.tvGoalCal = tvGoalCal;
        this.tvIdealWeight = tvIdealWeight;
        this.tvLeanWeight = tvLeanWeight;
        this.tvOxygen = tvOxygen;
        this.tvPulse = tvPulse;
        this.tvRandom = tvRandom;
        this.tvSys = tvSys;
        this.tvTDEE = tvTDEE;
        this.tvTemp = tvTemp;
        this.tvWaistRatio = tvWaistRatio;
        this.tvaMeal = tvaMeal;
        this.tvbMeal = tvbMeal;
        this.viewHealthCheckUpReport = viewHealthCheckUpReport;
        this.vitalSignHeaderLayout = vitalSignHeaderLayout;
        this.webview = webview;
    }
    /**
     * Uses the default binding component. The view is added to root only when attachToRoot is
     * true.
     */
    public static ActivityViewHealthCheckUpReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing the default component makes this overload behave exactly as the four-argument
        // one called with that component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityViewHealthCheckUpReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout by resource id into root, attaching only if asked,
        // and returns the binding as ViewDataBinding, hence the cast.
        return (ActivityViewHealthCheckUpReportBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_view_health_check_up_report, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    public static ActivityViewHealthCheckUpReportBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityViewHealthCheckUpReportBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes null and false, so the root is inflated with no parent to attach to.
        return (ActivityViewHealthCheckUpReportBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_view_health_check_up_report, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_view_health_check_up_report layout; the result is cast to this type.
     */
    public static ActivityViewHealthCheckUpReportBinding bind(android.view.View view) {
        // Fetches the default component on every call rather than storing it, so a default set
        // later through DataBindingUtil is picked up.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityViewHealthCheckUpReportBinding bind(android.view.View view, Object bindingComponent) {
        // Uses the bind on ViewDataBinding, passing this layout's resource id alongside the view.
        return (ActivityViewHealthCheckUpReportBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_view_health_check_up_report);
    }
}
