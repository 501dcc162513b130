/*
 * Binds the views of a check-up form layout: a static table gives each view id a slot, mapBindings
 * fills an array of that size from the inflated tree, and the private constructor casts each slot
 * into the matching superclass field. No variables or observable fields are bound, so the dirty
 * flag is the only state: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityCheckUpBindingImpl extends ActivityCheckUpBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the 18
     * ids take slots 1 to 18 and the array size passed below is 19.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.etAge, 2);
        sViewsWithIds.put(R.id.rgSex, 3);
        sViewsWithIds.put(R.id.rbMale, 4);
        sViewsWithIds.put(R.id.rbFemale, 5);
        sViewsWithIds.put(R.id.etFt, 6);
        sViewsWithIds.put(R.id.etInch, 7);
        sViewsWithIds.put(R.id.etWeight, 8);
        sViewsWithIds.put(R.id.etWaist, 9);
        sViewsWithIds.put(R.id.tvGoal, 10);
        sViewsWithIds.put(R.id.tvBodyFat, 11);
        sViewsWithIds.put(R.id.etSystolic, 12);
        sViewsWithIds.put(R.id.etDiastolic, 13);
        sViewsWithIds.put(R.id.etPulse, 14);
        sViewsWithIds.put(R.id.etTemp, 15);
        sViewsWithIds.put(R.id.etbMeal, 16);
        sViewsWithIds.put(R.id.etaMeal, 17);
        sViewsWithIds.put(R.id.etOxygen, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // For example R.id.etName is put at slot 1, so bindings[1] is cast and passed as the
        // etName argument, fifth in the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCheckUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root LinearLayout; clearing its tag drops the layout tag it carried,
        // and setRootTag then stores this binding on the root so it can be looked up from the
        // view.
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

    /**
     * Always reports the variable as set although nothing is stored; this binding has no variable
     * fields.
     */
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
