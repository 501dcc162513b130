/*
 * Declares typed fields for the image, title and short-details views of list_family_care_big, plus
 * static factories for them. The inflate overloads create a fresh row from that layout; the bind
 * overloads attach a binding to a row that is already inflated. Each overload without a component
 * argument fills in DataBindingUtil's default component and forwards to its deprecated
 * counterpart.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the image, title and short details of one list_family_care_big row.
 */
public abstract class ListFamilyCareBigBinding extends ViewDataBinding {
    /**
     * Final, so each field stays tied to the view found when the binding was built.
     */
    public final android.widget.ImageView image;
    public final android.widget.TextView shortDetails;
    public final android.widget.TextView title;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ListFamilyCareBigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView shortDetails
        , android.widget.TextView title
    ) {
        // The local field count goes to the parent, which sizes its table of observed fields from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.shortDetails = shortDetails;
        this.title = title;
    }
    public static ListFamilyCareBigBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // For a list row, root would usually be the list's parent view with attachToRoot false, so
        // the row gets layout parameters without being added.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListFamilyCareBigBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on this layout id resolving to a binding of this type.
        return (ListFamilyCareBigBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.list_family_care_big, root, attachToRoot, bindingComponent);
    }
    public static ListFamilyCareBigBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListFamilyCareBigBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the row's root gets no parent layout parameters.
        return (ListFamilyCareBigBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.list_family_care_big, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated list_family_care_big layout.
     */
    public static ListFamilyCareBigBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListFamilyCareBigBinding bind(android.view.View view, Object bindingComponent) {
        // Passes the layout id so the binding built for the view is this layout's.
        return (ListFamilyCareBigBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.list_family_care_big);
    }
}
