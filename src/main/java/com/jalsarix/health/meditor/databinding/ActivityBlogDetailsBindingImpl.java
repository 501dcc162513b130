/*
 * Maps the blog-details tree into a twelve-slot array, passes every slot to the parent's fields
 * and keeps the dirty state. The root CoordinatorLayout reaches the parent through its layout
 * field instead of a private field here, so all twelve slots end up in parent fields.
 * invalidateAll sets the flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityBlogDetailsBindingImpl extends ActivityBlogDetailsBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so ids run from 1 to 11.
        sViewsWithIds.put(R.id.layoutAppBar, 1);
        // The resource id is collapsing_toolbar while the parent field is collapsingToolbar; the
        // slot number, not the name, links them.
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.toolbarDefaultItemsHomeDetails, 5);
        sViewsWithIds.put(R.id.layoutNestedScroll, 6);
        sViewsWithIds.put(R.id.dateAndWrittenByLayout, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.tvPostedBy, 9);
        sViewsWithIds.put(R.id.tvDetails, 10);
        sViewsWithIds.put(R.id.tvDetailsWebView, 11);
    }

    public ActivityBlogDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBlogDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's fields, not the slots. For example, the first
        // argument is slot 2, and slot 0 is passed fourth as layout.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.support.v7.widget.CardView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // The root's tag is cleared through layout, which only holds a value because super has
        // already run.
        this.layout.setTag(null);
        setRootTag(root);
        // Comes after the tag work, so the pending rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because no variable or observed field can mark part of
                // the layout dirty.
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
            // Always returns true, whatever the id; variable is not kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else happens in a rebind, so zeroing the flags is the only effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
