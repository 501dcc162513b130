/*
 * Declares a final reference to the call button of fragment_dietitian_appointment, plus static
 * factories that either inflate that layout or bind an existing tree. Overloads without a
 * component use DataBindingUtil's default one and forward to the deprecated overloads. Those hand
 * the layout id to ViewDataBinding and cast the result to this type.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the call button of fragment_dietitian_appointment.
 */
public abstract class FragmentDietitianAppointmentBinding extends ViewDataBinding {
    public final android.widget.Button callBtn;
    /**
     * Arguments are ordered by field name, not by slot.
     */
    protected FragmentDietitianAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button callBtn
    ) {
        // _localFieldCount sets how many observed fields the parent tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.callBtn = callBtn;
    }
    public static FragmentDietitianAppointmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned root to a container itself.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDietitianAppointmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentDietitianAppointmentBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_dietitian_appointment, root, attachToRoot, bindingComponent);
    }
    public static FragmentDietitianAppointmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDietitianAppointmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and no attach, the view comes back detached.
        return (FragmentDietitianAppointmentBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.fragment_dietitian_appointment, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated fragment_dietitian_appointment layout.
     */
    public static FragmentDietitianAppointmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDietitianAppointmentBinding bind(android.view.View view, Object bindingComponent) {
        // Goes through ViewDataBinding's static bind using this layout id, then casts the result.
        return (FragmentDietitianAppointmentBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.fragment_dietitian_appointment);
    }
}
