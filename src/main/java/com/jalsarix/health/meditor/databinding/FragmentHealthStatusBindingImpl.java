/*
 * Creates the health status binding from an inflated view tree whose root is a ConstraintLayout. A
 * static table assigns each of 34 view ids a slot from 1 to 34, and the public constructor asks
 * mapBindings to fill a 35-slot array from the tree. The private constructor casts each slot to
 * the type the superclass expects. There are no variables or observed fields, so the rebind cycle
 * only sets and clears one dirty flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalsarix.health.meditor.R;

public class FragmentHealthStatusBindingImpl extends FragmentHealthStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Slots are numbered in the order listed here, from scrollView2 at 1 to btnHealthDevices
        // at 34. The root takes slot 0 and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.fabBMI, 2);
        sViewsWithIds.put(R.id.circleBMI, 3);
        sViewsWithIds.put(R.id.tvWeightStatus, 4);
        sViewsWithIds.put(R.id.tvBMI, 5);
        sViewsWithIds.put(R.id.fabBP, 6);
        sViewsWithIds.put(R.id.circleBP, 7);
        sViewsWithIds.put(R.id.tvBPStatus, 8);
        sViewsWithIds.put(R.id.tvSys, 9);
        sViewsWithIds.put(R.id.tvDias, 10);
        sViewsWithIds.put(R.id.footer1, 11);
        sViewsWithIds.put(R.id.fabGlucose, 12);
        sViewsWithIds.put(R.id.circleGlucose, 13);
        sViewsWithIds.put(R.id.tvGlucoseStatus, 14);
        sViewsWithIds.put(R.id.tvbMeal, 15);
        sViewsWithIds.put(R.id.tvaMeal, 16);
        sViewsWithIds.put(R.id.footer2, 17);
        sViewsWithIds.put(R.id.fabPulse, 18);
        sViewsWithIds.put(R.id.circlePulse, 19);
        sViewsWithIds.put(R.id.tvPulseStatus, 20);
        sViewsWithIds.put(R.id.tvPulse, 21);
        sViewsWithIds.put(R.id.footer3, 22);
        sViewsWithIds.put(R.id.fabTemp, 23);
        sViewsWithIds.put(R.id.circleTemp, 24);
        sViewsWithIds.put(R.id.tvTempStatus, 25);
        sViewsWithIds.put(R.id.tvTemp, 26);
        sViewsWithIds.put(R.id.footer4, 27);
        sViewsWithIds.put(R.id.fabOxygen, 28);
        sViewsWithIds.put(R.id.circleOxygen, 29);
        sViewsWithIds.put(R.id.tvOxygenStatus, 30);
        sViewsWithIds.put(R.id.tvOxygen, 31);
        sViewsWithIds.put(R.id.footer5, 32);
        sViewsWithIds.put(R.id.buyBtn, 33);
        sViewsWithIds.put(R.id.btnHealthDevices, 34);
    }
    private final android.support.constraint.ConstraintLayout rootLayout;

    public FragmentHealthStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 35 counts the root at slot 0 plus the 34 listed ids, so it must rise with each
        // id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentHealthStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so the indexes
        // jump: btnHealthDevices reads slot 34 and buyBtn reads slot 33. tvSys at 9 and tvDias at
        // 10 are both TextViews, so swapping their indexes compiles but shows each value in the
        // other's view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.support.v7.widget.CardView) bindings[28]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.support.v7.widget.CardView) bindings[23]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[32]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root itself, so this cast requires the layout's top element to be a
        // ConstraintLayout.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has set mDirtyFlags to all ones before this line runs.
        // invalidateAll narrows it to 1 and requests a rebind.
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
            // Reports true from construction or any invalidateAll call until executeBindings
            // resets the flag to 0, and the lock keeps that read consistent with those writes.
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
        // Returns true for any id without storing the value, since the layout declares no
        // variables.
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
