/*
 * Gives typed fields for the views of the alarm-notification layout: a logo, a list, an
 * appointment row and a footer. The inflate overloads build that layout and the bind overloads
 * wrap an existing view, all through ViewDataBinding with R.layout.activity_alarm_notification. A
 * subclass supplies the views to the protected constructor.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

public abstract class ActivityAlarmNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivlogo;

  @NonNull
  public final LinearLayout layoutAppointment;

  @NonNull
  public final LinearLayout line;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView listMeds;

  @NonNull
  public final TextView tvAppointment;

  /**
   * The base class records the root and field count first, then each view goes into its final
   * field.
   */
  protected ActivityAlarmNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout footer, ImageView ivlogo, LinearLayout layoutAppointment,
      LinearLayout line, RecyclerView listMeds, TextView tvAppointment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.ivlogo = ivlogo;
    this.layoutAppointment = layoutAppointment;
    this.line = line;
    this.listMeds = listMeds;
    this.tvAppointment = tvAppointment;
  }

  @NonNull
  public static ActivityAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The overloads that take a component are deprecated; this plain one passes DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, or root only lends it
    // layout parameters.
    return ViewDataBinding.<ActivityAlarmNotificationBinding>inflateInternal(inflater, R.layout.activity_alarm_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return ViewDataBinding.<ActivityAlarmNotificationBinding>inflateInternal(inflater, R.layout.activity_alarm_notification, null, false, component);
  }

  public static ActivityAlarmNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_alarm_notification.
    return (ActivityAlarmNotificationBinding)bind(component, view, R.layout.activity_alarm_notification);
  }
}
