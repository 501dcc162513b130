/*
 * Wraps an inflated diet-recommendation layout whose root is a RelativeLayout, finds 27 of its
 * views by resource id and hands them to the parent binding class as typed fields. The static id
 * table drives mapBindings, which fills an Object array with the matching views. The private
 * constructor then casts each slot and passes the views on in the order of the parent
 * constructor's parameters. No variables or observable fields are bound, so each rebind cycle only
 * sets and clears a single dirty bit.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

public class FragmentRecommendedDietBindingImpl extends FragmentRecommendedDietBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. For example,
        // btnAskDietitian goes to slot 27, which the private constructor casts to Button. Slot 0
        // is kept for the root view, so the indices here start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layout, 1);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.BMILayout, 2);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvGoalPlan, 3);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.circle_bmi, 4);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.statusBMI, 5);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvBMI, 6);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvIdealWeight, 7);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvBMR, 8);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvTDEE, 9);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvGoalCal, 10);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvCarbs, 11);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvProtein, 12);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvFat, 13);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvDietType, 14);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutDietFoods, 15);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutFoodChart, 16);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvFoodChart, 17);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutExerciseList, 18);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvExerciseList, 19);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutDietGuideline, 20);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvDietGuideline, 21);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutAdvice, 22);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvAdvice, 23);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutIndication, 24);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvIndication, 25);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tvNoPlan, 26);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.btnAskDietitian, 27);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRecommendedDietBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 28 is the 27 mapped ids plus slot 0 for the root. It must be larger than
        // the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendedDietBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 2
        // goes first and slot 1 fourth. Each cast must match the view type in the layout, or
        // construction throws ClassCastException. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[27]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.CardView) bindings[20]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.support.v7.widget.CardView) bindings[16]
            , (android.support.v7.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag the root carried for binding lookup now that mapping has used it,
        // before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or fields whose changes need a
                // flag of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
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
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            // After it, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
