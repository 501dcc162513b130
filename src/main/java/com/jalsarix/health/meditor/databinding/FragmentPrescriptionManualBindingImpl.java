/*
 * Concrete binding for the prescription list layout. The public constructor walks the inflated
 * tree once through mapBindings, which collects views into an array indexed by the numbers in
 * sViewsWithIds, and then passes those slots to the base constructor. Nothing is observed or
 * bound, so the dirty flag only records that a rebind was asked for, and executeBindings just
 * clears it.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

public class FragmentPrescriptionManualBindingImpl extends FragmentPrescriptionManualBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering
        // starts at 1 and mapBindings is asked for 6 slots (root plus five ids).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_pres, 1);
        sViewsWithIds.put(R.id.layoutNoPresc, 2);
        sViewsWithIds.put(R.id.noItemText, 3);
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.btnBuyMedOnline, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentPrescriptionManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Any slot number above 5 added to the table would also need this count raised above 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPrescriptionManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast reads the slot from
        // sViewsWithIds; for example, list_pres is put at 1, so bindings[1] becomes the
        // RecyclerView argument.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (FloatingActionButton) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root, so a later
        // bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at creation so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting 0x1L replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from creation until executeBindings runs, since both the starting value and
            // invalidateAll are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing; no field here receives a variable.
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
            // There are no values to push into views, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
