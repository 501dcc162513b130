/*
 * Declares the edit-profile layout's input, display and gender-choice views as final public
 * fields, plus static inflate and bind methods that obtain an instance. Every factory path ends in
 * ViewDataBinding with the activity_edit_profile resource id, using DataBindingUtil's default
 * component in the short forms, and casts the result to this type. The protected constructor takes
 * all eighteen views in field-name order and assigns them once.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the profile form views of activity_edit_profile that EditProfileActivity reads and fills.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    /**
     * Both etBloodGroup and etBloodGroupLayout are TextViews, not EditText inputs, despite the et
     * prefix.
     */
    public final android.widget.TextView etBloodGroup;
    public final android.widget.TextView etBloodGroupLayout;
    public final android.widget.EditText etDOB;
    public final android.widget.EditText etFt;
    public final android.widget.EditText etInch;
    public final android.widget.EditText etName;
    public final de.hdodenhof.circleimageview.CircleImageView ivImage;
    public final android.widget.RadioButton rbFemale;
    public final android.widget.RadioButton rbMale;
    public final android.widget.RadioGroup rgGender;
    /**
     * The tv-prefixed fields split by type: tvAddress, tvProfession, tvWaist and tvWeight are
     * EditText, while tvBodyFat, tvBodyType, tvMobile and tvWorkLevel are TextView, so only the
     * former accept typed input.
     */
    public final android.widget.EditText tvAddress;
    public final android.widget.TextView tvBodyFat;
    public final android.widget.TextView tvBodyType;
    public final android.widget.TextView tvMobile;
    public final android.widget.EditText tvProfession;
    public final android.widget.EditText tvWaist;
    public final android.widget.EditText tvWeight;
    public final android.widget.TextView tvWorkLevel;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView etBloodGroup
        , android.widget.TextView etBloodGroupLayout
        , android.widget.EditText etDOB
        , android.widget.EditText etFt
        , android.widget.EditText etInch
        , android.widget.EditText etName
        , de.hdodenhof.circleimageview.CircleImageView ivImage
        , android.widget.RadioButton rbFemale
        , android.widget.RadioButton rbMale
        , android.widget.RadioGroup rgGender
        , android.widget.EditText tvAddress
        , android.widget.TextView tvBodyFat
        , android.widget.TextView tvBodyType
        , android.widget.TextView tvMobile
        , android.widget.EditText tvProfession
        , android.widget.EditText tvWaist
        , android.widget.EditText tvWeight
        , android.widget.TextView tvWorkLevel
    ) {
        // ViewDataBinding receives the root and observed-field count first; the eighteen fields
        // are then set in declaration order and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etBloodGroup = etBloodGroup;
        this.etBloodGroupLayout = etBloodGroupLayout;
        this.etDOB = etDOB;
        this.etFt = etFt;
        this.etInch = etInch;
        this.etName = etName;
        this.ivImage = ivImage;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.tvAddress = tvAddress;
        this.tvBodyFat = tvBodyFat;
        this.tvBodyType = tvBodyType;
        this.tvMobile = tvMobile;
        this.tvProfession = tvProfession;
        this.tvWaist = tvWaist;
        this.tvWeight = tvWeight;
        this.tvWorkLevel = tvWorkLevel;
    }
    /**
     * Uses the default binding component. The view is added to root only when attachToRoot is
     * true.
     */
    public static ActivityEditProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The short form for callers without a component; the deprecated overload below does the
        // work.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passes the activity_edit_profile resource id with the caller's parent, flag and
        // component to inflateInternal and casts the binding it returns.
        return (ActivityEditProfileBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    public static ActivityEditProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflating with a null parent and false means the root's layout params from XML are not
        // resolved against any parent.
        return (ActivityEditProfileBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_edit_profile, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_edit_profile layout; the result is cast to this type.
     */
    public static ActivityEditProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(android.view.View view, Object bindingComponent) {
        // Builds the binding over an existing view tree for this layout id without inflating
        // anything.
        return (ActivityEditProfileBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_edit_profile);
    }
}
