/*
 * Gives typed access to the views of the activity_check_up layout. The constructor receives each
 * view already found by the data binding runtime and stores it in a final public field. The static
 * inflate and bind methods create or attach a binding for this layout. Each non-deprecated method
 * passes DataBindingUtil's default component to its deprecated twin, which does the work through
 * ViewDataBinding.inflateInternal or bind and casts the result to this class.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the check-up form views of activity_check_up that CheckUpActivity reads and fills.
 */
public abstract class ActivityCheckUpBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and is final, so code can read or update
     * the views but cannot swap them for others.
     */
    public final android.widget.EditText etAge;
    public final android.widget.EditText etDiastolic;
    public final android.widget.EditText etFt;
    public final android.widget.EditText etInch;
    public final android.widget.EditText etName;
    public final android.widget.EditText etOxygen;
    public final android.widget.EditText etPulse;
    public final android.widget.EditText etSystolic;
    public final android.widget.EditText etTemp;
    public final android.widget.EditText etWaist;
    public final android.widget.EditText etWeight;
    public final android.widget.EditText etaMeal;
    public final android.widget.EditText etbMeal;
    public final android.widget.RadioButton rbFemale;
    public final android.widget.RadioButton rbMale;
    public final android.widget.RadioGroup rgSex;
    public final android.widget.TextView tvBodyFat;
    public final android.widget.TextView tvGoal;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ActivityCheckUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etAge
        , android.widget.EditText etDiastolic
        , android.widget.EditText etFt
        , android.widget.EditText etInch
        , android.widget.EditText etName
        , android.widget.EditText etOxygen
        , android.widget.EditText etPulse
        , android.widget.EditText etSystolic
        , android.widget.EditText etTemp
        , android.widget.EditText etWaist
        , android.widget.EditText etWeight
        , android.widget.EditText etaMeal
        , android.widget.EditText etbMeal
        , android.widget.RadioButton rbFemale
        , android.widget.RadioButton rbMale
        , android.widget.RadioGroup rgSex
        , android.widget.TextView tvBodyFat
        , android.widget.TextView tvGoal
    ) {
        // The superclass receives the binding component, the root view and the local field count
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAge = etAge;
        this.etDiastolic = etDiastolic;
        this.etFt = etFt;
        this.etInch = etInch;
        this.etName = etName;
        this.etOxygen = etOxygen;
        this.etPulse = etPulse;
        this.etSystolic = etSystolic;
        this.etTemp = etTemp;
        this.etWaist = etWaist;
        this.etWeight = etWeight;
        this.etaMeal = etaMeal;
        this.etbMeal = etbMeal;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgSex = rgSex;
        this.tvBodyFat = tvBodyFat;
        this.tvGoal = tvGoal;
    }
    /**
     * Uses the default binding component. The view is added to root only when attachToRoot is
     * true.
     */
    public static ActivityCheckUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the call on to the deprecated overload with the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked Deprecated; the three-argument overload reaches it with the default component.
     */
    @Deprecated
    public static ActivityCheckUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_check_up and returns the binding made for it;
        // the cast holds only because this class is that layout's binding type.
        return (ActivityCheckUpBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_check_up, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    public static ActivityCheckUpBinding inflate(android.view.LayoutInflater inflater) {
        // Same as inflate with a null root and attachToRoot false, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckUpBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null root and false, the new view has no parent, so layout attributes on its root
        // that need a parent are not applied.
        return (ActivityCheckUpBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_check_up, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_check_up layout; the result is cast to this type.
     */
    public static ActivityCheckUpBinding bind(android.view.View view) {
        // Passes the default component to the deprecated bind overload.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckUpBinding bind(android.view.View view, Object bindingComponent) {
        // The lookup is keyed by R.layout.activity_check_up, and the cast to this class relies on
        // view being the root of that layout.
        return (ActivityCheckUpBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_check_up);
    }
}
