/*
 * Concrete binding for the health check-up report layout. mapBindings walks the inflated tree once
 * and fills a thirty-seven-slot array: slot 0 holds the root LinearLayout and slots 1 to 36 hold
 * the views whose ids sViewsWithIds maps there, which the private constructor casts into the
 * thirty-six parent fields. The layout has no variables, no observed fields and no included
 * layouts, so the only state is the dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings is true until then.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityViewHealthCheckUpReportBindingImpl extends ActivityViewHealthCheckUpReportBinding {

    /**
     * No included layouts, so mapBindings has nothing of that kind to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run from 1 with no gaps up to 36; mapBindings is given 37 so that slot 0
        // can hold the root.
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.viewHealthCheckUpReport, 2);
        sViewsWithIds.put(R.id.circleBmi, 3);
        sViewsWithIds.put(R.id.tvBMI, 4);
        sViewsWithIds.put(R.id.statusBMI, 5);
        sViewsWithIds.put(R.id.tvBMR, 6);
        sViewsWithIds.put(R.id.tvTDEE, 7);
        sViewsWithIds.put(R.id.tvGoalCal, 8);
        sViewsWithIds.put(R.id.tvIdealWeight, 9);
        sViewsWithIds.put(R.id.tvBodyFat, 10);
        sViewsWithIds.put(R.id.tvLeanWeight, 11);
        sViewsWithIds.put(R.id.tvWaistRatio, 12);
        sViewsWithIds.put(R.id.vitalSignHeaderLayout, 13);
        sViewsWithIds.put(R.id.layoutBp, 14);
        sViewsWithIds.put(R.id.circleBp, 15);
        sViewsWithIds.put(R.id.tvSys, 16);
        sViewsWithIds.put(R.id.tvDias, 17);
        sViewsWithIds.put(R.id.statusBp, 18);
        sViewsWithIds.put(R.id.layoutSugar, 19);
        sViewsWithIds.put(R.id.circleSugar, 20);
        sViewsWithIds.put(R.id.tvbMeal, 21);
        sViewsWithIds.put(R.id.tvaMeal, 22);
        sViewsWithIds.put(R.id.tvRandom, 23);
        sViewsWithIds.put(R.id.statusSugar, 24);
        sViewsWithIds.put(R.id.layoutTamp, 25);
        sViewsWithIds.put(R.id.circleTamp, 26);
        sViewsWithIds.put(R.id.tvTemp, 27);
        sViewsWithIds.put(R.id.statusTamp, 28);
        sViewsWithIds.put(R.id.layoutPulse, 29);
        sViewsWithIds.put(R.id.circlePulse, 30);
        sViewsWithIds.put(R.id.tvPulse, 31);
        sViewsWithIds.put(R.id.statusPulse, 32);
        sViewsWithIds.put(R.id.layoutOxygen, 33);
        sViewsWithIds.put(R.id.circleOxygen, 34);
        sViewsWithIds.put(R.id.tvOxygen, 35);
        sViewsWithIds.put(R.id.statusOxygen, 36);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityViewHealthCheckUpReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityViewHealthCheckUpReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each parameter takes the slot of its own id, not the next in line: tvWaistRatio, the
        // thirty-first view argument, is bindings[12] because R.id.tvWaistRatio was put at 12, and
        // webview, the last, is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.webkit.WebView) bindings[1]
            );
        // Slot 0 is the root view, kept here because no parent field holds it; its tag is cleared
        // after mapping, then setRootTag records this binding on the root so later lookups from
        // that view return it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set inside the lock and requestRebind is called outside it, so the
                // lock is not held while the rebind is scheduled.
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
        // With no variables declared, the id and value are ignored and true is returned for any
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed object never marks this binding dirty;
        // there are none, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
