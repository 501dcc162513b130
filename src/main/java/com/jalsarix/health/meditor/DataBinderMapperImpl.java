/*
 * Turns a layout resource id and an inflated root view into the matching data binding object for
 * this app's layouts. A resource id is first mapped to a small local code, then the root view's
 * tag is checked against the one string expected for that layout, and only then is the binding
 * class built around the view. A second table maps those same tag strings back to resource ids, so
 * getLayoutId and the single-view getDataBinder agree on every listed layout. A third table maps
 * binding variable ids to names, and collectDependencies hands the data binding framework one
 * extra mapper from the library's base adapters package. All tables are filled in static
 * initializers and only read after that.
 */
package com.jalsarix.health.meditor;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.jalsarix.health.meditor.databinding.ActivityAddPatientBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityAlarmNotificationBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityAskDietQuestionBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityAskMentalQuestionBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityAskQuesBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityBlogDetailsBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityBuyMedicineBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityCareCenterBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityCheckUpBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityConversationWithDietitianBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityCorporateCheckupRequestBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityDiagonosticTabsBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityDoctorProfileBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityEditProfileBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityEditReminderBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityFitnessTipsBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityHealthReportBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityHomeCheckupRequestBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityPackegeCheckupRequestBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityUserProfileSummeryBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityViewHealthCheckUpReportBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityViewPrescriptionBindingImpl;
import com.jalsarix.health.meditor.databinding.ActivityWebviewBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentBuyMedicineBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentCustomDietBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentDietitianAppointmentBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentDoctorAppointmentBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentFragmentGuidlineBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentFullHomeDiagonasticRequestBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentHealthStatusBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentHomeBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentHomeCheckupRequestBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentHomeDiagonasticRequestBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentMeditorDoctorBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentMentalHealthRecomededBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentPrescriptionManualBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentPrimaryCheckupBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentProfileBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentRecommendedDietBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentReportBindingImpl;
import com.jalsarix.health.meditor.databinding.FragmentSelectPackageForHomeCheckupBindingImpl;
import com.jalsarix.health.meditor.databinding.ListAgent2BindingImpl;
import com.jalsarix.health.meditor.databinding.ListFamilyCareBigBindingImpl;
import com.jalsarix.health.meditor.databinding.ListGuidelineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: every lookup reads the static tables below, so all instances give
 * the same answers. Adding a layout takes four matching edits: a new LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a key in
 * InnerLayoutIdLookup, with the tag string spelled the same in both places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 44 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "layout not
   * handled here". A code of 0 would make its layout unreachable, and a duplicate code would send
   * two layouts into the same switch case.
   */
  private static final int LAYOUT_ACTIVITYADDPATIENT = 1;

  private static final int LAYOUT_ACTIVITYALARMNOTIFICATION = 2;

  private static final int LAYOUT_ACTIVITYASKDIETQUESTION = 3;

  private static final int LAYOUT_ACTIVITYASKMENTALQUESTION = 4;

  private static final int LAYOUT_ACTIVITYASKQUES = 5;

  private static final int LAYOUT_ACTIVITYBLOGDETAILS = 6;

  private static final int LAYOUT_ACTIVITYBUYMEDICINE = 7;

  private static final int LAYOUT_ACTIVITYCARECENTER = 8;

  private static final int LAYOUT_ACTIVITYCHECKUP = 9;

  private static final int LAYOUT_ACTIVITYCONVERSATIONWITHDIETITIAN = 10;

  private static final int LAYOUT_ACTIVITYCORPORATECHECKUPREQUEST = 11;

  private static final int LAYOUT_ACTIVITYDIAGONOSTICTABS = 12;

  private static final int LAYOUT_ACTIVITYDOCTORPROFILE = 13;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 14;

  private static final int LAYOUT_ACTIVITYEDITREMINDER = 15;

  private static final int LAYOUT_ACTIVITYFITNESSTIPS = 16;

  private static final int LAYOUT_ACTIVITYHEALTHREPORT = 17;

  private static final int LAYOUT_ACTIVITYHOMECHECKUPREQUEST = 18;

  private static final int LAYOUT_ACTIVITYPACKEGECHECKUPREQUEST = 19;

  private static final int LAYOUT_ACTIVITYUSERPROFILESUMMERY = 20;

  private static final int LAYOUT_ACTIVITYVIEWHEALTHCHECKUPREPORT = 21;

  private static final int LAYOUT_ACTIVITYVIEWPRESCRIPTION = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  /**
   * Fragment layouts continue the same run at 24 rather than starting a new range, so a code only
   * has to be unique across the whole class, not within its kind of layout.
   */
  private static final int LAYOUT_FRAGMENTBUYMEDICINE = 24;

  private static final int LAYOUT_FRAGMENTCUSTOMDIET = 25;

  private static final int LAYOUT_FRAGMENTDIETITIANAPPOINTMENT = 26;

  private static final int LAYOUT_FRAGMENTDOCTORAPPOINTMENT = 27;

  private static final int LAYOUT_FRAGMENTFRAGMENTGUIDLINE = 28;

  private static final int LAYOUT_FRAGMENTFULLHOMEDIAGONASTICREQUEST = 29;

  private static final int LAYOUT_FRAGMENTHEALTHSTATUS = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTHOMECHECKUPREQUEST = 32;

  private static final int LAYOUT_FRAGMENTHOMEDIAGONASTICREQUEST = 33;

  private static final int LAYOUT_FRAGMENTMEDITORDOCTOR = 34;

  private static final int LAYOUT_FRAGMENTMENTALHEALTHRECOMEDED = 35;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONMANUAL = 36;

  private static final int LAYOUT_FRAGMENTPRIMARYCHECKUP = 37;

  private static final int LAYOUT_FRAGMENTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDDIET = 39;

  private static final int LAYOUT_FRAGMENTREPORT = 40;

  private static final int LAYOUT_FRAGMENTSELECTPACKAGEFORHOMECHECKUP = 41;

  /**
   * The list item layouts take the last three codes, 42 to 44, and are looked up and tag-checked
   * the same way as the activity and fragment layouts.
   */
  private static final int LAYOUT_LISTAGENT2 = 42;

  private static final int LAYOUT_LISTFAMILYCAREBIG = 43;

  /**
   * The highest code, 44, equals the number of layouts handled and the initial capacities passed
   * to both lookup tables; a 45th layout would take code 45.
   */
  private static final int LAYOUT_LISTGUIDELINE = 44;

  /**
   * Maps app layout resource ids to the local codes above. Its initial capacity of 44 matches the
   * 44 puts below. A get on an id that was never put returns 0, the value getDataBinder tests for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one R.layout id with its own code, so the switch can use these small constant
    // codes as case labels instead of resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_patient, LAYOUT_ACTIVITYADDPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_notification, LAYOUT_ACTIVITYALARMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_diet_question, LAYOUT_ACTIVITYASKDIETQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_mental_question, LAYOUT_ACTIVITYASKMENTALQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_ques, LAYOUT_ACTIVITYASKQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blog_details, LAYOUT_ACTIVITYBLOGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_medicine, LAYOUT_ACTIVITYBUYMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_care_center, LAYOUT_ACTIVITYCARECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_up, LAYOUT_ACTIVITYCHECKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_with_dietitian, LAYOUT_ACTIVITYCONVERSATIONWITHDIETITIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_corporate_checkup_request, LAYOUT_ACTIVITYCORPORATECHECKUPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagonostic_tabs, LAYOUT_ACTIVITYDIAGONOSTICTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_profile, LAYOUT_ACTIVITYDOCTORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_reminder, LAYOUT_ACTIVITYEDITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitness_tips, LAYOUT_ACTIVITYFITNESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_report, LAYOUT_ACTIVITYHEALTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_checkup_request, LAYOUT_ACTIVITYHOMECHECKUPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_packege_checkup_request, LAYOUT_ACTIVITYPACKEGECHECKUPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_summery, LAYOUT_ACTIVITYUSERPROFILESUMMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_health_check_up_report, LAYOUT_ACTIVITYVIEWHEALTHCHECKUPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_prescription, LAYOUT_ACTIVITYVIEWPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // The first fragment layout, coded 24; like every entry, its code has to equal the case label
    // that builds FragmentBuyMedicineBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_medicine, LAYOUT_FRAGMENTBUYMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_diet, LAYOUT_FRAGMENTCUSTOMDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dietitian_appointment, LAYOUT_FRAGMENTDIETITIANAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doctor_appointment, LAYOUT_FRAGMENTDOCTORAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fragment_guidline, LAYOUT_FRAGMENTFRAGMENTGUIDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_home_diagonastic_request, LAYOUT_FRAGMENTFULLHOMEDIAGONASTICREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_status, LAYOUT_FRAGMENTHEALTHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_checkup_request, LAYOUT_FRAGMENTHOMECHECKUPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_diagonastic_request, LAYOUT_FRAGMENTHOMEDIAGONASTICREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meditor_doctor, LAYOUT_FRAGMENTMEDITORDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mental_health_recomeded, LAYOUT_FRAGMENTMENTALHEALTHRECOMEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescription_manual, LAYOUT_FRAGMENTPRESCRIPTIONMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_primary_checkup, LAYOUT_FRAGMENTPRIMARYCHECKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended_diet, LAYOUT_FRAGMENTRECOMMENDEDDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_package_for_home_checkup, LAYOUT_FRAGMENTSELECTPACKAGEFORHOMECHECKUP);
    // List item layouts go into the same table as screens, so getDataBinder treats an inflated
    // list row exactly like an activity or fragment root.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_agent2, LAYOUT_LISTAGENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_family_care_big, LAYOUT_LISTFAMILYCAREBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_guideline, LAYOUT_LISTGUIDELINE);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to local code, a
   * null-tag check, then an exact tag match for that code. For example, R.layout.fragment_home
   * gives code 31, and a view tagged "layout/fragment_home_0" yields a new
   * FragmentHomeBindingImpl. The same layout id with a view tagged "layout/fragment_profile_0"
   * throws IllegalArgumentException. An id missing from the table returns null without the view
   * being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the static block comes back as 0 here, not as an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks. Every code from 1 to 44 has a case below, and
    // each case either returns or throws, so the final return null is reached only when the code
    // is 0.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case matches. The view must not be null,
      // because getTag is called on it for every known layout.
      final Object tag = view.getTag();
      // Checked before the switch so that every known layout fails the same way on an untagged
      // view, with a RuntimeException rather than an IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the constant string with the tag as the argument. A tag that is
      // not a String, such as an Integer, therefore just fails to match and reaches the
      // IllegalArgumentException instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        // Every case follows this pattern: the tag must equal exactly "layout/" plus the layout
        // name plus "_0". Any other value, including the tag of a different layout, throws with
        // the received tag in the message. The matching binding constructor gets the same
        // component and view that were passed in.
        case  LAYOUT_ACTIVITYADDPATIENT: {
          if ("layout/activity_add_patient_0".equals(tag)) {
            return new ActivityAddPatientBindingImpl(component, view);
          }
          // Thrown only when the layout id is known but the view carries some other tag, so the
          // message names the expected layout and shows what was found.
          throw new IllegalArgumentException("The tag for activity_add_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMNOTIFICATION: {
          if ("layout/activity_alarm_notification_0".equals(tag)) {
            return new ActivityAlarmNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKDIETQUESTION: {
          if ("layout/activity_ask_diet_question_0".equals(tag)) {
            return new ActivityAskDietQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_diet_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKMENTALQUESTION: {
          if ("layout/activity_ask_mental_question_0".equals(tag)) {
            return new ActivityAskMentalQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_mental_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKQUES: {
          if ("layout/activity_ask_ques_0".equals(tag)) {
            return new ActivityAskQuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_ques is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOGDETAILS: {
          if ("layout/activity_blog_details_0".equals(tag)) {
            return new ActivityBlogDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blog_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYMEDICINE: {
          if ("layout/activity_buy_medicine_0".equals(tag)) {
            return new ActivityBuyMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARECENTER: {
          if ("layout/activity_care_center_0".equals(tag)) {
            return new ActivityCareCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_care_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKUP: {
          if ("layout/activity_check_up_0".equals(tag)) {
            return new ActivityCheckUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONWITHDIETITIAN: {
          if ("layout/activity_conversation_with_dietitian_0".equals(tag)) {
            return new ActivityConversationWithDietitianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_with_dietitian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCORPORATECHECKUPREQUEST: {
          if ("layout/activity_corporate_checkup_request_0".equals(tag)) {
            return new ActivityCorporateCheckupRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_corporate_checkup_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAGONOSTICTABS: {
          if ("layout/activity_diagonostic_tabs_0".equals(tag)) {
            return new ActivityDiagonosticTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diagonostic_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORPROFILE: {
          if ("layout/activity_doctor_profile_0".equals(tag)) {
            return new ActivityDoctorProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITREMINDER: {
          if ("layout/activity_edit_reminder_0".equals(tag)) {
            return new ActivityEditReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITNESSTIPS: {
          if ("layout/activity_fitness_tips_0".equals(tag)) {
            return new ActivityFitnessTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitness_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHREPORT: {
          if ("layout/activity_health_report_0".equals(tag)) {
            return new ActivityHealthReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECHECKUPREQUEST: {
          if ("layout/activity_home_checkup_request_0".equals(tag)) {
            return new ActivityHomeCheckupRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_checkup_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKEGECHECKUPREQUEST: {
          if ("layout/activity_packege_checkup_request_0".equals(tag)) {
            return new ActivityPackegeCheckupRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_packege_checkup_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILESUMMERY: {
          if ("layout/activity_user_profile_summery_0".equals(tag)) {
            return new ActivityUserProfileSummeryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile_summery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWHEALTHCHECKUPREPORT: {
          if ("layout/activity_view_health_check_up_report_0".equals(tag)) {
            return new ActivityViewHealthCheckUpReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_health_check_up_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPRESCRIPTION: {
          if ("layout/activity_view_prescription_0".equals(tag)) {
            return new ActivityViewPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_prescription is invalid. Received: " + tag);
        }
        // The webview layout is handled exactly like the others: a tag match returns
        // ActivityWebviewBindingImpl, and a mismatch throws.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // First fragment case. Its tag string must stay identical to the
        // "layout/fragment_buy_medicine_0" key in InnerLayoutIdLookup so that getLayoutId and this
        // method agree.
        case  LAYOUT_FRAGMENTBUYMEDICINE: {
          if ("layout/fragment_buy_medicine_0".equals(tag)) {
            return new FragmentBuyMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMDIET: {
          if ("layout/fragment_custom_diet_0".equals(tag)) {
            return new FragmentCustomDietBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIETITIANAPPOINTMENT: {
          if ("layout/fragment_dietitian_appointment_0".equals(tag)) {
            return new FragmentDietitianAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dietitian_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCTORAPPOINTMENT: {
          if ("layout/fragment_doctor_appointment_0".equals(tag)) {
            return new FragmentDoctorAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doctor_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMENTGUIDLINE: {
          if ("layout/fragment_fragment_guidline_0".equals(tag)) {
            return new FragmentFragmentGuidlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fragment_guidline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLHOMEDIAGONASTICREQUEST: {
          if ("layout/fragment_full_home_diagonastic_request_0".equals(tag)) {
            return new FragmentFullHomeDiagonasticRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_home_diagonastic_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHSTATUS: {
          if ("layout/fragment_health_status_0".equals(tag)) {
            return new FragmentHealthStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_status is invalid. Received: " + tag);
        }
        // The worked example from the method comment lands here: code 31 from
        // R.layout.fragment_home, tag "layout/fragment_home_0".
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHECKUPREQUEST: {
          if ("layout/fragment_home_checkup_request_0".equals(tag)) {
            return new FragmentHomeCheckupRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_checkup_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDIAGONASTICREQUEST: {
          if ("layout/fragment_home_diagonastic_request_0".equals(tag)) {
            return new FragmentHomeDiagonasticRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_diagonastic_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDITORDOCTOR: {
          if ("layout/fragment_meditor_doctor_0".equals(tag)) {
            return new FragmentMeditorDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meditor_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTALHEALTHRECOMEDED: {
          if ("layout/fragment_mental_health_recomeded_0".equals(tag)) {
            return new FragmentMentalHealthRecomededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mental_health_recomeded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESCRIPTIONMANUAL: {
          if ("layout/fragment_prescription_manual_0".equals(tag)) {
            return new FragmentPrescriptionManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prescription_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIMARYCHECKUP: {
          if ("layout/fragment_primary_checkup_0".equals(tag)) {
            return new FragmentPrimaryCheckupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_primary_checkup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDDIET: {
          if ("layout/fragment_recommended_diet_0".equals(tag)) {
            return new FragmentRecommendedDietBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPACKAGEFORHOMECHECKUP: {
          if ("layout/fragment_select_package_for_home_checkup_0".equals(tag)) {
            return new FragmentSelectPackageForHomeCheckupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_package_for_home_checkup is invalid. Received: " + tag);
        }
        // The digit in list_agent2 is part of the layout name and appears unchanged in the tag,
        // giving "layout/list_agent2_0".
        case  LAYOUT_LISTAGENT2: {
          if ("layout/list_agent2_0".equals(tag)) {
            return new ListAgent2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_agent2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFAMILYCAREBIG: {
          if ("layout/list_family_care_big_0".equals(tag)) {
            return new ListFamilyCareBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_family_care_big is invalid. Received: " + tag);
        }
        // The last case, code 44. It closes the set, so codes 1 to 44 each have exactly one case.
        case  LAYOUT_LISTGUIDELINE: {
          if ("layout/list_guideline_0".equals(tag)) {
            return new ListGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_guideline is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that the static table does not contain, because every known code
    // either returns a binding or throws above.
    return null;
  }

  /**
   * Version for layouts whose binding spans several root views. It returns null for a null or
   * empty array, and for any layout not in the table. For a known layout it requires a tag on the
   * first view and then still returns null, because no case here builds a binding from several
   * views. The only outcome other than null is the exception for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-code table as the single-view method, so a missing id again
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Any other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout id was known.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id, for example "layout/fragment_home_0"
   * gives R.layout.fragment_home. A null tag, or any string that is not a key in
   * InnerLayoutIdLookup, gives 0. Feeding a non-zero result into the single-view getDataBinder
   * with a view carrying the same tag builds that layout's binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup so that a null tag never reaches it and the answer is always
    // the 0 sentinel.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. That null is caught on the next line, because
    // unboxing it straight into an int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id, or null when SparseArray.get finds no
   * entry. Only id 0 is present, so 0 gives "_all" and any other id, for example 5, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a new instance of the base adapters
   * mapper from the data binding library. The framework can then also consult that mapper, whose
   * own layouts and variable ids are not in these tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id map in its own nested class, so the map is built when sKeys is
   * first read, on the first getLayoutId call, and not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 44 is rounded up by HashMap to a 64-slot table with a resize
     * threshold of 0.75 × 64 = 48. All 44 entries therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Keys must match, character for character, the tag strings the single-view getDataBinder
      // compares against. Values are the same R.layout ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP, which keeps the two tables inverse to each other for every
      // layout.
      sKeys.put("layout/activity_add_patient_0", com.jalsarix.health.meditor.R.layout.activity_add_patient);
      sKeys.put("layout/activity_alarm_notification_0", com.jalsarix.health.meditor.R.layout.activity_alarm_notification);
      sKeys.put("layout/activity_ask_diet_question_0", com.jalsarix.health.meditor.R.layout.activity_ask_diet_question);
      sKeys.put("layout/activity_ask_mental_question_0", com.jalsarix.health.meditor.R.layout.activity_ask_mental_question);
      sKeys.put("layout/activity_ask_ques_0", com.jalsarix.health.meditor.R.layout.activity_ask_ques);
      sKeys.put("layout/activity_blog_details_0", com.jalsarix.health.meditor.R.layout.activity_blog_details);
      sKeys.put("layout/activity_buy_medicine_0", com.jalsarix.health.meditor.R.layout.activity_buy_medicine);
      sKeys.put("layout/activity_care_center_0", com.jalsarix.health.meditor.R.layout.activity_care_center);
      sKeys.put("layout/activity_check_up_0", com.jalsarix.health.meditor.R.layout.activity_check_up);
      sKeys.put("layout/activity_conversation_with_dietitian_0", com.jalsarix.health.meditor.R.layout.activity_conversation_with_dietitian);
      sKeys.put("layout/activity_corporate_checkup_request_0", com.jalsarix.health.meditor.R.layout.activity_corporate_checkup_request);
      sKeys.put("layout/activity_diagonostic_tabs_0", com.jalsarix.health.meditor.R.layout.activity_diagonostic_tabs);
      sKeys.put("layout/activity_doctor_profile_0", com.jalsarix.health.meditor.R.layout.activity_doctor_profile);
      sKeys.put("layout/activity_edit_profile_0", com.jalsarix.health.meditor.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_edit_reminder_0", com.jalsarix.health.meditor.R.layout.activity_edit_reminder);
      sKeys.put("layout/activity_fitness_tips_0", com.jalsarix.health.meditor.R.layout.activity_fitness_tips);
      sKeys.put("layout/activity_health_report_0", com.jalsarix.health.meditor.R.layout.activity_health_report);
      sKeys.put("layout/activity_home_checkup_request_0", com.jalsarix.health.meditor.R.layout.activity_home_checkup_request);
      sKeys.put("layout/activity_packege_checkup_request_0", com.jalsarix.health.meditor.R.layout.activity_packege_checkup_request);
      sKeys.put("layout/activity_user_profile_summery_0", com.jalsarix.health.meditor.R.layout.activity_user_profile_summery);
      sKeys.put("layout/activity_view_health_check_up_report_0", com.jalsarix.health.meditor.R.layout.activity_view_health_check_up_report);
      sKeys.put("layout/activity_view_prescription_0", com.jalsarix.health.meditor.R.layout.activity_view_prescription);
      sKeys.put("layout/activity_webview_0", com.jalsarix.health.meditor.R.layout.activity_webview);
      sKeys.put("layout/fragment_buy_medicine_0", com.jalsarix.health.meditor.R.layout.fragment_buy_medicine);
      sKeys.put("layout/fragment_custom_diet_0", com.jalsarix.health.meditor.R.layout.fragment_custom_diet);
      sKeys.put("layout/fragment_dietitian_appointment_0", com.jalsarix.health.meditor.R.layout.fragment_dietitian_appointment);
      sKeys.put("layout/fragment_doctor_appointment_0", com.jalsarix.health.meditor.R.layout.fragment_doctor_appointment);
      sKeys.put("layout/fragment_fragment_guidline_0", com.jalsarix.health.meditor.R.layout.fragment_fragment_guidline);
      sKeys.put("layout/fragment_full_home_diagonastic_request_0", com.jalsarix.health.meditor.R.layout.fragment_full_home_diagonastic_request);
      sKeys.put("layout/fragment_health_status_0", com.jalsarix.health.meditor.R.layout.fragment_health_status);
      sKeys.put("layout/fragment_home_0", com.jalsarix.health.meditor.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_checkup_request_0", com.jalsarix.health.meditor.R.layout.fragment_home_checkup_request);
      sKeys.put("layout/fragment_home_diagonastic_request_0", com.jalsarix.health.meditor.R.layout.fragment_home_diagonastic_request);
      sKeys.put("layout/fragment_meditor_doctor_0", com.jalsarix.health.meditor.R.layout.fragment_meditor_doctor);
      sKeys.put("layout/fragment_mental_health_recomeded_0", com.jalsarix.health.meditor.R.layout.fragment_mental_health_recomeded);
      sKeys.put("layout/fragment_prescription_manual_0", com.jalsarix.health.meditor.R.layout.fragment_prescription_manual);
      sKeys.put("layout/fragment_primary_checkup_0", com.jalsarix.health.meditor.R.layout.fragment_primary_checkup);
      sKeys.put("layout/fragment_profile_0", com.jalsarix.health.meditor.R.layout.fragment_profile);
      sKeys.put("layout/fragment_recommended_diet_0", com.jalsarix.health.meditor.R.layout.fragment_recommended_diet);
      sKeys.put("layout/fragment_report_0", com.jalsarix.health.meditor.R.layout.fragment_report);
      sKeys.put("layout/fragment_select_package_for_home_checkup_0", com.jalsarix.health.meditor.R.layout.fragment_select_package_for_home_checkup);
      // As in the switch, the list_agent2 key keeps the digit from the layout name, and its value
      // must be the same resource id that maps to code 42.
      sKeys.put("layout/list_agent2_0", com.jalsarix.health.meditor.R.layout.list_agent2);
      sKeys.put("layout/list_family_care_big_0", com.jalsarix.health.meditor.R.layout.list_family_care_big);
      // The last of 44 puts, matching the capacity given to the map and the number of switch
      // cases.
      sKeys.put("layout/list_guideline_0", com.jalsarix.health.meditor.R.layout.list_guideline);
    }
  }

  /**
   * Nested class for the variable-id-to-name table, built when convertBrIdToString first reads
   * sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString returns null for every other id.
      sKeys.put(0, "_all");
    }
  }
}
