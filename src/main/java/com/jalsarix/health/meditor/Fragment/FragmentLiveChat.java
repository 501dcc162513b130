/*
 * Shows the live chat layout inflated from fragment_live_chat as it is; no data is loaded and no
 * listeners are set here.
 */
package com.jalsarix.health.meditor.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.R;

public class FragmentLiveChat extends Fragment {

    private static final String TAG = "frmtlvcht";
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_chat, container, false);

        return view;
    }

}
