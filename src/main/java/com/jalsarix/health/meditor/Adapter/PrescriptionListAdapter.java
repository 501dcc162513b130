/*
 * Shows prescription records in a RecyclerView, each row with a doctor name and a checkup date
 * from the shared list. A tap opens PrescriptionDetailsActivity with the type flag and the row's
 * record id. When type is true, a long press offers a Delete menu. If the device is online, that
 * menu sends an asynchronous Retrofit delete call while a progress dialog shows. On a success code
 * of 1 no row is removed here; ReportsActivity.smartMedicationActivity.setTab(0) is called
 * instead, so that static reference must be set before any delete completes.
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

import com.jalsarix.health.meditor.Activity.PrescriptionDetailsActivity;
import com.jalsarix.health.meditor.Activity.ReportsActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.ModelPrescriptionList;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionListAdapter extends RecyclerView.Adapter<PrescriptionListAdapter.ViewHolder> {

    private static final String TAG = "psrclstadptr";
    private Context mContext;
    /**
     * The list is stored as given, not copied, so outside changes show up on the next bind; null
     * is allowed and yields zero rows.
     */
    private ArrayList<ModelPrescriptionList> dataList;
    /**
     * Passed on to the details screen, and decides whether a long press offers deletion.
     */
    private boolean type;

    public PrescriptionListAdapter(ArrayList<ModelPrescriptionList> dataList, Context context, boolean type) {
        this.mContext = context;
        this.type = type;
        this.dataList = dataList;
    }

    @Override
    public PrescriptionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.presc_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PrescriptionListAdapter.ViewHolder holder, int position) {

        // Rows are reused while scrolling, so both texts are set on every bind from the item at
        // this position.
        holder.tvTitle.setText("Doctor: " + dataList.get(position).getDoctorName());
        Log.d(TAG, "v date: " + dataList.get(position).getVisitingDate());
        holder.tvDate.setText("Checkup Date: " + dataList.get(position).getVisitingDate());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so nothing is ever bound.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Inner, not static, so it reads the adapter's context, list and type flag directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tvTitle, tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            // One object handles both the tap and the long press for the row.
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        @Override
        public void onClick(View v) {
            Intent details = new Intent(mContext, PrescriptionDetailsActivity.class);
            details.putExtra("type", type);
            // The position is read at tap time rather than stored at bind time, so it follows the
            // row's current place in the adapter.
            details.putExtra("prescId", dataList.get(getAdapterPosition()).getRecordId());
            mContext.startActivity(details);
        }

        @Override
        public boolean onLongClick(View view) {

            // Deletion is offered only when type is true, and the press is then consumed so no
            // click follows; otherwise a long press does nothing here.
            if(type) {
                // The id is kept as the menu opens, so a refresh of the list while it is open
                // still deletes the pressed prescription.
                final String recordId = dataList.get(getAdapterPosition()).getRecordId();
                String[] contextMenuOption = {"Delete"};

                // The dialog is built on mContext, so that context must be able to host a dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(contextMenuOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Connectivity is checked when Delete is chosen, not when the menu opens.
                        if (InternetCheck.isConnected(mContext))
                            makeRequest(recordId);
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
         * The record id is the one kept when the menu opened, so a later shift in the list cannot
         * change which prescription is deleted.
         */
        private void makeRequest(String recordId){
            // The progress dialog is shown before the call is queued, and both callback paths hide
            // it.
            ProgressDialogHelper.showCustomProgress(mContext, "Deleting item...");
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so the toasts and UI calls there are allowed.
            ApiClient.getAPIInterface()
                    .deletePrescription(recordId)
                    .enqueue(new Callback<ModelResponsePOST>() {
                        @Override
                        public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                            ProgressDialogHelper.hideProgress();

                            // A null body, such as from an error HTTP status, is treated like a
                            // failure.
                            if (response != null && response.body() != null) {
                                // Only a success value of exactly 1 counts; any other value shows
                                // the generic error toast.
                                if (response.body().getSuccess() == 1) {
                                    Toast.makeText(mContext, "Prescription successfully deleted.", Toast.LENGTH_SHORT).show();
                                    // Nothing is removed from dataList or notified here; updating
                                    // the screen is left to setTab(0) on the static activity
                                    // reference.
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
                            // Network and conversion errors end here: the progress is hidden and
                            // the error is only logged and toasted, with no retry.
                            ProgressDialogHelper.hideProgress();
                            Log.d(TAG, "onFailure: " + t.toString());
                            Utils.showErrorToast(mContext);
                        }
                    });
        }
    }
}
