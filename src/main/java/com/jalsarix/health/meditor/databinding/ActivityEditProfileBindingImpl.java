/*
 * Binds the edit-profile screen's eighteen id-bearing views to typed fields and keeps one dirty
 * flag, with no data expressions behind it. The public constructor walks the root's view tree once
 * into a 19-slot array, and the private one casts each slot into the parent's fields.
 * invalidateAll sets the flag and asks for a rebind, executeBindings later clears it, and
 * hasPendingBindings reports whether that has happened yet.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
     * start at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.tvMobile, 3);
        sViewsWithIds.put(R.id.etDOB, 4);
        sViewsWithIds.put(R.id.rgGender, 5);
        sViewsWithIds.put(R.id.rbMale, 6);
        sViewsWithIds.put(R.id.rbFemale, 7);
        sViewsWithIds.put(R.id.etFt, 8);
        sViewsWithIds.put(R.id.etInch, 9);
        sViewsWithIds.put(R.id.tvWeight, 10);
        sViewsWithIds.put(R.id.tvWaist, 11);
        sViewsWithIds.put(R.id.tvProfession, 12);
        sViewsWithIds.put(R.id.etBloodGroupLayout, 13);
        sViewsWithIds.put(R.id.etBloodGroup, 14);
        sViewsWithIds.put(R.id.tvWorkLevel, 15);
        sViewsWithIds.put(R.id.tvBodyFat, 16);
        sViewsWithIds.put(R.id.tvBodyType, 17);
        sViewsWithIds.put(R.id.tvAddress, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 covers slots 0 through 18: the root plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's field order, so slots are not read in sequence: bindings[14],
        // the etBloodGroup view, comes first. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root itself, so its tag is cleared before setRootTag stores this binding
        // on the same view; reversing the two would wipe the binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write from interleaving with the clear in executeBindings.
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
            // There are no expressions to apply, so a rebind only clears the flag, and
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
