/*
 * Maps the buy-medicine tree into five slots, hands four views to the parent and keeps the root
 * LinearLayout in a private field. After construction it calls invalidateAll, so a rebind is
 * pending. The dirty-flag field links invalidateAll, hasPendingBindings and executeBindings; no
 * variables or observed fields change it.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityBuyMedicineBindingImpl extends ActivityBuyMedicineBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because mapBindings reserves slot 0 for the root.
        sViewsWithIds.put(R.id.uploadImage, 1);
        sViewsWithIds.put(R.id.prescriptionImage, 2);
        sViewsWithIds.put(R.id.etNote, 3);
        sViewsWithIds.put(R.id.etAddress, 4);
    }
    // views
    private final android.widget.LinearLayout layoutRoot;

    public ActivityBuyMedicineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBuyMedicineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, so slot 4 (etAddress) goes first and slot
        // 1 (uploadImage) goes last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[1]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and then setRootTag stores this binding on
        // root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing else can be dirty here.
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
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the full rebind, because no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
