/*
 * Displays the logged-in patient's profile and links to the report, statistics and edit screens.
 * On every resume it first fills the views from the copy cached under "USER_FILE", then asks the
 * server for fresh details through Retrofit. A successful reply refreshes the views and overwrites
 * the cache. A missing body or a failed call opens a blocking dialog whose Retry button fetches
 * again and whose Close button swaps in FragmentHome. Because populateData can run twice per
 * resume, it sets every optional row's visibility explicitly on each call.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Activity.EditProfileActivity;
import com.jalsarix.health.meditor.Activity.HealthStatisticsActivity;
import com.jalsarix.health.meditor.Activity.MyselfCheckupReportActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentProfileBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProfile extends Fragment {

    private static final String TAG = "profrag";
    FragmentProfileBinding binding;
    /**
     * Filled from the cache or from the server reply, and passed as the "obj" extra to
     * EditProfileActivity; it stays null until one of those sources has produced data.
     */
    ModelPatientDetails patientDetails;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);

        // Stored once here, so click handlers and network callbacks all use the context from when
        // the view was built.
        context = getContext();

        allButtonClick();

        return binding.getRoot();
    }

    private void allButtonClick() {
        binding.btnViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnViewReport();
            }
        });

        binding.btnStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnViewStatistics();
            }
        });

        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs a connection, so without one a snackbar is shown and the edit
                // screen does not open.
                if (!InternetCheck.isConnected(context)) {
                    SnackbarHelper.showNoInternet(binding.getRoot(), context);
                    return;
                }
                btnEdit();
            }
        });

    }

    public void btnViewReport() {
        Intent intent = new Intent(context, MyselfCheckupReportActivity.class);
        startActivity(intent);
    }

    public void btnViewStatistics() {
        Intent intent = new Intent(getContext(), HealthStatisticsActivity.class);
        startActivity(intent);
    }

    public void btnEdit() {
        Intent intent = new Intent(getContext(), EditProfileActivity.class);
        intent.putExtra("obj", patientDetails);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Showing cached data first lets the screen fill before the network reply arrives.
        ModelPatientDetails offlineSingle = Utils.getOfflineSingle(context, "USER_FILE");
        if (offlineSingle != null) {
            patientDetails = offlineSingle;
            populateData(offlineSingle);
        }

        // Runs on every resume, even when cached data was shown, so the cache is refreshed each
        // time.
        fetchPatientDetails();
    }

    private void showNetworkErrorDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the user must choose Retry or Close.
        dialog.setCancelable(false);
        dialog.setTitle("Network Error!!");
        dialog.setMessage("Check your internet connection or try again!");
        dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Each retry sends a new request; if that also fails, a new dialog appears.
                fetchPatientDetails();
            }
        });
        dialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Close replaces whatever is in layout_main, this fragment included, with a new
                // FragmentHome.
                FragmentManager fragmentManger = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManger.beginTransaction();
                FragmentHome fragmentHome = new FragmentHome();
                fragmentTransaction.replace(R.id.layout_main, fragmentHome);
                fragmentTransaction.commit();
            }
        });
        dialog.create().show();
    }

    private void fetchPatientDetails() {

        Call<ModelResponseGET<ModelPatientDetails>> call = ApiClient.getAPIInterface().getPatientDetails(Utils.getPatientId(getContext()));
        call.enqueue(new Callback<ModelResponseGET<ModelPatientDetails>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelPatientDetails>> call, Response<ModelResponseGET<ModelPatientDetails>> response) {
                // Hides any progress dialog held by ProgressDialogHelper, whatever the outcome.
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    // A success flag of 1 means the reply carries the patient record as the first
                    // item of its list; other flag values only show an error toast.
                    if (response.body().getSuccess() == 1) {
                        patientDetails = response.body().getItems().get(0);

                        populateData(patientDetails);
                        // Saved after the views are filled, so the next resume starts from this
                        // copy.
                        Utils.saveOffline(context, "USER_FILE", patientDetails);
                    } else {
                        Utils.showErrorToast(context);
                    }
                } else if (getActivity() != null) {
                    showNetworkErrorDialog();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelPatientDetails>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                if (getActivity() != null) {
                    showNetworkErrorDialog();
                }
            }
        });
    }

    private void populateData(ModelPatientDetails model) {
        binding.tvName.setText(model.getPatientName());
        binding.tvAddress.setText(model.getAddress());
        binding.tvDOB.setText(model.getBirthDate());
        binding.tvGender.setText(model.getSex());
        binding.tvMobile.setText(model.getPatientPhone());

        // Blood Group
        binding.layoutBloodGroup.setVisibility(View.VISIBLE);
        // The row is made visible first because an earlier call (cache, then server) may have
        // hidden it.
        if (model.getBloodGroup().isEmpty())
            binding.layoutBloodGroup.setVisibility(View.GONE);
        else
            binding.tvBloodGroup.setText(model.getBloodGroup());

        // Any non-empty height, weight, work level or body type, or a waist or body fat other than
        // "0.00", counts as having measurements. The click listener that opens the edit screen is
        // attached only when none are present.
        if (!model.getHeight().isEmpty() || !model.getWeight().isEmpty() || !model.getWaist().equals("0.00") || !model.getWorkLevel().isEmpty() || !model.getBodyFat().equals("0.00") || !model.getBodyType().isEmpty())
            binding.editBodyMeasurements.setText("My Body Measurements");
        else {
            binding.editBodyMeasurements.setText("Update Body Measurements");
            binding.editBodyMeasurements.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!InternetCheck.isConnected(context)) {
                        SnackbarHelper.showNoInternet(binding.getRoot(), context);
                        return;
                    }
                    btnEdit();
                }
            });
        }

        try {
            // Visibility is set before the text is formatted, and any exception in this block
            // hides the row again.
            if (model.getHeight().isEmpty())
                binding.layoutHeight.setVisibility(View.GONE);
            else
                binding.layoutHeight.setVisibility(View.VISIBLE);

            String height = model.getHeight();

            // A height of "5'8" becomes "5 ft 8 in"; a value without an apostrophe has no second
            // part, so indexing it throws and the catch hides the row.
            binding.tvHeight.setText(height.split("'")[0] + " ft " + height.split("'")[1] + " in");
        } catch (Exception e) {
            binding.layoutHeight.setVisibility(View.GONE);
        }

        try {
            if (model.getWeight().isEmpty())
                binding.layoutWeight.setVisibility(View.GONE);
            else
                binding.layoutWeight.setVisibility(View.VISIBLE);
            binding.tvWeight.setText(model.getWeight() + " kg");
        } catch (Exception e) {
            binding.layoutWeight.setVisibility(View.GONE);
        }

        try {
            // "0.00" marks an unset waist; body fat below uses the same marker.
            if (model.getWaist().equals("0.00"))
                binding.layoutWaist.setVisibility(View.GONE);
            else
                binding.layoutWaist.setVisibility(View.VISIBLE);
            binding.tvWaist.setText(model.getWaist() + " in");
        } catch (Exception e) {
            binding.layoutWaist.setVisibility(View.GONE);
        }

        try {
            if (model.getProfession().isEmpty())
                binding.layoutProfession.setVisibility(View.GONE);
            else
                binding.layoutProfession.setVisibility(View.VISIBLE);
            binding.tvProfession.setText(model.getProfession());
        } catch (Exception e) {
            binding.layoutProfession.setVisibility(View.GONE);
        }

        try {
            if (model.getWorkLevel().isEmpty())
                binding.layoutWorklevel.setVisibility(View.GONE);
            else
                binding.layoutWorklevel.setVisibility(View.VISIBLE);
            // The stored work level is found in the value list, and the label at the same index is
            // shown. An unknown value gives index -1, which throws, and the row is hidden.
            binding.tvWorkLevel.setText(Utils.getWorkList().get(Utils.getWorkValue().indexOf(model.getWorkLevel())));
        } catch (Exception e) {
            binding.layoutWorklevel.setVisibility(View.GONE);
        }

        try {
            if (model.getBodyFat().equals("0.00"))
                binding.layoutBodyFat.setVisibility(View.GONE);
            else
                binding.layoutBodyFat.setVisibility(View.VISIBLE);
            binding.tvBodyFat.setText(model.getBodyFat() + "%");
        } catch (Exception e) {
            binding.layoutBodyFat.setVisibility(View.GONE);
        }

        try {
            if (model.getBodyType().isEmpty())
                binding.layoutBodyType.setVisibility(View.GONE);
            else
                binding.layoutBodyType.setVisibility(View.VISIBLE);
            binding.tvBodyType.setText(model.getBodyType());
        } catch (Exception e) {
            binding.layoutBodyType.setVisibility(View.GONE);
        }

        String img = model.getPicture();
        // The stored file name is appended to the upload folder address. An empty name skips
        // loading, so whatever image the view already holds stays; otherwise the placeholder shows
        // until the image is fitted and center-cropped into the view.
        if (!img.isEmpty())
            Picasso.with(context)
                    .load("https://health.example/meditor_app/mobile_api/uploads/patient/" + img)
                    .placeholder(R.drawable.image_loading)
                    .fit().centerCrop()
                    .into(binding.ivImage);
    }

}
