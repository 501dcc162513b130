/*
 * Shows a counselling screen with two tabs, "Ask Question" and "Live Chat", each backed by one
 * fragment in a pager. onCreate sets the layout and toolbar, adds the tabs, reads the optional
 * "tab" extra (default 0) and hands it to setTab. setTab attaches the adapter, links tab taps and
 * page swipes in both directions, and finally jumps to the requested page.
 */
package com.jalsarix.health.meditor.Activity.TabActivitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jalsarix.health.meditor.Adapter.Tabs.TabsPagerAdapter;
import com.jalsarix.health.meditor.Fragment.MentalHealthCustom;
import com.jalsarix.health.meditor.Fragment.MentalHealthRecomeded;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;

public class MentalHealthActivity extends BaseActivity {
    private static final String TAG = "akdac";
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mental_health);
        setToolbar("Mental Health Counselling");

        tabLayout = findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText("Ask Question"));
        tabLayout.addTab(tabLayout.newTab().setText("Live Chat"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        Intent intent = getIntent();
        // A value of 0 selects "Ask Question" and 1 selects "Live Chat".
        int tab = intent.getIntExtra("tab", 0);
        setTab(tab);
    }

    public void setTab(int position) {

        final ViewPager viewPager = findViewById(R.id.pagerHome);

        // The tab count comes from tabLayout, so both tabs must be added before this call, and the
        // two fragments are given in the same order as those tabs.
        final TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
                new MentalHealthRecomeded(),
                new MentalHealthCustom()
        );

        viewPager.setAdapter(adapter);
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

        // The page is selected last so that the adapter and both listeners are already in place,
        // which lets the tab strip follow this initial page too.
        viewPager.setCurrentItem(position);
    }
}
