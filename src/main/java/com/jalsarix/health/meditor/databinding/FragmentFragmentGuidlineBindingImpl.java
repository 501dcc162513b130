/*
 * Binds a layout rooted in a LinearLayout to a binding that exposes a progress bar, a RecyclerView
 * and a LinearLayout, and the layout has no data variables. The public constructor maps the view
 * tree into an array of slots. The private constructor hands those slots to the superclass and
 * marks the binding dirty. A later rebind only clears that flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalsarix.health.meditor.R;

public class FragmentFragmentGuidlineBindingImpl extends FragmentFragmentGuidlineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.rvGuideline, 2);
        sViewsWithIds.put(R.id.layoutNoQuestion, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentFragmentGuidlineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: index 0 holds the root and indexes 1 to 3 come from sViewsWithIds,
        // so this size must rise with every id added to that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFragmentGuidlineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's tag is cleared first, and then setRootTag stores this binding on the root
        // view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing anything, because this binding
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
