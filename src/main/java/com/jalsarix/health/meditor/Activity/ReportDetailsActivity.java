package com.jalsarix.health.meditor.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.jalsarix.health.meditor.Model.DiagonesticReportsModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.URLs;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityHealthReportBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One diagnostic report (extra "prescId"), read from the server on every resume; Edit opens
 * AddDiagnosticReportActivity in update mode with the report's fields.
 */
public class ReportDetailsActivity extends BaseActivity {

    private static final String TAG = "rprtdetails";
    ActivityHealthReportBinding binding;
    DiagonesticReportsModel report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_health_report);
        setToolbar("Diagnostic Report");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiClient.getAPIInterface().getDiagnosticReportDetails(Utils.getPatientId(this), getIntent().getStringExtra("prescId"))
                .enqueue(new Callback<ModelResponseGET<DiagonesticReportsModel>>() {
                    @Override
                    public void onResponse(Call<ModelResponseGET<DiagonesticReportsModel>> call, Response<ModelResponseGET<DiagonesticReportsModel>> response) {
                        if (response.body() != null && response.body().getSuccess() == 1) {
                            report = response.body().getItems().get(0);
                            binding.tvDiagnosticName.setText("Center: " + report.getDiagnosticName());
                            binding.tvDiseaseName.setText("Disease: " + report.getDiseaseName());
                            binding.tvChkUp.setText("Checkup Date: " + report.getVisitingDate());
                            binding.tvNxtChkUp.setText("Next Checkup: " + report.getNextAppointment());
                            PrescriptionDetailsActivity.showImages(binding.layoutReports,
                                    URLs.urlImageDirectoryPrescriptionReport, report.getReportFile());
                        } else {
                            Utils.showErrorToast(getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponseGET<DiagonesticReportsModel>> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.toString());
                        Utils.showErrorToast(getApplicationContext());
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                if (report != null) {
                    Intent edit = new Intent(this, AddDiagnosticReportActivity.class);
                    edit.putExtra("addMode", false);
                    edit.putExtra("docName", report.getDiagnosticName());
                    edit.putExtra("chkDate", report.getVisitingDate());
                    edit.putExtra("nxtChkDate", report.getNextAppointment());
                    edit.putExtra("diseaseName", report.getDiseaseName());
                    edit.putExtra("presId", report.getReportId());
                    startActivity(edit);
                }
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, PreferenceActivity.class));
                return true;
            case R.id.action_guide:
                Utils.openUserGuide(this);
                return true;
            case R.id.action_policy:
                Utils.openPrivacyPolicy(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
