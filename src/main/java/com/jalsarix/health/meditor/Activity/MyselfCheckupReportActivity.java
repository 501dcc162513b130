package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.jalsarix.health.meditor.Adapter.HealthCheckUpAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentPrimaryCheckupBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My check-ups, newest first as the server sends them; tapping one opens its report
 * (HealthCheckUpAdapter -> ViewHealthCheckUpReport). Opened from the profile, without extras.
 */
public class MyselfCheckupReportActivity extends BaseActivity {

    FragmentPrimaryCheckupBinding binding;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myself_checkup_report);
        setToolbar("Check-up Reports");
        context = this;

        binding = FragmentPrimaryCheckupBinding.inflate(getLayoutInflater(), (FrameLayout) findViewById(R.id.container), true);
        binding.rvHealthCheckUp.setLayoutManager(new LinearLayoutManager(context));

        getCheckUps();
    }

    private void getCheckUps() {
        ProgressDialogHelper.showLoadingProgress(context);
        ApiClient.getAPIInterface().getCheckUpList(Utils.getPatientId(context)).enqueue(new Callback<ModelResponseGET<HealthCheckUpModel>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseGET<HealthCheckUpModel>> call, @NonNull Response<ModelResponseGET<HealthCheckUpModel>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() == null) {
                    Utils.showErrorToast(context);
                } else if (response.body().getSuccess() == 1) {
                    binding.rvHealthCheckUp.setAdapter(new HealthCheckUpAdapter(response.body().getItems(), context));
                } else {
                    // success 2: no check-up recorded yet
                    binding.rvHealthCheckUp.setVisibility(View.GONE);
                    binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelResponseGET<HealthCheckUpModel>> call, @NonNull Throwable t) {
                ProgressDialogHelper.hideProgress();
                new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("Network Error!!")
                        .setMessage("Check your internet connection or try again!")
                        .setPositiveButton("Retry", (dialog, which) -> getCheckUps())
                        .setNegativeButton("Close", (dialog, which) -> finish())
                        .show();
            }
        });
    }
}
