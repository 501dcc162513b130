/*
 * Gives typed access to the two id-bearing views of R.layout.fragment_primary_checkup: a
 * RecyclerView and a LinearLayout. It supplies the inflate and bind entry points, which all end in
 * ViewDataBinding and return the concrete subclass chosen by the layout id.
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
import android.widget.LinearLayout;

import com.jalsarix.health.meditor.R;

public abstract class FragmentPrimaryCheckupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoQuestion;

  @NonNull
  public final RecyclerView rvHealthCheckUp;

  /**
   * Both view fields are final and set only here. Views of the same layout inflated later need a
   * fresh binding.
   */
  protected FragmentPrimaryCheckupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutNoQuestion, RecyclerView rvHealthCheckUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoQuestion = layoutNoQuestion;
    this.rvHealthCheckUp = rvHealthCheckUp;
  }

  @NonNull
  public static FragmentPrimaryCheckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app's default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimaryCheckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only provides layout params, and the returned root view
    // stays detached.
    return ViewDataBinding.<FragmentPrimaryCheckupBinding>inflateInternal(inflater, R.layout.fragment_primary_checkup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPrimaryCheckupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimaryCheckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root's XML layout params have nothing to be resolved
    // against.
    return ViewDataBinding.<FragmentPrimaryCheckupBinding>inflateInternal(inflater, R.layout.fragment_primary_checkup, null, false, bindingComponent);
  }

  public static FragmentPrimaryCheckupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimaryCheckupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to be the root of fragment_primary_checkup, because that layout id decides the
    // subclass that is built and cast.
    return (FragmentPrimaryCheckupBinding)bind(bindingComponent, view, R.layout.fragment_primary_checkup);
  }
}
