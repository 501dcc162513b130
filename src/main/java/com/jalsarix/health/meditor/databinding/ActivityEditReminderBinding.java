/*
 * Binds the reminder-editing form of activity_edit_reminder: a switch, the medicine name input,
 * and text views for date, note, repeat days and time. The type is abstract, so instances come
 * only from the static inflate and bind methods. These resolve the layout through ViewDataBinding
 * and cast the result. Every view reference is final, and the constructor fills it once after the
 * superclass has the root view.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the reminder form views of activity_edit_reminder; the ids set_time etc. give the fields setTime etc.
 */
public abstract class ActivityEditReminderBinding extends ViewDataBinding {
    /**
     * Despite its name, checkBox is declared as a Switch, so code reading its checked state must
     * use the Switch type.
     */
    public final android.widget.Switch checkBox;
    public final android.widget.EditText etMedName;
    /**
     * These four are final TextView fields, not setter methods; changing their text still goes
     * through setText on each view.
     */
    public final android.widget.TextView setDate;
    public final android.widget.TextView setNote;
    public final android.widget.TextView setRepeatDays;
    public final android.widget.TextView setTime;
    protected ActivityEditReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch checkBox
        , android.widget.EditText etMedName
        , android.widget.TextView setDate
        , android.widget.TextView setNote
        , android.widget.TextView setRepeatDays
        , android.widget.TextView setTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.etMedName = etMedName;
        this.setDate = setDate;
        this.setNote = setNote;
        this.setRepeatDays = setRepeatDays;
        this.setTime = setTime;
    }
    /**
     * When attachToRoot is false, root only supplies parent layout parameters and the tree is
     * returned unattached.
     */
    public static ActivityEditReminderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditReminderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityEditReminderBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_edit_reminder, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditReminderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditReminderBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // The single-argument inflate relies on this null parent and false flag to return an
        // unattached view tree.
        return (ActivityEditReminderBinding)ViewDataBinding.inflateInternal(inflater, com.jalsarix.health.meditor.R.layout.activity_edit_reminder, null, false, bindingComponent);
    }
    /**
     * Expects the root of an inflated activity_edit_reminder layout; the result is cast to this type.
     */
    public static ActivityEditReminderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditReminderBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id fixes which layout the view is assumed to come from; the cast to
        // ActivityEditReminderBinding depends on that match.
        return (ActivityEditReminderBinding)bind(bindingComponent, view, com.jalsarix.health.meditor.R.layout.activity_edit_reminder);
    }
}
