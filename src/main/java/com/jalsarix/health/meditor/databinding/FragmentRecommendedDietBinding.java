/*
 * Gives typed access to the 27 id-bearing views of R.layout.fragment_recommended_diet: four
 * LinearLayouts, a Button, a RelativeLayout, five CardViews and sixteen TextViews. The static
 * inflate and bind overloads all end in ViewDataBinding, which uses the layout id to build the
 * concrete subclass and fill these final fields. Callers get the abstract type back and work
 * through its public fields.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

/**
 * Abstract because only the layout-specific subclass knows where each view sits and can pass them
 * to the constructor.
 */
public abstract class FragmentRecommendedDietBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout BMILayout;

  @NonNull
  public final Button btnAskDietitian;

  @NonNull
  public final RelativeLayout circleBmi;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CardView layoutAdvice;

  @NonNull
  public final LinearLayout layoutDietFoods;

  @NonNull
  public final CardView layoutDietGuideline;

  @NonNull
  public final CardView layoutExerciseList;

  @NonNull
  public final CardView layoutFoodChart;

  @NonNull
  public final CardView layoutIndication;

  @NonNull
  public final TextView statusBMI;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvBMR;

  @NonNull
  public final TextView tvCarbs;

  @NonNull
  public final TextView tvDietGuideline;

  @NonNull
  public final TextView tvDietType;

  @NonNull
  public final TextView tvExerciseList;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFoodChart;

  @NonNull
  public final TextView tvGoalCal;

  @NonNull
  public final TextView tvGoalPlan;

  @NonNull
  public final TextView tvIdealWeight;

  @NonNull
  public final TextView tvIndication;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvTDEE;

  /**
   * Same-type parameters sit next to each other: four LinearLayouts (BMILayout, layout,
   * layoutDietFoods and, after the Button and RelativeLayout, the others in turn), five CardViews
   * and sixteen TextViews from statusBMI to tvTDEE. The subclass must keep this exact order,
   * because swapping two TextViews would compile and quietly put data in the wrong view.
   */
  protected FragmentRecommendedDietBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout BMILayout, Button btnAskDietitian, RelativeLayout circleBmi,
      LinearLayout layout, CardView layoutAdvice, LinearLayout layoutDietFoods,
      CardView layoutDietGuideline, CardView layoutExerciseList, CardView layoutFoodChart,
      CardView layoutIndication, TextView statusBMI, TextView tvAdvice, TextView tvBMI,
      TextView tvBMR, TextView tvCarbs, TextView tvDietGuideline, TextView tvDietType,
      TextView tvExerciseList, TextView tvFat, TextView tvFoodChart, TextView tvGoalCal,
      TextView tvGoalPlan, TextView tvIdealWeight, TextView tvIndication, TextView tvNoPlan,
      TextView tvProtein, TextView tvTDEE) {
    // The base constructor stores the component, the root and the number of observed local fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.BMILayout = BMILayout;
    this.btnAskDietitian = btnAskDietitian;
    this.circleBmi = circleBmi;
    this.layout = layout;
    this.layoutAdvice = layoutAdvice;
    this.layoutDietFoods = layoutDietFoods;
    this.layoutDietGuideline = layoutDietGuideline;
    this.layoutExerciseList = layoutExerciseList;
    this.layoutFoodChart = layoutFoodChart;
    this.layoutIndication = layoutIndication;
    this.statusBMI = statusBMI;
    this.tvAdvice = tvAdvice;
    this.tvBMI = tvBMI;
    this.tvBMR = tvBMR;
    this.tvCarbs = tvCarbs;
    this.tvDietGuideline = tvDietGuideline;
    this.tvDietType = tvDietType;
    this.tvExerciseList = tvExerciseList;
    this.tvFat = tvFat;
    this.tvFoodChart = tvFoodChart;
    this.tvGoalCal = tvGoalCal;
    this.tvGoalPlan = tvGoalPlan;
    this.tvIdealWeight = tvIdealWeight;
    this.tvIndication = tvIndication;
    this.tvNoPlan = tvNoPlan;
    this.tvProtein = tvProtein;
    this.tvTDEE = tvTDEE;
  }

  @NonNull
  public static FragmentRecommendedDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it. With true, it is attached during inflation.
    return ViewDataBinding.<FragmentRecommendedDietBinding>inflateInternal(inflater, R.layout.fragment_recommended_diet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRecommendedDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the XML root's layout params unresolved against any container.
    return ViewDataBinding.<FragmentRecommendedDietBinding>inflateInternal(inflater, R.layout.fragment_recommended_diet, null, false, bindingComponent);
  }

  public static FragmentRecommendedDietBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendedDietBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of fragment_recommended_diet, because this layout id chooses the
    // subclass that is built and cast to this type.
    return (FragmentRecommendedDietBinding)bind(bindingComponent, view, R.layout.fragment_recommended_diet);
  }
}
