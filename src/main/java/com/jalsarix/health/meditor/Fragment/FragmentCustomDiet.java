/*
 * Shows the patient's custom diet plan. The plan is fetched from the server by patient id, and the
 * locally stored copy is used when the request fails or returns no body. onCreateView starts the
 * fetch and wires a button that opens the dietitian conversation screen. The Retrofit callback
 * then either renders the plan through setDietFoods and stores it under "CUSTOM_DIET_FILE", or
 * calls setDietInfoFromCache. dietData is shared between the callback and the cache reader, and
 * onFailure reads it right after the cache load to decide whether an error dialog is needed.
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

import com.jalsarix.health.meditor.Activity.ConversationWithDietitian;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelDietFoodsAndPlan;
import com.jalsarix.health.meditor.Model.ModelGETDeitPlan;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentCustomDietBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCustomDiet extends Fragment {

    private static final String USER_FILE = "diet_user_info";
    FragmentCustomDietBinding binding;
    /**
     * True between onResume and onPause. showNetworkErrorDialog builds its dialog in any case but
     * shows it only while this is true, and onFailure also uses it to choose which dialog path to
     * take.
     */
    boolean isActivityRunning;
    boolean goal;
    private Context context;
    ModelDietFoodsAndPlan dietData;
    ModelPatientDetails patientDetails;
    private static final String TAG = "rcmdpln";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_diet, container, false);
        context = getContext();

        // The fetch is asynchronous, so its result arrives through the callback after the view has
        // been returned, and the bound views it updates already exist by then.
        fetchDietInfo();

        binding.conversationWithDietitian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConversationWithDietitian.class);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityRunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityRunning = false;
    }

    private void fetchDietInfo() {
        // Retrofit on Android delivers onResponse and onFailure on the main thread, which is why
        // both callbacks can change views and build dialogs directly.
        Call<ModelGETDeitPlan> call = ApiClient.getAPIInterface().getDietInfo(Utils.getPatientId(getContext()));
        call.enqueue(new Callback<ModelGETDeitPlan>() {
            @Override
            public void onResponse(Call<ModelGETDeitPlan> call, Response<ModelGETDeitPlan> response) {
                // Runs first so the progress indicator closes on every response branch, including
                // non-success codes.
                ProgressDialogHelper.hideProgress();
                // A null body, such as from an HTTP error status, falls back to the stored plan. A
                // body whose success code is not 1 only shows a toast and leaves whatever is
                // already on screen.
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        dietData = response.body().getDietFood();

                        patientDetails = response.body().getItems();
                        // Copies only the four goal values from the server into the stored patient
                        // record, when one is stored. Its other fields are kept, and the record is
                        // saved back under the same key.
                        ModelPatientDetails patient = Utils.getOfflineSingle(context, "USER_FILE");
                        if (patient != null) {
                            patient.setGoalCalorie(patientDetails.getGoalCalorie());
                            patient.setGoalCarbs(patientDetails.getGoalCarbs());
                            patient.setGoalProtein(patientDetails.getGoalProtein());
                            patient.setGoalFat(patientDetails.getGoalFat());
                            Utils.saveOffline(context, "USER_FILE", patient);
                        }

                        setDietFoods(dietData);
                        // The fresh plan replaces the stored copy, and setDietInfoFromCache reads
                        // that copy on later failures or empty responses.
                        Utils.saveOffline(context, "CUSTOM_DIET_FILE", response.body().getDietFood());
                    } else {
                        Utils.showErrorToast(getContext());
                    }
                } else {
                    setDietInfoFromCache();

                }
            }

            @Override
            public void onFailure(Call<ModelGETDeitPlan> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                // A dialog is raised only when nothing is stored under this key. Otherwise the
                // stored plan is shown.
                setDietInfoFromCache();
                // setDietInfoFromCache has just overwritten dietData, so null here means nothing
                // is stored under "CUSTOM_DIET_FILE".
                if (dietData == null) {
                    // A connect timeout, or a failure that arrives while the fragment is paused,
                    // goes to the retry dialog. In the paused case that dialog is built but not
                    // shown, so no dialog appears. Any other failure gets a one-button alert whose
                    // OK only closes it.
                    if ("connect timed out".equals(t.getMessage()) || !isActivityRunning) {
                        showNetworkErrorDialog();
                    } else {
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
     * Fills the plan sections from data. Each of the five HTML strings (advice, food chart,
     * exercise list, diet guideline, indication) controls its own block: a non-empty string shows
     * the block with text parsed by Html.fromHtml, and an empty one hides it. For example, advice
     * "" and food chart "<b>Rice</b>" hide the advice block and show "Rice" in bold. The no-plan
     * message is hidden in every case.
     */
    private void setDietFoods(ModelDietFoodsAndPlan data) {
        goal = true;

        binding.tvNoPlan.setVisibility(View.GONE);
        binding.layoutDietFoods.setVisibility(View.VISIBLE);

        if (!data.getAdvice().isEmpty()) {
            binding.layoutAdvice.setVisibility(View.VISIBLE);
            binding.tvAdvice.setText(Html.fromHtml(data.getAdvice()));
        } else {
            binding.layoutAdvice.setVisibility(View.GONE);
        }

        if (!data.getFoodChart().isEmpty()) {
            binding.layoutFoodChart.setVisibility(View.VISIBLE);
            binding.tvFoodChart.setText(Html.fromHtml(data.getFoodChart()));
        } else {
            binding.layoutFoodChart.setVisibility(View.GONE);
        }

        if (!data.getExerciseList().isEmpty()) {
            binding.layoutExerciseList.setVisibility(View.VISIBLE);
            binding.tvExerciseList.setText(Html.fromHtml(data.getExerciseList()));
        } else {
            binding.layoutExerciseList.setVisibility(View.GONE);
        }

        if (!data.getDietGuideline().isEmpty()) {
            binding.layoutDietGuideline.setVisibility(View.VISIBLE);
            binding.tvDietGuideline.setText(Html.fromHtml(data.getDietGuideline()));
        } else {
            binding.layoutDietGuideline.setVisibility(View.GONE);
        }

        if (!data.getIndication().isEmpty()) {
            binding.layoutIndication.setVisibility(View.VISIBLE);
            binding.tvIndication.setText(Html.fromHtml(data.getIndication()));
        } else {
            binding.layoutIndication.setVisibility(View.GONE);
        }
    }

    /**
     * Retry re-runs fetchDietInfo, which can lead back here if the request fails again; Close only
     * dismisses. The dialog is not cancelable, so back or an outside tap cannot close it.
     */
    private void showNetworkErrorDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Network Error!!");
        alertDialog.setMessage("Check your internet connection or try again!");
        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fetchDietInfo();
            }
        });

        alertDialog.setNegativeButton("Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = alertDialog.create();
        if (isActivityRunning)
            dialog.show();
    }

    /**
     * Reads the stored plan into dietData, replacing what it held, and renders it only when one is
     * stored. When nothing is stored, the screen is left as it was and dietData becomes null.
     */
    private void setDietInfoFromCache() {
        dietData = Utils.getOfflineSingle(context, "CUSTOM_DIET_FILE");
        if (dietData != null) {
            setDietFoods(dietData);
        }
    }
}
