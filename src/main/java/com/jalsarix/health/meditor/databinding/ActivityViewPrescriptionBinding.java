/*
 * Exposes the prescription screen of activity_view_prescription: a toolbar, an image view, four
 * text views and a LinearLayout for report images. The inflate overloads build the tree from the
 * layout id through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root
 * through ViewDataBinding.bind. Each path casts its result to this abstract type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views of activity_view_prescription: one prescription's fields, its image and a container for its report images.
 */
public abstract class ActivityViewPrescriptionBinding extends ViewDataBinding {
    /**
     * All seven view references are final and set once in the constructor. Loading the
     * prescription image into ivPrescription and adding views to layoutReports are left to the
     * holder of the binding.
     */
    public final android.widget.ImageView ivPrescription;
    public final android.widget.LinearLayout layoutReports;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvChkUp;
    public final android.widget.TextView tvDiseaseName;
    public final android.widget.TextView tvDocName;
    public final android.widget.TextView tvNxtChkUp;
    protected ActivityViewPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPrescription
        , android.widget.LinearLayout layoutReports
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvChkUp
        , android.widget.TextView tvDiseaseName
        , android.widget.TextView tvDocName
        , android.widget.TextView tvNxtChkUp
    ) {
        // The superclass receives the root view and local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrescription = ivPrescription;
        this.layoutReports = layoutReports;
        this.toolbar = toolbar;
        this.tvChkUp = tvChkUp;
        this.tvDiseaseName = tvDiseaseName;
        this.tvDocName = tvDocName;
        this.tvNxtChkUp = tvNxtChkUp;
    }
    /**
     * With attachToRoot true, the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static ActivityViewPrescriptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityViewPrescriptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityViewPrescriptionBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_view_prescription, root, attachToRoot, bindingComponent);
    }
    public static ActivityViewPrescriptionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityViewPrescriptionBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false flag produce an unattached view tree; the single-argument
        // inflate depends on that.
        return (ActivityViewPrescriptionBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_view_prescription, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_view_prescription layout; the result is cast to this type.
     */
    public static ActivityViewPrescriptionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityViewPrescriptionBinding bind(android.view.View view, Object bindingComponent) {
        // Binding relies on the view coming from activity_view_prescription, because that layout
        // id is passed and the result is cast to this type.
        return (ActivityViewPrescriptionBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_view_prescription);
    }
}
