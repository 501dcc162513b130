/*
 * Declares typed references to thirteen views of fragment_custom_diet, plus static factories that
 * inflate or bind that layout. Each overload without a component fills in DataBindingUtil's
 * default component and delegates to its deprecated twin. That twin passes the layout id to
 * ViewDataBinding, so the matching subclass is built and then cast to this type. The fields are
 * final and set only by the protected constructor, so a binding's view references never change
 * after creation.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views with ids in fragment_custom_diet: the plan sections, the no-plan text and the
 * button to the dietitian conversation.
 */
public abstract class FragmentCustomDietBinding extends ViewDataBinding {
    public final android.widget.Button conversationWithDietitian;
    public final android.support.v7.widget.CardView layoutAdvice;
    public final android.widget.LinearLayout layoutDietFoods;
    public final android.support.v7.widget.CardView layoutDietGuideline;
    public final android.support.v7.widget.CardView layoutExerciseList;
    public final android.support.v7.widget.CardView layoutFoodChart;
    public final android.support.v7.widget.CardView layoutIndication;
    public final android.widget.TextView tvAdvice;
    public final android.widget.TextView tvDietGuideline;
    public final android.widget.TextView tvExerciseList;
    public final android.widget.TextView tvFoodChart;
    public final android.widget.TextView tvIndication;
    public final android.widget.TextView tvNoPlan;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentCustomDietBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button conversationWithDietitian
        , android.support.v7.widget.CardView layoutAdvice
        , android.widget.LinearLayout layoutDietFoods
        , android.support.v7.widget.CardView layoutDietGuideline
        , android.support.v7.widget.CardView layoutExerciseList
        , android.support.v7.widget.CardView layoutFoodChart
        , android.support.v7.widget.CardView layoutIndication
        , android.widget.TextView tvAdvice
        , android.widget.TextView tvDietGuideline
        , android.widget.TextView tvExerciseList
        , android.widget.TextView tvFoodChart
        , android.widget.TextView tvIndication
        , android.widget.TextView tvNoPlan
    ) {
        // _localFieldCount sizes the parent's table of observed fields. The subclass shown here
        // passes 0, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.conversationWithDietitian = conversationWithDietitian;
        this.layoutAdvice = layoutAdvice;
        this.layoutDietFoods = layoutDietFoods;
        this.layoutDietGuideline = layoutDietGuideline;
        this.layoutExerciseList = layoutExerciseList;
        this.layoutFoodChart = layoutFoodChart;
        this.layoutIndication = layoutIndication;
        this.tvAdvice = tvAdvice;
        this.tvDietGuideline = tvDietGuideline;
        this.tvExerciseList = tvExerciseList;
        this.tvFoodChart = tvFoodChart;
        this.tvIndication = tvIndication;
        this.tvNoPlan = tvNoPlan;
    }
    /**
     * Inflates against a parent, so layout params come from root. With attachToRoot true, the new
     * tree is also added to root.
     */
    public static FragmentCustomDietBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomDietBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to create. The cast assumes that
        // class extends this one.
        return (FragmentCustomDietBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_custom_diet, root, attachToRoot, bindingComponent);
    }
    public static FragmentCustomDietBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomDietBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the inflater does not apply the root
        // view's layout_ attributes.
        return (FragmentCustomDietBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_custom_diet, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_custom_diet layout.
     */
    public static FragmentCustomDietBinding bind(android.view.View view) {
        // Wraps an already inflated tree instead of creating a new one, for views produced by
        // other means.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomDietBinding bind(android.view.View view, Object bindingComponent) {
        // Resolves a binding for the view against this layout id and narrows it to this type.
        return (FragmentCustomDietBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_custom_diet);
    }
}
