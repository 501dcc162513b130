/*
 * Lists local medicine reminders from the DBReminder SQLite helper, each row with a name, a times
 * text and an alarm icon. A tap opens EditReminder for the reminder's id. A long press offers
 * Delete, which walks every stored reminder time and strips this reminder's id from that time's
 * comma-separated id list. Any time left with no ids has its alarm cancelled and is deleted, and
 * the others are updated. Then the reminder itself is deleted and
 * ReportsActivity.smartMedicationActivity.setTab(1) is called. All of this runs synchronously on
 * the main thread inside the dialog's click handler.
 */
package com.jalsarix.health.meditor.Adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarix.health.meditor.Activity.EditReminder;
import com.jalsarix.health.meditor.Activity.ReportsActivity;
import com.jalsarix.health.meditor.Model.ModelReminder;
import com.jalsarix.health.meditor.Model.ModelTime;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Receiver.AlarmReceiver;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;

import java.util.ArrayList;

public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ViewHolder> {

    private static final String TAG = "ReminderListAdapter";
    private Context mContext;
    private ArrayList<ModelReminder> dataList;
    /**
     * A single database helper is made per adapter from mContext and shared by every row's delete
     * action.
     */
    private DBReminder helper;

    public ReminderListAdapter(ArrayList<ModelReminder> dataList,  Context context) {
        this.mContext = context;
        this.dataList = dataList;
        this.helper = new DBReminder(mContext);
    }

    @Override
    public ReminderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReminderListAdapter.ViewHolder holder, int position) {

       try {
           holder.recycle_title.setText("Medicine: " + dataList.get(position).getName());
           holder.recycle_time.setText(dataList.get(position).getTimes());

           // The alarm icon is shown for every value except "1"; a null value throws and lands in
           // the catch below.
           if (!dataList.get(position).getIsChecked().contentEquals("1"))
               holder.icAlarm.setVisibility(View.VISIBLE);
           else
               holder.icAlarm.setVisibility(View.GONE);

       }catch (NullPointerException e){
           // A null field leaves the rest of the row as it was and is only logged.
           Log.d(TAG, "Error: " + e.toString());
       }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView recycle_title, recycle_time;
        ImageView icAlarm;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            recycle_title = itemView.findViewById(R.id.recycle_title);
            recycle_time = itemView.findViewById(R.id.recycle_time);
            icAlarm = itemView.findViewById(R.id.icAlarm);
        }

        @Override
        public void onClick(View v) {
            Intent reminderDetails = new Intent(mContext, EditReminder.class);
            // The extras select edit mode and name the reminder by its integer id.
            reminderDetails.putExtra("addMode", false);
            reminderDetails.putExtra("reminderId", dataList.get(getAdapterPosition()).getId());
            mContext.startActivity(reminderDetails);
        }

        @Override
        public boolean onLongClick(View view) {
            String[] contextMenuOption = {"Delete"};

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setItems(contextMenuOption, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    try{
                        // All times are read, not only this reminder's, because each time row
                        // lists its reminders inside its own id string.
                        ArrayList<ModelTime> timeList = helper.getReminderTimes();

                        for(int j = 0; j < timeList.size(); j++){
                            ModelTime aTime = timeList.get(j);

                            // Each time keeps its reminder ids joined by commas.
                            String[] remIdStringArr = aTime.getRemIds().split(",");
                            ArrayList<String> idArrList = new ArrayList<>();

                            // Add all remIds to idArrList of this time except the one where long click happen
                            for(String remIdStr : remIdStringArr) {
                                // Ids are compared as whole strings, so id 7 matches only the
                                // entry "7" and not "17".
                                if (!remIdStr.contentEquals(String.valueOf(dataList.get(getAdapterPosition()).getId()))) {
                                    idArrList.add(remIdStr);
                                }
                            }

                            String remIdString = "";
                            // Rejoins the kept ids with commas and no trailing comma; for "3,7,9"
                            // with id 7 this yields "3,9".
                            for(int arrIndex=0; arrIndex<idArrList.size(); arrIndex++){
                                if(arrIndex == idArrList.size()-1){
                                    remIdString += idArrList.get(arrIndex);
                                }else{
                                    remIdString += idArrList.get(arrIndex) + ",";
                                }
                            }

                            // When the removed id was the only one, as with "7", no reminder uses
                            // this time any more, so its alarm and its row are removed.
                            if(idArrList.size() == 0){
                                AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                                Intent myIntent = new Intent(mContext, AlarmReceiver.class);
                                // AlarmManager.cancel only removes an alarm whose PendingIntent
                                // has the same request code and an equal intent, so the time id is
                                // used as the request code and the intent targets AlarmReceiver
                                // with no extras.
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Integer.parseInt(aTime.getTimeId()), myIntent, 0);
                                alarmManager.cancel(pendingIntent);

                                int timeId = Integer.parseInt(aTime.getTimeId());
                                helper.deleteTime(timeId);
                            }else {
                                // Times that never held this id are rewritten too, with their list
                                // unchanged.
                                helper.updateTimeInfo(aTime.getTimeId(), remIdString);
                            }
                        }

                        int reminderId = dataList.get(getAdapterPosition()).getId();

                        // The reminder row is deleted only after all its time references are gone.
                        helper.deleteReminder(reminderId);
                        // Nothing is removed from dataList here; updating the screen is left to
                        // setTab(1).
                        ReportsActivity.smartMedicationActivity.setTab(1);

                    }catch (ArrayIndexOutOfBoundsException e){
                        e.printStackTrace();
                    }
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

            // The long press is always consumed, so no tap follows it.
            return true;
        }
    }
}
