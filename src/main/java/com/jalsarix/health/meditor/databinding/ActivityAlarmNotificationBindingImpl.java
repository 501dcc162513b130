/*
 * Concrete binding for the alarm-notification layout, with no variables or observed fields. It
 * maps ids to array slots and passes the typed views up to the parent. Its dirty flag means
 * invalidateAll leads to an executeBindings that does nothing but clear that flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

public class ActivityAlarmNotificationBindingImpl extends ActivityAlarmNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6; the id list_meds feeds the listMeds field.
        sViewsWithIds.put(R.id.ivlogo, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.list_meds, 3);
        sViewsWithIds.put(R.id.layoutAppointment, 4);
        sViewsWithIds.put(R.id.tvAppointment, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAlarmNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six ids plus the root at 0, which here is a RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] is the footer and bindings[1] the logo, matching the parent's parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // This class has nothing to set, so true is returned whatever id or value comes in.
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
            // Clearing the flag is the whole rebind, since this class binds no values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
