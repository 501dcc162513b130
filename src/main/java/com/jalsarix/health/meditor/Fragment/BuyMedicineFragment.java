/*
 * Shows the buy-medicine layout through data binding and opens BuyMedicineActivity when its
 * buyMedicine view is tapped.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.Activity.BuyMedicineActivity;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.databinding.FragmentBuyMedicineBinding;

public class BuyMedicineFragment extends Fragment {
    FragmentBuyMedicineBinding binding;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_medicine, container, false);
        // context is captured at view creation and reused by the click listener to build the
        // intent.
        context = getContext();

        binding.buyMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BuyMedicineActivity.class));
            }
        });

        // The binding root is returned because DataBindingUtil.inflate was told not to attach to
        // the container; the fragment host adds it.
        return binding.getRoot();
    }
}
