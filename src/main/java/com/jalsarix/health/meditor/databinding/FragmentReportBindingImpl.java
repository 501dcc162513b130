/*
 * Finds the report screen's 30 identified views in an inflated tree whose root is a LinearLayout,
 * casts them to their widget types and passes them to the parent report binding. sViewsWithIds
 * tells mapBindings which slot of the Object array each found view goes into. The private
 * constructor reads those slots in the order of the parent's parameters. With no bound variables,
 * invalidateAll, hasPendingBindings and executeBindings just set, test and clear one dirty bit
 * under the object's lock.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

public class FragmentReportBindingImpl extends FragmentReportBinding  {

    /**
     * Null because no other bound layouts are included, so mapBindings builds no child bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from layoutGraph at 1 to layoutNoInternet at 30, with slot 0 kept for the
        // root. For example, chart0 is slot 23, and the private constructor casts bindings[23] to
        // LineChart as its ninth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutGraph, 1);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutbp, 2);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.chart, 3);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.bpReportDownload, 4);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.bpGuideline, 5);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutSugar, 6);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.chart2, 7);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.sugarReportDownload, 8);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.sugarGuideline, 9);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutTemp, 10);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.chart3, 11);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tempReportDownload, 12);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.tempGuideline, 13);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutPluse, 14);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.chart4, 15);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.pulseReportDownload, 16);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.pulseGuideline, 17);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutOxygen, 18);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.chart5, 19);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.oxygenLevelReportDownload, 20);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.oxygenGuideline, 21);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutBmi, 22);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.chart0, 23);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.bmiReportDownload, 24);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.bmiGuideline, 25);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.footer, 26);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.arrowLeft, 27);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.arrowRight, 28);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.btnHealthDevices, 29);
        sViewsWithIds.put(com.jalsarix.health.meditor.R.id.layoutNoInternet, 30);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 slots: the 30 ids plus slot 0 for the root. The size must be larger than the largest
        // index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor, which sorts the views by field name, not by
        // slot, so arrowLeft comes first from slot 27. If a layout view's type differs from its
        // cast, for example a view at slot 3 that is not a LineChart, construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[29]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[23]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (com.github.mikephil.charting.charts.LineChart) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag now that mapping has used it, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the dirty state is settled once the views exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables or fields that need a flag
                // of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Takes the lock so it sees the value written by invalidateAll or executeBindings on
            // another thread.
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
            // There is nothing to evaluate, so clearing the flag completes the pass and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
