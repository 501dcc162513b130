package com.jalsarix.health.meditor.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jalsarix.health.meditor.Adapter.NextCheckupListAdapter;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Model.ModelNextCheckup;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.SQLiteDB.DBReminder;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The next check-ups of the patient's prescriptions. The server's records are kept in DBReminder
 * (new ones only, by record id), and the list shows the kept records, so NextCheckupListAdapter and
 * BootCompletedReceiver set the evening-before alarm from the same rows.
 */
public class NextCheckupActivity extends BaseActivity {

    private static final String TAG = "nxtchkupactv";
    DBReminder helper;
    RecyclerView mRecyclerView;
    TextView tvNoCheckup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_checkup);
        setToolbar("Next Checkups");

        helper = new DBReminder(this);
        tvNoCheckup = findViewById(R.id.tvNoCheckup);
        mRecyclerView = findViewById(R.id.list_nxt_chkup);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (InternetCheck.isConnected(this))
            fetchData();
        else
            setList();
    }

    private void fetchData() {
        ApiClient.getAPIInterface().getNxtChkupList(Utils.getPatientId(this)).enqueue(new Callback<ModelResponseGET<ModelNextCheckup>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelNextCheckup>> call, Response<ModelResponseGET<ModelNextCheckup>> response) {
                if (response.body() != null && response.body().getSuccess() == 1) {
                    for (ModelNextCheckup checkup : response.body().getItems()) {
                        if (helper.checkPrescriptionExistance(checkup.getRecordId()) == 0)
                            helper.addPrescription(checkup);
                    }
                }
                setList();
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelNextCheckup>> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
                setList();
            }
        });
    }

    private void setList() {
        ArrayList<ModelNextCheckup> list = helper.getPrescriptionsById(Utils.getPatientId(this));
        if (list.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            tvNoCheckup.setVisibility(View.VISIBLE);
        } else {
            tvNoCheckup.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(new NextCheckupListAdapter(list, this));
        }
    }
}
