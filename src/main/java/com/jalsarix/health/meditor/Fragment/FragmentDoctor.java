/*
 * Hosts the doctor section: two buttons that open the medical-record and health-monitoring
 * screens, and a two-tab pager whose pages are an ask-question fragment and an appointment
 * fragment. onCreateView adds the tabs before calling setTab, because setTab sizes the pager
 * adapter from the tab count. setTab then links the tabs and the pager so that selecting either
 * one moves the other.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.Activity.ReportsActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.HealthMonitoringActivity;
import com.jalsarix.health.meditor.Adapter.Tabs.TabsPagerAdapter;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.databinding.FragmentMeditorDoctorBinding;

public class FragmentDoctor extends Fragment {

    TabLayout tabLayout;
    FragmentMeditorDoctorBinding binding;

    private static final String TAG = "frgmntabtus";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meditor_doctor, container, false);

        binding.medicalRecord.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), ReportsActivity.class));
        });

        binding.healthMonitoring.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), HealthMonitoringActivity.class));
        });

        tabLayout = binding.tabLayout;

        // The tabs must exist before setTab runs, since the adapter is given
        // tabLayout.getTabCount(), which is 2 here.
        tabLayout.addTab(tabLayout.newTab().setText("Ask Question"));
        tabLayout.addTab(tabLayout.newTab().setText("Call a Doctor"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        setTab();

        return binding.getRoot();
    }

    public void setTab() {
        final ViewPager viewPager = binding.pagerHome;
        // Uses the child fragment manager because the two pages are nested inside this fragment.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), new FragmentAskDoctor(), new DoctorAppointmentFragment());
        viewPager.setAdapter(adapter);
        // Swiping the pager updates the selected tab; the tab listener below does the reverse,
        // moving the pager to the tapped tab's position.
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
        viewPager.setCurrentItem(0);
    }

}
