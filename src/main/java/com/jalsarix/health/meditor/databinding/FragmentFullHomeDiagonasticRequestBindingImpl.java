/*
 * Builds the diagnostic request form binding by locating its nine views by id, casting each one to
 * its declared type and passing them to the superclass. The layout has no data variables, so after
 * construction the binding tracks only a single dirty flag, which executeBindings clears.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalsarix.health.meditor.R;

public class FragmentFullHomeDiagonasticRequestBindingImpl extends FragmentFullHomeDiagonasticRequestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Each number is the slot the id fills in the array that mapBindings returns, and the
        // casts below must use the same numbers; for example, etPhone maps to 4 and is read as
        // bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutName, 1);
        sViewsWithIds.put(R.id.etPersonName, 2);
        sViewsWithIds.put(R.id.layoutMobile, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.layoutAddress, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.submit, 8);
        sViewsWithIds.put(R.id.callBtn, 9);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentFullHomeDiagonasticRequestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root at index 0 plus the nine ids numbered 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFullHomeDiagonasticRequestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Before this line runs, the field initializer has already set mDirtyFlags to all ones.
        // invalidateAll narrows it to 1 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
