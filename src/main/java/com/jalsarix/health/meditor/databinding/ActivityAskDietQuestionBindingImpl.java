/*
 * Concrete binding for the diet-question layout. A root CoordinatorLayout and an inner
 * LinearLayout are kept privately, the five id views go to the parent, and a dirty flag records
 * pending rebinds. With no variables or observed fields, a rebind only clears that flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jalsarix.health.meditor.R;

public class ActivityAskDietQuestionBindingImpl extends ActivityAskDietQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 the inner LinearLayout, and
        // neither is keyed by id here.
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.no_internet, 3);
        sViewsWithIds.put(R.id.rvQuestionList, 4);
        sViewsWithIds.put(R.id.layoutNoQuestion, 5);
        sViewsWithIds.put(R.id.btnAskDoctor, 6);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityAskDietQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the inner layout and five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAskDietQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor; for example, btnAskDoctor comes from
        // bindings[6] and loading from bindings[2].
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[6]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id entry, so mapBindings locates it by its tag, which is then cleared here
        // as the root's is.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything stale before asking for a rebind.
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
        // Any variable id is accepted and nothing is stored.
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
            // The whole rebind is this reset; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
