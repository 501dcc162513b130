/*
 * Loads one custom diet request by the "quesId" extra and shows it as a two-sided chat through
 * AssistantAdapter. onCreate wires the toolbar and the list, then calls fetchAnswer once. On
 * success code 1 the first returned item goes to showConversation, which builds the message list
 * and toggles the no-answer text. Any other body, or a missing one, gives an error toast and
 * leaves the list empty.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalsarix.health.meditor.Adapter.AssistantAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.Conversation;
import com.jalsarix.health.meditor.Model.CustomDietModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One custom diet request ("quesId") and the dietitian's answer, shown as a conversation: the
 * patient's note as the user's message, the answer as the other side's.
 */
public class CustomDietAnswer extends AppCompatActivity {

    private Context context;
    private RecyclerView rvConversation;
    /**
     * Visible only while the request has no answer body.
     */
    private TextView tvNoAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_diet_answer);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Custom Diet Plan");
        }

        rvConversation = findViewById(R.id.rvConversation);
        tvNoAnswer = findViewById(R.id.tvNoAnswer);
        rvConversation.setLayoutManager(new LinearLayoutManager(context));

        // The extra is read without a check; if it is missing, fetchAnswer passes null on to the
        // details call.
        fetchAnswer(getIntent().getStringExtra("quesId"));
    }

    private void fetchAnswer(String quesId) {
        ProgressDialogHelper.showLoadingProgress(context);
        ApiClient.getAPIInterface().getCustomDietQuestionDetails(Utils.getPatientId(context), quesId)
                .enqueue(new Callback<ModelResponseGET<CustomDietModel>>() {
                    @Override
                    public void onResponse(Call<ModelResponseGET<CustomDietModel>> call, Response<ModelResponseGET<CustomDietModel>> response) {
                        ProgressDialogHelper.hideProgress();
                        if (response.body() != null && response.body().getSuccess() == 1) {
                            // Only the first item is read; any further items are ignored.
                            showConversation(response.body().getItems().get(0));
                        } else {
                            Utils.showErrorToast(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponseGET<CustomDietModel>> call, Throwable t) {
                        ProgressDialogHelper.hideProgress();
                        Utils.showNetworkErrorDialog(context);
                    }
                });
    }

    private void showConversation(CustomDietModel request) {
        ArrayList<Conversation> messages = new ArrayList<>();
        // The patient's note always comes first and is tagged "user", so the adapter draws it on
        // the patient's side.
        Conversation note = new Conversation();
        note.setSender("user");
        note.setMessage(request.getCustomNote());
        messages.add(note);

        // An empty answer means the dietitian has not replied yet.
        if (request.getAnswerBody() != null && !request.getAnswerBody().isEmpty()) {
            // The answer is tagged "dietitian" and added second, so it follows the note.
            Conversation answer = new Conversation();
            answer.setSender("dietitian");
            answer.setMessage(request.getAnswerBody());
            messages.add(answer);
            tvNoAnswer.setVisibility(View.GONE);
        } else {
            tvNoAnswer.setVisibility(View.VISIBLE);
        }
        // The adapter gets one or two messages: a note without an answer gives one message plus
        // the visible no-answer text.
        rvConversation.setAdapter(new AssistantAdapter(messages, context));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only home closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }
}
