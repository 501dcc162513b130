/*
 * Fetches the patient summary once in onCreate and writes its fields into the bound text views. On
 * success code 1 the six views are filled from the first returned item. Any other body, a missing
 * body or a failed call hides the progress dialog and shows the same error toast, leaving the
 * views as the layout sets them.
 */
package com.jalsarix.health.meditor.Activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPatientSummary;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityUserProfileSummeryBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The patient's statistics from patient_summary: the diet goal and how many prescriptions,
 * questions, live chats, custom diets and health records the patient has.
 */
public class HealthStatisticsActivity extends BaseActivity {
    ActivityUserProfileSummeryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile_summery);
        setToolbar("Statistics");
        getSummary();
    }

    private void getSummary() {
        ProgressDialogHelper.showLoadingProgress(this);
        // The summary is requested for the patient id that Utils keeps.
        ApiClient.getAPIInterface().getPatientSummary(Utils.getPatientId(this)).enqueue(new Callback<ModelResponseGET<ModelPatientSummary>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseGET<ModelPatientSummary>> call, @NonNull Response<ModelResponseGET<ModelPatientSummary>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null && response.body().getSuccess() == 1) {
                    // Only the first item is read; any further items are ignored.
                    ModelPatientSummary summary = response.body().getItems().get(0);
                    binding.tvDietGoal.setText(summary.getDietGoal());
                    binding.tvPrescription.setText(summary.getPrescription());
                    binding.tvQuestion.setText(summary.getQuestion());
                    binding.tvLiveChat.setText(summary.getLiveChat());
                    binding.tvCustomDiet.setText(summary.getCustomDiet());
                    binding.tvCustomMonitoring.setText(summary.getCustomMonitoring());
                } else {
                    Utils.showErrorToast(HealthStatisticsActivity.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponseGET<ModelPatientSummary>> call, @NonNull Throwable t) {
                ProgressDialogHelper.hideProgress();
                // Unlike the list screens, a network failure here gets the error toast, not the
                // network dialog.
                Utils.showErrorToast(HealthStatisticsActivity.this);
            }
        });
    }
}
