package com.jalsarix.health.meditor.Activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jalsarix.health.meditor.Model.ModelPrescriptionList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.URLs;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityViewPrescriptionBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One prescription (extra "prescId"), read from the server on every resume so an edit shows on
 * return; Edit opens AddPrescriptionActivity in update mode with the record's fields.
 */
public class PrescriptionDetailsActivity extends BaseActivity {

    private static final String TAG = "prscdetails";
    ActivityViewPrescriptionBinding binding;
    ModelPrescriptionList record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_prescription);
        setToolbar("Prescription");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiClient.getAPIInterface().getPrescriptionDetails(Utils.getPatientId(this), getIntent().getStringExtra("prescId"))
                .enqueue(new Callback<ModelResponseGET<ModelPrescriptionList>>() {
                    @Override
                    public void onResponse(Call<ModelResponseGET<ModelPrescriptionList>> call, Response<ModelResponseGET<ModelPrescriptionList>> response) {
                        if (response.body() != null && response.body().getSuccess() == 1) {
                            record = response.body().getItems().get(0);
                            show();
                        } else {
                            Utils.showErrorToast(getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponseGET<ModelPrescriptionList>> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.toString());
                        Utils.showErrorToast(getApplicationContext());
                    }
                });
    }

    private void show() {
        binding.tvDocName.setText("Doctor: " + record.getDoctorName());
        binding.tvDiseaseName.setText("Disease: " + record.getDiseaseName());
        binding.tvChkUp.setText("Checkup Date: " + record.getVisitingDate());
        binding.tvNxtChkUp.setText("Next Checkup: " + record.getNextAppointment());
        Glide.with(this).load(URLs.urlImageDirectoryPrescription + record.getPrescriptionFile())
                .placeholder(R.drawable.image_loading).into(binding.ivPrescription);
        showImages(binding.layoutReports, URLs.urlImageDirectoryPrescriptionReport, record.getReportFile());
    }

    /** One image view a file of the comma-separated list. */
    static void showImages(LinearLayout layout, String directory, String files) {
        layout.removeAllViews();
        if (files == null || files.isEmpty())
            return;
        for (String file : files.split(",")) {
            ImageView image = new ImageView(layout.getContext());
            image.setAdjustViewBounds(true);
            image.setPadding(0, 8, 0, 8);
            layout.addView(image);
            Glide.with(layout.getContext()).load(directory + file).placeholder(R.drawable.image_loading).into(image);
        }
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
                if (record != null) {
                    Intent edit = new Intent(this, AddPrescriptionActivity.class);
                    edit.putExtra("addMode", false);
                    edit.putExtra("docName", record.getDoctorName());
                    edit.putExtra("chkDate", record.getVisitingDate());
                    edit.putExtra("nxtChkDate", record.getNextAppointment());
                    edit.putExtra("diseaseName", record.getDiseaseName());
                    edit.putExtra("presId", record.getRecordId());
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
