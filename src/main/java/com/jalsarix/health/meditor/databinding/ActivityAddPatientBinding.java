/*
 * Holds typed references to the views of the add-patient layout, so callers reach them as fields
 * instead of looking them up by id. The inflate overloads create the layout and the bind overloads
 * wrap one already inflated. Both funnel into ViewDataBinding with R.layout.activity_add_patient,
 * and a concrete subclass fills the fields through the protected constructor.
 */
package com.jalsarix.health.meditor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalsarix.health.meditor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because only the subclass knows how the mapped view array lines up with these fields;
 * callers normally obtain an instance from inflate or bind.
 */
public abstract class ActivityAddPatientBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  /**
   * Typed as a TextView rather than an EditText like most of its neighbours, so no
   * EditText-specific methods are available on it.
   */
  @NonNull
  public final TextView etBloodGroup;

  @NonNull
  public final TextView etBloodGroupLayout;

  @NonNull
  public final EditText etDOB;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProfession;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutProfession;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view argument is stored once in a final field. _localFieldCount is passed to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected ActivityAddPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress, TextView etBloodGroup, TextView etBloodGroupLayout, EditText etDOB,
      TextInputEditText etEmail, EditText etName, TextInputEditText etPassword, EditText etPhone,
      EditText etProfession, CircleImageView ivImage, TextInputLayout layoutEmail,
      TextInputLayout layoutPassword, TextInputLayout layoutProfession, LinearLayout layoutTerms,
      RadioButton rbFemale, RadioButton rbMale, RadioGroup rgGender, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etBloodGroup = etBloodGroup;
    this.etBloodGroupLayout = etBloodGroupLayout;
    this.etDOB = etDOB;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etProfession = etProfession;
    this.ivImage = ivImage;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.layoutProfession = layoutProfession;
    this.layoutTerms = layoutTerms;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgGender = rgGender;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityAddPatientBinding>inflateInternal(inflater, R.layout.activity_add_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the returned root gets no layout parameters from a container and
    // is attached nowhere.
    return ViewDataBinding.<ActivityAddPatientBinding>inflateInternal(inflater, R.layout.activity_add_patient, null, false, component);
  }

  public static ActivityAddPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_add_patient.
    return (ActivityAddPatientBinding)bind(component, view, R.layout.activity_add_patient);
  }
}
