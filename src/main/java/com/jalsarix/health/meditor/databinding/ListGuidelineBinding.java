/*
 * Declares typed fields for the image, title and topic views of list_guideline, plus static
 * factories for them. inflate creates a new view tree from that layout, optionally placed under a
 * parent; bind builds the binding over views that are already inflated. The overloads without a
 * component delegate to their deprecated counterparts with DataBindingUtil's default component.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the image, title and topic of one list_guideline row.
 */
public abstract class ListGuidelineBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and final afterwards.
     */
    public final android.widget.ImageView image;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTopic;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected ListGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTopic
    ) {
        // The count passed up sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvTitle = tvTitle;
        this.tvTopic = tvTopic;
    }
    public static ListGuidelineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root. False only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListGuidelineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on this layout id mapping to a binding of this type.
        return (ListGuidelineBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.list_guideline, root, attachToRoot, bindingComponent);
    }
    public static ListGuidelineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListGuidelineBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Null parent and false: the view tree is built standalone.
        return (ListGuidelineBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.list_guideline, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated list_guideline layout.
     */
    public static ListGuidelineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListGuidelineBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id selects which layout's binding to build over the view.
        return (ListGuidelineBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.list_guideline);
    }
}
