/*
 * Shows the find-doctor layout and acts as the click listener for its pregnantWoman row, which
 * starts the NearByDoctor activity.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalsarix.health.meditor.Activity.NearByDoctor;
import com.jalsarix.health.meditor.R;

public class FindDoctorFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private LinearLayout pregnantWoman;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // context is taken before inflation and kept so that onClick can build the intent.
        View view = inflater.inflate(R.layout.fragment_find_doctor, container, false);

        pregnantWoman = view.findViewById(R.id.pregnantWoman);

        pregnantWoman.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; only R.id.pregnantWoman is handled, and any other id does
        // nothing.
        switch (v.getId()){
            case R.id.pregnantWoman :
                startActivity(new Intent(context, NearByDoctor.class));
        }
    }
}
