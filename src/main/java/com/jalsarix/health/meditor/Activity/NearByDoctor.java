package com.jalsarix.health.meditor.Activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Adapter.SearchListAdapter;
import com.jalsarix.health.meditor.Helper.PermissionHelper;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.TrackGPS;
import com.jalsarix.health.meditor.Model.ModelItem;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelSpinnerDocSearch;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.SQLiteDB.DBSpinnerItems;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the health directory by the device's location, or by district, area and type from the
 * lists shipped in DB_INFO.db, and lists the results; a row opens SearchListDetailsActivity.
 */
public class NearByDoctor extends BaseActivity {

    /** The directory's menus (type.menu_id in DB_INFO.db); their types are offered together. */
    private static final String[] MENU_IDS = {"1", "2", "3"};

    Context context;
    DBSpinnerItems dbSpinnerItems;
    ArrayList<ModelSpinnerDocSearch> districts, areas, types;
    Spinner spDistrict, spArea, spType;
    RecyclerView rvSearchList;
    TextView tvNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_doctor);
        setToolbar("Find Doctor");
        context = this;

        spDistrict = findViewById(R.id.spDistrict);
        spArea = findViewById(R.id.spArea);
        spType = findViewById(R.id.spType);
        tvNoResult = findViewById(R.id.tvNoResult);
        rvSearchList = findViewById(R.id.rvSearchList);
        rvSearchList.setLayoutManager(new LinearLayoutManager(context));

        dbSpinnerItems = new DBSpinnerItems(context);
        districts = dbSpinnerItems.getDistrictList();
        types = new ArrayList<>();
        for (String menuId : MENU_IDS) {
            types.addAll(dbSpinnerItems.getTypeList(menuId));
        }
        spDistrict.setAdapter(namesAdapter(districts));
        spType.setAdapter(namesAdapter(types));

        // The areas follow the chosen district; the first entry searches the whole district.
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areas = new ArrayList<>();
                areas.add(new ModelSpinnerDocSearch("", getString(R.string.content_all_areas)));
                areas.addAll(dbSpinnerItems.getAreaList(districts.get(position).getContentId()));
                spArea.setAdapter(namesAdapter(areas));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("district_id", districts.get(spDistrict.getSelectedItemPosition()).getContentId());
                params.put("area_id", areas.get(spArea.getSelectedItemPosition()).getContentId());
                params.put("type_id", types.get(spType.getSelectedItemPosition()).getContentId());
                search(ApiClient.getAPIInterfaceDocSearch().getNormalSearchList(params));
            }
        });

        findViewById(R.id.btnNearMe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission it is asked for; the user taps again once it is granted.
                if (!PermissionHelper.checkPermission(NearByDoctor.this, Manifest.permission.ACCESS_FINE_LOCATION,
                        "Location permission is required to find places near you.", 1)) {
                    return;
                }
                TrackGPS trackGPS = new TrackGPS(context);
                // 0.0, 0.0 is TrackGPS's "no fix".
                if (!trackGPS.canGetLocation() || (trackGPS.getLatitude() == 0.0 && trackGPS.getLongitude() == 0.0)) {
                    Toast.makeText(context, "Cannot track your location, try again!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("lat", String.valueOf(trackGPS.getLatitude()));
                params.put("lng", String.valueOf(trackGPS.getLongitude()));
                search(ApiClient.getAPIInterfaceDocSearch().getGPSSearchList(params));
            }
        });
    }

    private ArrayAdapter<String> namesAdapter(ArrayList<ModelSpinnerDocSearch> items) {
        ArrayList<String> names = new ArrayList<>();
        for (ModelSpinnerDocSearch item : items) {
            names.add(item.getContentName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Success 1 lists the items; any other code shows the empty-result text.
     */
    private void search(Call<ModelResponseGET<ModelItem>> call) {
        ProgressDialogHelper.showLoadingProgress(context);
        call.enqueue(new Callback<ModelResponseGET<ModelItem>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelItem>> call, Response<ModelResponseGET<ModelItem>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() == null) {
                    Utils.showErrorToast(context);
                    return;
                }
                boolean found = response.body().getSuccess() == 1;
                rvSearchList.setAdapter(new SearchListAdapter(found ? response.body().getItems() : null, context));
                tvNoResult.setVisibility(found ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelItem>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Utils.showErrorToast(context);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbSpinnerItems.close();
    }
}
