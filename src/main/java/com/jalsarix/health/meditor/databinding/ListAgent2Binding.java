/*
 * Gives typed access to the views of the list_agent2 layout: a cover image, name, mobile and
 * address texts, and four LinearLayout containers. The protected constructor stores the eight
 * views a subclass supplies. The static inflate and bind methods create or wrap a binding for that
 * layout, and the short overloads use the default binding component.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListAgent2Binding extends ViewDataBinding {

    public final LinearLayout addressLayout;
    public final LinearLayout callLayout;
    public final ImageView coverImage;
    public final LinearLayout mapLayout;
    public final LinearLayout mobileLayout;
    public final TextView tvAddress;
    public final TextView tvMobile;
    public final TextView tvName;

    /**
     * There are four LinearLayout parameters and three TextView parameters, so a mixed-up argument
     * order still compiles and binds the wrong view to a field.
     */
    protected ListAgent2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addressLayout,
        LinearLayout callLayout,
        ImageView coverImage,
        LinearLayout mapLayout,
        LinearLayout mobileLayout,
        TextView tvAddress,
        TextView tvMobile,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.callLayout = callLayout;
        this.coverImage = coverImage;
        this.mapLayout = mapLayout;
        this.mobileLayout = mobileLayout;
        this.tvAddress = tvAddress;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the item is returned
     * detached.
     */
    public static ListAgent2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListAgent2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ListAgent2Binding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.list_agent2, root, attachToRoot, bindingComponent);
    }

    public static ListAgent2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListAgent2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the inflated view gets no container layout parameters.
        return ViewDataBinding.<ListAgent2Binding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.list_agent2, null, false, bindingComponent);
    }

    public static ListAgent2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListAgent2Binding bind(View view, Object bindingComponent) {
        // Calls the inherited bind with list_agent2's id. The cast assumes the view tree was
        // inflated from that layout.
        return (ListAgent2Binding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.list_agent2);
    }

}
