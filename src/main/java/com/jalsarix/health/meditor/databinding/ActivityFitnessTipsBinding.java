/*
 * Holds the toolbar, the fitness-tips RecyclerView and its empty view for activity_fitness_tips.
 * Callers obtain an instance through inflate, for a new view tree, or through bind, for a tree
 * that already exists. Both go through ViewDataBinding with this layout's id and cast the result.
 * The overloads that take a component are deprecated, and the others pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the toolbar, the fitness-tips list and its empty view of activity_fitness_tips.
 */
public abstract class ActivityFitnessTipsBinding extends ViewDataBinding {
    /**
     * This type only exposes layoutNoQuestion and rvFitnessTips; switching between the empty view
     * and the list is up to the screen that holds the binding.
     */
    public final android.widget.LinearLayout layoutNoQuestion;
    public final android.support.v7.widget.RecyclerView rvFitnessTips;
    public final android.support.v7.widget.Toolbar toolbar;
    protected ActivityFitnessTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutNoQuestion
        , android.support.v7.widget.RecyclerView rvFitnessTips
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoQuestion = layoutNoQuestion;
        this.rvFitnessTips = rvFitnessTips;
        this.toolbar = toolbar;
    }
    /**
     * When attachToRoot is true, the inflated view becomes a child of root; otherwise root only
     * informs its layout parameters.
     */
    public static ActivityFitnessTipsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFitnessTipsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityFitnessTipsBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_fitness_tips, root, attachToRoot, bindingComponent);
    }
    public static ActivityFitnessTipsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFitnessTipsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attaching, which is how the one-argument inflate gets a
        // standalone tree.
        return (ActivityFitnessTipsBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_fitness_tips, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_fitness_tips layout; the result is cast to this type.
     */
    public static ActivityFitnessTipsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id passed to ViewDataBinding.bind must match the view's layout for the cast to
     * this type to succeed.
     */
    @Deprecated
    public static ActivityFitnessTipsBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityFitnessTipsBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_fitness_tips);
    }
}
