/*
 * Binds the reminder form's six id-bearing views, from the medicine-name field to the switch, into
 * typed fields, with a dirty flag but no data expressions. The public constructor collects the
 * views into a 7-slot array, and the private one casts them into the parent. invalidateAll,
 * executeBindings and hasPendingBindings set, clear and test that flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityEditReminderBindingImpl extends ActivityEditReminderBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id; set_date lands in slot 2 and feeds the setDate field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etMedName, 1);
        sViewsWithIds.put(R.id.set_date, 2);
        sViewsWithIds.put(R.id.set_time, 3);
        sViewsWithIds.put(R.id.set_repeat_days, 4);
        sViewsWithIds.put(R.id.set_note, 5);
        sViewsWithIds.put(R.id.checkBox, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditReminderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditReminderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Switch in slot 6 is passed first because arguments follow field order; a wrong cast
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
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
                // Value 1 marks a pending rebind; hasPendingBindings reads it under the same lock.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
