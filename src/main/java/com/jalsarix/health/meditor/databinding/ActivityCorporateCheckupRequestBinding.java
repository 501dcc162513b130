/*
 * Declares the typed view fields for the corporate check-up request layout and the static entry
 * points that create them. Both inflate paths and bind resolve to ViewDataBinding with the layout
 * resource id, using the default binding component unless one is passed, and cast the result to
 * this type; the subclass supplies the views through the protected constructor.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the request form views of activity_corporate_checkup_request.
 */
public abstract class ActivityCorporateCheckupRequestBinding extends ViewDataBinding {
    /**
     * Declared as a TextView while the fields below are EditText and a CardView; the subclass
     * casts each slot to exactly these types, so the layout's views must match them.
     */
    public final android.widget.TextView callBtn;
    public final android.widget.EditText etEmail;
    public final android.widget.EditText etOrganizationName;
    public final android.widget.EditText etPersonName;
    public final android.widget.EditText etPhone;
    public final android.support.v7.widget.CardView submit;
    /**
     * Despite the tv prefix, tvAddress and tvNumberOfEmployee are EditText inputs like the et
     * fields.
     */
    public final android.widget.EditText tvAddress;
    public final android.widget.EditText tvNumberOfEmployee;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ActivityCorporateCheckupRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView callBtn
        , android.widget.EditText etEmail
        , android.widget.EditText etOrganizationName
        , android.widget.EditText etPersonName
        , android.widget.EditText etPhone
        , android.support.v7.widget.CardView submit
        , android.widget.EditText tvAddress
        , android.widget.EditText tvNumberOfEmployee
    ) {
        // The local field count goes to the base class before the fields are set; the subclass
        // passes 0 since nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.callBtn = callBtn;
        this.etEmail = etEmail;
        this.etOrganizationName = etOrganizationName;
        this.etPersonName = etPersonName;
        this.etPhone = etPhone;
        this.submit = submit;
        this.tvAddress = tvAddress;
        this.tvNumberOfEmployee = tvNumberOfEmployee;
    }
    /**
     * Uses the default binding component. The view is added to root only when attachToRoot is
     * true.
     */
    public static ActivityCorporateCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCorporateCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passes the layout resource id with the caller's parent, flag and component to
        // inflateInternal, which inflates it and returns its binding.
        return (ActivityCorporateCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_corporate_checkup_request, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    public static ActivityCorporateCheckupRequestBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCorporateCheckupRequestBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false, so no layout
        // params from a parent are applied.
        return (ActivityCorporateCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_corporate_checkup_request, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_corporate_checkup_request layout; the result is cast to this type.
     */
    public static ActivityCorporateCheckupRequestBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCorporateCheckupRequestBinding bind(android.view.View view, Object bindingComponent) {
        // Unlike inflate, creates no views; it only wraps the existing tree under the given
        // component.
        return (ActivityCorporateCheckupRequestBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_corporate_checkup_request);
    }
}
