/*
 * Binds the activity_home_checkup_request layout, which exposes a single button and no toolbar.
 * Instances come from inflate, which builds the view tree from the layout id, or from bind, which
 * wraps an existing root. Both routes go through ViewDataBinding and cast the result to this type.
 * Deprecated overloads take an explicit component, and the others supply the default one.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the website button of activity_home_checkup_request.
 */
public abstract class ActivityHomeCheckupRequestBinding extends ViewDataBinding {
    /**
     * This button is the only view reference kept; any other view in the layout has to be found
     * some other way.
     */
    public final android.widget.Button btnWebsite;
    protected ActivityHomeCheckupRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnWebsite
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWebsite = btnWebsite;
    }
    /**
     * attachToRoot true adds the new tree to root; with false, root only informs the layout
     * parameters.
     */
    public static ActivityHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityHomeCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_home_checkup_request, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeCheckupRequestBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and no attaching, so the view is returned standalone.
        return (ActivityHomeCheckupRequestBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_home_checkup_request, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_home_checkup_request layout; the result is cast to this type.
     */
    public static ActivityHomeCheckupRequestBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeCheckupRequestBinding bind(android.view.View view, Object bindingComponent) {
        // The view must come from activity_home_checkup_request, because the id passed to
        // ViewDataBinding.bind and the cast both assume that layout.
        return (ActivityHomeCheckupRequestBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_home_checkup_request);
    }
}
