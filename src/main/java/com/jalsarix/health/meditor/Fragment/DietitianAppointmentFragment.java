/*
 * Displays the dietitian-appointment layout via data binding; its only behaviour is that the call
 * button hands the current context to CommonUtils.callNumber.
 */
package com.jalsarix.health.meditor.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.Helper.CommonUtils;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.databinding.FragmentDietitianAppointmentBinding;

public class DietitianAppointmentFragment extends Fragment {
    FragmentDietitianAppointmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dietitian_appointment, container, false);

        // getContext() is read at click time, so the handler uses whatever context the fragment
        // has when tapped.
        binding.callBtn.setOnClickListener(v -> CommonUtils.callNumber(getContext()));

        return binding.getRoot();
    }
}
