/*
 * Holds the toolbar and the WebView of activity_webview as final fields. Inflate creates the tree
 * through ViewDataBinding.inflateInternal with this layout's id, and bind wraps a root that
 * already exists. Both paths cast the result to this abstract type. Overloads that omit the
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the toolbar and the web view of activity_webview.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * webview is a plain WebView reference; nothing here sets its settings or loads a page.
     */
    public final android.webkit.WebView webview;
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.Toolbar toolbar
        , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webview = webview;
    }
    /**
     * When attachToRoot is true, the view becomes a child of root; otherwise root only informs its
     * layout parameters.
     */
    public static ActivityWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebviewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // The null parent and false flag give the detached tree that the one-argument inflate
        // returns.
        return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_webview, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_webview layout; the result is cast to this type.
     */
    public static ActivityWebviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebviewBinding bind(android.view.View view, Object bindingComponent) {
        // The view must come from activity_webview, because this layout id is passed and the
        // result is cast to this type.
        return (ActivityWebviewBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_webview);
    }
}
