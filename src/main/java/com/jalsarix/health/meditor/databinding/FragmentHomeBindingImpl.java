/*
 * Builds the home screen binding from an inflated tree whose root is a LinearLayout. The public
 * constructor maps seven ids into an eight-slot array, and the private constructor casts each slot
 * to the type of the matching superclass parameter. The binding has no variables, so invalidateAll
 * and executeBindings only set and clear one dirty flag.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jalsarix.health.meditor.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        // Ids take slots 1 to 7 in the order listed, from slider to btnDietPlan, while slot 0 is
        // kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.bthHealthCare, 2);
        sViewsWithIds.put(R.id.btnAskDoctor, 3);
        sViewsWithIds.put(R.id.btnMedicineCorner, 4);
        sViewsWithIds.put(R.id.imageButton, 5);
        sViewsWithIds.put(R.id.btnReport, 6);
        sViewsWithIds.put(R.id.btnDietPlan, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The eight slots are the root plus the seven listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // btnDietPlan is the third argument and reads bindings[7], while slider comes last and
        // reads bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (com.daimajia.slider.library.SliderLayout) bindings[1]
            );
        // Slot 0 is the root, so the layout's top element must be a LinearLayout for this cast to
        // succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views, so the rebind only resets the flag under the
        // same lock that hasPendingBindings and invalidateAll use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
