/*
 * Holds typed references to the home-checkup package picker layout: two package rows, each with a
 * radio button, a name and a details text, plus a CardView that serves as submit. The protected
 * constructor stores the nine views a subclass has found, in declared order. The static inflate
 * and bind methods create or attach a binding for fragment_select_package_for_home_checkup, and
 * the short overloads supply the default binding component.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public abstract class FragmentSelectPackageForHomeCheckupBinding extends ViewDataBinding {

    public final TextView package1Details;
    public final LinearLayout package1Layout;
    public final TextView package1Name;
    public final RadioButton package1RadioButton;
    public final TextView package2Details;
    public final LinearLayout package2Layout;
    public final TextView package2Name;
    public final RadioButton package2RadioButton;
    public final CardView submit;

    /**
     * Each view is stored exactly as passed. Several neighbouring parameters share a type, such as
     * the name and details TextViews, so a swapped argument order still compiles and binds the
     * wrong view.
     */
    protected FragmentSelectPackageForHomeCheckupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView package1Details,
        LinearLayout package1Layout,
        TextView package1Name,
        RadioButton package1RadioButton,
        TextView package2Details,
        LinearLayout package2Layout,
        TextView package2Name,
        RadioButton package2RadioButton,
        CardView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.package1Details = package1Details;
        this.package1Layout = package1Layout;
        this.package1Name = package1Name;
        this.package1RadioButton = package1RadioButton;
        this.package2Details = package2Details;
        this.package2Layout = package2Layout;
        this.package2Name = package2Name;
        this.package2RadioButton = package2RadioButton;
        this.submit = submit;
    }

    /**
     * With attachToRoot false, root still supplies layout parameters, but the returned view is not
     * added to it.
     */
    public static FragmentSelectPackageForHomeCheckupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectPackageForHomeCheckupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentSelectPackageForHomeCheckupBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_select_package_for_home_checkup, root, attachToRoot, bindingComponent);
    }

    public static FragmentSelectPackageForHomeCheckupBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root is detached and gets no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectPackageForHomeCheckupBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<FragmentSelectPackageForHomeCheckupBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_select_package_for_home_checkup, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view tree inflated from this layout instead of inflating a new one.
     */
    public static FragmentSelectPackageForHomeCheckupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectPackageForHomeCheckupBinding bind(View view, Object bindingComponent) {
        // Calls the inherited bind with this layout's id. The cast assumes the view came from this
        // layout.
        return (FragmentSelectPackageForHomeCheckupBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_select_package_for_home_checkup);
    }

}
