/*
 * Shows the fragment_advance_checkup layout as a static screen: onCreateView inflates it without
 * attaching it to the container and returns it, with no listeners or data.
 */
package com.jalsarix.health.meditor.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.R;

public class AdvanceCheckupFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advance_checkup, container, false);

        return view;
    }
}
