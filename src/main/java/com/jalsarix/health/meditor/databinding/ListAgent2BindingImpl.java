/*
 * Concrete binding behind ListAgent2Binding. The constructor finds the root and eight views by id
 * (a cover image, the name, address and mobile texts, and the address, mobile, call and map
 * layouts), stores them in a nine-slot array and passes them up as fields. It then tags the root
 * and marks the binding dirty. Rebinds apply nothing and only clear the flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ListAgent2BindingImpl extends ListAgent2Binding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * coverImage is slot 1, tvName 2, addressLayout 3, tvAddress 4, mobileLayout 5, callLayout 6,
     * tvMobile 7 and mapLayout 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.addressLayout, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.mobileLayout, 5);
        sViewsWithIds.put(R.id.callLayout, 6);
        sViewsWithIds.put(R.id.tvMobile, 7);
        sViewsWithIds.put(R.id.mapLayout, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ListAgent2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root in slot 0 plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListAgent2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ordered alphabetically by id name: addressLayout from slot 3 comes first and tvName from
        // slot 2 comes last. A swapped index would put a view in the wrong field, or fail the cast
        // if its type differs.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is only one thing to rebind.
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
            // No variable is stored; true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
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
