/*
 * Shows the comments on one question and lets the user edit their own comments in place. The list
 * comes from the question itself. Each row shows the comment body plus either "Me" with an edit
 * button, when the comment's given flag is "1", or the doctor's or dietitian's name. Tapping edit
 * swaps the text for an input field prefilled with the body. Tapping update validates the text and
 * posts it to one of two update endpoints chosen by the question's type; on success the new body
 * is written back into both the list and the row. A network failure offers a retry that resends
 * the current input.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.Comment;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Comment> dataList;
    /**
     * The question supplies the comment list, decides which author name is shown, and selects the
     * update endpoint.
     */
    private ModelQuesList question;

    public CommentListAdapter(ModelQuesList question, Context context) {
        this.context = context;
        // The cast needs getComment to return an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        this.dataList = (ArrayList<Comment>) question.getComment();
        this.question = question;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.commentBody.setText(dataList.get(i).getCommentBody());
        // A recycled row may have been left in edit mode on another comment.
        viewHolder.commentBody.setVisibility(View.VISIBLE);
        viewHolder.EditCommentBody.setVisibility(View.GONE);
        viewHolder.updateCommentBtn.setVisibility(View.GONE);
        // "1" marks a comment written by the current user, and only those rows get the edit
        // button; the button is reset on every bind because rows are recycled.
        if (dataList.get(i).getCommentGiven().equals("1")) {
            viewHolder.commentBy.setText("Me");
            viewHolder.commentEditBtn.setVisibility(View.VISIBLE);
        } else {
            // A non-null diet type id shows the dietitian's name, and otherwise the doctor's name
            // is used; a null name in the chosen field throws on toString.
            if (question.getDietTypeId() != null) {
                viewHolder.commentBy.setText(question.getDietitianName().toString());
            } else {
                viewHolder.commentBy.setText(question.getDoctorName().toString());
            }
            viewHolder.commentEditBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView commentBody, commentBy, tvQuesTime;
        EditText EditCommentBody;
        ImageView commentEditBtn, updateCommentBtn;


        ViewHolder(final View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this::onClick);

            commentBy = itemView.findViewById(R.id.commentBy);
            tvQuesTime = itemView.findViewById(R.id.tvQuesTime);
            commentBody = itemView.findViewById(R.id.commentBody);
            EditCommentBody = itemView.findViewById(R.id.EditCommentBody);
            commentEditBtn = itemView.findViewById(R.id.commentEditBtn);
            updateCommentBtn = itemView.findViewById(R.id.updateCommentBtn);

            commentEditBtn.setOnClickListener(this::onClick);
            updateCommentBtn.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View v) {

            // Edit mode hides the static text and the edit button, shows the field and the update
            // button, and prefills the field with the stored body so the user edits it rather than
            // retyping.
            if (v.getId() == R.id.commentEditBtn) {
                commentBody.setVisibility(View.GONE);
                EditCommentBody.setVisibility(View.VISIBLE);
                updateCommentBtn.setVisibility(View.VISIBLE);
                commentEditBtn.setVisibility(View.GONE);
                EditCommentBody.setText(dataList.get(getAdapterPosition()).getCommentBody());


            } else if (v.getId() == R.id.updateCommentBtn) {
                submitComment();
            }

        }

        public void submitComment() {
            // Input made only of whitespace counts as empty, so it shows an inline error and sends
            // no request.
            if (EditCommentBody.getText().toString().trim().isEmpty()) {
                EditCommentBody.setError("Insert your comment");
            } else {
                // For input "  Take after food  ", the trimmed "Take after food" is sent, along
                // with comment_given "1" and the row's comment id.
                Map<String, String> map = new HashMap<>();
                map.put("comment_body", EditCommentBody.getText().toString().trim());
                map.put("comment_given", "1");
                map.put("comment_id", dataList.get(getAdapterPosition()).getCommentId());
                ProgressDialogHelper.showCustomProgress(context, "Please Wait");

                Call<ModelResponsePOST> call;

                // A non-null type id selects the updateComment endpoint, and a null one selects
                // updateDietComment.
                if (question.getTypeId() != null) {
                    call = ApiClient.getAPIInterface().updateComment(map);
                } else {
                    call = ApiClient.getAPIInterface().updateDietComment(map);
                }

                call.enqueue(new Callback<ModelResponsePOST>() {
                    @Override
                    public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                        // The progress dialog is closed first on every response, whatever its
                        // content.
                        ProgressDialogHelper.hideProgress();
                        if (response != null && response.body() != null) {
                            // Only success == 1 counts as success. Any other value, or an empty
                            // body, shows the generic error toast and leaves the row in edit mode
                            // so the user can try again.
                            if (response.body().getSuccess() == 1) {
                                ProgressDialogHelper.hideProgress();
                                Toast.makeText(context, "Comment Update Successful", Toast.LENGTH_SHORT).show();
                                commentBody.setVisibility(View.VISIBLE);
                                EditCommentBody.setVisibility(View.GONE);
                                updateCommentBtn.setVisibility(View.GONE);
                                commentEditBtn.setVisibility(View.VISIBLE);
                                // The list entry is updated as well as the text view, so the new
                                // body survives rebinding; the position is read after the call
                                // returns, so it follows any moves made in the meantime.
                                dataList.get(getAdapterPosition()).setCommentBody(EditCommentBody.getText().toString().trim());
                                commentBody.setText(EditCommentBody.getText().toString().trim());
                            } else {
                                Utils.showErrorToast(context);
                            }
                        } else {
                            Utils.showErrorToast(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                        ProgressDialogHelper.hideProgress();
                        // The dialog needs a context; without one, the failure ends quietly once
                        // the progress dialog is hidden.
                        if (context != null) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            builder.setTitle("Network Error!!");
                            builder.setMessage("Check your internet connection or try again!");

                            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Retry calls submitComment again, which re-reads and
                                    // re-validates the field and shows a new progress dialog
                                    // before resending.
                                    submitComment();
                                }
                            });

                            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Close only dismisses the dialog, and the row stays in edit
                                    // mode with the typed text.
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                        }
                    }
                });

            }

        }


    }

}
