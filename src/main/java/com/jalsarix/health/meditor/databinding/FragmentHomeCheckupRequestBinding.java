/*
 * Declares final references to the eight views of fragment_home_checkup_request that carry ids,
 * plus static factories that inflate or bind that layout. Overloads without a component use
 * DataBindingUtil's default and delegate to the deprecated forms. Those send the layout id to
 * ViewDataBinding and cast the binding it returns. Callers read and write the form through these
 * fields, and the class holds no other state.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views with ids in fragment_home_checkup_request: the contact fields, the package
 * names, the date and time picker field, and the submit and call buttons.
 */
public abstract class FragmentHomeCheckupRequestBinding extends ViewDataBinding {
    /**
     * Declared as a TextView rather than a Button, so only TextView methods are available without
     * a cast.
     */
    public final android.widget.TextView callBtn;
    public final android.widget.EditText etEmail;
    public final android.widget.EditText etPersonName;
    public final android.widget.EditText etPhone;
    public final android.support.v7.widget.CardView submit;
    public final android.widget.EditText testNames;
    public final android.widget.EditText tvAddress;
    /**
     * tvDateTime is a TextView, while the contact and package fields are EditTexts.
     */
    public final android.widget.TextView tvDateTime;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentHomeCheckupRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView callBtn
        , android.widget.EditText etEmail
        , android.widget.EditText etPersonName
        , android.widget.EditText etPhone
        , android.support.v7.widget.CardView submit
        , android.widget.EditText testNames
        , android.widget.EditText tvAddress
        , android.widget.TextView tvDateTime
    ) {
        // _localFieldCount sizes the parent's observed-field table. The subclass shown here passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.callBtn = callBtn;
        this.etEmail = etEmail;
        this.etPersonName = etPersonName;
        this.etPhone = etPhone;
        this.submit = submit;
        this.testNames = testNames;
        this.tvAddress = tvAddress;
        this.tvDateTime = tvDateTime;
    }
    public static FragmentHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates against root's layout params. attachToRoot decides whether the tree is also
        // added to root.
        return (FragmentHomeCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_home_checkup_request, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and no attach, the caller must place the returned root.
        return (FragmentHomeCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_home_checkup_request, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_home_checkup_request layout.
     */
    public static FragmentHomeCheckupRequestBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeCheckupRequestBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an existing tree by this layout id and casts the result.
        return (FragmentHomeCheckupRequestBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_home_checkup_request);
    }
}
