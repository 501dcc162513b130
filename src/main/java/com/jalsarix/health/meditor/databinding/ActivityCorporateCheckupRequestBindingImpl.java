/*
 * Fills the corporate check-up request binding's eight view fields from a slot array built over
 * the inflated tree, with slot 0 reserved for the root LinearLayout. It binds no data, so its only
 * state is a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * tests.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityCorporateCheckupRequestBindingImpl extends ActivityCorporateCheckupRequestBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * etPersonName takes slot 1 and callBtn slot 8; with the root at 0 that makes the 9 slots
     * passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etPersonName, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.etOrganizationName, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.tvNumberOfEmployee, 6);
        sViewsWithIds.put(R.id.submit, 7);
        sViewsWithIds.put(R.id.callBtn, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityCorporateCheckupRequestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCorporateCheckupRequestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants callBtn first, so slot 8 is read first, then etEmail from 3 and
        // etOrganizationName from 4; swapping two EditText entries would put the wrong view into a
        // field of the same type without any error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 1 and requests the first rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Claims success for any variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a rebind only clears the flag, which makes hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
