package com.jalsarix.health.meditor.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jalsarix.health.meditor.Adapter.Tabs.TabsPagerAdapter;
import com.jalsarix.health.meditor.Fragment.FragmentMedicineReminder;
import com.jalsarix.health.meditor.Fragment.PrescriptionReport;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;

/**
 * Medical records: tab 0 holds the prescriptions and the diagnostic reports (PrescriptionReport),
 * tab 1 the medicine reminders. The list adapters call setTab through smartMedicationActivity after
 * a delete, so the lists are built again.
 */
public class ReportsActivity extends BaseActivity {

    public static ReportsActivity smartMedicationActivity;

    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        setToolbar("Medical Records");
        smartMedicationActivity = this;

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Prescriptions & Reports"));
        tabLayout.addTab(tabLayout.newTab().setText("Medicine Reminders"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        setTab(0);
    }

    /**
     * Gives the pager fresh fragments and shows the tab at position.
     */
    public void setTab(int position) {
        final ViewPager viewPager = findViewById(R.id.pagerReports);

        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
                new PrescriptionReport(),
                new FragmentMedicineReminder()));
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.setCurrentItem(position);
        tabLayout.getTabAt(position).select();
    }
}
