/*
 * Exposes the buyMedicine button of fragment_buy_medicine through a public final field. The
 * inflate overloads create the layout and its binding together, and bind wraps a root that is
 * already inflated. Each overload without a binding component passes DataBindingUtil's default one
 * to its deprecated twin, which names the layout resource and casts the returned ViewDataBinding.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the one view with an id in fragment_buy_medicine, the button that opens the order screen.
 */
public abstract class FragmentBuyMedicineBinding extends ViewDataBinding {
    public final android.widget.Button buyMedicine;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentBuyMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buyMedicine
    ) {
        // The field is assigned once here and cannot change; a null argument leaves it null.
        super(_bindingComponent, _root, _localFieldCount);
        this.buyMedicine = buyMedicine;
    }
    /**
     * Root is passed to the inflater even when attachToRoot is false; only the attach step depends
     * on the flag.
     */
    public static FragmentBuyMedicineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBuyMedicineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentBuyMedicineBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_buy_medicine, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller decides where to add the returned binding's root.
     */
    public static FragmentBuyMedicineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBuyMedicineBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentBuyMedicineBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_buy_medicine, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_buy_medicine layout.
     */
    public static FragmentBuyMedicineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBuyMedicineBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentBuyMedicineBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_buy_medicine);
    }
}
