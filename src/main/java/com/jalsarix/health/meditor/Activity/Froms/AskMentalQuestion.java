/*
 * Android screen where a patient writes a question, optionally attaches an image, and sends it to
 * the server as either a new question or an update to an existing one. With the "editMode" extra,
 * onCreate calls setQuestionDetails, which loads the question named by "quesId", fills the text
 * field and replaces typeId with the stored type. ButtonAsk checks the input and calls
 * submitQuestion, which builds a multipart request from typeId, the text and imageFile. imageFile
 * is set only when ImageCaptureActivity returns result code 955. During loading, a failure whose
 * message is "connect timed out" offers a retry dialog, and any other failure ends in a dialog
 * that closes the screen.
 */
package com.jalsarix.health.meditor.Activity.Froms;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.ImageCaptureActivity;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityAskMentalQuestionBinding;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskMentalQuestion extends BaseActivity {

    /**
     * Request code given to startActivityForResult in btnAddImage and matched in onActivityResult.
     */
    final int RESULT_LOAD_IMAGE = 1;
    private Context context;
    ActivityAskMentalQuestionBinding binding;
    private static final String TAG = "actvtakqstn";
    ModelPatientDetails patientDetails;
    /**
     * Remains null until an image comes back from the capture screen; while it is null,
     * submitQuestion sends no file part.
     */
    File imageFile = null;
    /**
     * image takes the stored image value of a question loaded in edit mode.
     */
    String typeId = null, image;
    private Dialog questionListDialog;
    /**
     * True between onResume and onPause.
     */
    boolean isActivityRunning;
    /**
     * Holds the question loaded in edit mode and stays null for a new question.
     */
    ModelQuesList data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(AskMentalQuestion.this, R.layout.activity_ask_mental_question);
        context = AskMentalQuestion.this;

        // Patient details come from the offline store under the "USER_FILE" key.
        patientDetails = Utils.getOfflineSingle(context, "USER_FILE");
        // Default type; in edit mode setQuestionDetails overwrites it with the loaded type, which
        // could be null and would then trigger the "select a type" toast in ButtonAsk.
        typeId = "6";

        // The same extra decides in submitQuestion whether to call the update endpoint or the
        // submit endpoint.
        if (getIntent().getBooleanExtra("editMode", false)) {
            setToolbar("Update Question");
            setQuestionDetails();
        } else
            setToolbar("Ask Question");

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

    public void setQuestionDetails() {
        // The progress shown here is hidden in both onResponse and onFailure.
        ProgressDialogHelper.showLoadingProgress(this);
        ApiClient.getAPIInterface().getQuesDetails(Utils.getPatientId(this), getIntent().getStringExtra("quesId")).enqueue(new Callback<ModelResponseGET<ModelQuesList>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelQuesList>> call, Response<ModelResponseGET<ModelQuesList>> response) {
                ProgressDialogHelper.hideProgress();
                // A null body goes to the dialog that closes the screen, because there is no
                // question to edit.
                if (response != null && response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // Only the first item of the returned list is taken as the question.
                        data = response.body().getItems().get(0);
                        typeId = data.getTypeId();
                        binding.etQues.setText(data.getQuestionBody());
                        image = data.getQuestionImage();
                    } else
                        Utils.showErrorToast(getApplicationContext());
                } else {
                    // The isFinishing check avoids showing a dialog on an activity that is already
                    // closing.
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
                    // The message must match exactly: a "connect timed out" failure gets the retry
                    // dialog, and every other failure gets a dialog whose OK closes the screen.
                    if (!"connect timed out".equals(t.getMessage()))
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
                    else
                        showErrorDialog();
                }
            }
        });
    }

    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Retry runs the whole load again, progress dialog included.
                setQuestionDetails();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close only dismisses the dialog, so the screen stays open with the fields as
                // they were.
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        // The dialog appears only while the window's root view is visible on screen.
        if (getWindow().getDecorView().getRootView().isShown())
            alert.show();
    }


    /**
     * The type is checked before the text, so with typeId "6" and an empty field the user sees
     * "Write something to ask!" and nothing is sent.
     */
    public void ButtonAsk(View view) {
        String ques = binding.etQues.getText().toString();
        if (typeId != null) {
            if (ques.isEmpty())
                Toast.makeText(this, "Write something to ask!", Toast.LENGTH_LONG).show();
            else {
                submitQuestion();
            }
        } else {
            Toast.makeText(this, "You must select a type!", Toast.LENGTH_LONG).show();
        }
    }

    public void submitQuestion() {

        // The emptiness check is repeated so that a direct call to submitQuestion still never
        // sends an empty question.
        if (binding.etQues.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please write question", Toast.LENGTH_SHORT).show();
            return;
        }

        ProgressDialogHelper.showUploadProgress(this);

        // The form always carries type_id and question_body, plus question_id in edit mode or
        // patient_id for a new question.
        Map<String, String> params = new HashMap<>();
        params.put("type_id", typeId);
        params.put("question_body", binding.etQues.getText().toString());

        Log.d(TAG, "Params: " + params.toString());

        MultipartBody.Part fileToUpload = null;
        if (imageFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
            fileToUpload = MultipartBody.Part.createFormData("question_image", imageFile.getName(), requestFile);
            Log.d(TAG, "File name: " + imageFile.getName());
        }

        Call<ModelResponsePOST> call = null;
        String msg = "";
        // In edit mode the request goes to updateQuestion, otherwise to submitQuestion, and each
        // has its own confirmation text.
        if (getIntent().getBooleanExtra("editMode", false)) {
            // The question being edited is the one named by the "quesId" extra, loaded or not.
            params.put("question_id", getIntent().getStringExtra("quesId"));
            call = ApiClient.getAPIInterface().updateQuestion(fileToUpload, params);
            msg = "Question updated!";
        } else {
            params.put("patient_id", Utils.getPatientId(this));
            call = ApiClient.getAPIInterface().submitQuestion(fileToUpload, params);
            msg = "Question submitted!";
        }

        // A final copy is needed so the anonymous callback can read the message.
        final String finMsg = msg;
        call.enqueue(new Callback<ModelResponsePOST>() {

            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                // A response counts as success only when the body is present and getSuccess() is
                // 1; then the screen shows the confirmation and closes. Every other response shows
                // the generic error toast and keeps the screen open.
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(getApplicationContext(), finMsg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                        Utils.showErrorToast(getApplicationContext());
                }
                else
                    Utils.showErrorToast(getApplicationContext());
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                // A failure whose message contains "Expected BEGIN_OBJECT", meaning the reply
                // could not be parsed as a JSON object, is handled like a success: the same
                // confirmation is shown and the screen closes.
                if (t.getMessage() != null && t.getMessage().contains("Expected BEGIN_OBJECT")) {
                    Toast.makeText(getApplicationContext(), finMsg, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    // This Retry only dismisses the dialog; the user must tap the ask button again
                    // to resend.
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    // Close dismisses the dialog and also leaves the screen, so the typed question
                    // is dropped.
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is taken only for request code 1 with the custom result code 955 and non-null
        // data. The image path is read from the "imgComp" extra, and a new image replaces any
        // earlier one. A cancelled capture leaves imageFile unchanged.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == 955 && data != null) {
            imageFile = new File(data.getStringExtra("imgComp"));
            Toast.makeText(this, "Image Added.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The capture screen's result comes back through onActivityResult under RESULT_LOAD_IMAGE.
     */
    public void btnAddImage(View view) {
        Intent intent = new Intent(this, ImageCaptureActivity.class);
        startActivityForResult(intent, RESULT_LOAD_IMAGE);
    }

    /**
     * Shows the question policy through the shared Utils helper.
     */
    public void btnQuesTerms(View view) {
        Utils.openQuestionPolicy(this);
    }
}
