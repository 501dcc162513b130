/*
 * Lists the patient's mental-health questions, keeping only items whose type id is "6".
 * onCreateView shows the cached copy first, and onResume then refreshes it from the server.
 * populateView filters the response and overwrites the cache only when the filtered list is
 * non-empty. fetchQuestionList uses the cached list's size to decide whether to show a spinner and
 * whether failures deserve a dialog; the timeout case offers a retry. The ask button opens
 * AskMentalQuestion only when a connection is available.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.Activity.Froms.AskMentalQuestion;
import com.jalsarix.health.meditor.Adapter.QuesListAdapter;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentMentalHealthRecomededBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MentalHealthRecomeded extends Fragment {

    /**
     * Log tag for the network failure messages written in onFailure.
     */
    private static final String TAG = "MentalHealthRecomeded";
    FragmentMentalHealthRecomededBinding binding;
    private Context context;
    /**
     * The cached question list read in onCreateView. fetchQuestionList checks its size, and
     * populateView does not reassign it, so it keeps reflecting the cache as loaded when the view
     * was created.
     */
    private ArrayList<ModelQuesList> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mental_health_recomeded, container, false);
        context = getContext();

        // Starts the ask flow through btnAskQues, which checks connectivity first.
        binding.btnAskDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAskQues();
            }
        });

        // Fixed size lets the RecyclerView skip re-measuring itself when its adapter contents
        // change.
        binding.rvQuestionList.setHasFixedSize(true);
        binding.rvQuestionList.setLayoutManager(new LinearLayoutManager(getContext()));

        // If reading the cache or sizing the result throws, list falls back to an empty list. This
        // keeps the size checks in fetchQuestionList from failing later, and the empty-state
        // layout stays as the layout defines it.
        try {

            list = Utils.getOfflineList(context, "MENTAL_QUESTION_FILE");

            QuesListAdapter adapter = new QuesListAdapter(list, context);

            // With an empty cache nothing is switched, so the layout's initial visibility stays
            // until the server responds.
            if (list.size() > 0) {
                binding.layoutNoQuestion.setVisibility(View.GONE);
                binding.rvQuestionList.setVisibility(View.VISIBLE);
                binding.rvQuestionList.setAdapter(adapter);
            }

        } catch (Exception e) {
            list = new ArrayList<>();
        }


        return binding.getRoot();
    }

    /**
     * Offline, it shows a snackbar on the root view instead of opening the question form.
     */
    public void btnAskQues() {

        if (!InternetCheck.isConnected(context)) {
            SnackbarHelper.showNoInternet(binding.layoutNoQuestion.getRootView(), context);
        } else {
            startActivity(new Intent(getContext(), AskMentalQuestion.class));
        }
    }

    /**
     * Refreshes on every resume, including the return from AskMentalQuestion, so a question just
     * asked can appear.
     */
    @Override
    public void onResume() {
        super.onResume();

        fetchQuestionList();
    }

    /**
     * The blocking spinner appears only when there is no cached data. With cached items shown, the
     * refresh runs silently in the background.
     */
    public void fetchQuestionList() {

        if (list.size() == 0) {
            ProgressDialogHelper.showLoadingProgress(getContext());
        }

        // enqueue runs the request off the main thread and delivers one of the two callbacks
        // below.
        ApiClient.getAPIInterface().getQuesList(Utils.getPatientId(getContext()))
                .enqueue(new Callback<ModelResponseGET<ModelQuesList>>() {
                    @Override
                    public void onResponse(Call<ModelResponseGET<ModelQuesList>> call, Response<ModelResponseGET<ModelQuesList>> response) {
                        // Hidden unconditionally, even when no spinner was shown because cached
                        // data existed.
                        ProgressDialogHelper.hideProgress();
                        // A null body, such as one from an unsuccessful HTTP status, gets a
                        // generic error dialog. The dialog is built only while getActivity() is
                        // non-null, meaning the fragment is still attached.
                        if (response.body() != null) {
                            populateView(response);
                        } else {
                            if (getActivity() != null) {
                                new AlertDialog.Builder(context)
                                        .setCancelable(false)
                                        .setTitle("Something went wrong")
                                        .setMessage("There is an error occurred, Please try again later.")
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            // No action is needed here; the button closes the
                                            // dialog by itself.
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
                        // Dialogs appear only when attached and nothing is cached. With cached
                        // items on screen, a failed refresh is only logged.
                        if (getActivity() != null && list.isEmpty()) {

                            // Only the exact message "connect timed out" leads to the retry
                            // dialog. Any other message, including a null one, shows the generic
                            // dialog, because equals is called on the literal.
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
                                // Offers Retry, which calls fetchQuestionList again, or Close,
                                // which finishes the host activity.
                                showErrorDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Requires a non-null body, which onResponse checks first. A success code of 1 means the items
     * are filtered, 2 means the empty state is shown, and any other code shows an error toast.
     */
    private void populateView(Response<ModelResponseGET<ModelQuesList>> response) {

        if (response.body().getSuccess() == 1) {

            ArrayList<ModelQuesList> lists = response.body().getItems();
            ArrayList<ModelQuesList> newList = new ArrayList<>();

            for (int i = 0; i < lists.size(); i++) {
                // Keeps only items whose type id is the string "6". For example, items with type
                // ids "6", "3" and "6" leave two entries.
                if (lists.get(i).getTypeId().equals("6")) {
                    newList.add(lists.get(i));
                }
            }

            // An empty filtered result shows the empty state and leaves the saved cache unchanged.
            if (newList.isEmpty()) {
                binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                binding.rvQuestionList.setVisibility(View.GONE);
            } else {
                binding.layoutNoQuestion.setVisibility(View.GONE);
                binding.rvQuestionList.setVisibility(View.VISIBLE);
                binding.rvQuestionList.setAdapter(new QuesListAdapter(newList, getContext()));
                // The cache stores only the filtered list, so the next onCreateView shows exactly
                // the type "6" items.
                Utils.saveOffline(context, "MENTAL_QUESTION_FILE", newList);
            }

        } else if (response.body().getSuccess() == 2) {
            // Code 2 shows the empty state without clearing the saved cache.
            binding.rvQuestionList.setVisibility(View.GONE);
            binding.layoutNoQuestion.setVisibility(View.VISIBLE);
        } else {
            Utils.showErrorToast(getContext());
        }

    }

    /**
     * Built as not cancellable, so the user must choose Retry or Close.
     */
    private void showErrorDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Network Error!!");
        alertDialog.setMessage("Check your internet connection or try again!");
        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Retry reruns the whole fetch. This dialog appears only when the list is empty,
                // so the spinner shows again.
                fetchQuestionList();
            }
        });
        alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Close ends the host activity, not just this fragment.
                getActivity().finish();
            }
        });
        alertDialog.create().show();
    }
}
