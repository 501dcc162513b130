/*
 * Shows the family care items that FamilyCareActivity passes in as the "obj" extra in a vertical
 * RecyclerView, with the "name" extra as the toolbar title. The toolbar menu offers the same
 * settings, guide and privacy actions as the other screens.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalsarix.health.meditor.Adapter.FamilyCareSubItemAdapter;
import com.jalsarix.health.meditor.Model.FamilyCareModel;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

public class FamilyCareSubItemActivity extends AppCompatActivity {
    private Context context;
    FamilyCareSubItemAdapter adapter;
    RecyclerView recyclerView;
    ArrayList<FamilyCareModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_care_sub_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));

        context = this;

        // The list was put into the intent as a Serializable ArrayList of FamilyCareModel, so the
        // unchecked cast matches what the nutrition buttons send.
        list = (ArrayList<FamilyCareModel>) getIntent().getSerializableExtra("obj");


        recyclerView = findViewById(R.id.rvFamilyCareSubItem);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, which
        // lets it skip relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new FamilyCareSubItemAdapter(list, context);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row each time the screen resumes, for example after returning from another
        // screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }
}
