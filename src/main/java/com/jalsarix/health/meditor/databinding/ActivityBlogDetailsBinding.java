/*
 * Gives typed access to the twelve views of the activity_blog_details layout and supplies static
 * factories that build or attach a binding for that layout. The views include a collapsing
 * toolbar, a GIF-capable image and both a TextView and a WebView for the detail text. Subclasses
 * decide which inflated view becomes which field; this class only stores each one after calling
 * the ViewDataBinding constructor. The public factories take the default component from
 * DataBindingUtil and forward to deprecated overloads that take the component explicitly. Those
 * overloads call inflateInternal or bind with R.layout.activity_blog_details.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityBlogDetailsBinding extends ViewDataBinding {
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.v7.widget.CardView dateAndWrittenByLayout;
    /**
     * image is a GifImageView from the android-gif-drawable library, an ImageView subtype, so it
     * can show animated GIFs as well as ordinary drawables.
     */
    public final pl.droidsonroids.gif.GifImageView image;
    /**
     * layout holds the CoordinatorLayout, which the implementing subclass fills from slot 0, the
     * root of the tree.
     */
    public final android.support.design.widget.CoordinatorLayout layout;
    public final android.support.design.widget.AppBarLayout layoutAppBar;
    public final android.support.v4.widget.NestedScrollView layoutNestedScroll;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbarDefaultItemsHomeDetails;
    public final android.widget.TextView tvDate;
    /**
     * Two detail views are kept, a TextView and a WebView. Nothing here sets their content, so
     * which one shows the body is decided by the code that uses this binding.
     */
    public final android.widget.TextView tvDetails;
    public final android.webkit.WebView tvDetailsWebView;
    public final android.widget.TextView tvPostedBy;
    /**
     * The parameters follow field order, not slot order, so a subclass must pass each cast view in
     * exactly this sequence.
     */
    protected ActivityBlogDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
        , android.support.v7.widget.CardView dateAndWrittenByLayout
        , pl.droidsonroids.gif.GifImageView image
        , android.support.design.widget.CoordinatorLayout layout
        , android.support.design.widget.AppBarLayout layoutAppBar
        , android.support.v4.widget.NestedScrollView layoutNestedScroll
        , android.widget.TextView title
        , android.support.v7.widget.Toolbar toolbarDefaultItemsHomeDetails
        , android.widget.TextView tvDate
        , android.widget.TextView tvDetails
        , android.webkit.WebView tvDetailsWebView
        , android.widget.TextView tvPostedBy
    ) {
        // The local field count goes to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.dateAndWrittenByLayout = dateAndWrittenByLayout;
        this.image = image;
        this.layout = layout;
        this.layoutAppBar = layoutAppBar;
        this.layoutNestedScroll = layoutNestedScroll;
        this.title = title;
        this.toolbarDefaultItemsHomeDetails = toolbarDefaultItemsHomeDetails;
        this.tvDate = tvDate;
        this.tvDetails = tvDetails;
        this.tvDetailsWebView = tvDetailsWebView;
        this.tvPostedBy = tvPostedBy;
    }
    public static ActivityBlogDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates, so both paths share one inflate call.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBlogDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates activity_blog_details under root, attaching only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<ActivityBlogDetailsBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_blog_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityBlogDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBlogDetailsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent and false, so the tree comes back unattached without parent-derived
        // layout parameters.
        return ViewDataBinding.<ActivityBlogDetailsBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_blog_details, null, false, bindingComponent);
    }
    public static ActivityBlogDetailsBinding bind(android.view.View view) {
        // Delegates with the default component, for a view that is already inflated.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBlogDetailsBinding bind(android.view.View view, Object bindingComponent) {
        // The cast to ActivityBlogDetailsBinding holds only when view belongs to
        // activity_blog_details, which is the layout id passed to bind.
        return (ActivityBlogDetailsBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_blog_details);
    }}
