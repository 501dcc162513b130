/*
 * Shows a two-tab screen, one page for asking a question and one for calling a doctor, inside a
 * swipeable pager. onCreate inflates the layout, titles the toolbar, adds the two tabs and passes
 * the "tab" intent extra (0 when absent) to setTab. setTab creates a pager adapter with one
 * fragment per tab and links the tab strip and the pager so each follows the other. The tabs must
 * already exist before setTab runs, because the adapter is sized from their count.
 */
package com.jalsarix.health.meditor.Activity.TabActivitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jalsarix.health.meditor.Adapter.Tabs.TabsPagerAdapter;
import com.jalsarix.health.meditor.Fragment.DoctorAppointmentFragment;
import com.jalsarix.health.meditor.Fragment.FragmentAskDoctor;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;

public class MeditorDoctorActivity extends BaseActivity {
    private static final String TAG = "akdac";
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meditor_doctor);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Meditor");

        tabLayout = findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText("Ask Question"));
        tabLayout.addTab(tabLayout.newTab().setText("Call a Doctor"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        Intent intent = getIntent();
        // Callers choose the starting page with the "tab" extra: 1 opens "Call a Doctor", and a
        // missing extra falls back to the first tab.
        int tab = intent.getIntExtra("tab", 0);
        setTab(tab);
    }

    public void setTab(int position) {

        final ViewPager viewPager = findViewById(R.id.pagerHome);

        // The fragments must be listed in the same order as the tabs added in onCreate, because
        // the tab count (2) and each tab's position both index into them.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
                new FragmentAskDoctor(),
                new DoctorAppointmentFragment()
        );

        viewPager.setAdapter(adapter);
        // Swipes update the selected tab here, and the listener below moves the pager when a tab
        // is tapped, so the two stay in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This runs after the adapter is set, so the requested page exists, and the page listener
        // then highlights the matching tab.
        viewPager.setCurrentItem(position);
    }
}
