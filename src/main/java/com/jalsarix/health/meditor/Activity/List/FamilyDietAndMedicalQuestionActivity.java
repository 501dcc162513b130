/*
 * Lists a patient's family medical or family diet questions, picked by boolean intent extras, and
 * opens the question form from a floating button. Each resume first shows the list cached under a
 * key for that kind, then fetches the patient's list from the server. A successful reply drops
 * items whose family field is "0", redraws the list and overwrites the cache. The loading spinner
 * blocks the screen only when nothing was cached, and failures end in dialogs that either retry or
 * close the screen. When neither extra is set, nothing is loaded or fetched.
 */
package com.jalsarix.health.meditor.Activity.List;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarix.health.meditor.Activity.Froms.AskQuestionActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Adapter.HealthCheckUpAdapter;
import com.jalsarix.health.meditor.Adapter.QuesListAdapter;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyDietAndMedicalQuestionActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<HealthCheckUpModel> healthCheckUpModels;
    /**
     * The rows now on screen: the cache fills it on resume, and fetchQuestionList reads its size
     * to decide on the spinner, then replaces it with the server's filtered items.
     */
    ArrayList<ModelQuesList> modelQuesLists;
    HealthCheckUpAdapter healthCheckUpAdapter;
    QuesListAdapter quesListAdapter;
    FloatingActionButton fab;
    Context context;

    private LinearLayout layoutNoQuestion;
    TextView tvNotFound;

    /**
     * Taken from the caller's "activity" extra and used only as the toolbar title.
     */
    String activity;

    /**
     * Medical is checked first everywhere, so if a caller sets both extras the screen behaves as
     * the medical list.
     */
    boolean isMedicalQuestion, isDietQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_diet_and_medical_question);

        activity = getIntent().getStringExtra("activity");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(activity);

        context = this;

        isMedicalQuestion = getIntent().getBooleanExtra("MedicalQuestion", false);
        isDietQuestion = getIntent().getBooleanExtra("DietQuestion", false);

        layoutNoQuestion = findViewById(R.id.layoutNoQuestion);
        tvNotFound = findViewById(R.id.tvNotFound);

        healthCheckUpModels = new ArrayList<>();
        modelQuesLists = new ArrayList<>();
        fab = findViewById(R.id.btnAskQues);

        recyclerView = findViewById(R.id.rvHealthCheckUp);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askButtonClick();
            }
        });
    }

    /**
     * Checks connectivity first so the form is not opened offline; the snackbar is anchored to the
     * list view.
     */
    private void askButtonClick() {
        if (!InternetCheck.isConnected(context)) {
            SnackbarHelper.showNoInternet(recyclerView, context);
            return;
        }

        Intent intent = new Intent(context, AskQuestionActivity.class);

        // Medical questions send only "family"; diet questions also send "diet"; with neither flag
        // the form opens with no extras.
        if (isMedicalQuestion) {
            intent.putExtra("family", true);
        } else if (isDietQuestion) {
            intent.putExtra("family", true);
            intent.putExtra("diet", true);
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            this.finish();
        } else if (id == R.id.action_settings) {
            Intent intent = new Intent(FamilyDietAndMedicalQuestionActivity.this, PreferenceActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        // Returns true for every item, including ones none of the branches match.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading the cache before the fetch lets the list show at once. It also lets
        // fetchQuestionList skip the blocking spinner when cached items exist. The fetch runs on
        // every resume, so a question asked in the form is listed on return.
        viewFromOfline();
    }

    /**
     * Fills the list from the cache under "family_medical_question" or "family_diet_question",
     * then always starts the server fetch for the same kind.
     */
    private void viewFromOfline() {
        if (isMedicalQuestion) {
            fab.setVisibility(View.VISIBLE);
            // Any exception from reading the cache is ignored, so modelQuesLists keeps its
            // previous contents (an empty list on first open) and the fetch still runs.
            try {
                modelQuesLists = Utils.getOfflineList(context, "family_medical_question");
                quesListAdapter = new QuesListAdapter(modelQuesLists, context);
                recyclerView.setAdapter(quesListAdapter);
            } catch (Exception e) {
            }
            fetchQuestionList();
        } else if (isDietQuestion) {
            fab.setVisibility(View.VISIBLE);
            try {
                modelQuesLists = Utils.getOfflineList(context, "family_diet_question");

                // Setting the diet text here means the empty state shows the diet message even if
                // the fetch later returns no rows.
                tvNotFound.setText(R.string.no_question_diet);
                quesListAdapter = new QuesListAdapter(modelQuesLists, context);
                recyclerView.setAdapter(quesListAdapter);
            } catch (Exception e) {
            }
            fetchQuestionList();
        }
    }

    /**
     * Offered only when a fetch failed with the message "connect timed out"; Retry starts the
     * fetch again and Close finishes the screen.
     */
    private void showErrorDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Network Error!!");
        alertDialogBuilder.setMessage("Check your internet connection or try again!");

        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fetchQuestionList();
            }
        });

        alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void fetchQuestionList() {

        // The blocking spinner appears only when nothing is on screen; with cached rows the
        // refresh happens silently behind them.
        if (modelQuesLists.size() == 0)
            ProgressDialogHelper.showLoadingProgress(context);

        Call<ModelResponseGET<ModelQuesList>> call;

        // Both endpoints take the stored patient id; anything that is not a medical list asks for
        // the diet list.
        if (isMedicalQuestion) {
            call = ApiClient.getAPIInterface().getQuesList(Utils.getPatientId(context));
        } else {
            call = ApiClient.getAPIInterface().getDietQuesList(Utils.getPatientId(context));
        }

        call.enqueue(new Callback<ModelResponseGET<ModelQuesList>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelQuesList>> call, Response<ModelResponseGET<ModelQuesList>> response) {
                ProgressDialogHelper.hideProgress();

                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // clear() empties the list object the cached adapter was built on; the
                        // reference is then pointed at the server's items.
                        modelQuesLists.clear();
                        layoutNoQuestion.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        modelQuesLists = response.body().getItems();

                        // Removes in place and steps i back so the item that slides into the freed
                        // slot is not skipped. Example: family values "0","1","0" become "1","0"
                        // after the first removal, i returns to 0, "1" is kept, then the last "0"
                        // is removed, leaving one item.
                        for (int i=0;i<modelQuesLists.size();i++){
                            if (modelQuesLists.get(i).getFamily().equals("0")) {
                                modelQuesLists.remove(i);
                                i--;
                            }
                        }

                        // Returning here skips saving, so the previous cache stays while the
                        // empty-state layout is shown.
                        if (modelQuesLists.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            layoutNoQuestion.setVisibility(View.VISIBLE);
                            return;
                        }

                        recyclerView.setAdapter(new QuesListAdapter(modelQuesLists, context));

                        // Stores the filtered list under the same key viewFromOfline reads, so the
                        // next resume starts from it.
                        if (isDietQuestion)
                            Utils.saveOffline(context, "family_diet_question", modelQuesLists);
                        else
                            Utils.saveOffline(context, "family_medical_question", modelQuesLists);
                    } else if (response.body().getSuccess() == 2) {
                        // A success code of 2 means no questions; only the diet screen swaps in
                        // its own wording, since the medical text comes from the layout.
                        if (isDietQuestion) {
                            tvNotFound.setText(R.string.no_question_diet);
                        }
                        recyclerView.setVisibility(View.GONE);
                        layoutNoQuestion.setVisibility(View.VISIBLE);
                    } else {
                        // Any other success code only shows a toast and leaves the current list as
                        // it is.
                        Utils.showErrorToast(context);
                    }
                } else {
                    // The isFinishing check avoids building a dialog for a screen already closing;
                    // OK closes the screen.
                    if (!isFinishing()) {
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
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
                if (!isFinishing()) {
                    // Only a connect timeout gets the retry dialog; every other failure shows a
                    // dialog whose OK finishes the screen.
                    if (!"connect timed out".equals(t.getMessage())) {
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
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
}
