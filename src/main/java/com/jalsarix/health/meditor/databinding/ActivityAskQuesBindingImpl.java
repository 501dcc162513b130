/*
 * Wires the ask-question layout's mapped views into the parent's fields and tracks whether a
 * rebind is due. Construction maps the tree once into thirteen slots and hands twelve views to the
 * parent in its parameter order. It keeps the root LinearLayout privately and then calls
 * invalidateAll. From then on, the dirty-flag field is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.jalsarix.health.meditor.databinding;

import android.view.View;

import com.jalsarix.health.meditor.R;

public class ActivityAskQuesBindingImpl extends ActivityAskQuesBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbers are slot indexes, not the order of the parent's constructor parameters. For
        // example, etAge is slot 4 but the parent's second view argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.familyLayout, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etAge, 4);
        sViewsWithIds.put(R.id.rgSex, 5);
        sViewsWithIds.put(R.id.rbMale, 6);
        sViewsWithIds.put(R.id.rbFemale, 7);
        sViewsWithIds.put(R.id.questionTypeLayout, 8);
        sViewsWithIds.put(R.id.tvType, 9);
        sViewsWithIds.put(R.id.ic1, 10);
        sViewsWithIds.put(R.id.etQues, 11);
        sViewsWithIds.put(R.id.btnTerms, 12);
    }
    // views
    private final android.widget.LinearLayout layoutRoot;

    public ActivityAskQuesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has thirteen slots: slot 0 for the root plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAskQuesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the view is in the array; setRootTag then records this
        // binding on root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings, so flags set here stay
        // nonzero until that pass runs.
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
            // Accepts any variable id and keeps nothing, because this binding holds no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated during the pass; resetting to zero is what makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
