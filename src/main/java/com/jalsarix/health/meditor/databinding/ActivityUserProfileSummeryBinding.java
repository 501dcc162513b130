/*
 * Exposes the toolbar and the six text views of the profile summary layout as public final fields,
 * so callers use them without finding views by id. The static inflate methods create the layout
 * and its binding in one call, bind wraps a view that is already inflated, and all of them return
 * this abstract type, whose fields a concrete subclass fills through the protected constructor.
 * Each overload without a binding component passes DataBindingUtil's default one to its deprecated
 * twin, which does the work.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the toolbar and the patient summary values of activity_user_profile_summery.
 */
public abstract class ActivityUserProfileSummeryBinding extends ViewDataBinding {
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvCustomDiet;
    public final android.widget.TextView tvCustomMonitoring;
    public final android.widget.TextView tvDietGoal;
    public final android.widget.TextView tvLiveChat;
    public final android.widget.TextView tvPrescription;
    public final android.widget.TextView tvQuestion;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ActivityUserProfileSummeryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvCustomDiet
        , android.widget.TextView tvCustomMonitoring
        , android.widget.TextView tvDietGoal
        , android.widget.TextView tvLiveChat
        , android.widget.TextView tvPrescription
        , android.widget.TextView tvQuestion
    ) {
        // The base class gets the component, the root and the count of observed fields; each view
        // field is then assigned once and cannot change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvCustomDiet = tvCustomDiet;
        this.tvCustomMonitoring = tvCustomMonitoring;
        this.tvDietGoal = tvDietGoal;
        this.tvLiveChat = tvLiveChat;
        this.tvPrescription = tvPrescription;
        this.tvQuestion = tvQuestion;
    }
    /**
     * Uses the default binding component. The view is added to root only when attachToRoot is
     * true.
     */
    public static ActivityUserProfileSummeryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserProfileSummeryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Names the layout by its resource id and casts the ViewDataBinding that inflateInternal
        // returns; the three-argument overload ends here too.
        return (ActivityUserProfileSummeryBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_user_profile_summery, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent; the caller attaches the returned root.
     */
    public static ActivityUserProfileSummeryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserProfileSummeryBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Same path as the four-argument overload, but with null and false, so no parent is
        // consulted while inflating.
        return (ActivityUserProfileSummeryBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_user_profile_summery, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_user_profile_summery layout; the result is cast to this type.
     */
    public static ActivityUserProfileSummeryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserProfileSummeryBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityUserProfileSummeryBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_user_profile_summery);
    }
}
