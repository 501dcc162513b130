/*
 * Holds final references to the views of the health status layout and offers factories that
 * produce the binding. The views include six RelativeLayout circles, six tiles named fab, five
 * footer buttons, a NestedScrollView, the buyBtn layout, the btnHealthDevices text view and text
 * views for readings and their statuses. The inflate overloads without a component fetch the
 * default component from DataBindingUtil and delegate to deprecated overloads that inflate
 * fragment_health_status through inflateInternal. bind wraps a view already inflated from that
 * layout. A concrete subclass fills every field through the constructor, and none is reassigned
 * afterwards.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentHealthStatusBinding extends android.databinding.ViewDataBinding {

    /**
     * The 34 view parameters follow the field order, which sorts names with uppercase letters
     * before lowercase ones; for example, tvWeightStatus comes before tvaMeal because W sorts
     * before a. Fifteen of the parameters are TextViews, so a subclass that passes two of them in
     * swapped positions still compiles but shows one reading in the other's view.
     */
    protected FragmentHealthStatusBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView btnHealthDevices
        , android.widget.LinearLayout buyBtn
        , android.widget.RelativeLayout circleBMI
        , android.widget.RelativeLayout circleBP
        , android.widget.RelativeLayout circleGlucose
        , android.widget.RelativeLayout circleOxygen
        , android.widget.RelativeLayout circlePulse
        , android.widget.RelativeLayout circleTemp
        , android.widget.LinearLayout fabBMI
        , android.support.v7.widget.CardView fabBP
        , android.support.v7.widget.CardView fabGlucose
        , android.support.v7.widget.CardView fabOxygen
        , android.support.v7.widget.CardView fabPulse
        , android.support.v7.widget.CardView fabTemp
        , android.widget.Button footer1
        , android.widget.Button footer2
        , android.widget.Button footer3
        , android.widget.Button footer4
        , android.widget.Button footer5
        , android.support.v4.widget.NestedScrollView scrollView2
        , android.widget.TextView tvBMI
        , android.widget.TextView tvBPStatus
        , android.widget.TextView tvDias
        , android.widget.TextView tvGlucoseStatus
        , android.widget.TextView tvOxygen
        , android.widget.TextView tvOxygenStatus
        , android.widget.TextView tvPulse
        , android.widget.TextView tvPulseStatus
        , android.widget.TextView tvSys
        , android.widget.TextView tvTemp
        , android.widget.TextView tvTempStatus
        , android.widget.TextView tvWeightStatus
        , android.widget.TextView tvaMeal
        , android.widget.TextView tvbMeal
        ) {
        // localFieldCount tells the base class how many observed fields to track, and the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnHealthDevices = btnHealthDevices;
        this.buyBtn = buyBtn;
        this.circleBMI = circleBMI;
        this.circleBP = circleBP;
        this.circleGlucose = circleGlucose;
        this.circleOxygen = circleOxygen;
        this.circlePulse = circlePulse;
        this.circleTemp = circleTemp;
        this.fabBMI = fabBMI;
        this.fabBP = fabBP;
        this.fabGlucose = fabGlucose;
        this.fabOxygen = fabOxygen;
        this.fabPulse = fabPulse;
        this.fabTemp = fabTemp;
        this.footer1 = footer1;
        this.footer2 = footer2;
        this.footer3 = footer3;
        this.footer4 = footer4;
        this.footer5 = footer5;
        this.scrollView2 = scrollView2;
        this.tvBMI = tvBMI;
        this.tvBPStatus = tvBPStatus;
        this.tvDias = tvDias;
        this.tvGlucoseStatus = tvGlucoseStatus;
        this.tvOxygen = tvOxygen;
        this.tvOxygenStatus = tvOxygenStatus;
        this.tvPulse = tvPulse;
        this.tvPulseStatus = tvPulseStatus;
        this.tvSys = tvSys;
        this.tvTemp = tvTemp;
        this.tvTempStatus = tvTempStatus;
        this.tvWeightStatus = tvWeightStatus;
        this.tvaMeal = tvaMeal;
        this.tvbMeal = tvbMeal;
    }

    public final android.widget.TextView btnHealthDevices;
    public final android.widget.LinearLayout buyBtn;
    public final android.widget.RelativeLayout circleBMI;
    public final android.widget.RelativeLayout circleBP;
    public final android.widget.RelativeLayout circleGlucose;
    public final android.widget.RelativeLayout circleOxygen;
    public final android.widget.RelativeLayout circlePulse;
    public final android.widget.RelativeLayout circleTemp;
    /**
     * fabBMI is a LinearLayout while fabBP, fabGlucose, fabOxygen, fabPulse and fabTemp are
     * CardViews, so code that handles all six tiles alike has to treat them as a common supertype
     * such as View.
     */
    public final android.widget.LinearLayout fabBMI;
    public final android.support.v7.widget.CardView fabBP;
    public final android.support.v7.widget.CardView fabGlucose;
    public final android.support.v7.widget.CardView fabOxygen;
    public final android.support.v7.widget.CardView fabPulse;
    public final android.support.v7.widget.CardView fabTemp;
    public final android.widget.Button footer1;
    public final android.widget.Button footer2;
    public final android.widget.Button footer3;
    public final android.widget.Button footer4;
    public final android.widget.Button footer5;
    public final android.support.v4.widget.NestedScrollView scrollView2;
    public final android.widget.TextView tvBMI;
    public final android.widget.TextView tvBPStatus;
    public final android.widget.TextView tvDias;
    public final android.widget.TextView tvGlucoseStatus;
    public final android.widget.TextView tvOxygen;
    public final android.widget.TextView tvOxygenStatus;
    public final android.widget.TextView tvPulse;
    public final android.widget.TextView tvPulseStatus;
    public final android.widget.TextView tvSys;
    public final android.widget.TextView tvTemp;
    public final android.widget.TextView tvTempStatus;
    public final android.widget.TextView tvWeightStatus;
    public final android.widget.TextView tvaMeal;
    public final android.widget.TextView tvbMeal;

    /**
     * Uses the default component, so callers need not pass one; with attachToRoot false, root only
     * supplies layout parameters, as in LayoutInflater.
     */
    public static FragmentHealthStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHealthStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return android.databinding.ViewDataBinding.<FragmentHealthStatusBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_health_status, root, attachToRoot, component);
    }
    public static FragmentHealthStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHealthStatusBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false yields a detached root that the caller must add to a
        // container itself.
        return android.databinding.ViewDataBinding.<FragmentHealthStatusBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_health_status, null, false, component);
    }
    public static FragmentHealthStatusBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHealthStatusBinding bind(View view, Object component) {
        // The layout id passed here selects which binding the base class builds for the view, and
        // the cast relies on that id being fragment_health_status.
        return (FragmentHealthStatusBinding)bind(component, view, com.jalsarix.health.meditor.R.layout.fragment_health_status);
    }

}
