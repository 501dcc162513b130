/*
 * Lists the patient's diet and fitness questions, showing the cached copy first and then
 * refreshing it from the server. Each onResume loads the "CUSTOM_DIET_QUESTION_FILE" cache into
 * list and then calls fetchQuestionList. A success code of 1 replaces the list, the adapter and
 * the cache, and a code of 2 shows the no-question layout. The ask button opens
 * AskQuestionActivity with the "diet" extra, but only while a connection is available. Failures
 * either show a dialog that closes the screen or, on a connect timeout, a dialog offering retry.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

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
import com.jalsarix.health.meditor.databinding.ActivityAskDietQuestionBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskDietQuestionActivity extends AppCompatActivity {

    private Context context;

    ActivityAskDietQuestionBinding binding;

    /**
     * Questions currently shown; onResume assigns it from the cache, and fetchQuestionList reads
     * its size.
     */
    ArrayList<ModelQuesList> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept as a field so the anonymous listeners and callbacks can reach the activity.
        context = AskDietQuestionActivity.this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_diet_question);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Diet And Fitness");
        }

        binding.rvQuestionList.setHasFixedSize(true);
        binding.rvQuestionList.setLayoutManager(new LinearLayoutManager(context));

        binding.btnAskDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a connection only a snackbar is shown and the form is not opened.
                if (!InternetCheck.isConnected(context)) {

                    SnackbarHelper.showNoInternet(view, context);

                } else {

                    Intent intent = new Intent(context, AskQuestionActivity.class);
                    intent.putExtra("diet", true);
                    startActivity(intent);

                }


            }
        });

    }

    /**
     * Runs every time the screen comes back, e.g. after asking a question, so the list is reloaded
     * and refreshed each time.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Any failure while reading the cache is swallowed, and the screen keeps its current
        // visibility.
        try {

            list = Utils.getOfflineList(context, "CUSTOM_DIET_QUESTION_FILE");

            QuesListAdapter adapter = new QuesListAdapter(list, context);

            // An empty cache leaves the no-question layout as it is.
            if (list.size() > 0) {

                binding.layoutNoQuestion.setVisibility(View.GONE);
                binding.rvQuestionList.setVisibility(View.VISIBLE);

                binding.rvQuestionList.setAdapter(adapter);
            }

        } catch (Exception ignored) {
        }

        fetchQuestionList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_settings:
                startActivity(new Intent(this, PreferenceActivity.class));

                break;
            case R.id.action_guide:
                Utils.openUserGuide(this);
                break;

            case R.id.action_policy:
                Utils.openPrivacyPolicy(this);
                break;

        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    public void fetchQuestionList() {

        // The loading dialog appears only when nothing is cached, so a refresh over cached data
        // runs without one.
        if (list.size() == 0)
            ProgressDialogHelper.showLoadingProgress(context);

        ApiClient.getAPIInterface()
                .getDietQuesList(Utils.getPatientId(context))
                .enqueue(new Callback<ModelResponseGET<ModelQuesList>>() {
                    @Override
                    public void onResponse(Call<ModelResponseGET<ModelQuesList>> call, Response<ModelResponseGET<ModelQuesList>> response) {

                        ProgressDialogHelper.hideProgress();

                        if (response.body() != null) {

                            // Success codes: 1 carries a list, 2 means the patient has no
                            // questions, and any other value shows an error toast.
                            if (response.body().getSuccess() == 1) {

                                binding.layoutNoQuestion.setVisibility(View.GONE);
                                binding.rvQuestionList.setVisibility(View.VISIBLE);

                                list = response.body().getItems();

                                QuesListAdapter adapter = new QuesListAdapter(list, context);

                                binding.rvQuestionList.setAdapter(adapter);

                                // The fresh items overwrite the cache that the next onResume will
                                // read.
                                Utils.saveOffline(context, "CUSTOM_DIET_QUESTION_FILE", response.body().getItems());

                            } else if (response.body().getSuccess() == 2) {

                                binding.rvQuestionList.setVisibility(View.GONE);
                                binding.layoutNoQuestion.setVisibility(View.VISIBLE);

                            } else {

                                Utils.showErrorToast(context);
                            }

                        } else {

                            // A missing body, such as after an HTTP error, shows a dialog whose OK
                            // button closes the screen.
                            if (!isFinishing()) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setCancelable(false)
                                        .setTitle("Something went wrong")
                                        .setMessage("There is an error occurred, Please try again later.")
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int which) {

                                                finish();
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert);

                                builder.show();

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ModelResponseGET<ModelQuesList>> call, Throwable t) {

                        ProgressDialogHelper.hideProgress();

                        // Failures are reported only when nothing is on screen; with a cached list
                        // a failed refresh is silent.
                        if (list.isEmpty() && !isFinishing()) {

                            // Only the exact message "connect timed out" gets the retry dialog;
                            // any other failure gets the dialog that closes the screen.
                            if (!"connect timed out".equals(t.getMessage())) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setCancelable(false)
                                        .setTitle("Something went wrong")
                                        .setMessage("There is an error occurred, Please try again later.")
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int which) {

                                                finish();
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert);

                                builder.show();

                            } else {
                                showErrorDialog();
                            }
                        }

                    }
                });
    }

    /**
     * Retry runs fetchQuestionList again, and Close dismisses the dialog and finishes the
     * activity.
     */
    private void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);

        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                fetchQuestionList();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                finish();

            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

}
