/*
 * Shows diagnostic reports in a RecyclerView, each row with a center name and a checkup date. A
 * tap opens ReportDetailsActivity with the type flag and the report id. When type is true, a long
 * press offers Delete, which needs a connection and sends an asynchronous Retrofit deleteReport
 * call while a progress dialog shows. A success code of 1 shows a toast and calls
 * ReportsActivity.smartMedicationActivity.setTab(0); any other outcome shows the generic error
 * toast.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.ReportDetailsActivity;
import com.jalsarix.health.meditor.Activity.ReportsActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.DiagonesticReportsModel;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {

    private static final String TAG = "psrclstadptr";
    private Context mContext;
    /**
     * Stored as given, not copied; null yields zero rows.
     */
    private ArrayList<DiagonesticReportsModel> dataList;
    /**
     * Forwarded to the details screen, and decides whether deletion is offered.
     */
    private boolean type;

    public ReportListAdapter(ArrayList<DiagonesticReportsModel> dataList, Context context, boolean type) {
        this.mContext = context;
        this.type = type;
        this.dataList = dataList;
    }

    @Override
    public ReportListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the prescription row layout, so the same tvTitle and tvDate ids must exist in it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.presc_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReportListAdapter.ViewHolder holder, int position) {

        // Both texts are set on every bind because rows are reused while scrolling.
        holder.tvTitle.setText("Center: " + dataList.get(position).getDiagnosticName());
        Log.d(TAG, "v date: " + dataList.get(position).getVisitingDate());
        holder.tvDate.setText("Checkup Date: " + dataList.get(position).getVisitingDate());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tvTitle, tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        @Override
        public void onClick(View v) {
            Intent details = new Intent(mContext, ReportDetailsActivity.class);
            details.putExtra("type", type);
            // The report id travels under the key "prescId", which the details screen must read
            // under that same key.
            details.putExtra("prescId", dataList.get(getAdapterPosition()).getReportId());
            mContext.startActivity(details);
        }

        @Override
        public boolean onLongClick(View view) {

            // Deletion is offered only when type is true, and the press is then consumed so no
            // click follows.
            if(type) {
                // The id is kept as the menu opens, so a refresh of the list while it is open
                // still deletes the pressed report.
                final String reportId = dataList.get(getAdapterPosition()).getReportId();
                String[] contextMenuOption = {"Delete"};

                // The dialog is built on mContext, so that context must be able to host a dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(contextMenuOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Connectivity is checked when Delete is chosen, not when the menu opens.
                        if (InternetCheck.isConnected(mContext))
                            makeRequest(reportId);
                        else
                            Toast.makeText(mContext, "Delete requires internet!", Toast.LENGTH_SHORT).show();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }

            return type;
        }

        /**
         * The report id is the one kept when the menu opened, not read when the response arrives.
         */
        private void makeRequest(String reportId){
            // Shown before the call is queued; both callbacks hide it first, whatever the outcome.
            ProgressDialogHelper.showCustomProgress(mContext, "Deleting item...");
            // enqueue returns at once, and Retrofit on Android runs the callbacks on the main
            // thread, so they may touch the UI.
            ApiClient.getAPIInterface()
                    .deleteReport(reportId)
                    .enqueue(new Callback<ModelResponsePOST>() {
                        @Override
                        public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                            ProgressDialogHelper.hideProgress();

                            // A null body, such as from an error HTTP status, counts as a failure.
                            if (response != null && response.body() != null) {
                                // Only a success value of exactly 1 is treated as deleted.
                                if (response.body().getSuccess() == 1) {
                                    Toast.makeText(mContext, "Report successfully deleted.", Toast.LENGTH_SHORT).show();
                                    // dataList is not changed or notified here; updating the
                                    // screen is left to setTab(0).
                                    ReportsActivity.smartMedicationActivity.setTab(0);
                                } else {
                                    Utils.showErrorToast(mContext);
                                }
                            } else {
                                Utils.showErrorToast(mContext);
                            }
                        }

                        @Override
                        public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                            // Transport or parse errors end here; the error is logged and toasted,
                            // with no retry.
                            ProgressDialogHelper.hideProgress();
                            Log.d(TAG, "onFailure: " + t.toString());
                            Utils.showErrorToast(mContext);
                        }
                    });
        }
    }
}
