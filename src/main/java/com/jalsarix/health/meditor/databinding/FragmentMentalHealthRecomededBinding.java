/*
 * Declares typed fields for the question list, the no-question layout and the ask button of
 * fragment_mental_health_recomeded, plus static factories. inflate builds that layout's view tree
 * and returns its binding, with or without a parent; bind wraps views that already exist. Every
 * overload without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views with ids in fragment_mental_health_recomeded: the question list, its empty
 * state and the ask button.
 */
public abstract class FragmentMentalHealthRecomededBinding extends ViewDataBinding {
    /**
     * All three are assigned only in the constructor and cannot be reassigned afterwards.
     */
    public final android.widget.Button btnAskDoctor;
    public final android.widget.LinearLayout layoutNoQuestion;
    public final android.support.v7.widget.RecyclerView rvQuestionList;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentMentalHealthRecomededBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAskDoctor
        , android.widget.LinearLayout layoutNoQuestion
        , android.support.v7.widget.RecyclerView rvQuestionList
    ) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAskDoctor = btnAskDoctor;
        this.layoutNoQuestion = layoutNoQuestion;
        this.rvQuestionList = rvQuestionList;
    }
    public static FragmentMentalHealthRecomededBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. Either way, root
        // supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMentalHealthRecomededBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout id and returns the binding made for its root, hence
        // the cast.
        return (FragmentMentalHealthRecomededBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_mental_health_recomeded, root, attachToRoot, bindingComponent);
    }
    public static FragmentMentalHealthRecomededBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMentalHealthRecomededBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent with attach false, the only consistent pair when there is no
        // parent.
        return (FragmentMentalHealthRecomededBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_mental_health_recomeded, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_mental_health_recomeded layout.
     */
    public static FragmentMentalHealthRecomededBinding bind(android.view.View view) {
        // The view must be the root of this layout; the binding is then built on the existing
        // views.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMentalHealthRecomededBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id picks which layout's binding to create for the view.
        return (FragmentMentalHealthRecomededBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_mental_health_recomeded);
    }
}
