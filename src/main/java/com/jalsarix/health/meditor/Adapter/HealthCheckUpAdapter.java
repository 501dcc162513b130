/*
 * Lists health check-up reports by patient name and date, and opens ViewHealthCheckUpReport for
 * the tapped one. Each row is bound from dataList by position. The click handler first checks
 * whether the report can be shown, either from a stored copy or over the network, and passes only
 * the check-up id to the report screen.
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

import com.jalsarix.health.meditor.Activity.DetailsActivitys.ViewHealthCheckUpReport;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.HealthCheckUpModel;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

public class HealthCheckUpAdapter extends RecyclerView.Adapter<HealthCheckUpAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HealthCheckUpModel> dataList;

    public HealthCheckUpAdapter(ArrayList<HealthCheckUpModel> dataList, Context context) {
        Log.d("sdfsdf67343f", ":in adapter");
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_check_up, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The created-at value is shown as it is stored, after a fixed label.
        viewHolder.tvDate.setText("Date: "+dataList.get(i).getCreatedAt());
        viewHolder.tvName.setText(dataList.get(i).getFullName());
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvDate;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);


        }

        @Override
        public void onClick(View view) {
            // The report opens when either check succeeds: Utils.isContainFile accepts the name
            // built from the prefix and the id, for example id 7 gives checkup_list7, or
            // InternetCheck reports a connection. Only when both fail does it stop.
            if (!Utils.isContainFile(context, "checkup_list" + dataList.get(getAdapterPosition()).getCheckupId()) &&
                    !InternetCheck.isConnected(context)) {
                // The root view of the row serves as the anchor the snackbar needs.
                SnackbarHelper.showNoInternet(tvName.getRootView(), context);
                return;
            }


            Intent intent = new Intent(context, ViewHealthCheckUpReport.class);
            // Only the id is passed; the report screen finds the rest itself.
            intent.putExtra("id", dataList.get(getAdapterPosition()).getCheckupId());
            context.startActivity(intent);
        }

    }

}
