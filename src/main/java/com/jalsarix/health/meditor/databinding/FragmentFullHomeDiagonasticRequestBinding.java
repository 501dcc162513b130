/*
 * Declares typed view references for the diagnostic request form layout and the static factories
 * that produce a binding for it. The inflate overloads that take no component fetch the default
 * component from DataBindingUtil. They then delegate to the deprecated overloads, which inflate
 * the layout through inflateInternal. bind wraps a view that has already been inflated from the
 * same layout. A concrete subclass supplies the views, so each field is set once in the
 * constructor and never reassigned.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentFullHomeDiagonasticRequestBinding extends android.databinding.ViewDataBinding {

    /**
     * Views arrive in the order of this parameter list, which is not the layout order. Four of
     * them are EditTexts, so a subclass that swaps two EditText arguments still compiles but
     * attaches etEmail, etPhone, etPersonName or tvAddress to the wrong view.
     */
    protected FragmentFullHomeDiagonasticRequestBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView callBtn
        , android.widget.EditText etEmail
        , android.widget.EditText etPersonName
        , android.widget.EditText etPhone
        , android.widget.LinearLayout layoutAddress
        , android.widget.LinearLayout layoutMobile
        , android.widget.LinearLayout layoutName
        , android.support.v7.widget.CardView submit
        , android.widget.EditText tvAddress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.callBtn = callBtn;
        this.etEmail = etEmail;
        this.etPersonName = etPersonName;
        this.etPhone = etPhone;
        this.layoutAddress = layoutAddress;
        this.layoutMobile = layoutMobile;
        this.layoutName = layoutName;
        this.submit = submit;
        this.tvAddress = tvAddress;
    }

    public final android.widget.TextView callBtn;
    public final android.widget.EditText etEmail;
    public final android.widget.EditText etPersonName;
    public final android.widget.EditText etPhone;
    public final android.widget.LinearLayout layoutAddress;
    public final android.widget.LinearLayout layoutMobile;
    public final android.widget.LinearLayout layoutName;
    public final android.support.v7.widget.CardView submit;
    public final android.widget.EditText tvAddress;

    /**
     * Follows LayoutInflater rules: when attachToRoot is false, root only supplies layout
     * parameters and the caller must add the returned root view itself.
     */
    public static FragmentFullHomeDiagonasticRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFullHomeDiagonasticRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return android.databinding.ViewDataBinding.<FragmentFullHomeDiagonasticRequestBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_full_home_diagonastic_request, root, attachToRoot, component);
    }
    public static FragmentFullHomeDiagonasticRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFullHomeDiagonasticRequestBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false gives a detached root view with no layout parameters
        // from a parent.
        return android.databinding.ViewDataBinding.<FragmentFullHomeDiagonasticRequestBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_full_home_diagonastic_request, null, false, component);
    }
    public static FragmentFullHomeDiagonasticRequestBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFullHomeDiagonasticRequestBinding bind(View view, Object component) {
        // The layout id passed here selects which binding the base class builds for the view, and
        // the cast relies on that id being this form's layout.
        return (FragmentFullHomeDiagonasticRequestBinding)bind(component, view, com.jalsarix.health.meditor.R.layout.fragment_full_home_diagonastic_request);
    }

}
