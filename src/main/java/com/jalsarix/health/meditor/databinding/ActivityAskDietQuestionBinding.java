/*
 * Gives typed view fields for the diet-question screen: a loading bar, a no-internet image, the
 * question list, a layoutNoQuestion container and a floating button. Callers use inflate to build
 * the layout or bind to wrap an existing one. Both go through ViewDataBinding with
 * R.layout.activity_ask_diet_question, and a subclass passes the views into the protected
 * constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jalsarix.health.meditor.R;

public abstract class ActivityAskDietQuestionBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAskDoctor;

  @NonNull
  public final LinearLayout layoutNoQuestion;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView noInternet;

  @NonNull
  public final RecyclerView rvQuestionList;

  /**
   * The fields are final and set here once, so the view references cannot be swapped after
   * construction.
   */
  protected ActivityAskDietQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnAskDoctor, LinearLayout layoutNoQuestion,
      ProgressBar loading, ImageView noInternet, RecyclerView rvQuestionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAskDoctor = btnAskDoctor;
    this.layoutNoQuestion = layoutNoQuestion;
    this.loading = loading;
    this.noInternet = noInternet;
    this.rvQuestionList = rvQuestionList;
  }

  @NonNull
  public static ActivityAskDietQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAskDietQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityAskDietQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_diet_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskDietQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAskDietQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not shown until the caller attaches it.
    return ViewDataBinding.<ActivityAskDietQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_diet_question, null, false, component);
  }

  public static ActivityAskDietQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskDietQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_ask_diet_question.
    return (ActivityAskDietQuestionBinding)bind(component, view, R.layout.activity_ask_diet_question);
  }
}
