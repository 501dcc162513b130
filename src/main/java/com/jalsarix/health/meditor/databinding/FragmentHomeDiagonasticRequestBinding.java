/*
 * Declares final references to the eight id-carrying views of fragment_home_diagonastic_request,
 * plus static factories that inflate or bind that layout. Overloads without a component supply
 * DataBindingUtil's default and delegate to the deprecated forms. Those hand the layout id to
 * ViewDataBinding and cast the returned binding. The fields are set once by the protected
 * constructor, so after creation they always point at the same views.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views with ids in fragment_home_diagonastic_request. The date and time has no picker
 * on this form, so tvDateTime is typed in.
 */
public abstract class FragmentHomeDiagonasticRequestBinding extends ViewDataBinding {
    /**
     * callBtn is a TextView and submit is a CardView, so neither is a Button here.
     */
    public final android.widget.TextView callBtn;
    public final android.widget.EditText etEmail;
    public final android.widget.EditText etOrganizationName;
    public final android.widget.EditText etPersonName;
    public final android.widget.EditText etPhone;
    public final android.support.v7.widget.CardView submit;
    public final android.widget.EditText tvAddress;
    public final android.widget.EditText tvDateTime;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentHomeDiagonasticRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView callBtn
        , android.widget.EditText etEmail
        , android.widget.EditText etOrganizationName
        , android.widget.EditText etPersonName
        , android.widget.EditText etPhone
        , android.support.v7.widget.CardView submit
        , android.widget.EditText tvAddress
        , android.widget.EditText tvDateTime
    ) {
        // _localFieldCount tells the parent how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.callBtn = callBtn;
        this.etEmail = etEmail;
        this.etOrganizationName = etOrganizationName;
        this.etPersonName = etPersonName;
        this.etPhone = etPhone;
        this.submit = submit;
        this.tvAddress = tvAddress;
        this.tvDateTime = tvDateTime;
    }
    public static FragmentHomeDiagonasticRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component. attachToRoot decides whether the inflated tree
        // is added to root or root is only used for layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeDiagonasticRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentHomeDiagonasticRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_home_diagonastic_request, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeDiagonasticRequestBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeDiagonasticRequestBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent and without attaching, so the returned root is detached.
        return (FragmentHomeDiagonasticRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_home_diagonastic_request, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_home_diagonastic_request layout.
     */
    public static FragmentHomeDiagonasticRequestBinding bind(android.view.View view) {
        // Works on a tree already inflated from this layout, wrapping existing views instead of
        // creating new ones.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeDiagonasticRequestBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id selects the binding class, and the cast narrows it to this type.
        return (FragmentHomeDiagonasticRequestBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_home_diagonastic_request);
    }
}
