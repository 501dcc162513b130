/*
 * Maps the care-center tree into five slots and passes the list, empty panel and contact text to
 * the parent. It keeps the root ConstraintLayout and an inner LinearLayout as private fields. The
 * constructor clears both tags, records the binding on root and calls invalidateAll. The
 * dirty-flag field is then shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityCareCenterBindingImpl extends ActivityCareCenterBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Numbering starts at 2 because slot 0 is the root and slot 1 is filled without an id
        // entry here; the constructor reads slot 1 as contentLayout.
        sViewsWithIds.put(R.id.rvCareCentre, 2);
        sViewsWithIds.put(R.id.layoutNoQuestion, 3);
        sViewsWithIds.put(R.id.tvContactUs, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout layoutRoot;
    private final android.widget.LinearLayout contentLayout;

    public ActivityCareCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots: root, contentLayout and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCareCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's fields: slot 3 (layoutNoQuestion), then slot 2,
        // then slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // contentLayout is kept only inside this class and is not exposed to callers like the
        // parent's fields.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Its tag is cleared, the same as the root's, once it has been captured from the array.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports any variable id as set and ignores the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written, so this pass just resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
