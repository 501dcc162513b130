/*
 * Holds typed references to the five id-bearing views of the prescription list screen and offers
 * the static ways to get such a holder: inflate R.layout.fragment_prescription_manual, or wrap a
 * view that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in the base bind, and the layout id picks the concrete subclass.
 * Callers get this abstract type back with its final fields already set.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

public abstract class FragmentPrescriptionManualBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyMedOnline;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout layoutNoPresc;

  @NonNull
  public final RecyclerView listPres;

  @NonNull
  public final TextView noItemText;

  /**
   * The fields are final and set only here, so a binding keeps pointing at the views found when it
   * was built. Inflating the layout again needs a new binding.
   */
  protected FragmentPrescriptionManualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBuyMedOnline, FloatingActionButton fab,
      LinearLayout layoutNoPresc, RecyclerView listPres, TextView noItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyMedOnline = btnBuyMedOnline;
    this.fab = fab;
    this.layoutNoPresc = layoutNoPresc;
    this.listPres = listPres;
    this.noItemText = noItemText;
  }

  @NonNull
  public static FragmentPrescriptionManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads supply DataBindingUtil.getDefaultComponent(), which is null unless the
    // app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params, and the returned root view is not
    // added to it.
    return ViewDataBinding.<FragmentPrescriptionManualBinding>inflateInternal(inflater, R.layout.fragment_prescription_manual, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPrescriptionManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the XML root's layout params are resolved against no
    // parent.
    return ViewDataBinding.<FragmentPrescriptionManualBinding>inflateInternal(inflater, R.layout.fragment_prescription_manual, null, false, bindingComponent);
  }

  public static FragmentPrescriptionManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrescriptionManualBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_prescription_manual layout, because this layout id
    // decides which subclass is built and cast here.
    return (FragmentPrescriptionManualBinding)bind(bindingComponent, view, R.layout.fragment_prescription_manual);
  }
}
