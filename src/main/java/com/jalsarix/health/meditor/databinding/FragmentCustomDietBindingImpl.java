/*
 * Builds the fragment_custom_diet binding by walking the inflated tree once into a fourteen-slot
 * array. It then passes the thirteen id-mapped views up to the parent class in field-name order.
 * The root is tagged with this binding and everything is invalidated. Since nothing is bound,
 * executeBindings just clears the dirty flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class FragmentCustomDietBindingImpl extends FragmentCustomDietBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 13, with 0 reserved for the root. These numbers must agree with
     * the indexes read in the private constructor. For example, conversationWithDietitian maps to
     * 13 and is read from bindings[13] as the first view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvNoPlan, 1);
        sViewsWithIds.put(R.id.layoutDietFoods, 2);
        sViewsWithIds.put(R.id.layoutAdvice, 3);
        sViewsWithIds.put(R.id.tvAdvice, 4);
        sViewsWithIds.put(R.id.layoutFoodChart, 5);
        sViewsWithIds.put(R.id.tvFoodChart, 6);
        sViewsWithIds.put(R.id.layoutExerciseList, 7);
        sViewsWithIds.put(R.id.tvExerciseList, 8);
        sViewsWithIds.put(R.id.layoutDietGuideline, 9);
        sViewsWithIds.put(R.id.tvDietGuideline, 10);
        sViewsWithIds.put(R.id.layoutIndication, 11);
        sViewsWithIds.put(R.id.tvIndication, 12);
        sViewsWithIds.put(R.id.conversationWithDietitian, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentCustomDietBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Length 14 is the 13 id-mapped views plus the root. A smaller length would leave the
        // higher slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCustomDietBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that marked the root for mapBindings, which frees it for the binding
        // reference that setRootTag sets next.
        this.mboundView0.setTag(null);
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
            // Clears the flags without touching any view. hasPendingBindings then reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
