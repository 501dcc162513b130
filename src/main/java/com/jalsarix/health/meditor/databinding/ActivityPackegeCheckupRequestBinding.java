/*
 * Holds the toolbar and a FrameLayout container from activity_packege_checkup_request. Inflating
 * creates the tree through ViewDataBinding.inflateInternal with the layout id, and binding wraps a
 * root that already exists. Both paths cast the returned binding to this abstract type. Each
 * overload that omits the component falls back to DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated counterpart.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the toolbar and the fragment container of activity_packege_checkup_request.
 */
public abstract class ActivityPackegeCheckupRequestBinding extends ViewDataBinding {
    /**
     * The binding only keeps the FrameLayout reference; nothing here places content inside the
     * container.
     */
    public final android.widget.FrameLayout container;
    public final android.support.v7.widget.Toolbar toolbar;
    protected ActivityPackegeCheckupRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.support.v7.widget.Toolbar toolbar
    ) {
        // The root and field count go to the superclass before the two views are stored; both
        // references stay fixed afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
    /**
     * The view joins root only when attachToRoot is true, while a non-null root still sets the
     * parent for layout parameters.
     */
    public static ActivityPackegeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPackegeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityPackegeCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_packege_checkup_request, root, attachToRoot, bindingComponent);
    }
    public static ActivityPackegeCheckupRequestBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPackegeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Null parent and false give the unattached tree that the one-argument inflate returns.
        return (ActivityPackegeCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_packege_checkup_request, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_packege_checkup_request layout; the result is cast to this type.
     */
    public static ActivityPackegeCheckupRequestBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPackegeCheckupRequestBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id is passed explicitly, so a view from another layout would not match the
        // cast to this type.
        return (ActivityPackegeCheckupRequestBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_packege_checkup_request);
    }
}
