/*
 * Exposes the list, the progress bar and the empty-state layout of fragment_fragment_guidline,
 * plus static factories that inflate or bind that layout. The default-component overloads forward
 * to the deprecated ones, which pass the layout id to ViewDataBinding and cast the result to this
 * type.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the three views with ids in fragment_fragment_guidline, each final and set once in the
 * constructor.
 */
public abstract class FragmentFragmentGuidlineBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutNoQuestion;
    public final android.widget.ProgressBar loading;
    public final android.support.v7.widget.RecyclerView rvGuideline;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentFragmentGuidlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutNoQuestion
        , android.widget.ProgressBar loading
        , android.support.v7.widget.RecyclerView rvGuideline
    ) {
        // _localFieldCount tells the parent how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoQuestion = layoutNoQuestion;
        this.loading = loading;
        this.rvGuideline = rvGuideline;
    }
    public static FragmentFragmentGuidlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is
        // added to root; otherwise the caller must add it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFragmentGuidlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentFragmentGuidlineBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_fragment_guidline, root, attachToRoot, bindingComponent);
    }
    public static FragmentFragmentGuidlineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFragmentGuidlineBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and does not attach, so the returned root is detached and the
        // inflater does not apply its XML layout params.
        return (FragmentFragmentGuidlineBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_fragment_guidline, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_fragment_guidline layout.
     */
    public static FragmentFragmentGuidlineBinding bind(android.view.View view) {
        // Builds a binding over a tree already inflated from this layout instead of inflating a
        // new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFragmentGuidlineBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id picks which binding class is created for the view, and the cast narrows it
        // to this type.
        return (FragmentFragmentGuidlineBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_fragment_guidline);
    }
}
