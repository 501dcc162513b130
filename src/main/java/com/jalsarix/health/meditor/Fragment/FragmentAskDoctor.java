/*
 * Lists the patient's questions, showing a cached copy first and refreshing from the server on
 * every resume. onCreateView reads the list saved under Question_File and shows it if non-empty.
 * onResume calls fetchQuestionList, which asks the API for the stored patient id's questions; on
 * success it replaces the adapter and re-saves the cache, otherwise it toggles the no-question
 * layout. The list field read in onCreateView decides whether a loading dialog is shown and
 * whether network failures raise a dialog. The ask button opens AskQuestionActivity only when a
 * connection is present.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsarix.health.meditor.Activity.Froms.AskQuestionActivity;
import com.jalsarix.health.meditor.Adapter.QuesListAdapter;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAskDoctor extends Fragment {

    private static final String TAG = "frgmntakdctr";

    LinearLayout layoutNoQuestion;
    /**
     * Holds the cached question list as loaded in onCreateView; fetchQuestionList reads its size,
     * and successful fetches do not update it.
     */
    ArrayList<ModelQuesList> list;
    RecyclerView mRecyclerView;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_doctor, container, false);
        context = getContext();

        mRecyclerView = view.findViewById(R.id.recyclerQuesList);
        layoutNoQuestion = view.findViewById(R.id.layoutNoQuestion);

        view.findViewById(R.id.btnAskQues).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAskQues();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is attached only when the cache holds items; with an empty cache the views
        // keep the visibility they were inflated with.
        try {
            list = Utils.getOfflineList(context, "Question_File");
            QuesListAdapter listAdapter = new QuesListAdapter(list, context);
            if (list.size() > 0) {
                layoutNoQuestion.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                mRecyclerView.setAdapter(listAdapter);
            }
        } catch (Exception e) {
            // Any failure reading the cache leaves an empty list, so fetchQuestionList, called
            // later from onResume, can read its size without a null list.
            list = new ArrayList<>();
        }

        return view;
    }

    public void btnAskQues() {
        // When offline, a no-internet snackbar is shown on the root view instead of opening the
        // form.
        if (!InternetCheck.isConnected(context))
            SnackbarHelper.showNoInternet(layoutNoQuestion.getRootView(), context);
        else {
            Intent askQuestionIntent = new Intent(getContext(), AskQuestionActivity.class);
            startActivity(askQuestionIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, including the first one after onCreateView and each return from
        // AskQuestionActivity.
        fetchQuestionList();
    }

    public void fetchQuestionList() {
        // The blocking progress dialog appears only when there is no cached list to show in the
        // meantime.
        if (list.size() == 0)
            ProgressDialogHelper.showLoadingProgress(getContext());

        Call<ModelResponseGET<ModelQuesList>> call = ApiClient.getAPIInterface().getQuesList(Utils.getPatientId(getContext()));
        call.enqueue(new Callback<ModelResponseGET<ModelQuesList>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelQuesList>> call, Response<ModelResponseGET<ModelQuesList>> response) {
                // The dialog is hidden on every outcome, success or failure.
                ProgressDialogHelper.hideProgress();

                if (response != null && response.body() != null) {
                    // Success 1 carries items, which are shown in a new adapter and saved as the
                    // new cache; 2 means the patient has no questions; any other value shows an
                    // error toast.
                    if (response.body().getSuccess() == 1) {
                        layoutNoQuestion.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);

                        mRecyclerView.setAdapter(new QuesListAdapter(response.body().getItems(), getContext()));

                        Utils.saveOffline(context, "Question_File", response.body().getItems());
                    } else if (response.body().getSuccess() == 2) {
                        mRecyclerView.setVisibility(View.GONE);
                        layoutNoQuestion.setVisibility(View.VISIBLE);
                    } else {
                        Utils.showErrorToast(getContext());
                    }
                } else {
                    // A null response or body shows a generic alert only while the fragment is
                    // still attached to an activity.
                    if (getActivity() != null) {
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

            @Override
            public void onFailure(Call<ModelResponseGET<ModelQuesList>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());

                if(getActivity() != null) {
                    // With cached data on screen the failure is only logged. A connection timeout,
                    // identified by its exact message text, gets the retry dialog; other failures
                    // get a plain alert.
                    if (list.isEmpty()) {
                        if (!"connect timed out".equals(t.getMessage())) {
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
                        } else {
                            showErrorDialog();
                        }
                    }
                }
            }
        });
    }

    private void showErrorDialog() {
        // Retry reissues fetchQuestionList, which can open this dialog again on another timeout;
        // Close dismisses the dialog and finishes the hosting activity.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);
        builder1.setTitle("Network Error!!");
        builder1.setMessage("Check your internet connection or try again!");
        builder1.setPositiveButton(
                "Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        fetchQuestionList();
                    }
                });
        builder1.setNegativeButton(
                "Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });
        AlertDialog alertDialog = builder1.create();
        alertDialog.show();
    }

}
