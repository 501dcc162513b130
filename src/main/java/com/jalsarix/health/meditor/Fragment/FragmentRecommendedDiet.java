/*
 * Shows a patient's recommended diet plan and goal figures. Cached data is drawn first, then
 * refreshed from the server each time the fragment resumes with a connection. Entries cached under
 * "diet_info" and "diet_user_info" are drawn by setDietFoods and setUserInfo during onCreateView.
 * The fetchDietInfo callback redraws with the response and overwrites those entries. The
 * isActivityRunning flag, set in onResume and cleared in onPause, decides whether the network
 * error dialog appears, and that dialog's Retry button calls fetchDietInfo again.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.Activity.AskDietQuestionActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelDietFoodsAndPlan;
import com.jalsarix.health.meditor.Model.ModelGETDeitPlan;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentRecommendedDietBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRecommendedDiet extends Fragment {
    private static final String TAG = "rcmdpln";
    /**
     * isActivityRunning is true only between onResume and onPause, and the failure path reads it
     * to choose and show dialogs.
     */
    boolean goal, isActivityRunning;
    private Context context;
    /**
     * Holds the diet content last read, either from the cache or from a successful response.
     */
    ModelDietFoodsAndPlan dietData;
    private FragmentRecommendedDietBinding dietBinding;
    private static final String USER_FILE = "diet_user_info";
    /**
     * Details from the most recent successful response. It stays null until one arrives.
     */
    ModelPatientDetails patientDetails;

    public FragmentRecommendedDiet() {

    }


    /**
     * The binding and context set here are used by every later method. Cached content is drawn
     * before any network call, so a previously loaded plan appears even offline.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        dietBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_diet, container, false);
        View view = dietBinding.getRoot();

        context = getContext();

        // Only the cache is read here. The server refresh happens in onResume, which runs after
        // this method.
        setDietInfoFromCache();

        //listener
        dietBinding.btnAskDietitian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAskADietitian();
            }
        });

        return view;
    }

    /**
     * Runs on every resume, so each return to the fragment refetches when online. When offline,
     * the cached content drawn in onCreateView stays on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActivityRunning = true;

        if (InternetCheck.isConnected(getContext()))
            fetchDietInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityRunning = false;
    }

    /**
     * Reads the two cached entries independently. A missing entry leaves its part of the layout as
     * inflated, so an empty cache shows only the default layout.
     */
    private void setDietInfoFromCache() {
        dietData = Utils.getOfflineSingle(context, "diet_info");
        if (dietData != null) setDietFoods(dietData);
        ModelPatientDetails cachedPatientDetails = Utils.getOfflineSingle(context, "diet_user_info");
        if (cachedPatientDetails != null) setUserInfo(cachedPatientDetails);
    }

    /**
     * The request is asynchronous and keyed by the stored patient id. Results arrive in the
     * callback, which both redraws the screen and updates the cache.
     */
    private void fetchDietInfo() {
        Call<ModelGETDeitPlan> call = ApiClient.getAPIInterface().getDietInfo(Utils.getPatientId(getContext()));
        call.enqueue(new Callback<ModelGETDeitPlan>() {
            @Override
            public void onResponse(Call<ModelGETDeitPlan> call, Response<ModelGETDeitPlan> response) {
                // Any progress dialog from ProgressDialogHelper is hidden on both the response and
                // failure paths.
                ProgressDialogHelper.hideProgress();

                // A null body, such as from an unsuccessful HTTP status, redraws from the cache
                // instead of showing an error.
                if (response.body() != null) {
                    // Only a success value of 1 counts. Any other value shows an error toast and
                    // leaves the current screen and cache unchanged.
                    if (response.body().getSuccess() == 1) {
                        dietData = response.body().getDietFood();
                        patientDetails = response.body().getItems();

                        //save goal info with user data, when the user data is stored
                        ModelPatientDetails offlinePatientInfo = Utils.getOfflineSingle(context, "USER_FILE");
                        // The four goal values are copied only into a record that already exists
                        // under that key. If nothing is stored there, no record is created.
                        if (offlinePatientInfo != null) {
                            offlinePatientInfo.setGoalCalorie(patientDetails.getGoalCalorie());
                            offlinePatientInfo.setGoalCarbs(patientDetails.getGoalCarbs());
                            offlinePatientInfo.setGoalProtein(patientDetails.getGoalProtein());
                            offlinePatientInfo.setGoalFat(patientDetails.getGoalFat());
                            Utils.saveOffline(context, "USER_FILE", offlinePatientInfo);
                        }

                        // The screen is drawn before the response is saved, so the next cold start
                        // shows this same data from the cache.
                        setDietFoods(dietData);
                        setUserInfo(patientDetails);

                        Utils.saveOffline(context, "diet_info", response.body().getDietFood());
                        Utils.saveOffline(context, "diet_user_info", response.body().getItems());
                    } else
                        Utils.showErrorToast(getContext());
                } else setDietInfoFromCache();


            }

            // Cached diet data is reloaded into dietData here but not redrawn. A dialog appears
            // only when no diet data is cached at all.
            @Override
            public void onFailure(Call<ModelGETDeitPlan> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                dietData = Utils.getOfflineSingle(context, "diet_info");
                if (dietData == null) {
                    // The message must match the string exactly. Any other failure while resumed
                    // falls to the generic dialog below.
                    if ("connect timed out".equals(t.getMessage()) || !isActivityRunning) {
                        showNetworkErrorDialog();
                    } else {
                        // The dialog cannot be cancelled, and its OK button only closes it.
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }

            }
        });
    }

    /**
     * Each of the five sections is shown only when its text is non-empty, with the text rendered
     * as HTML. For example, an advice value of "" hides layoutAdvice while the other sections
     * still show.
     */
    private void setDietFoods(ModelDietFoodsAndPlan dietFood) {
        goal = true;
        dietBinding.tvNoPlan.setVisibility(View.GONE);
        dietBinding.layoutDietFoods.setVisibility(View.VISIBLE);

        if (!dietFood.getAdvice().isEmpty()) {
            dietBinding.layoutAdvice.setVisibility(View.VISIBLE);
            dietBinding.tvAdvice.setText(Html.fromHtml(dietFood.getAdvice()));
        } else
            dietBinding.layoutAdvice.setVisibility(View.GONE);

        if (!dietFood.getFoodChart().isEmpty()) {
            dietBinding.layoutFoodChart.setVisibility(View.VISIBLE);
            dietBinding.tvFoodChart.setText(Html.fromHtml(dietFood.getFoodChart()));
        } else
            dietBinding.layoutFoodChart.setVisibility(View.GONE);

        if (!dietFood.getExerciseList().isEmpty()) {
            dietBinding.layoutExerciseList.setVisibility(View.VISIBLE);
            dietBinding.tvExerciseList.setText(Html.fromHtml(dietFood.getExerciseList()));
        } else
            dietBinding.layoutExerciseList.setVisibility(View.GONE);

        if (!dietFood.getDietGuideline().isEmpty()) {
            dietBinding.layoutDietGuideline.setVisibility(View.VISIBLE);
            dietBinding.tvDietGuideline.setText(Html.fromHtml(dietFood.getDietGuideline()));
        } else
            dietBinding.layoutDietGuideline.setVisibility(View.GONE);

        if (!dietFood.getIndication().isEmpty()) {
            dietBinding.layoutIndication.setVisibility(View.VISIBLE);
            dietBinding.tvIndication.setText(Html.fromHtml(dietFood.getIndication()));
        } else
            dietBinding.layoutIndication.setVisibility(View.GONE);

    }

    /**
     * The dialog cannot be cancelled. Retry starts a new fetch, which can bring this dialog back
     * if it fails again. The dialog is built every time but shown only while the fragment is
     * resumed.
     */
    private void showNetworkErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Network Error!!");
        alertDialogBuilder.setMessage("Check your internet connection or try again!");
        alertDialogBuilder.setPositiveButton("Retry", (dialog, which) -> {
            dialog.dismiss();
            fetchDietInfo();
        });
        alertDialogBuilder.setNegativeButton("Close", (dialog, which) -> dialog.dismiss());
        //create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        if (isActivityRunning)
            alertDialog.show();

    }

    /**
     * Fills the goal summary views. Values are inserted through string concatenation or %s, so for
     * example a BMI of 22.5 with status "Healthy" reads "BMI: 22.5, Healthy".
     */
    private void setUserInfo(ModelPatientDetails patientDetails) {

        dietBinding.layout.setVisibility(View.VISIBLE);
        goal = true;

        dietBinding.tvGoalPlan.setText("Goal: " + patientDetails.getDietGoal());

        dietBinding.tvBMI.setText("BMI: " + String.format("%s", patientDetails.getBmi()) + ", " + patientDetails.getBmiStatus());
        Utils.setBMIStatus(context, patientDetails.getBmiStatus(), dietBinding.statusBMI, dietBinding.circleBmi);


        dietBinding.tvIdealWeight.setText(String.format("Ideal Weight: %s Kg", patientDetails.getIdealWeight()));
        dietBinding.tvBMR.setText(String.format("BMR: %s kcal/day", patientDetails.getBmr()));
        dietBinding.tvTDEE.setText(String.format("TDEE: %s kcal/day", patientDetails.getTdee()));

        dietBinding.tvGoalCal.setText("Goal Calorie = " + patientDetails.getGoalCalorie() + " kcal/day");

        dietBinding.tvDietType.setText(String.format("Diet Type: %s", patientDetails.getDietType()));

        dietBinding.tvCarbs.setText(patientDetails.getGoalCarbs() + " g");
        dietBinding.tvFat.setText(patientDetails.getGoalFat() + " g");
        dietBinding.tvProtein.setText(patientDetails.getGoalProtein() + " g");

    }

    /**
     * Opens the question screen either when a connection exists or, when offline, when the list
     * stored under "CUSTOM_DIET_QUESTION_FILE" is non-empty. Otherwise it shows the no-internet
     * snackbar on this fragment's root view.
     */
    public void btnAskADietitian() {
        if (InternetCheck.isConnected(context) || !Utils.getOfflineList(context, "CUSTOM_DIET_QUESTION_FILE").isEmpty()) {
            startActivity(new Intent(context, AskDietQuestionActivity.class));
        } else {
            SnackbarHelper.showNoInternet(dietBinding.getRoot(), context);
        }

    }

    /**
     * Lower bounds are inclusive. For example, 18.5 gives "Healthy", 25.0 gives "Overweight" and
     * 17 gives "Underweight". NaN fails both comparisons and so returns "Overweight".
     */
    private String getWeightStatus(double bmi) {
        if (bmi < 18.5)
            return "Underweight";
        else if (bmi >= 18.5 && bmi < 25.0)
            return "Healthy";
        else return "Overweight";
    }


}
