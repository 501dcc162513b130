/*
 * Exposes the question text field, a btnTerms text view and the toolbar of the mental-question
 * layout as typed final fields. inflate builds R.layout.activity_ask_mental_question and bind
 * wraps an existing view, both through ViewDataBinding. A concrete subclass supplies the views to
 * the protected constructor.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

public abstract class ActivityAskMentalQuestionBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final EditText etQues;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The base class gets the root and field count first, then the three views are stored.
   */
  protected ActivityAskMentalQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnTerms, EditText etQues, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTerms = btnTerms;
    this.etQues = etQues;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAskMentalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAskMentalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only when attachToRoot is true.
    return ViewDataBinding.<ActivityAskMentalQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_mental_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskMentalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAskMentalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityAskMentalQuestionBinding>inflateInternal(inflater, R.layout.activity_ask_mental_question, null, false, component);
  }

  public static ActivityAskMentalQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskMentalQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_ask_mental_question.
    return (ActivityAskMentalQuestionBinding)bind(component, view, R.layout.activity_ask_mental_question);
  }
}
