/*
 * Builds the package-picker binding by mapping nine ids to slots 1 to 9 of a ten-slot array, with
 * slot 0 holding the LinearLayout root, then casts the views and passes them to the parent.
 * Nothing is bound to data, so the dirty bit only records whether executeBindings has run since
 * the last invalidateAll.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

public class FragmentSelectPackageForHomeCheckupBindingImpl extends FragmentSelectPackageForHomeCheckupBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, submit maps to slot 9, which the constructor casts to CardView and passes
        // as its last view argument.
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package1Layout, 1);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package1RadioButton, 2);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package1Name, 3);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package1Details, 4);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package2Layout, 5);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package2RadioButton, 6);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package2Name, 7);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.package2Details, 8);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.submit, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentSelectPackageForHomeCheckupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPackageForHomeCheckupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 comes first because the parent lists package1Details before package1Layout. The
        // two RadioButton slots, 2 and 6, go in fourth and eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.support.v7.widget.CardView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's lookup tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything, since there are no variables to track separately.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
