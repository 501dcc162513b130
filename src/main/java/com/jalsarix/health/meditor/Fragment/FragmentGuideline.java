/*
 * Shows the health guideline list. The locally stored copy under "HEALTH_GUIDELINE" is rendered at
 * once and replaced by the server's list when the request returns. The request is enqueued before
 * the cache is read, but its callback runs later on the main thread, so the cached list appears
 * first. A successful fetch overwrites the stored list, and a "none" code stores an empty one. On
 * a failed request, dialogs appear only when nothing is stored, and closing them leads to the
 * empty-state layout.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.Adapter.HealthGuidelineAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.HealthGuideline;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentFragmentGuidlineBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentGuideline extends Fragment {

    FragmentFragmentGuidlineBinding binding;
    /**
     * The list bound to the adapter. It starts as the cached list and is replaced by the server's
     * list on success.
     */
    private ArrayList<HealthGuideline> healthGuidelines;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_guidline, container, false);
        context = getContext();

        binding.rvGuideline.setHasFixedSize(true);
        binding.rvGuideline.setLayoutManager(new LinearLayoutManager(context));

        getGuidelineList();

        healthGuidelines = Utils.getOfflineList(context, "HEALTH_GUIDELINE");
        // The cached list is shown only when it has entries. Otherwise the loading view stays
        // until the callback or a dialog button hides it.
        if (!healthGuidelines.isEmpty()) {
            binding.loading.setVisibility(View.GONE);
            binding.rvGuideline.setVisibility(View.VISIBLE);
            binding.layoutNoQuestion.setVisibility(View.GONE);
            HealthGuidelineAdapter healthGuidelineAdapter = new HealthGuidelineAdapter(healthGuidelines, context);
            binding.rvGuideline.setAdapter(healthGuidelineAdapter);
        }

        return binding.getRoot();
    }

    private void getGuidelineList() {

        Call<ModelResponseGET<HealthGuideline>> callUser = ApiClient.getAPIInterface().getGuideLineList("");
        callUser.enqueue(new Callback<ModelResponseGET<HealthGuideline>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<HealthGuideline>> call, Response<ModelResponseGET<HealthGuideline>> response) {
                if (response.body() != null) {
                    // Hidden for any parsed body, whatever the success code.
                    binding.loading.setVisibility(View.GONE);
                    if (response.body().getSuccess() == 1) {
                        binding.rvGuideline.setVisibility(View.VISIBLE);
                        binding.layoutNoQuestion.setVisibility(View.GONE);
                        healthGuidelines = response.body().getItems();
                        // A new adapter replaces the one built from the cache, and the fresh list
                        // is then stored for the next start.
                        HealthGuidelineAdapter healthGuidelineAdapter = new HealthGuidelineAdapter(healthGuidelines, context);
                        binding.rvGuideline.setAdapter(healthGuidelineAdapter);
                        Utils.saveOffline(context, "HEALTH_GUIDELINE", healthGuidelines);

                    } else if (response.body().getSuccess() == 2) {
                        binding.rvGuideline.setVisibility(View.GONE);
                        binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                        // Clearing the list and saving it empties the stored copy. A later failed
                        // request then finds nothing stored and shows an error dialog rather than
                        // stale guidelines.
                        healthGuidelines.clear();
                        Utils.saveOffline(context, "HEALTH_GUIDELINE", healthGuidelines);

                    } else {
                        Utils.showErrorToast(context);
                    }
                } else {
                    // A null body (an HTTP error status) hides the loading indicator and shows a
                    // toast. Any cached list already on screen stays visible.
                    binding.loading.setVisibility(View.GONE);
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<HealthGuideline>> call, Throwable t) {
                // Hides a progress dialog only; the inline loading view is left to the dialog
                // buttons below.
                ProgressDialogHelper.hideProgress();
                // When a stored list is already on screen, a failure is silent. Otherwise a
                // connect timeout gets the retry dialog and any other failure gets a one-button
                // alert.
                if (Utils.getOfflineList(context, "HEALTH_GUIDELINE").isEmpty()) {
                    if (!"connect timed out".equals(t.getMessage())) {
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // As Close in showErrorDialog: the empty-state layout.
                                        binding.loading.setVisibility(View.GONE);
                                        binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    } else {
                        showErrorDialog();
                    }
                }
            }
        });
    }

    /**
     * Retry dismisses the dialog and re-runs the request, leaving the loading view as it is, while
     * Close swaps the loading view for the empty-state layout. The dialog is not cancelable, so
     * one of the two buttons must be chosen.
     */
    private void showErrorDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Network Error!!");
        alertDialog.setMessage("Check your internet connection or try again!");
        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getGuidelineList();
            }
        });

        alertDialog.setNegativeButton("Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        binding.loading.setVisibility(View.GONE);
                        binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                        binding.rvGuideline.setVisibility(View.GONE);
                    }
                });

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }
}
