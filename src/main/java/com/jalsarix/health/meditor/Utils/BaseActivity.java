package com.jalsarix.health.meditor.Utils;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.jalsarix.health.meditor.R;

/**
 * Screens with a Toolbar (id toolbar) as their action bar and an Up button that closes them.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Called after setContentView: the layout's Toolbar becomes the action bar with this title.
     */
    protected void setToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
