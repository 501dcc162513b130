/*
 * Lists the patient's diagnostic reports, reusing the manual-prescription layout with its
 * empty-state text changed to a report message. The list is fetched in onResume whenever a
 * connection is present, so it refreshes each time the fragment returns to the foreground, for
 * example after the add screen opened by the floating button closes. fetchData's callback picks
 * one of three states from the success code: the list, the empty-state layout, or an error toast.
 * A null body brings up a retry dialog.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.AddDiagnosticReportActivity;
import com.jalsarix.health.meditor.Adapter.ReportListAdapter;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.DiagonesticReportsModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentPrescriptionManualBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDiagnosticReports extends Fragment {

    FragmentPrescriptionManualBinding binding;
    private static final String TAG = "ManualPrescription";
    RecyclerView mRecyclerView;
    Button btnBuyMedOnline;
    LinearLayout layoutNoPresc;    //when no prescription found
    FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prescription_manual, container, false);
        View view = binding.getRoot();

        // Views are reached both through the binding and through findViewById on its root; both
        // refer to the same inflated hierarchy.
        layoutNoPresc = binding.layoutNoPresc;
        mRecyclerView = view.findViewById(R.id.list_pres);
        btnBuyMedOnline = view.findViewById(R.id.btnBuyMedOnline);
        fab = view.findViewById(R.id.fab);

        binding.noItemText.setText("No report added yet!");
        btnBuyMedOnline.setOnClickListener(v -> btnBuyMedOnline());
        // The add screen opens only when a connection is present, with addMode set to true.
        // Without a connection, a no-internet snackbar is shown on the activity's content view
        // instead.
        fab.setOnClickListener(v -> {
            if (InternetCheck.isConnected(getContext())) {
                Intent intent = new Intent(getContext(), AddDiagnosticReportActivity.class);
                intent.putExtra("addMode", true);
                startActivity(intent);
            } else {
                SnackbarHelper.showNoInternet(getActivity().findViewById(android.R.id.content), getContext());
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a connection no request is made, and the views keep their previous state, which
        // is the layout's default on first show.
        if (InternetCheck.isConnected(getContext())) {
            fetchData();
        }


    }

    public void fetchData() {
        Call<ModelResponseGET<DiagonesticReportsModel>> call = ApiClient.getAPIInterface().getDiagnosticReportsList(Utils.getPatientId(getContext()));
        call.enqueue(new Callback<ModelResponseGET<DiagonesticReportsModel>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<DiagonesticReportsModel>> call, Response<ModelResponseGET<DiagonesticReportsModel>> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        layoutNoPresc.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is built on every successful fetch rather than updating
                        // the old one, so each refresh replaces the whole list.
                        ReportListAdapter listAdapter = new ReportListAdapter(response.body().getItems(), getContext(), true);
                        mRecyclerView.setAdapter(listAdapter);
                    } else if (response.body().getSuccess() == 2) { //no prescription found
                        mRecyclerView.setVisibility(View.GONE);
                        layoutNoPresc.setVisibility(View.VISIBLE);
                    } else {
                        Utils.showErrorToast(getContext());
                    }
                } else {
                    // The dialog needs an attached activity. When the response arrives after the
                    // fragment is detached, getActivity() returns null and nothing is shown. Retry
                    // calls fetchData again, which can bring this dialog back.
                    if (getActivity() != null) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setCancelable(false);
                        alertDialog.setTitle("Network Error!!");
                        alertDialog.setMessage("Check your internet connection or try again!");
                        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                fetchData();
                            }
                        });
                        alertDialog.setNegativeButton("Close",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog dialog = alertDialog.create();
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<DiagonesticReportsModel>> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Handler for the buy-online button; it only shows a placeholder toast.
     */
    public void btnBuyMedOnline() {
        Toast.makeText(getContext(), "Coming soon...", Toast.LENGTH_SHORT).show();
    }

}
