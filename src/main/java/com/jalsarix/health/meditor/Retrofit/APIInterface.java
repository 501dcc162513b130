/*
 * Declares every server endpoint the app calls as a Retrofit interface; Retrofit builds the
 * implementation at runtime from these annotations. Each path is relative to the base URL given to
 * the Retrofit builder. Each method returns a Call that sends nothing until it is executed or
 * enqueued. Reads are GETs whose IDs fill @Path segments or @Query parameters. Writes use either
 * form-encoded bodies (@FieldMap/@Field) or multipart bodies that mix a file part with a @PartMap
 * of text values. Responses are parsed into ModelResponseGET, ModelResponseSingleGET,
 * ModelResponsePOST or ModelResponsePOSTWithData wrappers around the model type. GET and POST on
 * the same resource path are told apart only by HTTP method.
 */
package com.jalsarix.health.meditor.Retrofit;

import com.jalsarix.health.meditor.Model.CheckupPoint;
import com.jalsarix.health.meditor.Model.CustomDietModel;
import com.jalsarix.health.meditor.Model.DiagonesticReportsModel;
import com.jalsarix.health.meditor.Model.FamilyCareModel;
import com.jalsarix.health.meditor.Model.FitnessPlanModel;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Model.HealthGuideline;
import com.jalsarix.health.meditor.Model.HealthKitModel;
import com.jalsarix.health.meditor.Model.ModelBlog;
import com.jalsarix.health.meditor.Model.ModelDietFoodsAndPlan;
import com.jalsarix.health.meditor.Model.ModelDoctorProfile;
import com.jalsarix.health.meditor.Model.ModelGETDeitPlan;
import com.jalsarix.health.meditor.Model.ModelItem;
import com.jalsarix.health.meditor.Model.ModelItemDetails;
import com.jalsarix.health.meditor.Model.ModelNextCheckup;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelPatientSummary;
import com.jalsarix.health.meditor.Model.ModelPolicy;
import com.jalsarix.health.meditor.Model.ModelPrescriptionList;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.Model.ModelResponsePOSTWithData;
import com.jalsarix.health.meditor.Model.ModelResponseSingleGET;
import com.jalsarix.health.meditor.Model.ModelSpinner;
import com.jalsarix.health.meditor.Model.VersionControlModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * updatePatientDetails is overloaded on the same "patient/update" path: the multipart form sends a
 * new picture, and the form-encoded form sends fields only.
 */
public interface APIInterface {


    /*---------------------1---------------------*/
    @FormUrlEncoded
    @POST("login/secured_login")
    Call<ModelResponsePOSTWithData<ModelPatientDetails>> getLoginInfo(@FieldMap Map<String, String> params);

    /*---------------------1.1---------------------*/
    @FormUrlEncoded
    @POST("login/update")
    Call<ModelResponsePOST> changePassword(@FieldMap Map<String, String> params);

    /*---------------------2---------------------*/
    @FormUrlEncoded
    @POST("phone_number_verification/secured")
    Call<ModelResponsePOST> verifyNumber(@FieldMap Map<String, String> params);

    /*---------------------3---------------------*/
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "prescription_record", hasBody = true)
    Call<ModelResponsePOST> deletePrescription(@Field("record_id") String id); // DELETE request

    /*---------------------4---------------------*/
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "diagnostic_report", hasBody = true)
    Call<ModelResponsePOST> deleteReport(@Field("report_id") String id); // DELETE request

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "diagnostic_report", hasBody = true)
    Call<ModelResponsePOST> deleteDiagnosticReport(@Field("record_id") String id); // DELETE request

    /*---------------------5---------------------*/
    @Multipart
    @POST("patient")
    Call<ModelResponsePOST> addPatient(@Part MultipartBody.Part file, @Part("picture") RequestBody name,
                                       @PartMap Map<String, String> params);

    /*---------------------6---------------------*/
    @Multipart
    @POST("patient/update")
    Call<ModelResponsePOST> updatePatientDetails(@Part MultipartBody.Part file, @Part("picture") RequestBody name,
                                                 @PartMap Map<String, String> params);

    /*---------------------7---------------------*/
    @FormUrlEncoded
    @POST("patient/update")
    Call<ModelResponsePOST> updatePatientDetails(@FieldMap Map<String, String> params);  // when no picture to be changed

    /*---------------------8---------------------*/
    @Multipart
    @POST("prescription_record")
    Call<ModelResponsePOST> addPrescription(@Part List<MultipartBody.Part> files,
                                            @PartMap Map<String, String> params);

    /*---------------------9---------------------*/
    @Multipart
    @POST("prescription_record/update")
    Call<ModelResponsePOST> updatePrescription(@Part List<MultipartBody.Part> files,
                                               @PartMap Map<String, String> params);

    /*---------------------10---------------------*/

    @Multipart
    @POST("diagnostic_report")
    Call<ModelResponsePOST> addDiagnosticReports(@Part List<MultipartBody.Part> files,
                                                 @PartMap Map<String, String> params);

    /*---------------------11---------------------*/

    @Multipart
    @POST("diagnostic_report/update")
    Call<ModelResponsePOST> updateDiagnosticReport(@Part List<MultipartBody.Part> files,
                                                   @PartMap Map<String, String> params);

    /*------- get all data ---------------*/

    /*---------------------12---------------------*/
    @GET("prescription_record/{pid}")
    Call<ModelResponseGET<ModelPrescriptionList>> getPrescriptionList(@Path("pid") String patientId);  // pid

    /*---------------------13---------------------*/
    @GET("diagnostic_report/{pid}")
    Call<ModelResponseGET<DiagonesticReportsModel>> getDiagnosticReportsList(@Path("pid") String patientId);  // pid

    /*---------------------14---------------------*/
    @GET("patient/{id}")
    Call<ModelResponseGET<ModelPatientDetails>> getPatientDetails(@Path("id") String patientId);  // pid

    /**
     * Path values are URL-encoded by Retrofit before being placed in the segment, so an ID with a
     * slash cannot split the path.
     */
    @GET("patient_summary/{id}")
    Call<ModelResponseGET<ModelPatientSummary>> getPatientSummary(@Path("id") String patientId);

    /*---------------------15---------------------*/
    @GET("doctor_profile/{id}")
    Call<ModelResponseGET<ModelDoctorProfile>> getDoctorDetails(@Path("id") String doctorId);  // userid


    /*========================   Individual data  =====================*/

    /*---------------------16---------------------*/
    @GET("diagnostic_report/{pid}/{prescid}")
    Call<ModelResponseGET<DiagonesticReportsModel>> getDiagnosticReportDetails(@Path("pid") String patientId,
                                                                               @Path("prescid") String prescid);  // pid, prescid

    /*---------------------17---------------------*/
    @GET("prescription_record/{pid}/{prescid}")
    Call<ModelResponseGET<ModelPrescriptionList>> getPrescriptionDetails(@Path("pid") String patientId,
                                                                         @Path("prescid") String prescid);  // pid , prescid

    /*---------------------18---------------------*/
    @GET("prescription_record/next_checkup/{id}")
    Call<ModelResponseGET<ModelNextCheckup>> getNxtChkupList(@Path("id") String patientId);


    /*---------------------19---------------------*/  // Health Blog  _ 04

    // Slider
    @GET("health_blog")
    Call<ModelResponseGET<ModelBlog>> getSliderList();

    /**
     * A single blog is fetched by ID but parsed into the same ModelResponseGET wrapper as the list
     * call above.
     */
    @GET("health_blog/{id}")
    Call<ModelResponseGET<ModelBlog>> getSliderDetails(@Path("id") String blogId);

    /*---------------------20---------------------*/  // Fitness Tips   _  05

    // Slider
    @GET("fitness_tips")
    Call<ModelResponseGET<ModelBlog>> getFitnessTips();

    /*---------------------21---------------------*/
    @GET("fitness_plan/{goal_type}")
    Call<ModelResponseGET<FitnessPlanModel>> getFitnessTipsDetails(@Path("goal_type") String goalType);


    /*---------------------22---------------------*/

    // Health Monitoring - 06

    @GET("health_monitoring/{id}")
    Call<ModelResponseGET<HealthCheckUpModel>> getHealthMeasures(@Path("id") String patientId);

    /**
     * Uses the same "health_monitoring" path as the GET above; this POST sends readings as form
     * fields. A null key or value in the map makes Retrofit throw instead of sending.
     */
    @FormUrlEncoded
    @POST("health_monitoring")
    Call<ModelResponsePOST> sendHealthMeasures(@FieldMap Map<String, String> params);

    /*---------------------23---------------------*/

    // Health Check-up - 07


    @GET("health_checkup/{id}")
    Call<ModelResponseGET<HealthCheckUpModel>> getCheckUpList(@Path("id") String patientId);

    /**
     * Unlike getCheckUpList, this call parses into the single-item wrapper. It needs both the
     * patient ID and the check-up ID.
     */
    @GET("health_checkup/{pid}/{cid}")
    Call<ModelResponseSingleGET<HealthCheckUpModel>> getHealthCheckupReport(@Path("pid") String patientId, @Path("cid") String checkupId);

    /**
     * Form-encoded POST to the same path the list GET reads from.
     */
    @FormUrlEncoded
    @POST("health_checkup")
    Call<ModelResponsePOST> sendHealthCheckUp(@FieldMap Map<String, String> params);


    /*---------------------24---------------------*/

    // Health Guideline - 08


    @GET("health_guideline/{id}")
    Call<ModelResponseGET<HealthGuideline>> getGuideLineList(@Path("id") String guidelineId);

    /*---------------------25---------------------*/

    // Medical Question - 09

    // Get Question spinner Category List
    @GET("medical_question/type")
    Call<ModelResponseGET<ModelSpinner>> getSpinnerList();

    // Get Question List, Details and Submit Question (POST)
    @GET("medical_question/{id}")
    Call<ModelResponseGET<ModelQuesList>> getQuesList(@Path("id") String patientId);

    /**
     * The path segments are pid and qid: the patient and the question.
     */
    @GET("medical_question/{pid}/{qid}")
    Call<ModelResponseGET<ModelQuesList>> getQuesDetails(@Path("pid") String patientId,
                                                         @Path("qid") String questionId);

    /*---------------------26---------------------*/

    // Diet Question - 10

    // Get Question spinner Category List
    @GET("diet_question/type")
    Call<ModelResponseGET<ModelSpinner>> getCustomDietSpinnerList();

    // Get Question List, Details and Submit Question or Create(POST)
    @GET("diet_question/{id}")
    Call<ModelResponseGET<ModelQuesList>> getDietQuesList(@Path("id") String patientId);

    /**
     * Mirrors getQuesDetails but under "diet_question", still keyed by patient and question.
     */
    @GET("diet_question/{pid}/{qid}")
    Call<ModelResponseGET<ModelQuesList>> getDietQuesDetails(@Path("pid") String patientId,
                                                             @Path("qid") String questionId);


    /// submit question

    @Multipart
    @POST("medical_question")
    Call<ModelResponsePOST> submitQuestion(@Part MultipartBody.Part file,
                                           @PartMap Map<String, String> params);

    /**
     * Same multipart shape as submitQuestion but posts to the update path. The server tells which
     * question to change only from the map contents.
     */
    @Multipart
    @POST("medical_question/update")
    Call<ModelResponsePOST> updateQuestion(@Part MultipartBody.Part file,
                                           @PartMap Map<String, String> params);

    //medical_question_comment

    @Multipart
    @POST("medical_question_comment")
    Call<ModelResponsePOST> submitComment(@PartMap Map<String, String> params);

    /**
     * Carries text parts only, with no file part, for editing an existing comment.
     */
    @Multipart
    @POST("medical_question_comment/update")
    Call<ModelResponsePOST> updateComment(@PartMap Map<String, String> params);

    /**
     * Diet counterpart of submitQuestion: one file part plus text parts.
     */
    @Multipart
    @POST("diet_question")
    Call<ModelResponsePOST> submitDietQuestion(@Part MultipartBody.Part file,
                                               @PartMap Map<String, String> params);

    /**
     * Diet counterpart of updateQuestion, sent to "diet_question/update".
     */
    @Multipart
    @POST("diet_question/update")
    Call<ModelResponsePOST> updateDietQuestion(@Part MultipartBody.Part file,
                                               @PartMap Map<String, String> params);


    /**
     * Diet counterpart of submitComment, text parts only.
     */
    @Multipart
    @POST("diet_question_comment")
    Call<ModelResponsePOST> submitDietComment(@PartMap Map<String, String> params);


    /**
     * Updates a diet comment, with the same text-only multipart body as the submit call.
     */
    @Multipart
    @POST("diet_question_comment/update")
    Call<ModelResponsePOST> updateDietComment(@PartMap Map<String, String> params);

    // Get Diet Plan Info
    @GET("diet_plan/{pid}")
    Call<ModelGETDeitPlan> getDietInfo(@Path("pid") String patientId);

    // Send Diet Plan Info
    @FormUrlEncoded
    @POST("diet_plan")
    Call<ModelResponsePOST> sendDietInfo(@FieldMap Map<String, String> params);

    // Update Diet Plan Info
    @FormUrlEncoded
    @POST("diet_plan/update")
    Call<ModelResponsePOST> updateDietInfo(@FieldMap Map<String, String> params);

    // Food list
    @GET("diet_food/{goal}")
    Call<ModelResponseGET<ModelDietFoodsAndPlan>> getDietFoods(@Path("goal") String goal);

    // App Policy
    @GET("policy")
    Call<ModelResponseGET<ModelPolicy>> getPolicy();

    /**
     * Dietitian profiles are parsed into the same ModelDoctorProfile type as doctor profiles.
     */
    @GET("dietitian_profile/{id}")
    Call<ModelResponseGET<ModelDoctorProfile>> getdietitianDetails(@Path("id") String dietitianId);  // userid

    /**
     * The path already carries "action=searchContentMobile", and the map's entries are appended as
     * further query parameters after it.
     */
    @GET("mobile_api/search_list_json.php?action=searchContentMobile")
    Call<ModelResponseGET<ModelItem>> getNormalSearchList(@QueryMap Map<String, String> params);

    /**
     * The content ID goes in the query string as "content_id", not as a path segment.
     */
    @GET("mobile_api/details_json.php")
    Call<ModelResponseGET<ModelItemDetails>> getSearchListDetails(@Query("content_id") String contentId);


    // GeT checkpoint list

    @GET("checkup_point/{lat}/{lon}")
    Call<ModelResponseGET<CheckupPoint>> getCheckupPointList(@Path("lat") String Lat,
                                                             @Path("lon") String lon);


    /**
     * Location-based search; every map entry becomes a query parameter, so the caller supplies all
     * filter names.
     */
    @GET("mobile_api/search_list_gps_json.php")
    Call<ModelResponseGET<ModelItem>> getGPSSearchList(@QueryMap Map<String, String> value);

    // Health Kits

    @GET("health_kits/")
    Call<ModelResponseGET<HealthKitModel>> getHealthKits();

    /**
     * Single-kit lookup parsed into the single-item wrapper, while the list call uses
     * "health_kits/" with a trailing slash.
     */
    @GET("health_kits/{id}")
    Call<ModelResponseSingleGET<HealthKitModel>> getHealthKitsDetails(@Path("id") String kitId);

    //Fmaily Care Role

    @GET("family_care/")
    Call<ModelResponseGET<FamilyCareModel>> getFamilyCareList();

    /**
     * Multipart upload of one file plus text fields for a custom diet and fitness request.
     */
    @Multipart
    @POST("custom_diet_fitness")
    Call<ModelResponsePOST> submitCustomDietPlan(@Part MultipartBody.Part file,
                                                 @PartMap Map<String, String> params);

    /**
     * Lists a patient's custom diet requests; the second path segment in the call below narrows
     * this to one request.
     */
    @GET("custom_diet_fitness/{id}")
    Call<ModelResponseGET<CustomDietModel>>  getCustomDietQuestionList(@Path("id") String patientId);

    /**
     * Takes no parameters and returns a single VersionControlModel inside the single-item wrapper.
     */
    @GET("app_update")
    Call<ModelResponseSingleGET<VersionControlModel>> appUpdateInfo();

    /**
     * Both IDs fill path segments, patient first and then the diet request, and the response uses
     * the list wrapper.
     */
    @GET("custom_diet_fitness/{id}/{dietId}")
    Call<ModelResponseGET<CustomDietModel>>  getCustomDietQuestionDetails(@Path("id") String patientId,
                                                                    @Path("dietId") String dietId);
}
