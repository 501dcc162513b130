/*
 * Shows the patient's custom diet requests, fetched from the server, in a RecyclerView, and opens
 * MakeCustomDiet for a new one. onCreate only sets up the toolbar, the list layout and the button.
 * fetchRequests runs from onResume, so it fires on first show and again after returning from the
 * form. The server's success code picks the view: 1 shows the list with a new
 * CustomDietQuestionAdapter, 2 shows the empty layout, and anything else or a missing body shows
 * an error toast.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.jalsarix.health.meditor.Activity.Froms.MakeCustomDiet;
import com.jalsarix.health.meditor.Adapter.CustomDietQuestionAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.CustomDietModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityConversationWithDietitianBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The patient's custom diet requests; a request opens its answer, the button makes a new request.
 * The list is fetched again on every resume, so a request just sent shows on return.
 */
public class ConversationWithDietitian extends AppCompatActivity {

    private Context context;
    ActivityConversationWithDietitianBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation_with_dietitian);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Custom Diet Plan");
        }

        binding.rvQuestionList.setLayoutManager(new LinearLayoutManager(context));
        // MakeCustomDiet is started without a result; the new request appears because onResume
        // reloads the list.
        binding.btnAskDietitian.setOnClickListener(v -> startActivity(new Intent(context, MakeCustomDiet.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchRequests();
    }

    private void fetchRequests() {
        // Both callbacks hide this dialog before any branch, so no outcome leaves it on screen.
        ProgressDialogHelper.showLoadingProgress(context);
        // Requests are filtered by the patient id that Utils keeps.
        ApiClient.getAPIInterface().getCustomDietQuestionList(Utils.getPatientId(context))
                .enqueue(new Callback<ModelResponseGET<CustomDietModel>>() {
                    @Override
                    public void onResponse(Call<ModelResponseGET<CustomDietModel>> call, Response<ModelResponseGET<CustomDietModel>> response) {
                        ProgressDialogHelper.hideProgress();
                        if (response.body() == null) {
                            Utils.showErrorToast(context);
                        } else if (response.body().getSuccess() == 1) {
                            binding.layoutNoQuestion.setVisibility(View.GONE);
                            binding.rvQuestionList.setVisibility(View.VISIBLE);
                            // A new adapter is built on each fetch, so the previous list is
                            // replaced, not appended to.
                            binding.rvQuestionList.setAdapter(new CustomDietQuestionAdapter(response.body().getItems(), context));
                        } else if (response.body().getSuccess() == 2) {
                            // Code 2 is treated as an empty list rather than an error: the list is
                            // hidden and the no-request layout shown.
                            binding.rvQuestionList.setVisibility(View.GONE);
                            binding.layoutNoQuestion.setVisibility(View.VISIBLE);
                        } else {
                            Utils.showErrorToast(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponseGET<CustomDietModel>> call, Throwable t) {
                        ProgressDialogHelper.hideProgress();
                        // A failed call gets the network dialog, while a bad server answer gets
                        // only a toast.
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
