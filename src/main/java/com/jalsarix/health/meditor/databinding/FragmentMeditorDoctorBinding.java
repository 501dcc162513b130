/*
 * Declares typed fields for the buttons, pager and tabs of fragment_meditor_doctor, plus static
 * ways to get an instance. The inflate overloads create the layout, with or without a parent, and
 * return its binding; the bind overloads wrap a view tree that is already inflated. Each overload
 * without a component argument forwards to a deprecated twin, passing DataBindingUtil's default
 * component.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views with ids in fragment_meditor_doctor: the two shortcuts, the tabs and their
 * pager.
 */
public abstract class FragmentMeditorDoctorBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so each field keeps the view found when the binding
     * was made.
     */
    public final android.widget.Button healthMonitoring;
    public final android.widget.Button medicalRecord;
    public final android.support.v4.view.ViewPager pagerHome;
    public final android.support.design.widget.TabLayout tabLayout;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentMeditorDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button healthMonitoring
        , android.widget.Button medicalRecord
        , android.support.v4.view.ViewPager pagerHome
        , android.support.design.widget.TabLayout tabLayout
    ) {
        // The local field count sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.healthMonitoring = healthMonitoring;
        this.medicalRecord = medicalRecord;
        this.pagerHome = pagerHome;
        this.tabLayout = tabLayout;
    }
    public static FragmentMeditorDoctorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, a non-null root only supplies
        // layout parameters and is not given the new view.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeditorDoctorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only because this layout id resolves to a binding of this type.
        return (FragmentMeditorDoctorBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_meditor_doctor, root, attachToRoot, bindingComponent);
    }
    public static FragmentMeditorDoctorBinding inflate(android.view.LayoutInflater inflater) {
        // No parent is given, so the new view tree is left unattached and gets no parent layout
        // parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeditorDoctorBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentMeditorDoctorBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_meditor_doctor, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_meditor_doctor layout.
     */
    public static FragmentMeditorDoctorBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeditorDoctorBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id tells the lookup which layout's binding to build for this view.
        return (FragmentMeditorDoctorBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_meditor_doctor);
    }
}
