/*
 * Lists medicine reminders in a RecyclerView, one row per ModelReminder showing its name and note.
 * Binding fills the two text views from the list entry at the bound index. Each row's edit button
 * opens the EditReminder screen with addMode false and that reminder's id. The adapter keeps the
 * caller's list and context, and uses the context to start that screen.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalsarix.health.meditor.Activity.EditReminder;
import com.jalsarix.health.meditor.Model.ModelReminder;
import com.jalsarix.health.meditor.R;

import java.util.ArrayList;

public class AlarmMedicineListAdapter extends RecyclerView.Adapter<AlarmMedicineListAdapter.ViewHolder> {
    private static final String TAG = "amla";
    private Context mContext;
    /**
     * This is the caller's list, and it may be null, which getItemCount treats as empty.
     */
    private ArrayList<ModelReminder> dataList;

    public AlarmMedicineListAdapter(ArrayList<ModelReminder> dataList, Context mContext) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.medicine_list_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        holder.tvMedName.setText(dataList.get(i).getName());

        // When the note is exactly "1+1+1, after meal", the sample dose, tvDose is left empty.
        if(!dataList.get(i).getNote().contentEquals("1+1+1, after meal"))
            holder.tvDose.setText(dataList.get(i).getNote());
        else
            holder.tvDose.setText("");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMedName, tvDose;
        Button btnEdit;

        ViewHolder(final View itemView) {
            super(itemView);

            tvMedName = itemView.findViewById(R.id.tvMedName);
            tvDose = itemView.findViewById(R.id.tvDose);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnEdit();

                }
            });
        }

        /**
         * The position is read from the holder when the button is clicked, not captured at bind
         * time, so the id belongs to whatever reminder the row shows after items move. The intent
         * passes addMode false together with that reminder's id.
         */
        public void btnEdit() {
            Intent intent = new Intent(mContext, EditReminder.class);
            intent.putExtra("addMode", false);
            intent.putExtra("reminderId", dataList.get(getAdapterPosition()).getId());
            mContext.startActivity(intent);
        }
    }
}
