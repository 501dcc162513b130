/*
 * Declares the doctor profile layout's image and text view fields and the static ways to obtain
 * them. The inflate overloads and bind all end in ViewDataBinding with the activity_doctor_profile
 * resource id and cast the result; the short forms pass DataBindingUtil's default component. The
 * fields are final and set once by the protected constructor from the subclass's slot array.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the profile views of activity_doctor_profile that DoctorProfileActivity fills.
 */
public abstract class ActivityDoctorProfileBinding extends ViewDataBinding {
    /**
     * A CircleImageView; the only field that is not a plain TextView.
     */
    public final de.hdodenhof.circleimageview.CircleImageView ivImage;
    public final android.widget.TextView tvBMDC;
    public final android.widget.TextView tvDesignation;
    public final android.widget.TextView tvGender;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvQualification;
    public final android.widget.TextView tvSpeciality;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ActivityDoctorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivImage
        , android.widget.TextView tvBMDC
        , android.widget.TextView tvDesignation
        , android.widget.TextView tvGender
        , android.widget.TextView tvName
        , android.widget.TextView tvQualification
        , android.widget.TextView tvSpeciality
    ) {
        // Passes the root and the count of observed fields, 0 from the subclass, to
        // ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvBMDC = tvBMDC;
        this.tvDesignation = tvDesignation;
        this.tvGender = tvGender;
        this.tvName = tvName;
        this.tvQualification = tvQualification;
        this.tvSpeciality = tvSpeciality;
    }
    /**
     * Uses the default binding component. The view is added to root only when attachToRoot is
     * true.
     */
    public static ActivityDoctorProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoctorProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Hands the resource id, parent and flag to inflateInternal and casts the binding it
        // returns.
        return (ActivityDoctorProfileBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_doctor_profile, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    public static ActivityDoctorProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoctorProfileBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root unattached and its layout
        // params unresolved.
        return (ActivityDoctorProfileBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_doctor_profile, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_doctor_profile layout; the result is cast to this type.
     */
    public static ActivityDoctorProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoctorProfileBinding bind(android.view.View view, Object bindingComponent) {
        // Creates no views; it builds the binding over the tree already under view.
        return (ActivityDoctorProfileBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_doctor_profile);
    }
}
