/*
 * Shows a fixed layout for custom mental-health content, with no logic of its own.
 */
package com.jalsarix.health.meditor.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsarix.health.meditor.R;

public class MentalHealthCustom extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the inflated layout without attaching it; the fragment manager adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_mental_health_custom,container,false);
    }
}
