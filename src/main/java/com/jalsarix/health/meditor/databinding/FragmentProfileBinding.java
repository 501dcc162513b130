/*
 * Gives typed access to the 26 id-bearing views of the profile screen, R.layout.fragment_profile:
 * an ImageView, two Buttons, a CircleImageView, eight LinearLayouts and fourteen TextViews, one of
 * which is editBodyMeasurements. The static inflate and bind overloads all pass through
 * ViewDataBinding, which uses the layout id to build the concrete subclass and fill these fields.
 * Code outside this class reads the public final fields to show data or attach listeners; the
 * binding itself sets no values on them.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that only the layout-specific subclass, which knows where each view sits in the
 * tree, can be built.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final Button btnStatistics;

  @NonNull
  public final Button btnViewReport;

  @NonNull
  public final TextView editBodyMeasurements;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final LinearLayout layoutBloodGroup;

  @NonNull
  public final LinearLayout layoutBodyFat;

  @NonNull
  public final LinearLayout layoutBodyType;

  @NonNull
  public final LinearLayout layoutHeight;

  @NonNull
  public final LinearLayout layoutProfession;

  @NonNull
  public final LinearLayout layoutWaist;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final LinearLayout layoutWorklevel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBloodGroup;

  @NonNull
  public final TextView tvBodyFat;

  @NonNull
  public final TextView tvBodyType;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvWaist;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWorkLevel;

  /**
   * Fifteen parameters share a type: eight LinearLayouts and seven TextViews listed after them.
   * The subclass must pass views in exactly this order, because a swap between two of them would
   * compile and silently point fields at the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnEdit, Button btnStatistics, Button btnViewReport, TextView editBodyMeasurements,
      CircleImageView ivImage, LinearLayout layoutBloodGroup, LinearLayout layoutBodyFat,
      LinearLayout layoutBodyType, LinearLayout layoutHeight, LinearLayout layoutProfession,
      LinearLayout layoutWaist, LinearLayout layoutWeight, LinearLayout layoutWorklevel,
      TextView tvAddress, TextView tvBloodGroup, TextView tvBodyFat, TextView tvBodyType,
      TextView tvDOB, TextView tvGender, TextView tvHeight, TextView tvMobile, TextView tvName,
      TextView tvProfession, TextView tvWaist, TextView tvWeight, TextView tvWorkLevel) {
    // The base class records the component, the root and the count of observed local fields before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnStatistics = btnStatistics;
    this.btnViewReport = btnViewReport;
    this.editBodyMeasurements = editBodyMeasurements;
    this.ivImage = ivImage;
    this.layoutBloodGroup = layoutBloodGroup;
    this.layoutBodyFat = layoutBodyFat;
    this.layoutBodyType = layoutBodyType;
    this.layoutHeight = layoutHeight;
    this.layoutProfession = layoutProfession;
    this.layoutWaist = layoutWaist;
    this.layoutWeight = layoutWeight;
    this.layoutWorklevel = layoutWorklevel;
    this.tvAddress = tvAddress;
    this.tvBloodGroup = tvBloodGroup;
    this.tvBodyFat = tvBodyFat;
    this.tvBodyType = tvBodyType;
    this.tvDOB = tvDOB;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvProfession = tvProfession;
    this.tvWaist = tvWaist;
    this.tvWeight = tvWeight;
    this.tvWorkLevel = tvWorkLevel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the inflated root is returned
    // unattached. With true, it is added to root.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the XML root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, bindingComponent);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of fragment_profile, because this layout id decides which subclass
    // is built and cast here.
    return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
  }
}
