/*
 * Concrete binding for the profile layout, rooted at a LinearLayout. The public constructor runs
 * one mapBindings pass that stores each id-bearing view at the slot given by sViewsWithIds, and
 * the private constructor then passes those slots to the base class in its parameter order.
 * Nothing is observed or bound, so the dirty flag only marks that a rebind was requested, and
 * executeBindings clears it without touching any view.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns the 26 view ids to slots 1 to 26. Slot 0 holds the root, which is why
        // mapBindings gets 27 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.btnEdit, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.btnViewReport, 5);
        sViewsWithIds.put(R.id.btnStatistics, 6);
        sViewsWithIds.put(R.id.tvGender, 7);
        sViewsWithIds.put(R.id.tvDOB, 8);
        sViewsWithIds.put(R.id.tvMobile, 9);
        sViewsWithIds.put(R.id.layoutProfession, 10);
        sViewsWithIds.put(R.id.tvProfession, 11);
        sViewsWithIds.put(R.id.layoutBloodGroup, 12);
        sViewsWithIds.put(R.id.tvBloodGroup, 13);
        sViewsWithIds.put(R.id.editBodyMeasurements, 14);
        sViewsWithIds.put(R.id.layoutHeight, 15);
        sViewsWithIds.put(R.id.tvHeight, 16);
        sViewsWithIds.put(R.id.layoutWeight, 17);
        sViewsWithIds.put(R.id.tvWeight, 18);
        sViewsWithIds.put(R.id.layoutWorklevel, 19);
        sViewsWithIds.put(R.id.tvWorkLevel, 20);
        sViewsWithIds.put(R.id.layoutWaist, 21);
        sViewsWithIds.put(R.id.tvWaist, 22);
        sViewsWithIds.put(R.id.layoutBodyFat, 23);
        sViewsWithIds.put(R.id.tvBodyFat, 24);
        sViewsWithIds.put(R.id.layoutBodyType, 25);
        sViewsWithIds.put(R.id.tvBodyType, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 equals the highest slot, 26, plus one. Any new id with a higher slot needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. For
        // example, the first argument, btnEdit, reads slot 2; tvName reads slot 3 near the end;
        // and tvWorkLevel, the last argument, reads slot 20. Each index must match the put calls
        // above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (TextView) bindings[14]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            );
        // Slot 0 is the layout root, cast to LinearLayout. This cast fails if the XML root changes
        // type.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on the root, where bind(view)
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It overwrites the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from creation until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
