/*
 * Loads and shows one doctor's or dietitian's profile from the server, using the boolean "diet"
 * intent extra to choose which kind and the "doc_id" extra to choose which person. onCreate reads
 * the flag, sets the toolbar title and calls fetchDoctorDetails. fetchDoctorDetails keeps the
 * pending Retrofit call in profileCall so that onDestroy can cancel it. Its callback fills the
 * data-bound views from the first returned item. Failures open dialogs that either run the fetch
 * again or close the screen.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelDoctorProfile;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityDoctorProfileBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorProfileActivity extends AppCompatActivity {
    /**
     * Used only as the log tag for failed requests.
     */
    private static final String TAG = "dprflactvy";
    ActivityDoctorProfileBinding binding;
    Toolbar toolbar;
    LinearLayout BMDCLayout;

    private Context context;
    /**
     * Set once in onCreate and read on every fetch; it selects the endpoint, the title, the name
     * getter, the image folder and whether the BMDC row is shown.
     */
    boolean isDiet;
    // The profile request in flight, cancelled when the screen is destroyed.
    Call<ModelResponseGET<ModelDoctorProfile>> profileCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_profile);
        // Kept so the network callbacks can build AlertDialogs on the activity, since a dialog
        // needs an activity window rather than the application context.
        context = this;
        toolbar = findViewById(R.id.toolbar);
        BMDCLayout = findViewById(R.id.BMDCLayout);
        // A missing extra defaults to false, so the screen falls back to doctor mode.
        isDiet= getIntent().getBooleanExtra("diet",false);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            if(isDiet){
              getSupportActionBar().setTitle("Dietitian Profile");
            }
            else{
                getSupportActionBar().setTitle("Doctor Profile");
            }
          }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fetch starts here, so profileCall is non-null for the rest of the activity's life,
        // which onDestroy relies on.
        fetchDoctorDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled Retrofit call reports onFailure with isCanceled() true, and the callback
        // returns early on that, so no dialog is shown for a destroyed activity.
        profileCall.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are consumed here.
        return true;
    }

    private void showNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by tapping outside it. The user must choose Retry, which
        // shows the progress again and replaces profileCall, or Close, which finishes the screen.
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fetchDoctorDetails();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    private void fetchDoctorDetails() {
        // The progress dialog is hidden in both onResponse and onFailure, except when onFailure
        // gets a cancelled call.
        ProgressDialogHelper.showLoadingProgress(this);
        if(isDiet){
            // Both endpoints take the same "doc_id" extra and return the same response type, so
            // the callback below works for either one.
            profileCall = ApiClient.getAPIInterface().getdietitianDetails(getIntent().getStringExtra("doc_id"));

        }
        else{
            profileCall = ApiClient.getAPIInterface().getDoctorDetails(getIntent().getStringExtra("doc_id"));
        }
        profileCall.enqueue(new Callback<ModelResponseGET<ModelDoctorProfile>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelDoctorProfile>> call, Response<ModelResponseGET<ModelDoctorProfile>> response) {
                ProgressDialogHelper.hideProgress();
                // Retrofit gives a null body for non-2xx replies. That case is reported as a
                // server problem, and its dialog closes the screen.
                if (response.body() != null) {
                    // Any success value other than 1 shows only a toast and leaves the views
                    // empty.
                    if (response.body().getSuccess() == 1) {
                        // Only the first item is shown, so a success reply must carry at least one
                        // item.
                        ModelDoctorProfile modelDoctorProfile = response.body().getItems().get(0);
                        binding.tvSpeciality.setText(modelDoctorProfile.getSpecialityName());
                        binding.tvGender.setText(modelDoctorProfile.getGender());
                        binding.tvDesignation.setText(modelDoctorProfile.getTitle());
                        binding.tvQualification.setText(modelDoctorProfile.getQualification());
                        if (isDiet){
                            // The BMDC row is hidden for dietitians, and tvBMDC is filled only in
                            // the doctor branch.
                            BMDCLayout.setVisibility(View.GONE);
                            binding.tvName.setText(modelDoctorProfile.getDietitianName());
                            String imageUrl = modelDoctorProfile.getImage();
                            // An empty image name skips loading and leaves the layout's image in
                            // place. Otherwise the name is appended to the dietitian uploads
                            // folder, and fit() scales the image to the view's bounds.
                            if (!imageUrl.isEmpty()) {
                                Picasso.with(DoctorProfileActivity.this).load("https://app-server.example/meditor_appuploads/dietitian/" + imageUrl)
                                        .placeholder(R.drawable.image_loading).fit()
                                        .into(binding.ivImage);
                            }

                        }
                        else{
                            binding.tvName.setText(modelDoctorProfile.getDoctorName());
                            binding.tvBMDC.setText(modelDoctorProfile.getBmdcNo());
                            String imageUrl = modelDoctorProfile.getImage();
                            if (!imageUrl.isEmpty()) {
                                Picasso.with(DoctorProfileActivity.this).load("https://app-server.example/meditor_appuploads/doctors/" + imageUrl)
                                        .placeholder(R.drawable.image_loading).fit()
                                        .into(binding.ivImage);
                            }
                        }

                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    if (getApplicationContext() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        builder.setTitle("Opps!!");
                        builder.setMessage("There is an internal problem with our server. Please try after sometime");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        builder.create().show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelDoctorProfile>> call, Throwable t) {
                // Cancelled calls return before hiding the progress dialog, because the screen is
                // already being destroyed.
                if (call.isCanceled()) return;
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                if (getApplicationContext() != null) {
                    // The message must match exactly. Only "connect timed out" offers a retry. Any
                    // other message, including a null one, shows a dialog whose OK finishes the
                    // screen.
                    if (!"connect timed out".equals(t.getMessage())) {
                      new AlertDialog.Builder(context).setCancelable(false)
                              .setTitle("Something went wrong")
                              .setMessage("There is an error occurred, Please try again later.")
                              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {

                                          finish();
                                  }
                              })
                              .setIcon(android.R.drawable.ic_dialog_alert)
                              .show();
                    } else {
                        showNetworkErrorDialog();
                    }
                }
            }
        });
    }
}
