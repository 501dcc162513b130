/*
 * Lists questions with their body, creation time and type name. A tap opens QuesDetailsActivity
 * only when the device is online, passing the question id and, for diet questions, a diet flag.
 * When offline, a no-internet snackbar appears instead.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarix.health.meditor.Activity.DetailsActivitys.QuesDetailsActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelQuesList;
import com.jalsarix.health.meditor.R;

import java.util.ArrayList;

public class QuesListAdapter extends RecyclerView.Adapter<QuesListAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as given; a null list yields zero rows.
     */
    private ArrayList<ModelQuesList> dataList;

    public QuesListAdapter(ArrayList<ModelQuesList> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public QuesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ques_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvQues.setText(dataList.get(position).getQuestionBody());
        // indexOf finds the first space in getCreatedAt() and substring keeps only the text before
        // it, so a value "d t" displays as "Time: d".
        holder.tvQuesTime.setText("Time: " + dataList.get(position).getCreatedAt().substring(0,
                dataList.get(position).getCreatedAt().indexOf(" ")));
        holder.tvDiseaseType.setText("Type: " + dataList.get(position).getTypeName());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvDiseaseType, tvQuesTime, tvQues;

        ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the tap target, so any touch on it opens the question.
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            tvDiseaseType = itemView.findViewById(R.id.tvDiseaseType);
            tvQuesTime = itemView.findViewById(R.id.tvQuesTime);
            tvQues = itemView.findViewById(R.id.tvQues);

        }

        @Override
        public void onClick(View view) {
            // Connectivity is checked on each tap, before any intent is built.
            if (InternetCheck.isConnected(context)) {
                Intent questionDetails = new Intent(context, QuesDetailsActivity.class);
                // The position is read at tap time, so it matches the row's current place in the
                // adapter.
                questionDetails.putExtra("quesId", dataList.get(getAdapterPosition()).getQuestionId());
                // The diet extra is added only when the item has a diet type id; otherwise the
                // receiver gets no such extra at all.
                if(dataList.get(getAdapterPosition()).getDietTypeId() != null)
                    questionDetails.putExtra("diet", true);
                context.startActivity(questionDetails);
            } else {
                // The root view of a row widget is used as the anchor for the snackbar.
                SnackbarHelper.showNoInternet(tvDiseaseType.getRootView(), context);
            }
        }
    }
}
