/*
 * Lists notifications with a title chosen from the notification type and the message body, and
 * opens the matching detail screen on tap. Blog notifications open BlogDetailsActivity by blog id.
 * Diet questions and diet comments open QuesDetailsActivity in diet mode, and every other type
 * opens QuesDetailsActivity in its default mode. The question screens also receive the patient id
 * from Utils.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.QuesDetailsActivity;
import com.jalsarix.health.meditor.Model.ModelNotification;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ModelNotification> dataList;

    public NotificationListAdapter(ArrayList<ModelNotification> dataList, Context mContext) {
        Log.d("sdfsdf67343f", ":in adapter" );
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_notification, viewGroup,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The type string selects the title; medical and diet comments share one title, and any
        // unrecognised type falls back to the app name.
        if(dataList.get(i).getNotificationType().equals("medical_question")){
            viewHolder.title.setText("Medical Question");
        }else if(dataList.get(i).getNotificationType().equals("medical_comment")){
            viewHolder.title.setText("Question Comment");
        }
        else if(dataList.get(i).getNotificationType().equals("diet_comment")){
            viewHolder.title.setText("Question Comment");
        }
        else if(dataList.get(i).getNotificationType().equals("diet_question")){
            viewHolder.title.setText("Diet Question");
        }else if(dataList.get(i).getNotificationType().equals("blog")){
            viewHolder.title.setText("Health Blog");
        }else {
            viewHolder.title.setText("Meditor");
        }

        // The body text is shown as received, whatever the type.
        viewHolder.text.setText(dataList.get(i).getNotificationBody());
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title,text;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            title = itemView.findViewById(R.id.notiTitle);
            text = itemView.findViewById(R.id.notiText);
        }

        @Override
        public void onClick(View view) {

            Intent intent;

            // This order matters: blog is checked first, then the two diet types, and everything
            // else, including unknown types, is treated as a question.
            if(dataList.get(getAdapterPosition()).getNotificationType().contentEquals("blog")){
                intent = new Intent(mContext, BlogDetailsActivity.class);
                intent.putExtra("blogId", dataList.get(getAdapterPosition()).getItemId());
            }else if(dataList.get(getAdapterPosition()).getNotificationType().contentEquals("diet_question") ||
                    dataList.get(getAdapterPosition()).getNotificationType().contentEquals("diet_comment")){
                intent = new Intent(mContext, QuesDetailsActivity.class);
                // The diet flag is what tells the question screen to treat the id as a diet
                // question instead of a medical one.
                intent.putExtra("diet",true);
                intent.putExtra("quesId", dataList.get(getAdapterPosition()).getItemId());
                // The patient id comes from Utils at click time, not from the notification itself.
                intent.putExtra("patientId", Utils.getPatientId(mContext));
            }else {
                intent = new Intent(mContext, QuesDetailsActivity.class);
                // The medical path passes the same question and patient ids but no diet flag.
                intent.putExtra("quesId", dataList.get(getAdapterPosition()).getItemId());
                intent.putExtra("patientId", Utils.getPatientId(mContext));
            }

            mContext.startActivity(intent);
        }

    }

}
