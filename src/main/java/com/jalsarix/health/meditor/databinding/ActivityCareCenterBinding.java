/*
 * Exposes three views of the activity_care_center layout: a list, a panel for when there is
 * nothing to list, and a contact-us text. It also supplies static factories that inflate the
 * layout or bind an existing view. The constructor only stores what a subclass hands it. Every
 * factory without a component argument passes DataBindingUtil's default component to a deprecated
 * overload, which calls inflateInternal or bind with R.layout.activity_care_center.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityCareCenterBinding extends ViewDataBinding {
    /**
     * layoutNoQuestion and rvCareCentre are separate views, so switching between the empty panel
     * and the list is done by callers toggling their visibility.
     */
    public final android.widget.LinearLayout layoutNoQuestion;
    public final android.support.v7.widget.RecyclerView rvCareCentre;
    public final android.widget.TextView tvContactUs;
    /**
     * The view parameters match the field order, which subclasses must follow when casting slots.
     */
    protected ActivityCareCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutNoQuestion
        , android.support.v7.widget.RecyclerView rvCareCentre
        , android.widget.TextView tvContactUs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoQuestion = layoutNoQuestion;
        this.rvCareCentre = rvCareCentre;
        this.tvContactUs = tvContactUs;
    }
    public static ActivityCareCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCareCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates activity_care_center under root, attaching the result only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityCareCenterBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_care_center, root, attachToRoot, bindingComponent);
    }
    public static ActivityCareCenterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCareCenterBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent and false, so no parent layout parameters are applied and the tree is
        // not attached.
        return ViewDataBinding.<ActivityCareCenterBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_care_center, null, false, bindingComponent);
    }
    public static ActivityCareCenterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCareCenterBinding bind(android.view.View view, Object bindingComponent) {
        // The cast holds only when view was inflated from activity_care_center.
        return (ActivityCareCenterBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_care_center);
    }}
