/*
 * Concrete binding for the add-patient layout. It maps the inflated view tree into an array by id,
 * hands the typed views to the abstract parent, and keeps a dirty flag that records whether a
 * rebind is pending. No variables or observable fields exist here, so a rebind only clears the
 * flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityAddPatientBindingImpl extends ActivityAddPatientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 18 follow the order of
        // the puts, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.layoutPassword, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.layoutEmail, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.etDOB, 9);
        sViewsWithIds.put(R.id.layoutProfession, 10);
        sViewsWithIds.put(R.id.etProfession, 11);
        sViewsWithIds.put(R.id.etBloodGroupLayout, 12);
        sViewsWithIds.put(R.id.etBloodGroup, 13);
        sViewsWithIds.put(R.id.etAddress, 14);
        sViewsWithIds.put(R.id.rgGender, 15);
        sViewsWithIds.put(R.id.rbMale, 16);
        sViewsWithIds.put(R.id.rbFemale, 17);
        sViewsWithIds.put(R.id.layoutTerms, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddPatientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: 18 id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddPatientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not array order; for example,
        // etAddress comes from bindings[14] and toolbar from bindings[1]. The 0 says no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (EditText) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (EditText) bindings[9]
            , (TextInputEditText) bindings[8]
            , (EditText) bindings[3]
            , (TextInputEditText) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[11]
            , (CircleImageView) bindings[2]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[10]
            , (LinearLayout) bindings[18]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[16]
            , (RadioGroup) bindings[15]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once its slot has been read, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit marks the whole layout stale; requestRebind then asks the
                // base class to run executeBindings later.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this class, so the argument is dropped and true is returned
        // for any variableId.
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
            // With nothing to bind, executing only resets the flag, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
