/*
 * Lets a patient write a medical or dietitian question, pick its type from a list, optionally
 * attach an image and send it, or load an existing question and send an update. The intent extras
 * "diet", "family", "editMode" and "quesId" decide the title, the endpoints and the extra form
 * fields. onCreate reads the flags, setQuestionDetails fills the form in edit mode, btnSpinner
 * opens the type picker, and ButtonAsk checks the input before submitQuestion sends it. The picker
 * dialog or the loaded question sets the shared typeId, and onActivityResult sets imageFile;
 * submitQuestion reads both. Type lists are cached offline, shown at once from the cache, then
 * refreshed from the network.
 */
package com.jalsarix.health.meditor.Activity.Froms;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.ImageCaptureActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.Model.ModelSpinner;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityAskQuesBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskQuestionActivity extends AppCompatActivity {

    private static final String TAG = "actvtakqstn";
    String image;
    /**
     * Request code that btnAddImage passes to startActivityForResult and that onActivityResult
     * checks before it accepts an image.
     */
    final int RESULT_LOAD_IMAGE = 1;
    /**
     * True between onResume and onPause; only showDietSpinnerError checks it before showing its
     * dialog.
     */
    boolean isActivityRunning;
    /**
     * Null means no attachment; onActivityResult sets it, and submitQuestion sends it as a
     * multipart part when it is non-null.
     */
    File imageFile = null;
    ActivityAskQuesBinding binding;
    private Context context;
    private boolean isFamily, isDiet;
    /**
     * Stays null until a type is picked or loaded from an existing question, and ButtonAsk refuses
     * to submit while it is null. It holds a diet type id when isDiet is set and a medical type id
     * otherwise.
     */
    String typeId = null;
    ModelPatientDetails patientDetails;
    /**
     * In edit mode, the first item returned for the question being edited.
     */
    ModelQuesList data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_ques);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        patientDetails = Utils.getOfflineSingle(context, "USER_FILE");

        isDiet = getIntent().getBooleanExtra("diet", false);
        isFamily = getIntent().getBooleanExtra("family", false);
        // Male is preselected so that one of the two sex values is always sent; submitQuestion
        // sends "Female" only when the male button is unchecked.
        if (isFamily) {
            binding.familyLayout.setVisibility(View.VISIBLE);
            binding.rbMale.setChecked(true);
        }

        // In edit mode, the form is filled from the server; the "diet" flag still decides which
        // endpoint loads the question.
        if (getIntent().getBooleanExtra("editMode", false)) {
            getSupportActionBar().setTitle("Update Question");
            setQuestionDetails();
        } else {
            try {
                if (isDiet) {
                    getSupportActionBar().setTitle("Ask Dietitian");
                } else {
                    getSupportActionBar().setTitle("Ask Question");

                }
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityRunning = false;
    }

    /**
     * This is edit mode. It loads the existing question by the "quesId" extra and fills the type,
     * body and typeId, and sets data.
     */
    public void setQuestionDetails() {
        // The loading progress shown here is hidden first thing in both callbacks, whatever the
        // outcome.
        ProgressDialogHelper.showLoadingProgress(this);
        Call<ModelResponseGET<ModelQuesList>> call;
        // Both endpoints take the patient id and the "quesId" extra; isDiet only picks which
        // question store is read.
        if (isDiet) {
            call = ApiClient.getAPIInterface().getDietQuesDetails(Utils.getPatientId(this), getIntent().getStringExtra("quesId"));
        } else {
            call = ApiClient.getAPIInterface().getQuesDetails(Utils.getPatientId(this), getIntent().getStringExtra("quesId"));
        }

        call.enqueue(new Callback<ModelResponseGET<ModelQuesList>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelQuesList>> call, Response<ModelResponseGET<ModelQuesList>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    // A success flag of 1 is expected to come with at least one item, and only the
                    // first item is used.
                    if (response.body().getSuccess() == 1) {
                        data = response.body().getItems().get(0);
                        binding.tvType.setText(data.getTypeName());
                        // The id is taken from the same field the picker would use for this mode,
                        // so an unchanged type is sent back under the matching parameter.
                        if (isDiet) {
                            typeId = data.getDietTypeId();
                        } else {
                            typeId = data.getTypeId();
                        }
                        binding.etQues.setText(data.getQuestionBody());
                        image = data.getQuestionImage();

                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses; without the question there
                    // is nothing to edit, so OK closes the screen.
                    if (!isFinishing())
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();


                }

            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelQuesList>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                if (!isFinishing()) {
                    // Only a failure whose message is exactly "connect timed out" gets the retry
                    // dialog. Any other failure, for example an unknown host, gets a dialog whose
                    // OK closes the screen.
                    if (!"connect timed out".equals(t.getMessage())) {
                        new AlertDialog.Builder(context)
                                .setCancelable(false)
                                .setTitle("Something went wrong")
                                .setMessage("There is an error occurred, Please try again later.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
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

    /**
     * Retry dismisses this dialog and calls setQuestionDetails again, which shows the progress
     * again. Close only dismisses it and leaves the form empty.
     */
    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setQuestionDetails();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // The dialog is shown only while the window's root view is visible.
        View view = getWindow().getDecorView().getRootView();
        if (view.isShown()) {
            alertDialog.show();
        }
    }

    /**
     * Called from the layout with the clicked view. The type is checked before the body, so a
     * chosen type with empty text gives "Write something to ask!", and a missing type gives "You
     * must select a type!" whatever the text.
     */
    public void ButtonAsk(View view) {
        String quesBody = binding.etQues.getText().toString();
        if (typeId != null) {
            if (quesBody.isEmpty())
                Toast.makeText(this, "Write something to ask!", Toast.LENGTH_LONG).show();
            else
                submitQuestion();
        } else {
            Toast.makeText(this, "You must select a type!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works cache-then-network: a cached list opens the picker at once, otherwise the progress
     * spinner is shown. The network request is sent in both cases.
     */
    public void fetchMedicalSpinnerData() {
        final ArrayList<ModelSpinner> list = Utils.getOfflineList(context, "QUESTION_TOPIC_FILE");
        if (!list.isEmpty()) {
            showSpinnerListDialog(list);
        } else {
            ProgressDialogHelper.showLoadingProgress(this);
        }

        Call<ModelResponseGET<ModelSpinner>> call;
        call = ApiClient.getAPIInterface().getSpinnerList();
        call.enqueue(new Callback<ModelResponseGET<ModelSpinner>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelSpinner>> call, Response<ModelResponseGET<ModelSpinner>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // The refreshed list replaces the open picker only when its size differs
                        // from the cached one. With 5 cached and 6 returned, the picker is
                        // reopened with 6; with 5 and 5, the cached picker stays even if names
                        // changed. An empty cache against a non-empty reply always opens the
                        // picker.
                        if (list.size() != response.body().getItems().size()) {
                            try {
                                // No picker may have been opened yet, so the field can still be
                                // null; the catch absorbs that.
                                QuestionListdialog.dismiss();
                            } catch (Exception ignored) {
                            }
                            showSpinnerListDialog(response.body().getItems());
                        }
                        // Every successful reply overwrites the cache, so the next call shows
                        // these items at once.
                        Utils.saveOffline(context, "QUESTION_TOPIC_FILE", response.body().getItems());
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }

                } else {
                    // A null body shows the retry dialog even when a cached list is already on
                    // screen.
                    if (!isFinishing())
                        showMedicalSpinnerError();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelSpinner>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                if (!isFinishing()) {
                    // When the cached list was shown, a network failure is silent and the user
                    // keeps the cached choices.
                    if (list.isEmpty()) {
                        showMedicalSpinnerError();
                    }
                }

            }
        });
    }

    /**
     * Retry calls fetchMedicalSpinnerData again, which reads the cache again before calling the
     * network.
     */
    private void showMedicalSpinnerError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                fetchMedicalSpinnerData();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Same cache-then-network flow as fetchMedicalSpinnerData, using the "DIET_TOPIC_FILE" cache
     * and the diet list endpoint.
     */
    public void fetchDietSpinnerData() {
        final ArrayList<ModelSpinner> list = Utils.getOfflineList(context, "DIET_TOPIC_FILE");
        if (!list.isEmpty()) showSpinnerListDialog(list);
        else ProgressDialogHelper.showLoadingProgress(this);

        Call<ModelResponseGET<ModelSpinner>> call;
        call = ApiClient.getAPIInterface().getCustomDietSpinnerList();
        call.enqueue(new Callback<ModelResponseGET<ModelSpinner>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelSpinner>> call, Response<ModelResponseGET<ModelSpinner>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // As with the medical list, the picker is replaced only when the item
                        // count changed.
                        if (list.size() != response.body().getItems().size()) {
                            try {
                                QuestionListdialog.dismiss();
                            } catch (Exception ignore) {
                            }
                            showSpinnerListDialog(response.body().getItems());
                        }
                        Utils.saveOffline(context, "DIET_TOPIC_FILE", response.body().getItems());
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }

                } else {
                    if (!isFinishing())
                        showDietSpinnerError();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelSpinner>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                if (!isFinishing()) {
                    if (list.isEmpty()) {
                        showDietSpinnerError();
                    }
                }

            }
        });
    }

    /**
     * Unlike the medical variant, this dialog is shown only when isActivityRunning is true, so a
     * reply arriving after onPause shows nothing.
     */
    private void showDietSpinnerError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                fetchDietSpinnerData();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        if (isActivityRunning)
            alertDialog.show();

    }

    /**
     * Builds a string map of form fields plus an optional image part. editMode and isDiet pick one
     * of four endpoints, and the outcome message is chosen before the call is sent.
     */
    public void submitQuestion() {
        ProgressDialogHelper.showUploadProgress(this);

        Call<ModelResponsePOST> call;
        Map<String, String> params = new HashMap<>();
        MultipartBody.Part questionImage = null;
        String message = "Question submitted!";
        if (typeId == null)
            Toast.makeText(context, "You must select a type", Toast.LENGTH_SHORT).show();
        // The type goes under "diet_type_id" for diet questions and under "type_id" otherwise.
        if (isDiet)
            params.put("diet_type_id", typeId);
        else
            params.put("type_id", typeId);
        params.put("question_body", binding.etQues.getText().toString());
        // A family question carries the family member's name, age and sex and is marked as one.
        if (isFamily) {
            params.put("family", "1");
            params.put("name", binding.etName.getText().toString());
            params.put("age", binding.etAge.getText().toString());
            params.put("sex", binding.rbMale.isChecked() ? "Male" : "Female");
        }

        Log.d(TAG, "Params: " + params.toString());

        // The part is named "question_image" and keeps the file's own name; with no image, a null
        // part is passed.
        if (imageFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
            questionImage = MultipartBody.Part.createFormData("question_image", imageFile.getName(), requestFile);
            Log.d(TAG, "File name: " + imageFile.getName());
        }
        //edit mode handler
        if (getIntent().getBooleanExtra("editMode", false)) {
            // An update is identified by "question_id" from the "quesId" extra, while a new
            // question carries "patient_id" instead.
            message = "Question updated!";
            if (isDiet) {
                params.put("question_id", getIntent().getStringExtra("quesId"));
                call = ApiClient.getAPIInterface().updateDietQuestion(questionImage, params);
            } else {
                params.put("question_id", getIntent().getStringExtra("quesId"));
                call = ApiClient.getAPIInterface().updateQuestion(questionImage, params);
            }
        }
        //new question handler
        else {
            if (isDiet) {
                params.put("patient_id", Utils.getPatientId(this));
                call = ApiClient.getAPIInterface().submitDietQuestion(questionImage, params);
            } else {
                params.put("patient_id", Utils.getPatientId(this));
                call = ApiClient.getAPIInterface().submitQuestion(questionImage, params);
            }
        }

        // The anonymous callback can only capture an effectively final local, and message is
        // reassigned above, so this copy is what the callback uses.
        String finalMessage = message;
        call.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();

                if (response.body() != null) {
                    // On success, the chosen message is shown as a toast and the screen closes.
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(getApplicationContext(), finalMessage, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    Utils.showErrorToast(getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                // A failure whose message contains "Expected BEGIN_OBJECT", the text of a JSON
                // parse error when the reply is not an object, is handled like success: the same
                // toast is shown and the screen closes.
                if (t.getMessage() != null && t.getMessage().contains("Expected BEGIN_OBJECT")) {
                    Toast.makeText(getApplicationContext(), finalMessage, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AskQuestionActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    // Retry only dismisses the dialog; sending again needs another press of the
                    // ask button, which checks the input again.
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    // Close dismisses the dialog and also closes the screen, dropping the unsent
                    // question.
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }
        });

    }

    /**
     * Holds the open type picker so that the fetch callbacks can dismiss it before showing a
     * refreshed list, and so that a click on an item can close it.
     */
    private Dialog QuestionListdialog;

    private void showSpinnerListDialog(ArrayList<ModelSpinner> spinnerList) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        alertDialog.setView(view);

        ListView listView = view.findViewById(R.id.listview);
        TextView titleTv = view.findViewById(R.id.tvDialogBoxTitle);

        titleTv.setText("Question type");

        final ArrayList<String> listArray = new ArrayList<>();

        // Names are added in list order, so a clicked row's position indexes straight back into
        // spinnerList.
        for (int i = 0; i < spinnerList.size(); i++) {
            listArray.add(spinnerList.get(i).getTypeName());
        }


        final ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listArray);
        listView.setAdapter(mArrayAdapter);
        // show() returns the dialog, which is stored before the click listener is attached so the
        // listener can dismiss it.
        QuestionListdialog = alertDialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Diet items give their custom diet id and others their type id, matching the
                // parameter submitQuestion sends. The label shows the chosen name.
                if (isDiet) {
                    typeId = spinnerList.get(position).getCustomDietId();
                } else {
                    typeId = spinnerList.get(position).getTypeId();
                }
                binding.tvType.setText(spinnerList.get(position).getTypeName());
                QuestionListdialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only this request code, result code 955 and non-null data. The image path comes
        // from the "imgComp" extra and replaces any earlier attachment.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == 955 && null != data) {
            imageFile = new File(data.getStringExtra("imgComp"));
            Toast.makeText(this, "Image Added.", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home closes the screen; the other items open settings, the user guide or the privacy
        // policy.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            Intent intent = new Intent(this, PreferenceActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        // Returns true for every item, including ones not matched above.
        return true;
    }

    /**
     * The captured image comes back through onActivityResult under RESULT_LOAD_IMAGE.
     */
    public void btnAddImage(View view) {
        Intent intent = new Intent(this, ImageCaptureActivity.class);
        startActivityForResult(intent, RESULT_LOAD_IMAGE);
    }

    /**
     * The diet flag picks which type list, cache and endpoint the picker uses.
     */
    public void btnSpinner(View view) {
        if (isDiet) {
            fetchDietSpinnerData();
        } else {
            fetchMedicalSpinnerData();
        }

    }

    /**
     * Opens the question policy through Utils.
     */
    public void btnQuesTerms(View view) {
        Utils.openQuestionPolicy(this);
    }
}
