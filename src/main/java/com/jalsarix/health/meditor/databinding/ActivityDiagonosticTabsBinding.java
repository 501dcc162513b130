/*
 * Exposes the pager, tab strip and toolbar of activity_diagonostic_tabs as final fields and offers
 * the ways to obtain a binding for that layout. Inflating goes through
 * ViewDataBinding.inflateInternal with the layout id, and binding an existing root goes through
 * ViewDataBinding.bind. Each path casts the result to this abstract type. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the toolbar, tabs and pager of activity_diagonostic_tabs.
 */
public abstract class ActivityDiagonosticTabsBinding extends ViewDataBinding {
    /**
     * Nothing in this type links tabLayout to pagerHome; the holder of the binding must connect
     * them.
     */
    public final android.support.v4.view.ViewPager pagerHome;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    protected ActivityDiagonosticTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v4.view.ViewPager pagerHome
        , android.support.design.widget.TabLayout tabLayout
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerHome = pagerHome;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
    /**
     * attachToRoot decides whether the inflated tree is added to root; a non-null root still
     * shapes the layout parameters either way.
     */
    public static ActivityDiagonosticTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDiagonosticTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityDiagonosticTabsBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_diagonostic_tabs, root, attachToRoot, bindingComponent);
    }
    /**
     * Builds a detached tree, because the chained overload passes a null parent and false for
     * attaching.
     */
    public static ActivityDiagonosticTabsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDiagonosticTabsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityDiagonosticTabsBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_diagonostic_tabs, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_diagonostic_tabs layout; the result is cast to this type.
     */
    public static ActivityDiagonosticTabsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Like every overload that takes an explicit component, this one is marked deprecated. The
     * cast assumes the view belongs to activity_diagonostic_tabs.
     */
    @Deprecated
    public static ActivityDiagonosticTabsBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityDiagonosticTabsBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_diagonostic_tabs);
    }
}
