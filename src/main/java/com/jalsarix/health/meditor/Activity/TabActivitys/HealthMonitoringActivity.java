package com.jalsarix.health.meditor.Activity.TabActivitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Adapter.Tabs.TabsPagerAdapter;
import com.jalsarix.health.meditor.Fragment.FragmentHealthStatus;
import com.jalsarix.health.meditor.Fragment.FragmentReport;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;

/**
 * Hosts two tabs, Health Status (enter readings) and Report (charts of the stored readings).
 * FragmentReport registers itself as fragmentCommunicator when attached; selecting its tab asks it
 * to reload, so the charts include the readings just saved on the first tab.
 */
public class HealthMonitoringActivity extends AppCompatActivity {

    public FragmentCommunicator fragmentCommunicator;

    public interface FragmentCommunicator {
        void passDataToFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_monitoring);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Health Monitoring");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Health Status"));
        tabLayout.addTab(tabLayout.newTab().setText("Report"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pagerHome);
        // Position 0 is the status tab and position 1 the report tab, as the tabs above.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
                new FragmentHealthStatus(), new FragmentReport());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 1) {
                    fragmentCommunicator.passDataToFragment();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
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
}
