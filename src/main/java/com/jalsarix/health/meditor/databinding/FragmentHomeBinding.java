/*
 * Exposes the home layout's seven views as final fields: five LinearLayouts used as buttons, an
 * ImageButton and a SliderLayout. It also provides inflate and bind factories tied to the
 * fragment_home layout. The overloads without a component fetch the default component from
 * DataBindingUtil and delegate to deprecated overloads that inflate the layout through
 * inflateInternal or wrap a view already inflated from it. A concrete subclass fills the fields
 * once through the constructor.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    /**
     * Parameters follow the field order, and the first five are all LinearLayouts. A subclass that
     * passes two of them in swapped positions still compiles but wires, for example, btnReport to
     * the diet plan view.
     */
    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout bthHealthCare
        , android.widget.LinearLayout btnAskDoctor
        , android.widget.LinearLayout btnDietPlan
        , android.widget.LinearLayout btnMedicineCorner
        , android.widget.LinearLayout btnReport
        , android.widget.ImageButton imageButton
        , com.daimajia.slider.library.SliderLayout slider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bthHealthCare = bthHealthCare;
        this.btnAskDoctor = btnAskDoctor;
        this.btnDietPlan = btnDietPlan;
        this.btnMedicineCorner = btnMedicineCorner;
        this.btnReport = btnReport;
        this.imageButton = imageButton;
        this.slider = slider;
    }

    public final android.widget.LinearLayout bthHealthCare;
    public final android.widget.LinearLayout btnAskDoctor;
    public final android.widget.LinearLayout btnDietPlan;
    public final android.widget.LinearLayout btnMedicineCorner;
    public final android.widget.LinearLayout btnReport;
    public final android.widget.ImageButton imageButton;
    public final com.daimajia.slider.library.SliderLayout slider;

    /**
     * Uses the default component; when attachToRoot is false, root only supplies layout parameters
     * and the caller adds the returned view.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return android.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_home, root, attachToRoot, component);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false yield a detached root view without parent layout parameters.
        return android.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_home, null, false, component);
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(View view, Object component) {
        // The layout id selects which binding the base class builds for the view, and the cast
        // relies on that id being fragment_home.
        return (FragmentHomeBinding)bind(component, view, com.jalsarix.health.meditor.R.layout.fragment_home);
    }

}
