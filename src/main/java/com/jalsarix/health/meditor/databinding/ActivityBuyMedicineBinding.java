/*
 * Exposes four views of the activity_buy_medicine layout and provides static factories that
 * inflate that layout or wrap a view already inflated from it. The fields are the address and note
 * inputs, the prescription image and the upload card. They are assigned once in the constructor
 * from whatever a subclass passes. Each factory without a component argument fills in
 * DataBindingUtil's default component and forwards to a deprecated overload, which runs
 * inflateInternal or bind with R.layout.activity_buy_medicine.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityBuyMedicineBinding extends ViewDataBinding {
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etNote;
    /**
     * prescriptionImage is a SimpleDraweeView from the Fresco image library, so images are loaded
     * through that library rather than a plain ImageView.
     */
    public final com.facebook.drawee.view.SimpleDraweeView prescriptionImage;
    /**
     * uploadImage is the CardView that wraps the image area, kept so callers can attach a click
     * handler to the whole card.
     */
    public final android.support.v7.widget.CardView uploadImage;
    /**
     * The view arguments come after the local field count in the same order as the fields; a
     * subclass must match that order.
     */
    protected ActivityBuyMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etAddress
        , android.widget.EditText etNote
        , com.facebook.drawee.view.SimpleDraweeView prescriptionImage
        , android.support.v7.widget.CardView uploadImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etNote = etNote;
        this.prescriptionImage = prescriptionImage;
        this.uploadImage = uploadImage;
    }
    public static ActivityBuyMedicineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that only one overload inflates.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBuyMedicineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates activity_buy_medicine under root, attaching the result only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityBuyMedicineBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_buy_medicine, root, attachToRoot, bindingComponent);
    }
    public static ActivityBuyMedicineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBuyMedicineBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false means the returned tree is detached.
        return ViewDataBinding.<ActivityBuyMedicineBinding>inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_buy_medicine, null, false, bindingComponent);
    }
    public static ActivityBuyMedicineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBuyMedicineBinding bind(android.view.View view, Object bindingComponent) {
        // The result is cast to this type, so view has to come from activity_buy_medicine.
        return (ActivityBuyMedicineBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_buy_medicine);
    }}
