/*
 * Lists custom diet questions, each row showing the note, the first part of the creation time and
 * the plan type. Tapping a row opens CustomDietAnswer for that question, passing its id as
 * "quesId".
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsarix.health.meditor.Activity.CustomDietAnswer;
import com.jalsarix.health.meditor.Model.CustomDietModel;
import com.jalsarix.health.meditor.R;

import java.util.ArrayList;

public class CustomDietQuestionAdapter extends RecyclerView.Adapter<CustomDietQuestionAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<CustomDietModel> dataList;

    public CustomDietQuestionAdapter(ArrayList<CustomDietModel> dataList, Context mContext) {
        this.mContext = mContext;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ques_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.tvQues.setText(dataList.get(i).getCustomNote());
        // Only the text before the first space is kept, so a createdAt of "A B" shows "Time: A".
        // The value must contain a space: without one, indexOf returns -1 and substring(0, -1)
        // throws.
        viewHolder.tvQuesTime.setText("Time: " + dataList.get(i).getCreatedAt().substring(0, dataList.get(i).getCreatedAt().indexOf(" ")));
        viewHolder.tvDiseaseType.setText("Type: " + dataList.get(i).getCustomPlanType());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDiseaseType, tvQuesTime, tvQues;


        ViewHolder(final View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this::onClick);

            tvDiseaseType = itemView.findViewById(R.id.tvDiseaseType);
            tvQuesTime = itemView.findViewById(R.id.tvQuesTime);
            tvQues = itemView.findViewById(R.id.tvQues);
        }

        @Override
        public void onClick(View v) {
            // The id comes from the holder's current adapter position at tap time, so it matches
            // the question the row shows after recycling or list changes.
            Intent QuesAnsIntent = new Intent(mContext, CustomDietAnswer.class);
            QuesAnsIntent.putExtra("quesId", dataList.get(getAdapterPosition()).getId());
            mContext.startActivity(QuesAnsIntent);
        }
    }
}
