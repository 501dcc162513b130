/*
 * Lists the patient's manual prescriptions in a RecyclerView and swaps to an empty-state layout
 * when there are none. Each time the fragment resumes, it fetches the list from the server when
 * online and caches it with Reservoir under "precs_list", or reads that cache when offline or when
 * the request fails. A floating button opens the add-prescription screen, but only with a
 * connection.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Intent;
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

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirGetCallback;
import com.google.gson.reflect.TypeToken;
import com.jalsarix.health.meditor.Activity.AddPrescriptionActivity;
import com.jalsarix.health.meditor.Adapter.PrescriptionListAdapter;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelPrescriptionList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentManualPrescription extends Fragment {

    FloatingActionButton fab;
    LinearLayout layoutNoPresc;
    Button btnBuyMedOnline;
    RecyclerView mRecyclerView;
    private static final String TAG = "ManualPrescription";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_prescription_manual, container, false);

        layoutNoPresc = mainView.findViewById(R.id.layoutNoPresc);
        mRecyclerView = mainView.findViewById(R.id.list_pres);
        btnBuyMedOnline = mainView.findViewById(R.id.btnBuyMedOnline);

        fab = mainView.findViewById(R.id.fab);

        btnBuyMedOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnBuyMedOnline();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding needs the server, so it is blocked offline; "addMode" true tells the
                // opened screen to start in add mode.
                if (InternetCheck.isConnected(getContext())) {
                    Intent i = new Intent(getContext(), AddPrescriptionActivity.class);
                    i.putExtra("addMode", true);
                    startActivity(i);
                } else
                    SnackbarHelper.showNoInternet(getActivity().findViewById(android.R.id.content), getContext());
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (InternetCheck.isConnected(getContext()))
            fetchData();
        else
            setListFromCache();

    }

    /**
     * Reads the cached list asynchronously. A cached value shows the list, and a read failure,
     * such as no entry saved yet, shows the empty-state layout.
     */
    private void setListFromCache() {
        Reservoir.getAsync("precs_list", new TypeToken<ArrayList<ModelPrescriptionList>>() {
                }.getType(),
                new ReservoirGetCallback<ArrayList<ModelPrescriptionList>>() {
                    @Override
                    public void onSuccess(ArrayList<ModelPrescriptionList> items) {
                        layoutNoPresc.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mRecyclerView.setAdapter(new PrescriptionListAdapter(items, getContext(), true));
                    }

                    @Override
                    public void onFailure(Exception e) {
                        mRecyclerView.setVisibility(View.GONE);
                        layoutNoPresc.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Loads prescriptions for the stored patient id behind a progress dialog. A success of 1 shows
     * the list and caches it, 2 shows the empty state and caches the returned items, and any other
     * value shows an error toast. A null body offers a Retry dialog if the fragment is still
     * attached, and a network failure falls back to the cache.
     */
    public void fetchData() {
        ProgressDialogHelper.showLoadingProgress(getContext());
        ApiClient.getAPIInterface().getPrescriptionList(Utils.getPatientId(getContext())).enqueue(new Callback<ModelResponseGET<ModelPrescriptionList>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelPrescriptionList>> call, Response<ModelResponseGET<ModelPrescriptionList>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        ArrayList<ModelPrescriptionList> listData = response.body().getItems();
                        layoutNoPresc.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mRecyclerView.setAdapter(new PrescriptionListAdapter(listData, getContext(), true));
                        try {
                            // A cache write failure is only logged; the list already on screen is
                            // kept.
                            Reservoir.put("precs_list", response.body().getItems());
                        } catch (IOException e) {
                            Log.d(TAG, "IOException: " + e.toString());
                        }
                    } else if (response.body().getSuccess() == 2) {
                        mRecyclerView.setVisibility(View.GONE);
                        layoutNoPresc.setVisibility(View.VISIBLE);
                        try {
                            Reservoir.put("precs_list", response.body().getItems());
                        } catch (IOException e) {
                            Log.d(TAG, "IOException: " + e.toString());
                        }
                    } else {
                        Utils.showErrorToast(getContext());
                    }

                } else if (getActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    builder.setPositiveButton("Retry", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        fetchData();
                    });
                    builder.setNegativeButton("Close", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelPrescriptionList>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                setListFromCache();
            }
        });
    }


    /**
     * Only shows a "Coming soon..." toast.
     */
    public void btnBuyMedOnline() {
        Toast.makeText(getContext(), "Coming soon...", Toast.LENGTH_SHORT).show();

    }
}
