/*
 * Fetches the fitness tips once in onCreate and lists them with FitnessTipsListAdapter. The
 * success code picks the view: 1 hides the empty layout and sets the adapter, 2 shows the empty
 * layout, and anything else or a missing body shows an error toast. A failed call shows the
 * network error dialog instead.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.jalsarix.health.meditor.Adapter.FitnessTipsListAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelBlog;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityFitnessTipsBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list of fitness tips (`fitness_tips`); a tip opens its article. Reached from FitnessPlan.
 */
public class FitnessTipsActivity extends AppCompatActivity {

    private Context context;
    ActivityFitnessTipsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fitness_tips);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Fitness Tips");
        }
        binding.rvFitnessTips.setLayoutManager(new LinearLayoutManager(context));

        fetchTips();
    }

    private void fetchTips() {
        // Both callbacks hide this dialog first, so every outcome ends the progress.
        ProgressDialogHelper.showLoadingProgress(context);
        ApiClient.getAPIInterface().getFitnessTips().enqueue(new Callback<ModelResponseGET<ModelBlog>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelBlog>> call, Response<ModelResponseGET<ModelBlog>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() == null) {
                    Utils.showErrorToast(context);
                } else if (response.body().getSuccess() == 1) {
                    // Only the empty layout's visibility changes here; with code 2 the list simply
                    // has no adapter set.
                    binding.layoutNoQuestion.setVisibility(View.GONE);
                    binding.rvFitnessTips.setAdapter(new FitnessTipsListAdapter(response.body().getItems(), context));
                } else if (response.body().getSuccess() == 2) {
                    binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                } else {
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelBlog>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                // A network failure gets the dialog, while a bad server answer gets a toast.
                Utils.showNetworkErrorDialog(context);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only home closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }
}
