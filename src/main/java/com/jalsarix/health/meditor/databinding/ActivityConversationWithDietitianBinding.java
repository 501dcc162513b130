/*
 * Gives typed access to the four views of the activity_conversation_with_dietitian layout and is
 * the only way to create such a binding. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view tree that already exists.
 * Both paths cast the returned ViewDataBinding back to this abstract type. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that takes one.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views of activity_conversation_with_dietitian: the toolbar, the list of custom-diet requests, its empty view and the new-request button.
 */
public abstract class ActivityConversationWithDietitianBinding extends ViewDataBinding {
    /**
     * The view references are final and set once in the constructor, so callers read them directly
     * instead of calling findViewById.
     */
    public final android.support.design.widget.FloatingActionButton btnAskDietitian;
    public final android.widget.LinearLayout layoutNoQuestion;
    public final android.support.v7.widget.RecyclerView rvQuestionList;
    public final android.support.v7.widget.Toolbar toolbar;
    protected ActivityConversationWithDietitianBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.FloatingActionButton btnAskDietitian
        , android.widget.LinearLayout layoutNoQuestion
        , android.support.v7.widget.RecyclerView rvQuestionList
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAskDietitian = btnAskDietitian;
        this.layoutNoQuestion = layoutNoQuestion;
        this.rvQuestionList = rvQuestionList;
        this.toolbar = toolbar;
    }
    /**
     * The view is added to root only when attachToRoot is true; as with LayoutInflater, a non-null
     * root still serves as the parent for the layout's root parameters.
     */
    public static ActivityConversationWithDietitianBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConversationWithDietitianBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityConversationWithDietitianBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_conversation_with_dietitian, root, attachToRoot, bindingComponent);
    }
    public static ActivityConversationWithDietitianBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConversationWithDietitianBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the view comes back detached and its root layout
        // attributes are not resolved against any parent.
        return (ActivityConversationWithDietitianBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_conversation_with_dietitian, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_conversation_with_dietitian layout; the result is cast to this type.
     */
    public static ActivityConversationWithDietitianBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConversationWithDietitianBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id is passed here rather than read from the view, so the view tree must come
        // from activity_conversation_with_dietitian for the cast to hold.
        return (ActivityConversationWithDietitianBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_conversation_with_dietitian);
    }
}
