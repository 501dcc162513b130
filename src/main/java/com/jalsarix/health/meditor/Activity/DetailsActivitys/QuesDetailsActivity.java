/*
 * Shows one patient question with its answer, the answering doctor or dietitian, and its comments,
 * loaded by patient id and the "quesId" extra from a medical or a diet endpoint chosen by the
 * "diet" extra. fetchQuestionDetails fills the shared field data and the views, and it runs from
 * onCreate, again from onResume, and after each successful comment or thank-you post, so the
 * screen is always rebuilt from the server reply. buttonQuesImage, btnDocProfile, submitComment
 * and sentThankYou all read data, so they rely on a fetch having succeeded first. Failed requests
 * end in dialogs that either retry, close the dialog or finish the screen.
 */
package com.jalsarix.health.meditor.Activity.DetailsActivitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Activity.DoctorProfileActivity;
import com.jalsarix.health.meditor.Activity.Froms.AskQuestionActivity;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Adapter.CommentListAdapter;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuesDetailsActivity extends AppCompatActivity {

    private static final String TAG = "qstndtls";
    private Context context;
    TextView tvQuesBody, tvQuesTime, tvDiseaseType, tvAnswer, tvDocName, tvThankYou;
    /**
     * isDiet picks the diet or medical endpoints, image folder, name line and profile extras;
     * isActivityOpen is true only between onResume and onPause and gates the network-error dialog.
     */
    boolean isDiet, isActivityOpen;
    LinearLayout layoutNoAns;
    CardView layoutAns;
    /**
     * Null until the first successful fetch, then replaced by each later fetch; the click handlers
     * below dereference it without a check.
     */
    ModelQuesList data;
    EditText commentET;
    ImageView ivThankYou;
    private RecyclerView recyclerView;
    private LinearLayout writeCommentLayout;
    /**
     * Root content view, made visible only once a fetch reports success.
     */
    ScrollView layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_details);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Question Details");

        tvQuesBody = findViewById(R.id.tvQuesBody);
        tvQuesTime = findViewById(R.id.tvQuesTime);
        tvDiseaseType = findViewById(R.id.tvDiseaseType);
        tvAnswer = findViewById(R.id.tvAnswer);
        tvDocName = findViewById(R.id.tvDocName);
        layoutNoAns = findViewById(R.id.layoutNoAns);
        layoutAns = findViewById(R.id.layoutAns);
        commentET = findViewById(R.id.commentET);
        tvThankYou = findViewById(R.id.tvThankYou);
        ivThankYou = findViewById(R.id.ivThankYou);
        writeCommentLayout=findViewById(R.id.writeCommentLayout);
        layout=findViewById(R.id.layout);


        // ORs the underline flag into the existing paint flags so the flags already set on the
        // view are kept.
        tvDocName.setPaintFlags(tvDocName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        recyclerView = findViewById(R.id.commentListRV);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Without the extra the medical endpoints are used.
        isDiet = getIntent().getBooleanExtra("diet", false);

        // The loading dialog is hidden by whichever callback of the first fetch runs; because
        // onResume also fetches, a fresh launch sends two requests.
        ProgressDialogHelper.showLoadingProgress(this);
        fetchQuestionDetails();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityOpen=true;
        // Refetching here makes changes made elsewhere, such as an edit through
        // AskQuestionActivity, appear when the user returns.
        fetchQuestionDetails();
    }
    @Override
    protected void onPause() {
        super.onPause();
        isActivityOpen=false;
    }


    /**
     * Builds one GET call from the stored patient id and the "quesId" extra, then fills the views
     * asynchronously; it may run several times, and each successful run swaps in a new data object
     * and a new comment adapter.
     */
    public void fetchQuestionDetails() {

        Call<ModelResponseGET<ModelQuesList>> call;
        if (isDiet)
            call = ApiClient.getAPIInterface().getDietQuesDetails(Utils.getPatientId(this), getIntent().getStringExtra("quesId"));
        else
            call = ApiClient.getAPIInterface().getQuesDetails(Utils.getPatientId(this), getIntent().getStringExtra("quesId"));

        call.enqueue(new Callback<ModelResponseGET<ModelQuesList>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelQuesList>> call, final Response<ModelResponseGET<ModelQuesList>> response) {

                // Hidden before any branch so that success, an error body and an empty reply all
                // clear the spinner.
                ProgressDialogHelper.hideProgress();

                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {

                        layout.setVisibility(View.VISIBLE);
                        // first item holds the question, second item holds its comments
                        data = response.body().getItems().get(0);
                        data.setComment(response.body().getItems().get(1).getComment());
                        // A new adapter is attached on every fetch, so a refresh after posting
                        // shows the new comment list.
                        recyclerView.setAdapter(new CommentListAdapter(data, context));

                        tvQuesBody.setText(data.getQuestionBody());

                        // Keeps only the text before the first space of createdAt, so the value is
                        // expected to contain a space; for "A B" the view shows "Time: A".
                        tvQuesTime.setText("Time: " + data.getCreatedAt().substring(0, data.getCreatedAt().indexOf(" ")));

                        tvDiseaseType.setText("Type: " + data.getTypeName());

                        // The server sends the thanked state as a string, "1" meaning thanked; any
                        // other value shows the not-thanked look.
                        if (data.getAnswerLiked().equals("1")) {

                            tvThankYou.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            tvThankYou.setText("Thanked");
                            ivThankYou.setImageResource(R.drawable.ic_smile_liked);
                        } else {
                            tvThankYou.setTextColor(getResources().getColor(R.color.textColor));
                            ivThankYou.setImageResource(R.drawable.ic_smile);
                            tvThankYou.setText("Thank You");
                        }

                        // An empty answer body means no reply yet; the answer card and the
                        // no-answer layout are chosen by this test.
                        if (!data.getAnswerBody().isEmpty()) {
                            layoutAns.setVisibility(View.VISIBLE);
                            // The answer body is treated as HTML markup and rendered as styled
                            // text.
                            tvAnswer.setText(Html.fromHtml(data.getAnswerBody()));
                            if (isDiet)
                                tvDocName.setText(data.getDietitianName());
                            else
                                tvDocName.setText(data.getDoctorName() + " (" + data.getSpecialityName() + ")");
                        } else {
                            layoutNoAns.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A body with a success code other than 1 shows only a toast and leaves
                        // the views unchanged.
                        Utils.showErrorToast(getApplicationContext());
                    }

                } else {
                    // Reached when the reply has no body, as with an HTTP error status. The dialog's
                    // only button closes the screen.
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        builder.setTitle("Opps!!");
                        builder.setMessage("There is an internal problem with our server. Please try after sometime");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        // Shows the dialog only while the window's root view is on screen, so a
                        // reply arriving after the screen is hidden shows nothing.
                        if (getWindow().getDecorView().getRootView().isShown())
                            dialog.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelQuesList>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                // A throwable whose message is exactly "connect timed out" leads to the retry
                // dialog; any other message gets a dialog whose OK finishes the screen; a null
                // throwable shows nothing.
                if (!isFinishing()) {
                    if (t != null) {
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
                        } else showErrorDialog();
                    }
                }
            }
        });
    }

    /**
     * Offers Retry, which calls fetchQuestionDetails again, or Close, which finishes the screen;
     * the dialog appears only while isActivityOpen is true, so it is dropped if the activity is
     * paused.
     */
    private void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Network Error!!");
        builder.setMessage("Check your internet connection or try again!");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                fetchQuestionDetails();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        if (isActivityOpen)
            dialog.show();
    }

    /**
     * Takes the clicked view as a click handler; an empty image name gives a toast, otherwise a
     * dialog loads the image from the diet or medical upload folder by appending the stored file
     * name to the folder URL.
     */
    public void buttonQuesImage(View view) {
        if (!data.getQuestionImage().isEmpty()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The inflated layout holds both the image view and the close button, so both are
            // looked up from it rather than from the activity.
            View layoutForImage = getLayoutInflater().inflate(R.layout.dialog_imageview2, null);
            builder.setView(layoutForImage);
            final AlertDialog alertDialog = builder.create();

            ImageView imageDialog = layoutForImage.findViewById(R.id.imageDialog);

            if (isDiet) {
                Picasso.with(this)
                        .load("https://uploads.example/app/mobile_api/uploads/diet_question/" + data.getQuestionImage())
                        .placeholder(R.drawable.image_loading)
                        .into(imageDialog);

            } else
                Picasso.with(this)
                        .load("https://uploads.example/app/mobile_api/uploads/medical_question/" + data.getQuestionImage())
                        .placeholder(R.drawable.image_loading)
                        .into(imageDialog);

            Button buttonClose = layoutForImage.findViewById(R.id.btnClose);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button only dismisses the dialog; the screen stays open.
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } else {
            Toast.makeText(this, "No image found!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow follows the same rule as the back button.
        if (id == android.R.id.home) {
            // When the screen was opened from a notification, MainActivity is started before
            // finishing so that a main screen follows this one.
            if (getIntent().getBooleanExtra("fromNoti", false))
                startActivity(new Intent(QuesDetailsActivity.this, MainActivity.class));
            finish();

        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));

        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);

        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        } else {
            Intent intent = new Intent(QuesDetailsActivity.this, AskQuestionActivity.class);
            intent.putExtra("editMode", true);
            intent.putExtra("diet", isDiet);
            intent.putExtra("quesId", getIntent().getStringExtra("quesId"));
            startActivity(intent);
        }

        // Returns true for every item, so no selection is passed on to the superclass.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getBooleanExtra("fromNoti", false))
            startActivity(new Intent(QuesDetailsActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Opens the profile only when an answer exists; diet questions add diet=true and the dietitian
     * id, medical ones send only the doctor id.
     */
    public void btnDocProfile(View view) {
        if (!data.getAnswerBody().isEmpty()) {
            Intent intent = new Intent(QuesDetailsActivity.this, DoctorProfileActivity.class);
            if (isDiet) {
                intent.putExtra("diet", true);
                intent.putExtra("doc_id", data.getDietitianId());
            } else
                intent.putExtra("doc_id", data.getDoctorId());

            startActivity(intent);

        }
    }


    /**
     * Reveals the hidden comment box and focuses it; submitComment is the step that sends the
     * text.
     */
    public void showCommentET(View view) {
        writeCommentLayout.setVisibility(View.VISIBLE);
        commentET.requestFocus();
    }

    /**
     * A comment that is empty or only whitespace sets an error on the field and sends nothing;
     * otherwise the trimmed text is posted with the question id and comment_given "1" to the diet
     * or medical comment endpoint.
     */
    public void submitComment(View view) {

        if (commentET.getText().toString().trim().isEmpty()) {
            commentET.setError("Insert your comment");
            return;
        }
        // The keyboard is hidden with the clicked view's window token; any exception from this is
        // ignored so the post still goes ahead.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
        Map<String, String> params = new HashMap<>();
        params.put("comment_body", commentET.getText().toString().trim());
        params.put("question_id", data.getQuestionId());

        params.put("comment_given", "1");

        Call<ModelResponsePOST> call;
        if (isDiet)
            call = ApiClient.getAPIInterface().submitDietComment(params);
        else
            call = ApiClient.getAPIInterface().submitComment(params);


        // This progress dialog cannot be cancelled, so the user waits until one of the callbacks
        // hides it.
        ProgressDialogHelper.showCustomProgressNotCancelable(context, "Please wait...");

        call.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(getApplicationContext(), "Comment Successful", Toast.LENGTH_SHORT).show();
                        // The field is cleared only on success, and the refetch then loads the
                        // list that includes the new comment.
                        commentET.setText("");

                        fetchQuestionDetails();

                    } else {
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    // An empty reply body gives the same toast as a failed success code.
                    Utils.showErrorToast(getApplicationContext());

                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry calls submitComment again with the comment button as the view;
                            // the field still holds the text because it is cleared only on
                            // success, so the same comment is resent.
                            submitComment(findViewById(R.id.btnComment));
                        }
                    });
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    if (getWindow().getDecorView().getRootView().isShown())
                        dialog.show();
                }
            }
        });

    }


    /**
     * Switches the thank-you look first and then posts the opposite of the stored answerLiked
     * value; data itself is not changed here, so it keeps the server state until the refetch after
     * a successful post replaces it.
     */
    public void sentThankYou(View view) {

        // With the stored value "0" the view switches to the thanked look; with any other value it
        // switches back.
        if (data.getAnswerLiked().equals("0")) {
            tvThankYou.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvThankYou.setText("Thanked");
            ivThankYou.setImageResource(R.drawable.ic_smile_liked);
        } else {
            tvThankYou.setTextColor(getResources().getColor(R.color.textColor));
            ivThankYou.setImageResource(R.drawable.ic_smile);
            tvThankYou.setText("Thank You");
        }

        HashMap<String, String> params = new HashMap<>();
        if (isDiet)
            params.put("question_id", data.getQuestionId());
        else
            params.put("question_id", data.getQuestionId());
        // Sends the toggled value, for example a stored "0" sends answer_liked "1".
        if (data.getAnswerLiked().equals("0")) {
            params.put("answer_liked", "1");
        } else {
            params.put("answer_liked", "0");
        }
        Call<ModelResponsePOST> call;
        if (isDiet)
            call = ApiClient.getAPIInterface().updateDietQuestion(null, params);
        else
            call = ApiClient.getAPIInterface().updateQuestion(null, params);
        call.enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {

                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        fetchQuestionDetails();
                    } else {
                        if (data.getAnswerLiked().equals("0")) {
                            tvThankYou.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                            tvThankYou.setText("Thanked");
                            ivThankYou.setImageResource(R.drawable.ic_smile_liked);
                        } else {
                            tvThankYou.setTextColor(getResources().getColor(R.color.textColor));
                            ivThankYou.setImageResource(R.drawable.ic_smile);
                            tvThankYou.setText("Thank You");
                        }
                        Utils.showErrorToast(getApplicationContext());
                    }

                } else {
                    Utils.showErrorToast(getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                // A failure whose message contains this text is handled like success and just
                // reloads the question.
                if (t.getMessage() != null && t.getMessage().contains("Expected BEGIN_OBJECT")) {
                    fetchQuestionDetails();
                } else {
                    // Resets the colour and icon to match the stored answerLiked, undoing the look
                    // set before the request; the label text is left as it is.
                    if (data.getAnswerLiked().equals("1")) {
                        tvThankYou.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        ivThankYou.setImageResource(R.drawable.ic_smile_liked);
                    } else {
                        tvThankYou.setTextColor(getResources().getColor(R.color.textColor));
                        ivThankYou.setImageResource(R.drawable.ic_smile);
                    }
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        builder.setTitle("Network Error!!");
                        builder.setMessage("Check your internet connection or try again!");
                        // Retry here only closes the dialog and sends no new request.
                        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        // As in the other callbacks, the dialog is shown only while the window's
                        // root view is on screen.
                        if (getWindow().getDecorView().getRootView().isShown())
                            dialog.show();
                    }
                }

            }
        });
    }
}
