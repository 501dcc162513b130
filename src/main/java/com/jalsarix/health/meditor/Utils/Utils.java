/*
 * Static helpers shared across the app's screens: they read and write login state and the latest
 * vital readings in one SharedPreferences file, store serializable objects in private files
 * tracked by an ALL_FILE index, and call the patient API through Retrofit. A successful
 * updateUserInfo chains into getUserInfo, which rewrites USER_FILE; showBodyFatDialog later reads
 * USER_FILE for the patient's sex. The dialogs for body fat and body type compute a value, show it
 * in the caller's TextView and usually post it to the server. The set*Status methods and
 * getHealthStatusAdvice map raw readings to labels, colours and circle drawables. The static
 * fields status, bodyFat and progressDialog are shared by every caller.
 */
package com.jalsarix.health.meditor.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.PolicyActivity;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Holds no instance state; every member is static, so all callers share the three mutable static
 * fields below.
 */
public class Utils {

    /**
     * File and key names. Of these, only USER_FILE and ALL_FILE are used inside this class; the
     * rest are passed in by callers.
     */
    public static final String QUESTION_FILE = "Question_File";
    public static final String DIET_FILE = "diet_info";
    public static final String FAMILY_CARE_LIST = "FAMILY_CARE_LIST";
    public static final String USER_FILE = "USER_FILE";
    public static final String HEALTH_CHECK_UP = "checkup_list";
    public static final String NOTIFICATION = "NOTIFICATION";
    public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String QUESTION_TOPIC_FILE = "QUESTION_TOPIC_FILE";
    public static final String HEALTH_BLOG = "health_blog";
    public static final String HEALTH_KITS = "healthKits";
    public static final String HEALTH_STATUS = "HEALTH_STATUS";
    public static final String HEALTH_GUIDELINE = "HEALTH_GUIDELINE";
    public static final String CUSTOM_DIET_FILE = "CUSTOM_DIET_FILE";
    public static final String CUSTOM_DIET_TOPIC_FILE = "DIET_TOPIC_FILE";
    public static final String CUSTOM_DIET_QUESTION_FILE = "CUSTOM_DIET_QUESTION_FILE";
    public static final String LAST_SUGER_INPUT_TYPE = "LAST_SUGER_INPUT_TYPE";
    public static final String MENTAL_QUESTION_TYPE_ID = "6";
    public static final String UPDATE_FILE = "UPDATE_FILE";
    public static final String MENTAL_QUESTION_FILE = "MENTAL_QUESTION_FILE";
    public static final String CARE_CENTRE = "CARE_CENTRE";
    /**
     * Index file holding an ArrayList<String> of the names written through saveOffline;
     * deleteAllCacheFile and isContainFile read it instead of listing the directory.
     */
    public static final String ALL_FILE = "ALL_FILE";
    /**
     * Last body fat value produced by showBodyFatDialog, stored as text; the dialog resets it to
     * "" each time it opens.
     */
    public static String bodyFat = new String();
    /**
     * Outcome flag. updateUserInfo sets 1 on success and 2 on any failure; showNetworkErrorDialog
     * sets 0 while open, then 1 for Retry or 2 for Close.
     */
    public static int status = 0;
    /**
     * Only one dialog is tracked. Each showProgress call replaces the reference, so an earlier
     * dialog can no longer be dismissed through dismissProgress.
     */
    static ProgressDialog progressDialog;

    public static void showProgress(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Exceptions are swallowed, so calling this before any showProgress (a null field) does
     * nothing visible.
     */
    public static void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Every preference getter and setter in this class goes through this one private file, so
     * their keys share a single namespace.
     */
    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(SharedData.userFile, Context.MODE_PRIVATE);
    }

    /**
     * The five open* methods below differ only in the "type" extra that PolicyActivity receives.
     */
    private static Intent getPolicyIntent(Context context, String type) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    public static void openUserGuide(Context context) {
        context.startActivity(getPolicyIntent(context, "user_guide"));
    }

    public static void openQuestionPolicy(Context context) {
        context.startActivity(getPolicyIntent(context, "question_privacy"));
    }

    public static void openPrivacyPolicy(Context context) {
        context.startActivity(getPolicyIntent(context, "privacy_policy"));
    }

    public static void openTermsConditions(Context context) {
        context.startActivity(getPolicyIntent(context, "terms_conditions"));
    }

    public static void openReferences(Context context) {
        context.startActivity(getPolicyIntent(context, "references"));
    }

    /**
     * Casts the context to Activity to get its inflater, so a non-Activity context throws
     * ClassCastException. The Close button is the only control here that dismisses the dialog.
     */
    public static void showInputHelpImageDialog(Context context, int resourceId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_imageview2, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        ImageView imageDialog = dialogView.findViewById(R.id.imageDialog);
        imageDialog.setImageResource(resourceId);

        Button btnClose = dialogView.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Builds a fresh list on each call, with eight groups followed by "Don't know" as the ninth
     * entry.
     */
    public static ArrayList<String> getBloodGroup() {
        ArrayList<String> bloodGroup = new ArrayList<>();
        bloodGroup.add("A+");
        bloodGroup.add("A-");
        bloodGroup.add("B+");
        bloodGroup.add("B-");
        bloodGroup.add("AB+");
        bloodGroup.add("AB-");
        bloodGroup.add("O+");
        bloodGroup.add("O-");
        bloodGroup.add("Don't know");
        return bloodGroup;
    }

    /**
     * Returns false until setLoginStatus has stored a value.
     */
    public static boolean getLoginStatus(Context context) {
        return getPref(context).getBoolean(SharedData.loginStatus, false);
    }

    /**
     * Returns 0 when nothing has been stored under this key.
     */
    public static int getUpdateLater(Context context) {
        return getPref(context).getInt(SharedData.updateLater, 0);
    }

    public static boolean getFromAddPatient(Context context) {
        return getPref(context).getBoolean(SharedData.fromAddPatient, false);
    }

    public static void setFromAddPatientFalse(Context context) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putBoolean(SharedData.fromAddPatient, false);
        editor.apply();
    }


    /**
     * Stores the strings as given, with no validation; getBMIInfo reads them back with "" as the
     * default.
     */
    public static void setBMIInfo(Context context, String height, String weight) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.height, height);
        editor.putString(SharedData.weight, weight);
        editor.apply();
    }

    /**
     * The parameters are ordered random, before, after, which differs from the order of the puts;
     * all three land in a single apply.
     */
    public static void setSugarInfo(Context context, String random, String before, String after) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.bMeal, before);
        editor.putString(SharedData.aMeal, after);
        editor.putString(SharedData.random, random);
        editor.apply();
    }

    public static void setBPInfo(Context context, String systolic, String diastolic) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.systolic, systolic);
        editor.putString(SharedData.diastolic, diastolic);
        editor.apply();
    }

    public static void setPulseInfo(Context context, String Pulse) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.pulse, Pulse);
        editor.apply();
    }

    public static void setTempInfo(Context context, String temp) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.temp, temp);
        editor.apply();
    }

    public static void setOxygenInfo(Context context, String oxygen) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.oxygen, oxygen);
        editor.apply();
    }

    /**
     * Passing null to putString removes the key, so afterwards getHealthDataFromPrefs returns its
     * "0" and "0.00" defaults. Each setter applies on its own, which makes five separate commits.
     */
    public static void clearOfflineSharePrefData(Context context) {
        Utils.setOxygenInfo(context, null);
        Utils.setPulseInfo(context, null);
        Utils.setTempInfo(context, null);
        Utils.setSugarInfo(context, null, null, null);
        Utils.setBPInfo(context, null, null);
    }

    /**
     * Always returns a single-element list, with the random sugar reading set as well.
     * getHealthStatusAdvice compares against the defaults "0" and "0.00" as exact strings, so they
     * must keep this form.
     */
    public static ArrayList<HealthCheckUpModel> getHealthDataFromPrefs(Context context) {
        ArrayList<HealthCheckUpModel> list = new ArrayList<>();
        SharedPreferences sharedPreferences = getPref(context);
        // Arguments must follow the HealthCheckUpModel constructor's order; note that the
        // after-meal value comes before the before-meal value.
        list.add(new HealthCheckUpModel(
                sharedPreferences.getString(SharedData.systolic, "0"),
                sharedPreferences.getString(SharedData.diastolic, "0"),
                sharedPreferences.getString(SharedData.aMeal, "0.00"),
                sharedPreferences.getString(SharedData.bMeal, "0.00"),
                sharedPreferences.getString(SharedData.pulse, "0"),
                sharedPreferences.getString(SharedData.temp, "0.00"),
                sharedPreferences.getString(SharedData.oxygen, "0.00"))
        );
        list.get(0).setSugarRandom(sharedPreferences.getString(SharedData.random, "0.00"));
        return list;
    }


    /**
     * Missing height or weight come back as "", not null.
     */
    public static ModelPatientDetails getBMIInfo(Context context) {
        SharedPreferences sharedPreferences = getPref(context);
        return new ModelPatientDetails(
                sharedPreferences.getString(SharedData.height, ""),
                sharedPreferences.getString(SharedData.weight, "")
        );
    }

    public static void setLoginStatus(Context context, boolean status) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putBoolean(SharedData.loginStatus, status);
        editor.apply();
    }

    /**
     * The phone and password getters default to "" when unset.
     */
    public static String getUserPhone(Context context) {
        return getPref(context).getString(SharedData.userPhone, "");
    }

    public static String getUserPassword(Context context) {
        return getPref(context).getString(SharedData.userPass, "");
    }

    /**
     * Returns null when no id has been saved; getUserInfo, downloadReport and both dialogs pass
     * the value on without checking.
     */
    public static String getPatientId(Context context) {
        return getPref(context).getString(SharedData.patientId, null);
    }

    public static void savePatientId(Context context, String patientId) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.patientId, patientId);
        editor.apply();
    }

    /**
     * The name and gender getters return null when unset.
     */
    public static String getPatientName(Context context) {
        return getPref(context).getString(SharedData.patientName, null);
    }

    public static String getPatientGender(Context context) {
        return getPref(context).getString(SharedData.patientGender, null);
    }

    /**
     * The token is stored under the SharedData.deviceId key, and getDeviceToken reads it back with
     * a null default.
     */
    public static void saveDeviceToken(Context context, String token) {
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(SharedData.deviceId, token);
        editor.apply();
    }

    public static String getDeviceToken(Context context) {
        return getPref(context).getString(SharedData.deviceId, null);
    }

    public static void showErrorToast(Context context) {
        Toast.makeText(context, "Something went wrong, try again!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Seven goals; getGoalsForRecomended returns the first three of the same strings in the same
     * order.
     */
    public static ArrayList<String> getGoals() {
        ArrayList<String> goals = new ArrayList<>();
        goals.add("Weight Lose");
        goals.add("Weight Gain");
        goals.add("Healthy Plan");
        goals.add("Body Building");
        goals.add("Sports Nutrition");
        goals.add("Diabetic Plan");
        goals.add("Other Diseases");
        return goals;
    }

    public static ArrayList<String> getGoalsForRecomended() {
        ArrayList<String> goals = new ArrayList<>();
        goals.add("Weight Lose");
        goals.add("Weight Gain");
        goals.add("Healthy Plan");
        return goals;
    }

    /**
     * Parallel to getWorkValue: index i here matches index i there, for example index 2
     * "Moderately Active" pairs with "1.550". Reorder both lists together.
     */
    public static ArrayList<String> getWorkList() {
        ArrayList<String> workList = new ArrayList<>();
        workList.add("Sedentary (little or no exercise)");
        workList.add("Lightly Active (light exercise/sports 1-3 days/week)");
        workList.add("Moderately Active (moderate exercise/sports 3-5 days/week)");
        workList.add("Very Active (hard exercise/sports 6-7 days a week)");
        workList.add("Extra Active (very hard exercise/sports & physical job or 2x training)");
        return workList;
    }

    /**
     * Five multipliers, as strings, aligned by position with getWorkList.
     */
    public static ArrayList<String> getWorkValue() {
        ArrayList<String> workVal = new ArrayList<>();
        workVal.add("1.200");
        workVal.add("1.375");
        workVal.add("1.550");
        workVal.add("1.725");
        workVal.add("1.900");
        return workVal;
    }

    /**
     * Deletes every name listed in the index, then the index itself. That last step is needed
     * because saveOffline never writes ALL_FILE's own name into the index. deleteFile returns
     * false for a missing file, so stale names in the index cause no error.
     */
    public static void deleteAllCacheFile(Context context) {
        ArrayList<String> list = getOfflineList(context, Utils.ALL_FILE);

        for (int i = 0; i < list.size(); i++) {
            context.deleteFile(list.get(i));
        }

        context.deleteFile(Utils.ALL_FILE);
    }

    /**
     * Checks only the index, not the file system, so a file written without saveOffline reports
     * false.
     */
    public static boolean isContainFile(Context context, String fileName) {
        ArrayList<String> list = getOfflineList(context, Utils.ALL_FILE);

        if (list.contains(fileName)) {
            return true;
        }
        return false;
    }


    /**
     * Records the name in the index before writing the data. For a first save of "A": the index
     * reads as [], "A" is added, and the call recurses with ALL_FILE and ["A"]. The inner call
     * adds ALL_FILE only to its own discarded copy, does not recurse again, and writes ["A"]. A
     * name already in the index skips the index write. All exceptions are swallowed.
     */
    public static <T> void saveOffline(Context context, String fileName, T list) {
        try {

            ArrayList<String> fileNames = getOfflineList(context, Utils.ALL_FILE);

            if (fileNames != null)
            {
                if (!fileNames.contains(fileName)) {
                    fileNames.add(fileName);
                    if (!fileName.equals(Utils.ALL_FILE)) {
                        saveOffline(context, Utils.ALL_FILE, fileNames);
                    }
                }
            } else {
                ArrayList<String> newList = new ArrayList<>();
                newList.add(Utils.ALL_FILE);
                saveOffline(context, Utils.ALL_FILE, newList);
            }
        } catch (Exception e) {

        }

        try {
            // MODE_PRIVATE overwrites the file once it is opened, so a failing writeObject (for
            // example on a non-Serializable value) leaves it without its previous contents, while
            // the index still lists the name.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream out = new ObjectOutputStream(fos);
            out.writeObject(list);
            out.close();

        } catch (Exception e) {

        }
    }

    /**
     * Returns null when the file is missing or unreadable. The cast is unchecked, so a stored
     * object of another type fails with ClassCastException where the caller assigns the result.
     */
    public static <T> T getOfflineSingle(Context context, String fileName) {
        T singleFile = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            singleFile = (T) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return singleFile;
    }


    /**
     * Never returns null: a missing or unreadable file, or a stored null, gives an empty list.
     * saveOffline relies on this when it reads the index.
     */
    public static <T> ArrayList<T> getOfflineList(Context context, String fileName) {
        ArrayList<T> list = new ArrayList<>();
        try {
            FileInputStream fis = context.openFileInput(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            list = (ArrayList<T>) ois.readObject();
            ois.close();

        } catch (Exception e) {

        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * Posts the given field map as a partial profile update behind a non-cancelable progress
     * dialog. On success it refreshes the local copy through getUserInfo. On a network failure,
     * Retry calls this method again with the same params, which shows the progress dialog again.
     */
    public static void updateUserInfo(Context context, Map<String, String> params) {
        ProgressDialogHelper.showCustomProgressNotCancelable(context, "Updating Profile");
        ApiClient.getAPIInterface().updatePatientDetails(params).enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                // With Retrofit, body() is null for a non-2xx response, so that case is handled
                // like a reported failure.
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        Utils.status = 1;
                        ProgressDialogHelper.hideProgress();
                        Toast.makeText(context, "Profile Updated.", Toast.LENGTH_SHORT).show();
                        getUserInfo(context);
                    } else {
                        ProgressDialogHelper.hideProgress();
                        Utils.status = 2;
                        Utils.showErrorToast(context);
                    }

                } else {
                    ProgressDialogHelper.hideProgress();
                    Utils.status = 2;
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                Utils.status = 2;
                // The dialog is built only when a context is still held; status is set to 2 either
                // way.
                if (context != null) {
                    ProgressDialogHelper.hideProgress();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);

                    dialog.setCancelable(false);
                    dialog.setTitle("Network Error!!");
                    dialog.setMessage("Check your internet connection or try again!");

                    dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            updateUserInfo(context, params);
                        }
                    });

                    dialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    AlertDialog dialog2 = dialog.create();
                    dialog2.show();
                }
            }
        });
    }


    /**
     * Fetches the patient stored under getPatientId and overwrites USER_FILE with the first
     * returned item. It also hides any progress dialog. A failed call leaves USER_FILE unchanged,
     * and an empty item list throws at get(0), outside the try.
     */
    public static void getUserInfo(Context context) {
        ApiClient.getAPIInterface().getPatientDetails(getPatientId(context)).enqueue(new Callback<ModelResponseGET<ModelPatientDetails>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelPatientDetails>> call, Response<ModelResponseGET<ModelPatientDetails>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        ModelPatientDetails prevModel = getOfflineSingle(context, Utils.USER_FILE);
                        ModelPatientDetails modelPatientDetails = response.body().getItems().get(0);

                        // keep the locally stored goals when the same patient is refreshed
                        try {
                            // When USER_FILE does not exist yet, prevModel is null; the
                            // NullPointerException is caught, so the server's goal values are the
                            // ones saved.
                            if (modelPatientDetails.getPatientId().equals(prevModel.getPatientId())) {
                                modelPatientDetails.setGoalCalorie(prevModel.getGoalCalorie());
                                modelPatientDetails.setGoalCarbs(prevModel.getGoalCarbs());
                                modelPatientDetails.setGoalProtein(prevModel.getGoalProtein());
                                modelPatientDetails.setGoalFat(prevModel.getGoalFat());
                            }
                        } catch (Exception ex) {

                        }


                        // Stores the whole model; this is the object that showBodyFatDialog later
                        // reads for the patient's sex.
                        saveOffline(context, Utils.USER_FILE, modelPatientDetails);
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelPatientDetails>> call, Throwable t) {

            }
        });
    }

    /**
     * Opens the report address with the stored patient id appended as the last path segment, using
     * ACTION_VIEW so another app handles it.
     */
    public static void downloadReport(Context context) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reports.example/meditor_apphealth-report/" + getPatientId(context)));
        context.startActivity(browserIntent);
    }

    /**
     * Accepts either a direct value in etScale or five measurements from which the percentage is
     * computed. The patient model is read once, when the dialog opens. The computed path needs
     * that model and its sex to be non-null, and it skips the server update when the context's
     * class name contains "CheckUpActivity"; the direct path always posts.
     */
    public static void showBodyFatDialog(Context context, LayoutInflater inflater, TextView bodyFatTV) {
        Utils.bodyFat = "";
        ModelPatientDetails modelPatientDetails = getOfflineSingle(
                context, Utils.USER_FILE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = inflater.inflate(R.layout.dialog_mesure_body_fat, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        final EditText etWaistInch = dialogView.findViewById(R.id.etWaistInch);
        final EditText etWristInch = dialogView.findViewById(R.id.etWristInch);
        final EditText etHipInch = dialogView.findViewById(R.id.etHipInch);
        final EditText etForearmInch = dialogView.findViewById(R.id.etForearmInch);
        final EditText etWeight = dialogView.findViewById(R.id.etWeight);
        final EditText etScale = dialogView.findViewById(R.id.etScale);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnAdd = dialogView.findViewById(R.id.btnAdd);

        final String currentActivity = context.getClass().getName();

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The direct value wins whenever etScale has text; Float.parseFloat throws on
                // non-numeric input. The label shows only the number, with no category.
                if (!etScale.getText().toString().trim().isEmpty()) {
                    float value = Float.parseFloat(etScale.getText().toString().trim());
                    Utils.bodyFat = String.valueOf(value);
                    Map<String, String> map = new HashMap<>();
                    map.put("patient_id", getPatientId(context));
                    map.put("body_fat", String.valueOf(value));
                    Utils.updateUserInfo(context, map);

                    bodyFatTV.setText(value + "");
                    alertDialog.dismiss();

                } else {
                    String waist = etWaistInch.getText().toString();
                    String wrist = etWristInch.getText().toString();
                    String hip = etHipInch.getText().toString();
                    String forearm = etForearmInch.getText().toString();
                    String weight = etWeight.getText().toString();

                    // All five fields are required. They are parsed with Integer.parseInt, so an
                    // entry such as "32.5" throws NumberFormatException, and weight is read as an
                    // integer and widened to double.
                    if (waist.isEmpty() || wrist.isEmpty() || weight.isEmpty() || hip.isEmpty() || forearm.isEmpty()) {
                        Toast.makeText(context, "Insert all fields!", Toast.LENGTH_SHORT).show();
                    } else {
                        int waistInch = Integer.parseInt(etWaistInch.getText().toString());
                        int wristInch = Integer.parseInt(etWristInch.getText().toString());
                        int hipInch = Integer.parseInt(etHipInch.getText().toString());
                        int forearmInch = Integer.parseInt(etForearmInch.getText().toString());
                        double bodyWeight = Integer.parseInt(etWeight.getText().toString());

                        // Example: waist 32, wrist 7, hip 38, forearm 11 and weight 160 give bmd =
                        // 8.987 + 2.229 - 5.024 - 9.462 + 4.774 = 1.504. Then fatPercent = (160 -
                        // (117.12 + 1.504)) * 100 / 160, about 25.86. For a man this shows
                        // "Overweight/Obese (25.86% Fat )".
                        double bmd = 8.987 + wristInch / 3.14 - waistInch * 0.157 - hipInch * 0.249 + forearmInch * 0.434;
                        // A weight of 0 makes this a floating-point division by zero, giving
                        // Infinity or NaN rather than an exception; getBodyFat then returns "N/A".
                        double fatPercent = (bodyWeight - (0.732 * bodyWeight + bmd)) * 100.0 / bodyWeight;
                        Utils.bodyFat = String.valueOf(fatPercent);

                        Map<String, String> map = new HashMap<>();
                        map.put("patient_id", getPatientId(context));
                        map.put("body_fat", String.valueOf(fatPercent));
                        if (!currentActivity.contains("CheckUpActivity")) {
                            Utils.updateUserInfo(context, map);
                        }
                        // Any sex other than "male" (in any case), including an empty value, uses
                        // the female table.
                        if (modelPatientDetails.getSex().toLowerCase().equals("male")) {
                            String val = Utils.getBodyFat(true, fatPercent);
                            // The label is prefixed to the format, for example "Normal (22.40% Fat
                            // )".
                            bodyFatTV.setText(String.format(val + " (%.2f%% Fat )", fatPercent));
                        } else {
                            String val = Utils.getBodyFat(false, fatPercent);
                            bodyFatTV.setText(String.format(val + " (%.2f%% Fat )", fatPercent));
                        }

                        alertDialog.dismiss();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Each help icon opens showInputHelpImageDialog with the drawable for its field, which
        // again requires the context to be an Activity.
        ImageView waist = dialogView.findViewById(R.id.h1);
        ImageView wrist = dialogView.findViewById(R.id.h2);
        ImageView hip = dialogView.findViewById(R.id.h3);
        ImageView forearm = dialogView.findViewById(R.id.h4);
        ImageView weight = dialogView.findViewById(R.id.h5);
        ImageView bodyFat = dialogView.findViewById(R.id.h6);

        waist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputHelpImageDialog(context, R.drawable.waist_mesure);
            }
        });

        wrist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputHelpImageDialog(context, R.drawable.wrist_mesure);
            }
        });

        hip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputHelpImageDialog(context, R.drawable.hip_mesure);
            }
        });

        forearm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputHelpImageDialog(context, R.drawable.forarm_mesure);
            }
        });

        weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputHelpImageDialog(context, R.drawable.weight_mesure);
            }
        });

        bodyFat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputHelpImageDialog(context, R.drawable.body_fat_mesure);
            }
        });

        alertDialog.show();
    }

    /**
     * Seven radio groups are kept at array positions 1 to 7. Each answer is the position of the
     * checked button inside its group: 0 counts as endomorph, 1 as mesomorph and 2 as ectomorph.
     */
    public static void showBodyTypeDialog(Context context, LayoutInflater inflater, TextView bodyTypeTV) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = inflater.inflate(R.layout.dialog_body_type, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnAdd = dialogView.findViewById(R.id.btnAdd);
        final RadioGroup[] question = new RadioGroup[8];

        question[1] = dialogView.findViewById(R.id.question1);
        question[2] = dialogView.findViewById(R.id.question2);
        question[3] = dialogView.findViewById(R.id.question3);
        question[4] = dialogView.findViewById(R.id.question4);
        question[5] = dialogView.findViewById(R.id.question5);
        question[6] = dialogView.findViewById(R.id.question6);
        question[7] = dialogView.findViewById(R.id.question7);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked, getCheckedRadioButtonId is -1, findViewById(-1) returns
                // null and indexOfChild(null) returns -1, which the loop below treats as
                // unanswered.
                int[] answer = new int[9];

                answer[1] = question[1].indexOfChild(question[1].findViewById(question[1].getCheckedRadioButtonId()));
                answer[2] = question[2].indexOfChild(question[2].findViewById(question[2].getCheckedRadioButtonId()));
                answer[3] = question[3].indexOfChild(question[3].findViewById(question[3].getCheckedRadioButtonId()));
                answer[4] = question[4].indexOfChild(question[4].findViewById(question[4].getCheckedRadioButtonId()));
                answer[5] = question[5].indexOfChild(question[5].findViewById(question[5].getCheckedRadioButtonId()));
                answer[6] = question[6].indexOfChild(question[6].findViewById(question[6].getCheckedRadioButtonId()));
                answer[7] = question[7].indexOfChild(question[7].findViewById(question[7].getCheckedRadioButtonId()));

                boolean allInfoSelected = true;
                for (int i = 1; i < 8; i++) {
                    if (answer[i] == -1) {
                        allInfoSelected = false;
                        break;
                    }
                }

                if (allInfoSelected) {
                    int endomorph = 0;
                    int mesomorph = 0;
                    int ectomorph = 0;

                    for (int i = 1; i < 8; i++) {
                        if (answer[i] == 0) {
                            endomorph++;
                        } else if (answer[i] == 1) {
                            mesomorph++;
                        } else if (answer[i] == 2) {
                            ectomorph++;
                        }
                    }

                    // Each share is a count out of seven. For example, 4 endomorph, 2 mesomorph
                    // and 1 ectomorph answers show 57.14%, 28.57% and 14.29%.
                    double ectm = (ectomorph * 100.0 / 7);
                    double mzm = (mesomorph * 100.0 / 7);
                    double endm = (endomorph * 100.0 / 7);

                    bodyTypeTV.setText(String.format("%.2f%% ENDOMORPH\n" +
                                    "%.2f%% MESOMORPH\n" +
                                    "%.2f%% ECTOMORPH",
                            endm, mzm, ectm));

                    Map<String, String> map = new HashMap<>();
                    map.put("patient_id", getPatientId(context));
                    // The server receives the same three-line text that is shown, not the separate
                    // numbers.
                    map.put("body_type", bodyTypeTV.getText().toString());
                    Utils.updateUserInfo(context, map);

                    alertDialog.dismiss();
                } else {
                    Toast.makeText(context, "You have to answer all question", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }


    /**
     * Low applies whenever systolic is under 90 or diastolic is under 60, whatever the other value
     * is, so 160/55 shows Low. Otherwise 125/85 is At-risk because diastolic 85 falls in 80 to 89,
     * and 145/70 is High.
     */
    public static void setBPStatus(Context context, int systolic, int diastolic, TextView bpStatus, RelativeLayout bpCircle) {
        String status = "";
        int color = R.color.normal;
        int drawable = R.drawable.circle_normal;

        if (systolic >= 90 && diastolic >= 60) {
            if (systolic >= 90 && systolic <= 120 && diastolic >= 60 && diastolic <= 80) {
                status = "Normal";
                color = R.color.normal;
                drawable = R.drawable.circle_normal;
            } else if (systolic > 120 && systolic <= 129 && diastolic >= 60 && diastolic <= 80) {
                status = "Pre-High";
                color = R.color.low;
                drawable = R.drawable.circle_low;
            } else if ((systolic >= 130 && systolic <= 139) || (diastolic >= 80 && diastolic <= 89)) {
                status = "At-risk";
                color = R.color.low;
                drawable = R.drawable.circle_low;
            } else if (systolic >= 140 || diastolic >= 90) {
                status = "High";
                color = R.color.high;
                drawable = R.drawable.circle_high;
            } else {
                status = "Undefined";
            }
        } else {
            status = "Low";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        }

        bpStatus.setText(status);
        bpStatus.setTextColor(context.getResources().getColor(color));
        bpCircle.setBackground(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Fever and High Fever keep the high colour and circle set as defaults here. A NaN reading
     * fails every comparison and ends in Undefined.
     */
    public static void setTempStatus(Context context, float temp, TextView tempStatus, RelativeLayout tempCircle) {
        String status = "";
        int color = R.color.high;
        int drawable = R.drawable.circle_high;

        if (temp < 95) {
            status = "Hypothermia";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if (temp >= 95 && temp < 97) {
            status = "Low";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if (temp >= 97 && temp <= 99) {
            status = "Normal";
            color = R.color.normal;
            drawable = R.drawable.circle_normal;
        } else if (temp > 99 && temp < 103) {
            status = "Fever";
        } else if (temp >= 103) {
            status = "High Fever";
        } else {
            status = "Undefined";
            color = R.color.normal;
            drawable = R.drawable.circle_normal;
        }

        tempStatus.setText(status);
        tempStatus.setTextColor(context.getResources().getColor(color));
        tempCircle.setBackground(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Boundaries are inclusive at the top of each band: 80 is Normal, 81 and 100 are At Risk, 101
     * is High.
     */
    public static void setPulseStatus(Context context, int pulse, TextView pulseStatus, RelativeLayout pulseCircle) {
        String status = "";
        int color = R.color.normal;
        int drawable = R.drawable.circle_high;

        if (pulse < 60) {
            status = "Low";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if (pulse >= 60 && pulse <= 80) {
            status = "Normal";
            color = R.color.normal;
            drawable = R.drawable.circle_normal;
        } else if (pulse > 80 && pulse <= 100) {
            status = "At Risk";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if (pulse > 100) {
            status = "High";
            color = R.color.high;
            drawable = R.drawable.circle_high;
        } else {
            status = "Undefined";
        }

        pulseStatus.setText(status);
        pulseStatus.setTextColor(context.getResources().getColor(color));
        pulseCircle.setBackground(ContextCompat.getDrawable(context, drawable));

    }

    /**
     * Below 90 shows Low in the high colour, with the circle left at its circle_high default. 90
     * up to (not including) 95 shows Below Normal, and the leading space is part of the text. 95 to
     * 100 is Normal. Any value over 100 shows Undefined.
     */
    public static void setOxygenLevelStatus(Context context, float oxygen, TextView oxygenStatus, RelativeLayout oxygenCircle) {
        String status = "";
        int color = R.color.normal;
        int drawable = R.drawable.circle_high;

        // A NaN reading also fails every test here and shows Undefined.
        if (oxygen < 90) {
            status = "Low";
            color = R.color.high;
        } else if (oxygen >= 90 && oxygen < 95) {
            status = " Below Normal";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if (oxygen >= 95 && oxygen <= 100) {
            status = "Normal";
            drawable = R.drawable.circle_normal;
        } else {
            status = "Undefined";
        }

        oxygenStatus.setText(status);
        oxygenStatus.setTextColor(context.getResources().getColor(color));
        oxygenCircle.setBackground(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Default text "Diabetes" is kept by the first and the sixth branch. A value of exactly 0
     * counts as not entered.
     */
    public static void setSugarStatus(Context context, float random, float before, float after, TextView sLevelStatus, RelativeLayout sLevelCircle) {
        String text = "Diabetes";
        int color = R.color.normal;
        int drawable = R.drawable.circle_normal;

        // a random reading, when given, decides alone; otherwise the before/after meal readings are used
        if (random >= 11.1 && random != 0) {
            color = R.color.high;
            drawable = R.drawable.circle_high;
        } else if (random < 11.1 && random != 0) {
            text = "Normal";
            color = R.color.normal;
            drawable = R.drawable.circle_normal;
        } else if ((before != 0 && before < 4) ||
                (after != 0 && after < 5)) {
            text = "Low";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if ((before != 0 && (before >= 4 && before <= 6)) ||
                (after != 0 && (after >= 5 && after < 7.8))) {
            text = "Normal";
            color = R.color.normal;
            drawable = R.drawable.circle_normal;
        } else if ((before != 0 && before > 6 && before < 7) ||
                (after != 0 && (after >= 7.8 && after <= 11.1))) {
            text = "At Risk";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if ((before != 0 && before >= 7) ||
                (after != 0 && after > 11.1)) {
            color = R.color.high;
            drawable = R.drawable.circle_high;
        } else {
            text = "Undefined";
            color = R.color.normal;
            drawable = R.drawable.circle_normal;
        }

        sLevelStatus.setText(text);
        sLevelStatus.setTextColor(context.getResources().getColor(color));
        sLevelCircle.setBackground(ContextCompat.getDrawable(context, drawable));
    }

    /**
     * Compares case-insensitively and exactly with "underweight" and "healthy"; any other text,
     * including "", shows Overweight, and null throws NullPointerException.
     */
    public static void setBMIStatus(Context context, String BMI, TextView bmiStatus, RelativeLayout bmiCircle) {
        String status = "";
        int color = R.color.normal;
        int drawable = R.drawable.circle_normal;

        if (BMI.toLowerCase().equals("underweight")) {
            status = "Underweight";
            color = R.color.low;
            drawable = R.drawable.circle_low;
        } else if (BMI.toLowerCase().equals("healthy")) {
            status = "Healthy";
            color = R.color.normal;
            drawable = R.drawable.circle_normal;
        } else {
            status = "Overweight";
            color = R.color.high;
            drawable = R.drawable.circle_high;
        }

        bmiCircle.setBackground(ContextCompat.getDrawable(context, drawable));
        bmiStatus.setTextColor(context.getResources().getColor(color));
        bmiStatus.setText(status);
    }

    public static String getHealthStatusAdvice(HealthCheckUpModel model) {
        // Builds a numbered advice list from one check-up. The BMI is parsed unconditionally, so
        // Float.parseFloat throws on a null or non-numeric value. Other readings are skipped when
        // they equal the exact default strings from getHealthDataFromPrefs: "0" for systolic and
        // pulse, "0.00" for sugar and temperature; oxygen is skipped when it reads as zero ("0"
        // from a check-up, "0.00" from prefs). Normal ranges add nothing, and with no findings
        // the result is just "1. ".
        String advice = "1. ";
        // Each finding appends its text and then the next number, so the list always ends with an
        // empty number until the final trim.
        Integer counter = 2;

        float bmi = Float.parseFloat(model.getBmi());

        if (bmi < 18.5) {
            advice += "Weight: Underweight" + String.format("\n %d.", counter);
            counter++;
        } else if (bmi >= 18.5 && bmi < 25) {
            // normal weight adds no advice
        } else {
            advice += "Overweight" + String.format("\n %d.", counter);
            counter++;
        }

        // Diastolic is parsed only here. A non-zero systolic with diastolic "0" gives diastolic 0
        // and reports Low.
        if (!model.getBpSystolic().equals("0")) {
            int systolic = Integer.parseInt(model.getBpSystolic());
            int diastolic = Integer.parseInt(model.getBpDiastolic());

            if (systolic >= 90 && diastolic >= 60) {
                if (systolic >= 90 && systolic <= 120 && diastolic >= 60 && diastolic <= 80) {
                } else if (systolic > 120 && systolic <= 129 && diastolic >= 60 && diastolic <= 80) {
                    advice += "Pre-High";
                    advice += String.format("\n %d.", counter);
                    counter++;
                } else if ((systolic >= 130 && systolic <= 139) || (diastolic >= 80 && diastolic <= 89)) {
                    advice += "At-risk";
                    advice += String.format("\n %d.", counter);
                    counter++;
                } else if (systolic >= 140 || diastolic >= 90) {
                    advice += "High";
                    advice += String.format("\n %d.", counter);
                    counter++;
                }
            } else {
                advice += "Low";
                advice += String.format("\n %d.", counter);
                counter++;
            }
        }

        // Either non-zero reading enters this block, and the first matching branch wins. So a low
        // before-meal value reports Low even when the after-meal value is high. A reading stored
        // as "0.00", or as "" (the glucose dialog's unset form in prefs), reads as 0 and is
        // ignored by the != 0 tests.
        if (!model.getSugarBeforemeal().equals("0.00") || !model.getSugarAftermeal().equals("0.00")) {
            float before = model.getSugarBeforemeal().isEmpty() ? 0 : Float.parseFloat(model.getSugarBeforemeal());
            float after = model.getSugarAftermeal().isEmpty() ? 0 : Float.parseFloat(model.getSugarAftermeal());

            if ((before != 0 && before < 4) ||
                    (after != 0 && after < 5)) {
                advice += "Low";
                advice += String.format("\n %d.", counter);
                counter++;
            } else if ((before != 0 && (before >= 4 && before <= 6)) ||
                    (after != 0 && (after >= 5 && after < 7.8))) {
                // normal sugar adds no advice
            } else if ((before != 0 && before > 6 && before < 7) ||
                    (after != 0 && (after >= 7.8 && after <= 11.1))) {
                advice += "At Risk";
                advice += String.format("\n %d.", counter);
                counter++;
            } else if ((before != 0 && before >= 7) ||
                    (after != 0 && after > 11.1)) {
                advice += "Diabetes";
                advice += String.format("\n %d.", counter);
                counter++;
            }
        }

        if (!model.getBodyTemp().equals("0.00")) {
            float temp = Float.parseFloat(model.getBodyTemp());

            if (temp < 95) {
                advice += "Hypothermia";
                advice += String.format("\n %d.", counter);
                counter++;
            } else if (temp >= 95 && temp < 97) {
                advice += "Low";
                advice += String.format("\n %d.", counter);
                counter++;
            } else if (temp >= 97 && temp <= 99) {
                // normal temperature adds no advice
            } else if (temp > 99 && temp < 103) {
                advice += "Fever";
                advice += String.format("\n %d.", counter);
                counter++;
            } else if (temp >= 103) {
                advice += "High Fever";
                advice += String.format("\n %d.", counter);
                counter++;
            }
        }

        if (!model.getPulseRate().equals("0")) {
            int pulse = Integer.parseInt(model.getPulseRate());

            if (pulse < 60) {
                advice += "Low";
                advice += String.format("\n %d.", counter);
                counter++;
            } else if (pulse >= 60 && pulse <= 80) {
                // normal pulse adds no advice
            } else if (pulse > 80 && pulse <= 100) {
                advice += "At Risk";
                advice += String.format("\n %d.", counter);
                counter++;
            } else if (pulse > 100) {
                advice += "High";
                advice += String.format("\n %d.", counter);
                counter++;
            }
        }

        // Oxygen is parsed unconditionally, so null or non-numeric text throws. Its text is
        // appended without a following number because it is the last check.
        float oxygen = Float.parseFloat(model.getOxygenLevel());
        if (oxygen != 0) {

            if (oxygen < 90) {
                advice += "Low";
            } else if (oxygen >= 90 && oxygen < 95) {
                advice += " Below Normal";
            }
        }

        // drop a trailing number that has no advice after it
        if (advice.substring(advice.length() - 2, advice.length()).equals(String.format("%d.", counter - 1))) {
            advice = advice.replace((counter - 1) + ".", "");
        }

        return advice;
    }

    /**
     * Cannot be cancelled, so only a button ends it. Retry only sets status to 1; it does not
     * repeat any request itself.
     */
    public static void showNetworkErrorDialog(Context context) {
        Utils.status = 0;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setCancelable(false);
        dialog.setTitle("Network Error!!");
        dialog.setMessage("Check your internet connection or try again!");

        dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Utils.status = 1;
            }
        });

        dialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Utils.status = 2;
            }
        });

        AlertDialog dialog2 = dialog.create();
        dialog2.show();
    }

    /**
     * Uses the spherical law of cosines on degree inputs, then scales the central angle in degrees
     * by 60 * 1.1515, which is 69.09 per degree. For example, (0,0) to (0,1) gives an angle of 1
     * degree and returns about 69.09.
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;

        return (dist);
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Ranges are checked in order, so a shared boundary goes to the earlier band: a man at 25 is
     * Normal and a woman at 31 is Normal, while a man at 25.86 is Overweight/Obese. Negative
     * values and NaN match no band and return "N/A".
     */
    public static String getBodyFat(boolean isMale, double bodyFat) {
        if (isMale == true) {
            //Male
            if (bodyFat >= 0 && bodyFat <= 5) {
                return "Essential Body Fat";
            }
            if (bodyFat > 5 && bodyFat <= 13) {
                return "Athlete";
            }
            if (bodyFat > 13 && bodyFat <= 17) {
                return "Fit";
            }
            if (bodyFat > 17 && bodyFat <= 25) {
                return "Normal";
            }
            if (bodyFat >= 25) {
                return "Overweight/Obese";
            }
        } else {
            //Female
            if (bodyFat >= 0 && bodyFat <= 13) {
                return "Essential Body Fat";
            }
            if (bodyFat > 13 && bodyFat <= 20) {
                return "Athlete";
            }
            if (bodyFat > 20 && bodyFat <= 24) {
                return "Fit";
            }
            if (bodyFat > 24 && bodyFat <= 31) {
                return "Normal";
            }
            if (bodyFat >= 31) {
                return "Overweight/Obese";
            }
        }

        return "N/A";
    }


}
